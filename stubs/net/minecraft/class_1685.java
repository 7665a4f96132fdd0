// Stand-in for Minecraft's class_1685 (TridentEntity): a persistent projectile.
package net.minecraft;

public class class_1685 extends class_1665 {
    public class_1685(class_1937 world, class_1297 owner) {
        super(world, owner);
    }
}
