// Stand-in for Minecraft's class_634 (ClientPlayNetworkHandler): the client's connection.
package net.minecraft;

public class class_634 {
}
