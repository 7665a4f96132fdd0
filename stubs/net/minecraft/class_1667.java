// Stand-in for Minecraft's class_1667 (ArrowEntity): a persistent projectile.
package net.minecraft;

public class class_1667 extends class_1665 {
    public class_1667(class_1937 world, class_1297 owner) {
        super(world, owner);
    }
}
