/*
 * Tests the client side through its screens. The first test checks the skill factors a client-side
 * player reads after a sync. Others open the skills screen with key 75 and scroll it, and check
 * the inventory button that leads to it. The last checks the modmenu config screen, which either
 * saves typed numbers or discards them. Each screen is drawn into a new class_332, and its drawn
 * list and pixels are checked. The config test restores the defaults in finally so that later
 * tests start from them.
 */
package asa.skills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asa.skills.client.gui.SkillsScreen;
import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3222;
import net.minecraft.class_4185;
import net.minecraft.class_4265;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.junit.jupiter.api.Test;

class ClientSkillsTest extends GameTest {
    /**
     * Draws the screen once at full client size, with the mouse at the given point and partial
     * tick 0, and returns the context so its drawn names and image can be checked.
     */
    private static class_332 render(class_437 screen, int mouseX, int mouseY) {
        class_332 context = new class_332(CLIENT.width, CLIENT.height);
        screen.method_25394(context, mouseX, mouseY, 0);
        return context;
    }

    /**
     * Scans the half-open rectangle x1 to x2, y1 to y2, for an exact ARGB match and stops at the
     * first hit; an empty rectangle gives false.
     */
    private static boolean hasColor(class_332 context, int x1, int y1, int x2, int y2, int color) {
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                if (context.image.getRGB(x, y) == color) return true;
            }
        }
        return false;
    }

    @Test
    void syncedSkillsGiveTheClientSideFactors() {
        class_3222 player = join();
        setLevel(player, Skill.RUN, 50);
        PlayerSkillData.syncSkills(player);
        // This fresh player has no skill data of its own, so the 1.5 for RUN at level 50 can only
        // come from what syncSkills sent; MINING was never set and stays at 1.
        class_1657 clientPlayer = new class_1657(new class_1937(true));
        assertEquals(1.5f, MathUtils.getSkillFactor((IEntityDataSaver) clientPlayer, Skill.RUN));
        assertEquals(1f, MathUtils.getSkillFactor((IEntityDataSaver) clientPlayer, Skill.MINING));
    }

    @Test
    void keyKOpensTheSkillsScreenWhichScrollsWithinItsRows() {
        PlayerSkillData.addXp((IEntityDataSaver) join(), Skill.FISTS, 12.5f);
        // Key code 75 is the K key of GLFW; the press only takes effect on the following tick.
        CLIENT.pressKey(75);
        CLIENT.tick();
        SkillsScreen screen = assertInstanceOf(SkillsScreen.class, CLIENT.field_1755);
        // Closing with null and ticking must leave no screen, while the SkillsScreen instance is
        // kept and drawn directly below.
        CLIENT.method_1507(null);
        CLIENT.tick();
        assertNull(CLIENT.field_1755);

        class_332 top = render(screen, 0, 0);
        assertTrue(top.drawn.containsAll(List.of("Skills", "skills:textures/item/fists.png", "Fists", "0 / 100", "Clubs")));
        // The bar starts at x 138; with column +49 green and +50 grey, exactly the first 50
        // columns are filled for the 12.5 Fists XP.
        assertEquals(0xFF00FF00, top.image.getRGB(138 + 49, 55));
        assertEquals(0xFF555555, top.image.getRGB(138 + 50, 55));
        assertTrue(hasColor(top, 138, 140, 180, 155, 0xFFAAAAAA));
        // Because hasColor bounds are half-open, this band covers only rows 155 and 156.
        assertFalse(hasColor(top, 138, 155, 240, 157, 0xFF555555));

        screen.method_25401(0, 0, -100);
        class_332 bottom = render(screen, 0, 0);
        assertTrue(bottom.drawn.contains("Mining"));
        assertFalse(bottom.drawn.contains("Fists"));

        // Scrolling back by the same amount puts the first row back, with the Fists bar starting
        // again at column 138 on row 55.
        screen.method_25401(0, 0, 100);
        assertEquals(0xFF00FF00, render(screen, 0, 0).image.getRGB(138, 55));
    }

    @Test
    void inventoryButtonFollowsTheScreenAndOpensSkills() {
        class_490 inventory = new class_490();
        CLIENT.method_1507(inventory);
        class_4185 button = (class_4185) inventory.method_25396().get(0);
        // The button is 17 by 16 at (202, 44) for the inventory's starting position.
        assertEquals(List.of(202, 44, 17, 16), List.of(button.method_46426(), button.method_46427(), button.field_22758, button.field_22759));
        // The mouse at x 219 is one column past the right edge (202 + 17), so the plain texture is
        // drawn; at 202 the hover texture is drawn.
        assertEquals(List.of("skills:textures/gui/inventory.png"), render(inventory, 219, 44).drawn);
        assertEquals(List.of("skills:textures/gui/inventory_hover.png"), render(inventory, 202, 44).drawn);

        // After field_2776 is set to 150, a tick moves the button to 227 (150 + 77), so its
        // position follows the screen on tick; the click at 230, 50 then hits it.
        inventory.field_2776 = 150;
        CLIENT.tick();
        assertEquals(227, button.method_46426());
        inventory.method_25402(230, 50, 0);
        assertInstanceOf(SkillsScreen.class, CLIENT.field_1755);
    }

    @Test
    void configScreenSavesTypedNumbersAndCancelDiscards() throws Exception {
        class_437 parent = new class_490();
        ConfigScreenFactory<?> factory = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory();
        try {
            CLIENT.method_1507(factory.create(parent));
            class_4265<?> list = (class_4265<?>) CLIENT.field_1755.method_25396().get(0);
            // There are 15 rows: the death penalty at row 0, then the 14 skill multipliers, with
            // Fists at row 1 and Mining at row 14.
            assertEquals(15, list.method_25396().size());
            assertTrue(render(CLIENT.field_1755, 0, 0).drawn.containsAll(List.of("Skillheim Config", "Death Penalty (0.0 - 1.0)", "0.05", "Fists Multiplier")));
            field(list, 0).method_1852("0.2");
            // "ten" cannot be parsed, so Fists keeps its 10 when the screen saves.
            field(list, 1).method_1852("ten");
            field(list, 14).method_1852("5");
            // The button at center − 100 in the bottom bar saves, writes the file and returns to
            // the parent; the one at center + 50, used below, cancels.
            CLIENT.field_1755.method_25402(CLIENT.width / 2 - 100, CLIENT.height - 20, 0);
            assertSame(parent, CLIENT.field_1755);
            JsonObject saved = JsonParser.parseString(Files.readString(CONFIG)).getAsJsonObject();
            assertEquals(0.2f, saved.get("deathPenalty").getAsFloat());
            assertEquals(10f, saved.getAsJsonObject("skillMultipliers").get("FISTS").getAsFloat());
            assertEquals(5f, saved.getAsJsonObject("skillMultipliers").get("MINING").getAsFloat());

            CLIENT.method_1507(factory.create(parent));
            field((class_4265<?>) CLIENT.field_1755.method_25396().get(0), 0).method_1852("0.9");
            CLIENT.field_1755.method_25402(CLIENT.width / 2 + 50, CLIENT.height - 20, 0);
            assertSame(parent, CLIENT.field_1755);
            // After cancel, both the loaded config and the file still hold the earlier save,
            // although 0.9 was typed.
            assertEquals(0.2f, SkillsConfig.get().deathPenalty);
            assertEquals(saved, JsonParser.parseString(Files.readString(CONFIG)));
        } finally {
            resetConfig();
        }
    }

    /**
     * Each row's first child is its text field.
     */
    private static class_342 field(class_4265<?> list, int row) {
        return (class_342) list.method_25396().get(row).method_25396().get(0);
    }
}
