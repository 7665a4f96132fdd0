// Stand-in for Minecraft's class_310 (MinecraftClient): starts the mod and an integrated server, ticks,
// takes key presses and shows screens at a 427x240 window.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final int width = 427;
    public final int height = 240;
    public final MinecraftServer server;
    public class_437 field_1755;

    public class_310() {
        instance = this;
        method_1514();
        server = new MinecraftServer();
    }

    public static class_310 method_1551() {
        return instance;
    }

    /** Starts the game: the main entrypoints, then the client ones. */
    public void method_1514() {
        FabricLoader.getInstance().start(true);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void execute(Runnable task) {
        task.run();
    }

    /** Host side: one client tick. */
    public void tick() {
        if (field_1755 != null) field_1755.tick();
        ClientTickEvents.END_CLIENT_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    /** Host side: a press of the key with this code. */
    public void pressKey(int code) {
        for (class_304 binding : KeyBindingHelper.BINDINGS) {
            if (binding.code == code) binding.timesPressed++;
        }
    }
}
