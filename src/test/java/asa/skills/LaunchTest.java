/*
 * Checks what start-up leaves in place: the level_up criterion, one icon per skill, the key
 * binding, the sync receiver, the client proxy and the config file. It then tests the config's
 * written defaults, how missing skills are filled in, and the fallback for unreadable files. It
 * also checks that skill data survives a save and reload and a leaving-the-End replacement, and
 * that data generation writes no files. Config tests restore the defaults in finally.
 */
package asa.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.networking.ModMessages;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_174;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class LaunchTest extends GameTest {
    @Test
    void modAndClientStartRegisterEverything() {
        assertSame(Skills.SKILL_LEVEL, class_174.CRITERIA.get("skills:level_up"));
        for (Skill skill : Skill.values()) {
            // Each icon is registered under skills:icon_ plus the lower-case enum name; the
            // skill's name is the failure message.
            assertNotNull(class_7923.field_41178.get(new class_2960("skills", "icon_" + skill.name().toLowerCase(Locale.ROOT))), skill.name());
        }
        class_304 key = KeyBindingHelper.BINDINGS.get(0);
        // The first binding's three parts are compared as one string, so any mismatch shows all
        // three at once.
        assertEquals("key.skills.open 75 category.skills.title", key.translationKey + " " + key.code + " " + key.category);
        assertNotNull(ClientPlayNetworking.RECEIVERS.get(ModMessages.SKILL_SYNC_ID));
        assertNotNull(MathUtils.CLIENT_PROXY);
        assertTrue(Files.exists(CONFIG));
    }

    @Test
    void configWritesDefaultsAndFillsMissingSkills() throws Exception {
        try {
            resetConfig();
            JsonObject written = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
            assertEquals(0.05f, written.get("deathPenalty").getAsFloat());
            assertEquals(10f, written.getAsJsonObject("skillMultipliers").get("FISTS").getAsFloat());
            assertEquals(2f, written.getAsJsonObject("skillMultipliers").get("MINING").getAsFloat());
            // The written file holds 14 multipliers.
            assertEquals(14, written.getAsJsonObject("skillMultipliers").size());

            // This file is partial: only MINING and the penalty are given.
            Files.writeString(CONFIG, "{\"skillMultipliers\": {\"MINING\": 3.0}, \"deathPenalty\": 0.5}");
            SkillsConfig.load();
            assertEquals(3f, SkillsConfig.get().getMultiplier(Skill.MINING));
            // FISTS falls back to its default of 10, and the load writes the completed set back,
            // which is why SNEAK 2.0 now appears in the file.
            assertEquals(10f, SkillsConfig.get().getMultiplier(Skill.FISTS));
            assertEquals(0.5f, SkillsConfig.get().deathPenalty);
            assertTrue(Files.readString(CONFIG).contains("\"SNEAK\": 2.0"));

            // Neither an empty file nor cut-off JSON is read: the defaults apply and the broken
            // file is left as it was, not overwritten.
            for (String broken : new String[] {"", "{\"deathPenalty\": "}) {
                Files.writeString(CONFIG, broken);
                SkillsConfig.load();
                assertEquals(2f, SkillsConfig.get().getMultiplier(Skill.MINING));
                assertEquals(0.05f, SkillsConfig.get().deathPenalty);
                assertEquals(broken, Files.readString(CONFIG));
            }
        } finally {
            resetConfig();
        }
    }

    @Test
    void skillsSurviveSaveAndReplacement() {
        class_3222 player = join();
        // 30 XP passes the 25 needed for Mining level 1 and leaves 5 over.
        PlayerSkillData.addXp((IEntityDataSaver) player, Skill.MINING, 30f);

        // The new player is built from the compound that method_5647 wrote, so the data goes
        // through the write and read injections.
        class_3222 reloaded = CLIENT.server.join(player.method_5647(new class_2487()));
        assertEquals(1, skill(reloaded, Skill.MINING).level);
        assertEquals(5f, skill(reloaded, Skill.MINING).xp);

        // The true flag is the leaving-the-End case; the copy made in ServerPlayerDataCopyMixin
        // keeps level 1 and the 5 XP.
        class_3222 leftTheEnd = CLIENT.server.respawn(reloaded, true);
        assertEquals(1, skill(leftTheEnd, Skill.MINING).level);
        assertEquals(5f, skill(leftTheEnd, Skill.MINING).xp);
    }

    @Test
    void dataGenerationWritesNoFiles() throws Exception {
        // Files.list throws if this folder is missing, so it must exist after the generator runs.
        Path output = Path.of(System.getProperty("launch.gameDir"), "generated");
        // Every fabric-datagen entrypoint runs with its own new generator, and together they must
        // leave the folder empty.
        for (DataGeneratorEntrypoint entrypoint : FabricLoader.getInstance().getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            new FabricDataGenerator(output).run(entrypoint);
        }
        try (var files = Files.list(output)) {
            assertEquals(0, files.count());
        }
    }
}
