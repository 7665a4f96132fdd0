/*
 * Tests how play on the server turns into skill XP and how levels feed back as bonuses. Block
 * breaks, melee and projectile hits, jumps and movement each give XP to a skill. XP carries over
 * between levels up to a cap of 100, fires the level_up criterion and is synced to the client.
 * Levels raise break speed, jump, arrow damage and two attributes. Joining, dying and the reload
 * command also act on the stored data. Each test joins a new player, and tests that change the
 * config restore it in finally.
 */
package asa.skills;

import static asa.skills.registry.Skill.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import asa.skills.advancement.SkillLevelCriterion;
import asa.skills.client.ClientSkillData;
import asa.skills.config.SkillsConfig;
import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1679;
import net.minecraft.class_1685;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1829;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.minecraft.class_3966;
import net.minecraft.class_5134;

import org.junit.jupiter.api.Test;

class ServerSkillsTest extends GameTest {
    /**
     * LOG and STONE are plain blocks that differ only in their tag.
     */
    private static final class_2680 LOG = new class_2680(new class_2248(), Set.of(class_3481.field_15475));
    private static final class_2680 STONE = new class_2680(new class_2248(), Set.of(class_3481.field_33715));
    private static final class_1792 AXE = new class_1743(new FabricItemSettings());
    private static final class_1792 PICKAXE = new class_1810(new FabricItemSettings());
    private static final class_1792 SWORD = new class_1829(new FabricItemSettings());
    private static final class_1792 STICK = new class_1792(new FabricItemSettings());

    /**
     * Every break is at 0, 64, 0 in the player's own world.
     */
    private static void breakBlock(class_1657 player, class_2680 state) {
        state.block().method_9576(player.method_37908(), new class_2338(0, 64, 0), state, player);
    }

    /**
     * The sum over all skills shows whether any skill besides the checked ones gained XP.
     */
    private static float totalXp(class_3222 player) {
        float total = 0;
        for (Skill skill : Skill.values()) total += skill(player, skill).xp;
        return total;
    }

    /**
     * Registers an advancement whose only criterion is skills:level_up with the given skill and
     * level. Below, the skill is given as "swim" and as "Mining" and both are granted; an empty
     * string matched a Mining level-up.
     */
    private static void advancement(String id, String skill, int level) {
        CLIENT.server.addAdvancement(id, JsonParser.parseString("{\"criteria\": {\"reach\": {\"trigger\": \"skills:level_up\","
                + " \"conditions\": {\"skill\": \"" + skill + "\", \"level\": " + level + "}}}}").getAsJsonObject());
    }

    @Test
    void breakingBlocksGivesWoodcuttingAndMiningXp() {
        class_3222 player = join();
        player.mainHand = new class_1799(AXE);
        breakBlock(player, LOG);
        breakBlock(player, STONE);
        player.mainHand = new class_1799(PICKAXE);
        breakBlock(player, STONE);
        breakBlock(player, LOG);
        assertEquals(5f, skill(player, WOODCUTTING).xp);
        assertEquals(3f, skill(player, MINING).xp);
        // The total of 8 equals 5 + 3, so no other skill gained anything from these four breaks.
        assertEquals(8f, totalXp(player));

        class_1657 clientPlayer = new class_1657(new class_1937(true));
        clientPlayer.mainHand = new class_1799(AXE);
        breakBlock(clientPlayer, LOG);
        // A player in the class_1937 built with true gains nothing; the last break passes a null
        // player and must run without throwing.
        assertEquals(0f, skill(clientPlayer, WOODCUTTING).xp);
        LOG.block().method_9576(CLIENT.server.world, new class_2338(0, 64, 0), LOG, null);
    }

    @Test
    void meleeHitsGiveXpForTheHeldWeapon() {
        class_3222 player = join();
        class_1297 target = new class_1297(player.method_37908());
        player.method_7324(target);
        for (class_1792 item : List.of(SWORD, AXE, STICK, PICKAXE)) {
            player.mainHand = new class_1799(item);
            player.method_7324(target);
        }
        assertEquals(1f, skill(player, FISTS).xp);
        assertEquals(1f, skill(player, SWORDS).xp);
        assertEquals(1f, skill(player, AXES).xp);
        // Five hits give 3 XP in total, one each to Fists, Swords and Axes, so two of the hits
        // earn nothing.
        assertEquals(3f, totalXp(player));
    }

    @Test
    void jumpingGivesJumpXp() {
        class_3222 player = join();
        player.method_6043();
        assertEquals(0.1f, skill(player, JUMP).xp);
    }

