// Stand-in for Minecraft's class_3222 (ServerPlayerEntity): the server's player, its advancements, and the copy from an old player.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

public class class_3222 extends class_1657 {
    public final Set<String> advancements = new HashSet<>();

    public class_3222(class_1937 world) {
        super(world);
    }

    /** Copies from the player this one replaces; Fabric API fires COPY_FROM at its end. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        ServerPlayerEvents.COPY_FROM.listeners().forEach(listener -> listener.copyFromPlayer(oldPlayer, this, alive));
    }
}
