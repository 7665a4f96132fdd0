// Stand-in for Minecraft's MinecraftServer: one server world; joins and respawns players, builds the command
// dispatcher and runs commands, and loads advancements for the criteria that triggers grant.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;

import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_174;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_4558;
import net.minecraft.class_5257;

public class MinecraftServer {
    public final class_1937 world = new class_1937(false);
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public MinecraftServer() {
        FabricLoader.getInstance().start(false);
        method_3735();
        CommandRegistrationCallback.EVENT.listeners().forEach(callback -> callback.register(dispatcher, null, null));
    }

    /** Loads the world; the stand-in's world needs no loading. */
    public void method_3735() {
    }

    /** Host side: a player connects with the data saved for them. */
    public class_3222 join(class_2487 saved) {
        class_3222 player = new class_3222(world);
        player.method_5651(saved);
        ServerPlayConnectionEvents.JOIN.listeners().forEach(listener -> listener.onPlayReady(new class_3244(player), null, this));
        return player;
    }

    /** Host side: a new player replaces an old one, after death (alive false) or on leaving the End. */
    public class_3222 respawn(class_3222 oldPlayer, boolean alive) {
        class_3222 player = new class_3222(world);
        player.method_14203(oldPlayer, alive);
        return player;
    }

    /** Host side: runs a command line; a failure is told to the source. */
    public int runCommand(class_2168 source, String command) {
        try {
            return dispatcher.execute(command, source);
        } catch (IllegalArgumentException e) {
            source.method_45068(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    /** Host side: loads an advancement from a data pack's JSON. */
    public void addAdvancement(String id, JsonObject advancement) {
        for (Map.Entry<String, JsonElement> entry : advancement.getAsJsonObject("criteria").entrySet()) {
            JsonObject criterion = entry.getValue().getAsJsonObject();
            class_4558<?> trigger = class_174.CRITERIA.get(criterion.get("trigger").getAsString());
            trigger.listen(id, trigger.method_795(criterion.getAsJsonObject("conditions"), new class_5257()));
        }
    }
}