    @Test
    void movingGivesRunSneakAndSwimXpEveryTwentiethTick() {
        class_3222 player = join();
        player.sprinting = player.sneaking = player.swimming = true;
        player.field_5992 = true; // standing on the ground
        // Twenty ticks with every flag set but field_6250 at 0 give nothing, so movement XP also
        // needs that value.
        for (int i = 0; i < 20; i++) player.method_5773();
        assertEquals(0f, totalXp(player));

        player.field_6250 = 1f;
        for (int i = 0; i < 19; i++) player.method_5773();
        assertEquals(0f, totalXp(player));
        // After 19 ticks there is still nothing; the 20th pays the whole batch at once: 0.5 Run,
        // 0.5 Sneak and 2 Swim.
        player.method_5773();
        assertEquals(0.5f, skill(player, RUN).xp);
        assertEquals(0.5f, skill(player, SNEAK).xp);
        assertEquals(2f, skill(player, SWIM).xp);

        player.sprinting = player.sneaking = player.swimming = false;
        player.submerged = true;
        // With only submerged set, ticks 21 to 40 pay Swim another 2, to 4 in all, while Run stays
        // at 0.5.
        for (int i = 0; i < 20; i++) player.method_5773();
        assertEquals(4f, skill(player, SWIM).xp);
        assertEquals(0.5f, skill(player, RUN).xp);
    }

    @Test
    void projectileHitsGiveTheirPlayerOwnerBowsXp() {
        class_3222 player = join();
        class_1937 world = player.method_37908();
        class_3966 hit = new class_3966(new class_1297(world));
        new class_1667(world, player).method_7454(hit);
        new class_1679(world, player).method_7454(hit);
        new class_1685(world, player).method_7454(hit);
        new class_1665(world, player).method_7454(hit);
        new class_1667(world, new class_1297(world)).method_7454(hit);
        assertEquals(7f, skill(player, BOWS).xp);
        assertFalse(((IEntityDataSaver) player).getPersistentData().method_10562("skills").method_10545("SPEARS_level"));
    }

    @Test
    void xpLevelsUpWithCarryOverToTheCapAndIsSynced() {
        List<Integer> triggered = new ArrayList<>();
        // matches records each Woodcutting level it is called with and returns false, so the
        // listener only watches the triggers.
        Skills.SKILL_LEVEL.listen("test:woodcutting_levels", new SkillLevelCriterion.Conditions(null, "woodcutting", 0) {
            @Override
            public boolean matches(Skill skill, int level) {
                if (skill == WOODCUTTING) triggered.add(level);
                return false;
            }
        });
        class_3222 player = join();
        // 60 XP crosses two levels, 25 for the first and 28.75 for the second, leaving 60 − 53.75
        // = 6.25; each level crossed triggers once, in order.
        PlayerSkillData.addXp((IEntityDataSaver) player, WOODCUTTING, 60f);
        assertEquals(2, skill(player, WOODCUTTING).level);
        assertEquals(6.25f, skill(player, WOODCUTTING).xp, 1e-4);
        assertEquals(List.of(1, 2), triggered);
        // The client copy already shows level 2, so the change is sent without any extra call.
        assertEquals(2, ClientSkillData.getSkills().get(WOODCUTTING).level);

        setLevel(player, MINING, 99);
        // From level 99 the first huge gain stops at the cap of 100 with XP reset to 0, and the
        // second changes nothing.
        PlayerSkillData.addXp((IEntityDataSaver) player, MINING, 1e9f);
        PlayerSkillData.addXp((IEntityDataSaver) player, MINING, 1e9f);
        assertEquals(100, skill(player, MINING).level);
        assertEquals(0f, skill(player, MINING).xp);

        PlayerSkillData.addXp((IEntityDataSaver) player, CLUBS, 100f);
        // Even 100 XP to Clubs, four times the 25 of a first level, stores no CLUBS_level entry.
        assertFalse(((IEntityDataSaver) player).getPersistentData().method_10562("skills").method_10545("CLUBS_level"));
    }

    @Test
    void bonusesGrowWithLevel() {
        class_3222 player = join();
        player.mainHand = new class_1799(PICKAXE);
        assertEquals(1f, player.method_7351(STONE));
        setLevel(player, MINING, 50);
        // Stone with a pickaxe breaks at 1 at Mining 0 and at 1.5 at Mining 50; below, Woodcutting
        // 100 with an axe gives 2.
        assertEquals(1.5f, player.method_7351(STONE));
        player.mainHand = new class_1799(AXE);
        setLevel(player, WOODCUTTING, 100);
        assertEquals(2f, player.method_7351(new class_2680(new class_2248(), Set.of(class_3481.field_15471))));

        setLevel(player, JUMP, 100);
        player.method_6043();
        assertEquals(0.84, player.velocityY, 1e-6);

        setLevel(player, BOWS, 50);
        class_1667 arrow = new class_1667(player.method_37908(), player);
        arrow.method_7438(2.0);
        // Bows 50 raises the base damage of 2.0 set through method_7438 to 3.0, which is 2.0 ×
        // 1.5.
        assertEquals(3.0, arrow.damage, 1e-6);

        player.mainHand = new class_1799(null);
        setLevel(player, FISTS, 10);
        player.method_5773();
        player.method_5773();
        // Fists 10 with an empty hand brings field_23721 to 1.9, and holding the stick puts it
        // back to 1.0 after one tick.
        assertEquals(1.9, player.method_5996(class_5134.field_23721).method_6194(), 1e-6);
        player.mainHand = new class_1799(STICK);
        player.method_5773();
        assertEquals(1.0, player.method_5996(class_5134.field_23721).method_6194(), 1e-6);

        setLevel(player, RUN, 100);
        setLevel(player, SNEAK, 50);
        player.sprinting = player.sneaking = true;
        player.method_5773();
        player.method_5773();
        // Run 100 and Sneak 50 together give 0.1 × 2 × 1.5 = 0.3; with sprinting off only the
        // Sneak factor remains, 0.1 × 1.5 = 0.15.
        assertEquals(0.1 * 2 * 1.5, player.method_5996(class_5134.field_23719).method_6194(), 1e-6);
        player.sprinting = false;
        player.method_5773();
        assertEquals(0.15, player.method_5996(class_5134.field_23719).method_6194(), 1e-6);
    }

