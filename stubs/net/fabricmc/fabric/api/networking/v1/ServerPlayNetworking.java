// Stand-in for Fabric API's ServerPlayNetworking: a packet sent to a player reaches the receiver that the
// client in this process registered for its channel.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        ClientPlayNetworking.PlayChannelHandler receiver = ClientPlayNetworking.RECEIVERS.get(channel);
        class_310 client = class_310.method_1551();
        if (receiver != null && client != null) receiver.receive(client, null, buf, null);
    }
}
