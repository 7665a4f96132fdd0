package asa.skills.config;

import asa.skills.Skills;
import asa.skills.registry.Skill;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * One shared config, read from skills.json in the Fabric config directory. get() loads it on first
 * use.
 */
public class SkillsConfig {
    private static SkillsConfig INSTANCE;
    private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), "skills.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    // Defaults: 2x for most, 10x for Fists
    public Map<String, Float> skillMultipliers = new HashMap<>();
    /**
     * Fraction of each skill's level removed on death. A value of 0 or below turns the penalty
     * off.
     */
    public float deathPenalty = 0.05f; // Default 5% lost on death

    public SkillsConfig() {
        for (Skill skill : Skill.values()) {
            if (skill == Skill.FISTS) {
                skillMultipliers.put(skill.name(), 10f);
            } else {
                skillMultipliers.put(skill.name(), 2f);
            }
        }
    }

    /**
     * Replaces INSTANCE. A missing file is created from defaults. An I/O failure, or a file that is
     * empty or not valid JSON, falls back to defaults without writing the file.
     */
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson starts from the no-arg constructor, but a skillMultipliers entry in the
                // file replaces the whole default map.
                INSTANCE = GSON.fromJson(reader, SkillsConfig.class);
                if (INSTANCE == null) INSTANCE = new SkillsConfig(); // Empty file
                // Ensure all skills present (in case new ones added)
                boolean dirty = false;
                for (Skill skill : Skill.values()) {
                    if (!INSTANCE.skillMultipliers.containsKey(skill.name())) {
                        INSTANCE.skillMultipliers.put(skill.name(), skill == Skill.FISTS ? 10f : 2f);
                        dirty = true;
                    }
                }
                // Rewrite the file so the added keys appear in it.
                if (dirty) save();
            } catch (IOException | JsonParseException e) {
                Skills.LOGGER.error("Failed to load skills config", e);
                INSTANCE = new SkillsConfig();
            }
        } else {
            INSTANCE = new SkillsConfig();
            save();
        }
    }

    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(INSTANCE, writer);
        } catch (IOException e) {
            Skills.LOGGER.error("Failed to save skills config", e);
        }
    }

    public static SkillsConfig get() {
        if (INSTANCE == null) load();
        return INSTANCE;
    }

    public float getMultiplier(Skill skill) {
        // A skill missing from the map gets 2.
        return skillMultipliers.getOrDefault(skill.name(), 2f);
    }
}
