package asa.skills;

import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3222;

/** The stand-in client with its integrated server, started once for all tests, and the skills of its players. */
abstract class GameTest {
    static final class_310 CLIENT = class_310.method_1551() != null ? class_310.method_1551() : new class_310();
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("skills.json");

    static class_3222 join() {
        return CLIENT.server.join(new class_2487());
    }

    /** Removes the config file and loads the defaults again, as after a fresh start. */
    static void resetConfig() throws IOException {
        Files.deleteIfExists(CONFIG);
        SkillsConfig.load();
    }

    static PlayerSkillData.SkillInfo skill(class_1657 player, Skill skill) {
        return PlayerSkillData.getAllSkills((IEntityDataSaver) player).get(skill);
    }

    static void setLevel(class_3222 player, Skill skill, int level) {
        class_2487 data = ((IEntityDataSaver) player).getPersistentData();
        class_2487 skills = data.method_10562("skills");
        skills.method_10569(skill.name() + "_level", level);
        data.method_10566("skills", skills);
    }
}
