/*
 * Turns a player's skill level into a multiplier that grows linearly from 1 at level 0 to the
 * configured maximum at level 100. It reads the level from CLIENT_PROXY on the client and from
 * PlayerSkillData otherwise.
 */
package asa.skills.util;

import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;

import net.minecraft.class_1657;

    public class MathUtils {
        /**
         * Null until client code assigns it; while it is null, client lookups use level 0.
         */
        public static IClientSkillAccess CLIENT_PROXY = null;
        public static float getSkillFactor(IEntityDataSaver player, Skill skill) {
            int level = 0;

            // Sprawdzamy, czy jesteśmy po stronie klienta
            if (player instanceof class_1657 pe && pe.method_37908().field_9236 ) {
                if (CLIENT_PROXY != null) {
                    level = CLIENT_PROXY.getClientLevel(skill);
                }
            } else {
                //to jest wykonywane na servie
                PlayerSkillData.SkillInfo info = PlayerSkillData.getAllSkills(player).get(skill);
                level = (info != null) ? info.level : 0;
            }

            float maxMult = SkillsConfig.get().getMultiplier(skill);
            // Example: level 50 with maxMult 1.5 gives 1 + 0.5 × 0.5 = 1.25.
            return 1.0f + ((level / 100.0f) * (maxMult - 1.0f));
        }
    }
