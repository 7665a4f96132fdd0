// Stand-in for Fabric API's PacketSender: the side a packet could be answered through.
package net.fabricmc.fabric.api.networking.v1;

public interface PacketSender {
}
