// Stand-in for Fabric Loader's FabricLoader: the config directory under the game directory that
// -Dlaunch.gameDir names, and the entrypoints that fabric.mod.json lists.
package net.fabricmc.loader.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.launch.LaunchClassLoader;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final Set<String> started = new HashSet<>();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of(System.getProperty("launch.gameDir", "."), "config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        JsonArray names = LaunchClassLoader.modJson().getAsJsonObject("entrypoints").getAsJsonArray(key);
        for (JsonElement name : names != null ? names : new JsonArray()) {
            try {
                // Only a class name with a public no-argument constructor works here; Fabric
                // Loader also accepts "Class::member" references and language adapters.
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    /** Host side: runs the main entrypoints, then on a client the client ones, once per process. */
    public synchronized void start(boolean client) {
        if (started.add("main")) getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (client && started.add("client")) getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
    }
}
