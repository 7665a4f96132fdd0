/*
 * Holds the skills:skill_sync packet identifier; both registration methods have empty bodies.
 */
package asa.skills.networking;

import net.minecraft.class_2960;

public class ModMessages {
    // ID pakietu synchronizacji umiejętności
    public static final class_2960 SKILL_SYNC_ID = new class_2960("skills", "skill_sync");

    public static void registerC2SPackets() {

    }
    public static void registerS2CPackets() {

    }
}
