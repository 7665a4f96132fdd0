// Stand-in for Minecraft's class_5134 (EntityAttributes): attack damage and movement speed, at a player's base values.
package net.minecraft;

public final class class_5134 {
    public static final class_1320 field_23721 = new class_1320("attribute.name.generic.attack_damage", 1.0);
    public static final class_1320 field_23719 = new class_1320("attribute.name.generic.movement_speed", 0.1);
}
