/*
 * Registers one plain item for each Skill constant under the skills namespace, named icon_ plus
 * the lowercased constant name (SWORDS becomes icon_swords). Registration goes into
 * class_7923.field_41178 through class_2378.method_10230.
 */
package asa.skills.registry;

import java.util.Locale;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

    public class SkillItems {

        public static void register() {
            for (Skill skill : Skill.values()) {
                // Tworzymy czysty klucz dla rejestru, np. "icon_swords" dla SWORDS
                String id = "icon_" + skill.name().toLowerCase(Locale.ROOT);

                class_2378.method_10230(class_7923.field_41178, new class_2960("skills", id), new class_1792(new FabricItemSettings()));
            }
        }
    }
