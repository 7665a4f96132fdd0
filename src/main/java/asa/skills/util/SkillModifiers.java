/*
 * Keeps a player's damage and speed attribute modifiers matched to skill levels, on the server
 * only. Each update first removes the modifiers by their fixed UUIDs. It then re-adds one only
 * when its condition holds and the skill factor is above 1, so repeated calls never stack
 * modifiers. The damage bonus uses FISTS, SWORDS or AXES depending on the main-hand stack. Speed
 * gets separate SWIM, RUN and SNEAK modifiers, each gated by its own player state check.
 */
package asa.skills.util;

import asa.skills.registry.Skill;

import java.util.UUID;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;
import net.minecraft.class_5134;

    public class SkillModifiers {
        // Stałe ID dla naszych modyfikatorów
        private static final UUID STRENGTH_ID = UUID.fromString("d6d84f2e-073b-4573-8a30-3a137351666f");
        private static final UUID SPEED_ID = UUID.fromString("38661642-1c64-4e2b-8a7e-128227092178");
        private static final UUID RUN_ID = UUID.fromString("c8c84f2e-073b-4573-8a30-3a137351666a");
        private static final UUID SNEAK_ID = UUID.fromString("d9c84f2e-073b-4573-8a30-3a137351666b");

        public static void update(class_1657 player) {
            // Returns early when field_9236 is set, the same check MathUtils uses to detect the
            // client.
            if (player.method_37908().field_9236) return;

            updateDamageModifier(player);
            updateMovementModifiers(player);
        }

        private static void updateDamageModifier(class_1657 player) {
            class_1799 stack = player.method_6047();
            Skill skill = null;

            // An empty hand counts as FISTS. Any item that is not a class_1829 or class_1743
            // leaves skill null, so the old bonus is only removed.
            if (stack.method_7960()) {
                skill = Skill.FISTS;
            } else if (stack.method_7909() instanceof class_1829) {
                skill = Skill.SWORDS;
            } else if (stack.method_7909() instanceof class_1743) {
                skill = Skill.AXES;
            }
            class_1324 damageAttr = player.method_5996(class_5134.field_23721);
            if (damageAttr != null) {
                // Removing before the skill check means switching to an unmatched item drops the
                // previous bonus.
                damageAttr.method_6200(STRENGTH_ID);

                if (skill != null) {
                    float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, skill);
                    // Example: a factor of 1.25 gives an amount of 0.25; a factor of exactly 1
                    // adds nothing.
                    double value = factor - 1.0;

                    if (value > 0) {
                        damageAttr.method_26835(new class_1322(STRENGTH_ID, "Skill Damage Bonus", value, class_1322.class_1323.field_6331));
                    }
                }
            }
        }

        public static void updateMovementModifiers(class_1657 player) {
            class_1324 speedAttr = player.method_5996(class_5134.field_23719);
            // Returns without touching any modifier if the player has no such attribute.
            if (speedAttr == null) return;

            // All three are cleared first, so a state that no longer holds loses its bonus on the
            // next call.
            speedAttr.method_6200(SPEED_ID);
            speedAttr.method_6200(RUN_ID);
            speedAttr.method_6200(SNEAK_ID);

            // The three checks are independent, so more than one speed modifier can be active at
            // once, each under its own UUID.
            if (player.method_5799()) {
                float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.SWIM);
                double value = factor - 1.0;
                if (value > 0) {
                    speedAttr.method_26835(new class_1322(SPEED_ID, "Skill Swim Speed", value, class_1322.class_1323.field_6331));
                }
            }
            if (player.method_5624()) {
                float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.RUN);
                double value = factor - 1.0;
                if (value > 0) {
                    speedAttr.method_26835(new class_1322(RUN_ID, "Skill Run Speed", value, class_1322.class_1323.field_6331));
                }
            }
            if (player.method_5715()) {
                float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.SNEAK);
                double value = factor - 1.0;
                if (value > 0) {
                    speedAttr.method_26835(new class_1322(SNEAK_ID, "Skill Sneak Speed", value, class_1322.class_1323.field_6331));
                }
            }
        }
    }
