// Stand-in for Minecraft's class_2248 (Block): a block; method_9576 is its break by a player.
package net.minecraft;

public class class_2248 {
    public void method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
    }
}
