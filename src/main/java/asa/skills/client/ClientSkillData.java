/*
 * Keeps the client's static copy of each skill's level and XP, rebuilt from synced NBT and read by
 * the skills screen and the level lookup; getSkills returns the live map, not a copy.
 */
package asa.skills.client;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2487;

@Environment(EnvType.CLIENT)
public class ClientSkillData {
    private static final Map<Skill, PlayerSkillData.SkillInfo> skills = new HashMap<>();

    public static void setSkills(class_2487 nbt) {
        skills.clear();
        for (Skill skill : Skill.values()) {
            // Keys are the enum name plus _level or _xp; a skill without a _level key is stored as
            // level 0 with 0 XP.
            if (nbt.method_10545(skill.name() + "_level")) {
                int level = nbt.method_10550(skill.name() + "_level");
                float xp = nbt.method_10583(skill.name() + "_xp");
                skills.put(skill, new PlayerSkillData.SkillInfo(level, xp));
            } else {
                skills.put(skill, new PlayerSkillData.SkillInfo(0, 0f));
            }
        }
    }

    public static Map<Skill, PlayerSkillData.SkillInfo> getSkills() {
        return skills;
    }
}
