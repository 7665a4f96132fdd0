/*
 * Registers a "skills reload" command that re-reads the skills config from disk and tells the
 * caller it was reloaded.
 */
package asa.skills.command;

import asa.skills.config.SkillsConfig;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;

public class SkillsCommand {
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("skills")
            .then(class_2170.method_9247("reload")
                .requires(source -> source.method_9259(2))
                .executes(context -> {
                    // Replaces the shared config instance, so later SkillsConfig.get() calls
                    // return the reloaded values.
                    SkillsConfig.load();
                    context.getSource().method_45068(class_2561.method_30163("§eSkills config reloaded!"));
                    return 1;
                })));
    }
}
