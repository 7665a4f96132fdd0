/*
 * Edits the death penalty and each skill's multiplier through a scrolling list of text fields. The
 * constructor copies SkillsConfig into temporary fields, and each field's change listener writes
 * its parsed value back into them. Only Save & Exit copies them into SkillsConfig and calls
 * SkillsConfig.save; Cancel and method_25419 just return to the parent screen, which drops the
 * edits.
 */
package asa.skills.client.gui;

import asa.skills.config.SkillsConfig;
import asa.skills.registry.Skill;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class SkillsConfigScreen extends class_437 {
    private final class_437 parent;
    private ConfigListWidget list;
    
    private final Map<Skill, Float> tempMultipliers = new HashMap<>();
    private float tempDeathPenalty;

    public SkillsConfigScreen(class_437 parent) {
        super(class_2561.method_43470("Skillheim Config"));
        this.parent = parent;
        
        Map<String, Float> raw = SkillsConfig.get().skillMultipliers;
        this.tempDeathPenalty = SkillsConfig.get().deathPenalty;
        
        // A config key that is not a Skill constant name makes valueOf throw and is skipped, so it
        // gets no field and save leaves it in the config as it was.
        for (Map.Entry<String, Float> entry : raw.entrySet()) {
            try {
                Skill skill = Skill.valueOf(entry.getKey());
                tempMultipliers.put(skill, entry.getValue());
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @Override
    protected void method_25426() {
        // The list runs from 32 pixels below the top to 32 above the bottom, with 25-pixel rows;
        // the bottom strip holds the two buttons at height - 29.
        this.list = new ConfigListWidget(this.field_22787, this.field_22789, this.field_22790, 32, this.field_22790 - 32, 25);
        this.method_37063(this.list);

        // Add Death Penalty
        list.addConfigEntry(new ConfigEntry(class_2561.method_43470("Death Penalty (0.0 - 1.0)"), String.valueOf(tempDeathPenalty), val -> {
            // Text that fails to parse, such as an empty field or a lone minus sign, is ignored,
            // so tempDeathPenalty keeps the last valid number typed.
            try {
                this.tempDeathPenalty = Float.parseFloat(val);
            } catch (NumberFormatException ignored) {}
        }));

        // Add Skills
        for (Skill skill : Skill.values()) {
            list.addConfigEntry(new ConfigEntry(
                class_2561.method_43470(skill.getName() + " Multiplier"),
                String.valueOf(tempMultipliers.getOrDefault(skill, 1.0f)),
                val -> {
                    try {
                        this.tempMultipliers.put(skill, Float.parseFloat(val));
                    } catch (NumberFormatException ignored) {
                    }
                }
            ));
        }

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Save & Exit"), button -> {
            this.save();
            this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 / 2 - 155, this.field_22790 - 29, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> {
            this.field_22787.method_1507(this.parent);
        }).method_46434(this.field_22789 / 2 + 5, this.field_22790 - 29, 150, 20).method_46431());
    }

    private void save() {
        SkillsConfig config = SkillsConfig.get();
        for (Map.Entry<Skill, Float> entry : tempMultipliers.entrySet()) {
            config.skillMultipliers.put(entry.getKey().name(), entry.getValue());
        }
        config.deathPenalty = this.tempDeathPenalty;
        SkillsConfig.save();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        this.method_25420(context);
        this.list.method_25394(context, mouseX, mouseY, delta);
        // The title is centred at y 20, inside the 32-pixel strip above the list.
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFF);
        super.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(this.parent);
    }

    @Environment(EnvType.CLIENT)
    class ConfigListWidget extends class_4265<ConfigEntry> {
        public ConfigListWidget(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
            super(client, width, height, top, bottom, itemHeight);
        }

        public void addConfigEntry(ConfigEntry entry) {
            this.method_25321(entry);
        }

        @Override
        public int method_25322() {
            return 260;
        }

        @Override
        protected int method_25329() {
            return this.field_22742 / 2 + 130 + 10;
        }
        
        @Override
        public @Nullable class_364 method_25399() {
            return super.method_25336();
        }
    }

    @Environment(EnvType.CLIENT)
    class ConfigEntry extends class_4265.class_4266<ConfigEntry> {
        private final class_2561 label;
        private final class_342 textField;

        public ConfigEntry(class_2561 label, String initialValue, Consumer<String> onChanged) {
            this.label = label;
            // The field is created at 0,0 and moved each time the entry renders.
            this.textField = new class_342(SkillsConfigScreen.this.field_22793, 0, 0, 100, 20, label);
            this.textField.method_1852(initialValue);
            // initialValue is set before onChanged is attached, so filling the field does not
            // reach the consumer; only later edits update the temporary values.
            this.textField.method_1863(onChanged);
        }

        @Override
        public List<? extends class_364> method_25396() {
            return Collections.singletonList(textField);
        }
        
        @Override
        public List<? extends class_6379> method_37025() {
            return Collections.singletonList(textField);
        }

        @Override
        public void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta) {
            context.method_51439(SkillsConfigScreen.this.field_22793, label, x + 10, y + 6, 0xFFFFFF, true);
            // The 100-pixel field ends 10 pixels before the row's right edge; for x 50 and
            // entryWidth 260 it spans 200–300 against a row end of 310.
            this.textField.method_46421(x + entryWidth - 110);
            this.textField.method_46419(y + 2);
            this.textField.method_25394(context, mouseX, mouseY, tickDelta);
        }
    }
}
