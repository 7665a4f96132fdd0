// Stand-in for Fabric Loader's launch: a system class loader that runs every game, mod and test class through
// the real Mixin library, with the mixin configs that fabric.mod.json lists (client ones on the client side).
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class LaunchClassLoader extends ClassLoader {
    public static final boolean CLIENT = "client".equals(System.getProperty("launch.side"));
    private static final String[] PARENT_FIRST = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.slf4j.", "org.junit.", "org.opentest4j.", "org.apiguardian.",
            "org.apache.maven.", "org.jetbrains.", "net.fabricmc.loader.launch."};
    private static JsonObject modJson;
    private IMixinTransformer transformer;

    public LaunchClassLoader(ClassLoader parent) {
        super(parent);
    }

    public static synchronized JsonObject modJson() {
        if (modJson == null) {
            try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
                modJson = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("fabric.mod.json unreadable", e);
            }
        }
        return modJson;
    }

    static byte[] bytes(String name) throws IOException {
        InputStream in = LaunchClassLoader.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class");
        if (in == null) return null;
        try (in) {
            return in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : PARENT_FIRST) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) return loaded;
            byte[] bytes;
            try {
                // Only Mixin changes the bytes here; Fabric Loader's own loader also applies
                // access wideners and strips members marked for the other environment.
                bytes = transformer().transformClassBytes(name, name, bytes(name));
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            if (bytes == null) throw new ClassNotFoundException(name);
            return defineClass(name, bytes, 0, bytes.length);
        }
    }

    private synchronized IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            for (JsonElement config : modJson().getAsJsonArray("mixins")) {
                if (config.isJsonPrimitive()) {
                    Mixins.addConfiguration(config.getAsString());
                } else if (CLIENT || !"client".equals(config.getAsJsonObject().get("environment").getAsString())) {
                    Mixins.addConfiguration(config.getAsJsonObject().get("config").getAsString());
                }
            }
            MixinEnvironment.getDefaultEnvironment().setSide(CLIENT ? MixinEnvironment.Side.CLIENT : MixinEnvironment.Side.SERVER);
            LaunchMixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = LaunchMixinService.transformers.createTransformer();
        }
        return transformer;
    }
}
