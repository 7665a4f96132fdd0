// Stand-in for Minecraft's class_1679 (SpectralArrowEntity): a persistent projectile.
package net.minecraft;

public class class_1679 extends class_1665 {
    public class_1679(class_1937 world, class_1297 owner) {
        super(world, owner);
    }
}
