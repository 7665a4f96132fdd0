/*
 * Stores each player's skill levels and XP as "<SKILL>_level" and "<SKILL>_xp" entries inside one
 * compound kept under the "skills" key of the player's persistent data. addXp is the write path
 * the mixins use: it adds XP, rolls overflow into levels, fires the SKILL_LEVEL trigger for each
 * level gained, then sends the whole compound to that player's client. getAllSkills reads the same
 * keys back into SkillInfo values, and syncSkillAdvancements replays the trigger for stored
 * levels. applyDeathPenalty rebuilds the compound for the respawned player with reduced levels and
 * zero XP.
 */
package asa.skills.data;

import asa.skills.Skills;
import asa.skills.config.SkillsConfig;
import asa.skills.networking.ModMessages;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

public class PlayerSkillData {
    private static final String NBT_KEY = "skills";

    /**
     * Holds one skill's state; xpRequired is computed from level in the constructor and is not
     * recomputed if level is later changed on the object.
     */
    public static class SkillInfo {
        public int level;
        public float xp;
        public float xpRequired;

        public SkillInfo(int level, float xp) {
            this.level = level;
            this.xp = xp;
            this.xpRequired = calculateXpRequired(level);
        }

        /**
         * The threshold grows 15% per level: level 0 needs 25 XP, level 1 needs 28.75, and level
         * 10 needs about 101.1.
         */
        private static float calculateXpRequired(int level) {
            return (float) (25 * Math.pow(1.15, level));
        }
    }

    /**
     * Callers must pass an object that is also a class_3222, since it is cast for the trigger and
     * the sync. Inactive skills return here, so no XP is stored for them.
     */
    public static void addXp(IEntityDataSaver player, Skill skill, float amount) {
        if (!skill.isActive()) return;

        class_2487 nbt = player.getPersistentData();
        class_2487 skillsTag = nbt.method_10562(NBT_KEY);

        int currentLevel = skillsTag.method_10550(skill.name() + "_level");

        float currentXp = skillsTag.method_10583(skill.name() + "_xp");

        // Add XP
        currentXp += amount;

        // Check for level up with overflow
        SkillInfo info = new SkillInfo(currentLevel, currentXp);
        boolean leveledUp = false;

        // Overflow carries over, and one call can gain several levels: at level 0 with 20 XP,
        // adding 40 gives 60, which pays 25 for level 1 and then 28.75 for level 2, leaving 6.25.
        // The trigger fires once for each new level, up to 100.
        while (currentLevel < 100 && currentXp >= info.xpRequired) {
            currentXp -= info.xpRequired;
            currentLevel++;
            leveledUp = true;

            // Update info for next loop cycle
            info = new SkillInfo(currentLevel, currentXp);

            // Advancement Trigger
            Skills.SKILL_LEVEL.trigger((class_3222) player, skill, currentLevel);
        }

        // A level already stored above 100 skips the loop and is clamped here, and reaching 100
        // also discards any leftover XP.
        if (currentLevel >= 100) {
            currentLevel = 100;
            currentXp = 0; // Cap at max level just in case
        }

        skillsTag.method_10569(skill.name() + "_level", currentLevel);
        skillsTag.method_10548(skill.name() + "_xp", currentXp);

        // Puts the edited compound back under the key, so nbt holds these values whether or not
        // method_10562 returned the stored compound.
        nbt.method_10566(NBT_KEY, skillsTag);

        // Sync to client
        syncSkills((class_3222) player);
    }

    // Sync skills to client
    public static void syncSkills(class_3222 player) {
        class_2487 nbt = ((IEntityDataSaver) player).getPersistentData();
        class_2487 skillsTag = nbt.method_10562(NBT_KEY);

        class_2540 buf = PacketByteBufs.create();
        buf.method_10794(skillsTag);

        // Sends the full skills compound, not just the skill that changed, and every addXp call
        // ends with one such send.
        ServerPlayNetworking.send(player, ModMessages.SKILL_SYNC_ID, buf);
    }

    // Reads level and XP of every skill
    public static Map<Skill, SkillInfo> getAllSkills(IEntityDataSaver player) {
        class_2487 nbt = player.getPersistentData();
        class_2487 skillsTag = nbt.method_10562(NBT_KEY);
        Map<Skill, SkillInfo> skills = new HashMap<>();

        // Builds an entry for every Skill, active or not, with xpRequired taken from the stored
        // level.
        for (Skill skill : Skill.values()) {
            int level = skillsTag.method_10550(skill.name() + "_level");
            float xp = skillsTag.method_10583(skill.name() + "_xp");
            skills.put(skill, new SkillInfo(level, xp));
        }
        return skills;
    }

    public static void syncSkillAdvancements(class_3222 player) {
        class_2487 nbt = ((IEntityDataSaver) player).getPersistentData();
        class_2487 skillsTag = nbt.method_10562(NBT_KEY);

        for (Skill skill : Skill.values()) {
            int level = skillsTag.method_10550(skill.name() + "_level");
            // Level-0 skills fire nothing; every other skill fires the trigger once, with its
            // stored level, not once per level.
            if (level > 0) {
                Skills.SKILL_LEVEL.trigger(player, skill, level);
            }
        }
    }

    public static void applyDeathPenalty(class_3222 oldPlayer, class_3222 newPlayer) {
        float penalty = SkillsConfig.get().deathPenalty;
        // A non-positive penalty returns before anything is copied, which leaves the respawned
        // player's own skills compound untouched. The same happens when the old player has no
        // skills compound.
        if (penalty <= 0) return;

        class_2487 oldNbt = ((IEntityDataSaver) oldPlayer).getPersistentData();
        if (!oldNbt.method_10545(NBT_KEY)) return;

        class_2487 oldSkills = oldNbt.method_10562(NBT_KEY);
        // Starts empty, so inactive skills and skills with no stored level are left out of the
        // respawned player's data.
        class_2487 newSkills = new class_2487();

        List<String> lostSkills = new ArrayList<>();

        for (Skill skill : Skill.values()) {
            if (!skill.isActive()) continue;

            String keyLevel = skill.name() + "_level";
            if (oldSkills.method_10545(keyLevel)) {
                int oldLevel = oldSkills.method_10550(keyLevel);
                // Truncation rounds the loss up. With 0.05, level 30 becomes 28 (a loss of 2),
                // level 10 becomes 9, and level 1 becomes 0, so any level above 0 loses at least
                // one.
                int newLevel = (int) (oldLevel * (1.0f - penalty));
                if (newLevel < oldLevel) {
                    lostSkills.add("§7" + skill.getName() + " -" + (oldLevel - newLevel));
                }

                // XP is reset on death
                newSkills.method_10569(keyLevel, newLevel);
                newSkills.method_10548(skill.name() + "_xp", 0f);
            }
        }

        // Apply
        class_2487 newNbt = ((IEntityDataSaver) newPlayer).getPersistentData();
        // Overwrites the respawned player's whole skills compound with the rebuilt one.
        newNbt.method_10566(NBT_KEY, newSkills);

        // Notify
        if (!lostSkills.isEmpty()) {
            newPlayer.method_7353(class_2561.method_43470("§cYou feel your memories fade..."), false);
            for (String loss : lostSkills) {
                newPlayer.method_7353(class_2561.method_43470(loss), false);
            }
        }

        syncSkills(newPlayer);
    }
}