    @Test
    void joinSendsSkillsAndRefiresLevelAdvancements() {
        class_3222 player = join();
        setLevel(player, SWIM, 3);
        // The advancement is added after the level was set, so only the join below can grant it,
        // and that join also sends Swim 3 to the client.
        advancement("test:swim_3", "swim", 3);
        class_3222 back = CLIENT.server.join(player.method_5647(new class_2487()));
        assertTrue(back.advancements.contains("test:swim_3"));
        assertEquals(3, ClientSkillData.getSkills().get(SWIM).level);
    }

    @Test
    void deathCutsLevelsByThePenaltyUnlessItIsOff() {
        class_3222 player = join();
        setLevel(player, MINING, 30);
        setLevel(player, RUN, 1);
        PlayerSkillData.addXp((IEntityDataSaver) player, MINING, 5f);
        class_3222 respawned = CLIENT.server.respawn(player, false);
        // Mining 30 loses 2 and Run 1 loses 1 at a 0.05 penalty, so even the 0.05 at level 1 costs
        // a whole level; the 5 XP is cleared, and the messages list Run before Mining.
        assertEquals(28, skill(respawned, MINING).level);
        assertEquals(0f, skill(respawned, MINING).xp);
        assertEquals(0, skill(respawned, RUN).level);
        assertEquals(List.of("§cYou feel your memories fade...", "§7Run -1", "§7Mining -2"), respawned.messages);

        SkillsConfig.get().deathPenalty = 0f;
        try {
            // With the penalty at 0, level 28 survives another death; finally puts the 0.05
            // default back even if this check fails.
            assertEquals(28, skill(CLIENT.server.respawn(respawned, false), MINING).level);
        } finally {
            SkillsConfig.get().deathPenalty = 0.05f;
        }
    }

    @Test
    void reloadCommandIsForOperatorsAndAppliesTheEditedConfig() throws Exception {
        class_3222 player = join();
        setLevel(player, MINING, 50);
        try {
            Files.writeString(CONFIG, "{\"skillMultipliers\": {\"MINING\": 4.0}, \"deathPenalty\": 0.05}");
            class_2168 member = new class_2168(0);
            // Permission level 0 gets 0 and the file is not applied: Mining 50 stays at 1.5 under
            // the default multiplier of 2.
            assertEquals(0, CLIENT.server.runCommand(member, "skills reload"));
            assertEquals(1.5f, MathUtils.getSkillFactor((IEntityDataSaver) player, MINING));

            class_2168 operator = new class_2168(2);
            // Permission level 2 gets 1 and a message, and the file's multiplier of 4 lifts Mining
            // 50 to 2.5.
            assertEquals(1, CLIENT.server.runCommand(operator, "skills reload"));
            assertEquals(List.of("§eSkills config reloaded!"), operator.messages);
            assertEquals(2.5f, MathUtils.getSkillFactor((IEntityDataSaver) player, MINING));
        } finally {
            resetConfig();
        }
    }

    @Test
    void levelAdvancementIsGrantedFromItsThreshold() {
        advancement("test:mining_2", "Mining", 2);
        advancement("test:any_1", "", 1);
        class_3222 player = join();
        PlayerSkillData.addXp((IEntityDataSaver) player, MINING, 25f);
        // 25 XP reaches Mining level 1, which grants only the level 1 advancement with the empty
        // skill. Exactly 28.75 more reach level 2 and grant the Mining one, so an advancement is
        // granted as soon as its threshold is met.
        assertEquals(Set.of("test:any_1"), player.advancements);
        PlayerSkillData.addXp((IEntityDataSaver) player, MINING, 28.75f);
        assertEquals(Set.of("test:any_1", "test:mining_2"), player.advancements);
    }
}
