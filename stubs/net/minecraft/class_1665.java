// Stand-in for Minecraft's class_1665 (PersistentProjectileEntity): owner, damage and entity hit.
package net.minecraft;

public class class_1665 extends class_1297 {
    private final class_1297 owner;
    public double damage = 2.0;

    public class_1665(class_1937 world, class_1297 owner) {
        super(world);
        this.owner = owner;
    }

    public class_1297 method_24921() { return owner; }

    public void method_7438(double damage) {
        this.damage = damage;
    }

    /** Hits an entity; the stand-in deals no damage. */
    public void method_7454(class_3966 hit) {
    }
}
