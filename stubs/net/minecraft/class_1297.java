// Stand-in for Minecraft's class_1297 (Entity): world, movement flags, age, vertical velocity and saved NBT.
package net.minecraft;

public class class_1297 {
    private final class_1937 world;
    public boolean field_5976;
    public boolean field_5992;
    public int field_6012;
    public double velocityY;
    public boolean sprinting, sneaking, swimming, submerged, touchingWater;

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() { return world; }
    public boolean method_5624() { return sprinting; }
    public boolean method_5715() { return sneaking; }
    public boolean method_5681() { return swimming; }
    public boolean method_5869() { return submerged; }
    public boolean method_5799() { return touchingWater; }

    /** Writes the entity into its saved NBT. */
    public class_2487 method_5647(class_2487 nbt) {
        nbt.method_10569("Age", field_6012);
        return nbt;
    }

    /** Reads the entity back from its saved NBT. */
    public void method_5651(class_2487 nbt) {
        field_6012 = nbt.method_10550("Age");
    }
}
