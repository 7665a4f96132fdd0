// Stand-in for Minecraft's class_2338 (BlockPos): a block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
}
