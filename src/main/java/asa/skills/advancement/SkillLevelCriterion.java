/*
 * Defines the advancement criterion with ID skills:level_up. method_27854 reads optional skill and
 * level fields from an advancement's JSON into Conditions. Callers pass trigger a player, a Skill
 * and a level, and that player's conditions are tested with Conditions.matches.
 */
package asa.skills.advancement;

import asa.skills.Skills;
import asa.skills.registry.Skill;

import com.google.gson.JsonObject;

import net.minecraft.class_184;
import net.minecraft.class_195;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_4558;
import net.minecraft.class_5257;
import net.minecraft.class_5258;

public class SkillLevelCriterion extends class_4558<SkillLevelCriterion.Conditions> {
    public static final class_2960 ID = new class_2960(Skills.MOD_ID, "level_up");

    @Override
    public class_2960 method_794() {
        return ID;
    }

    @Override
    protected Conditions method_27854(JsonObject obj, class_5258 playerPredicate, class_5257 predicateDeserializer) {
        // A missing skill field gives an empty name, which matches any skill; a missing level
        // field gives 0, which any level meets.
        String skillName = obj.has("skill") ? obj.get("skill").getAsString() : "";
        int level = obj.has("level") ? obj.get("level").getAsInt() : 0;
        return new Conditions(playerPredicate, skillName, level);
    }

    public void trigger(class_3222 player, Skill skill, int level) {
        this.method_22510(player, conditions -> conditions.matches(skill, level));
    }

    @Override
    public class_184 method_795(JsonObject object, class_5257 predicateDeserializer) {
        return super.method_27853(object, predicateDeserializer);
    }

    public static class Conditions extends class_195 {
        private final String skillName;
        private final int level;

        public Conditions(class_5258 player, String skillName, int level) {
            super(SkillLevelCriterion.ID, player);
            this.skillName = skillName;
            this.level = level;
        }

        public boolean matches(Skill skill, int level) {
            // The name is compared against skill.name() ignoring case. The level check is
            // inclusive, so a condition of 10 passes for levels 10 and 15 but not for 9.
            if (!this.skillName.isEmpty() && !this.skillName.equalsIgnoreCase(skill.name())) {
                return false;
            }
            return level >= this.level;
        }
    }
}
