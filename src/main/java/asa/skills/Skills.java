/*
 * Common entry point run once at startup: it passes the shared SKILL_LEVEL criterion to
 * class_174.method_767, loads SkillsConfig before calling SkillItems.register, and hooks three
 * server events. On each join it sends the joining player their skills and then their skill
 * advancements. When a player is copied from an old entity it may apply the death penalty, and
 * each command registration adds the skills command.
 */
package asa.skills;

import asa.skills.advancement.SkillLevelCriterion;
import asa.skills.command.SkillsCommand;
import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.SkillItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_174;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Skills implements ModInitializer {
	public static final String MOD_ID = "skills";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final SkillLevelCriterion SKILL_LEVEL = new SkillLevelCriterion();

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
		class_174.method_767(SKILL_LEVEL);
		SkillsConfig.load();
		SkillItems.register();

        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            PlayerSkillData.syncSkills(handler.method_32311());
            PlayerSkillData.syncSkillAdvancements(handler.method_32311());
        });

        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // The penalty runs only when alive is false, meaning the copy follows a death.
            if (!alive) {
                PlayerSkillData.applyDeathPenalty(oldPlayer, newPlayer);
            }
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            SkillsCommand.register(dispatcher);
        });
    }
}
