// Stand-in for Minecraft's class_1723 (PlayerScreenHandler): the inventory screen's slots.
package net.minecraft;

public class class_1723 {
}
