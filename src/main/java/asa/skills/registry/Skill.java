/*
 * Lists the skills, each with a display name and an active flag, and builds each skill's icon
 * texture identifier from its constant name.
 */
package asa.skills.registry;

import java.util.Locale;

import net.minecraft.class_2960;

public enum Skill {
    // Podstawowe
    FISTS("Fists", true),
    JUMP("Jump", true),
    RUN("Run", true),

    // Miecze
    SWORDS("Swords", true),
    CLUBS("Clubs", false),
    BLOCKING("Blocking", true),

    // Topory
    AXES("Axes", true),
    WOODCUTTING("Woodcutting", true),

    // Woda
    SWIM("Swim", true),

    // Dystans i Cichy krok
    BOWS("Bows", true),
    KNIVES("Knives", false),
    SPEARS("Spears", false),
    SNEAK("Sneak", true),

    // Kopalnia
    MINING("Mining", true);

    private final String humanName;
    /**
     * CLUBS, KNIVES and SPEARS are the only constants created with false.
     */
    private final boolean active;

    Skill(String humanName, boolean active) {
        this.humanName = humanName;
        this.active = active;
    }

    public String getName() {
        return humanName;
    }

    public boolean isActive() {
        return active;
    }
    // Znajdz obrazek przypisany do podanego skilla
    public class_2960 getTexture() {
        // Locale.ROOT keeps lowercasing independent of the system locale. For example, WOODCUTTING
        // maps to skills:textures/item/woodcutting.png.
        String path = "textures/item/" + this.name().toLowerCase(Locale.ROOT) + ".png";
        return new class_2960("skills", path);
    }
}
