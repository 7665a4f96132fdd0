// Stand-in for Minecraft's class_1661 (PlayerInventory): a player's inventory.
package net.minecraft;

public class class_1661 {
}
