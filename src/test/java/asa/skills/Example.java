/*
 * Runs a short session. A player joins, breaks twelve log-tagged blocks with an axe in hand and
 * jumps five times. Each skill's level and XP are then printed, and the screen opened by key 75 is
 * rendered to a PNG under launch.gameDir.
 */
package asa.skills;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import java.nio.file.Path;
import java.util.Set;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_3481;

/** Starts the client with its integrated server, plays a little and shows the player's skills. */
public class Example {
    public static void main(String[] args) throws Exception {
        class_310 client = new class_310();
        class_3222 player = client.server.join(new class_2487());
        player.mainHand = new class_1799(new class_1743(new FabricItemSettings()));
        class_2680 log = new class_2680(new class_2248(), Set.of(class_3481.field_15475));
        for (int i = 0; i < 12; i++) {
            // Each log is one block higher, from y 64 to 75, and method_9576 receives the player
            // as the breaker.
            log.block().method_9576(player.method_37908(), new class_2338(0, 64 + i, 0), log, player);
        }
        for (int i = 0; i < 5; i++) {
            player.method_6043();
        }
        for (Skill skill : Skill.values()) {
            PlayerSkillData.SkillInfo info = PlayerSkillData.getAllSkills((IEntityDataSaver) player).get(skill);
            // The name is padded to 12 characters, the level to 3 digits, and the XP and required
            // XP are shown to two decimals.
            System.out.printf("%-12s level %3d  xp %6.2f / %6.2f%n", skill.getName(), info.level, info.xp, info.xpRequired);
        }

        client.pressKey(75);
        client.tick();
        class_332 context = new class_332(client.width, client.height);
        // Key 75 has opened a screen by the tick above; it is drawn once at full size with the
        // mouse at 0, 0.
        client.field_1755.method_25394(context, 0, 0, 0);
        Path png = Path.of(System.getProperty("launch.gameDir"), "skills-screen.png");
        context.save(png);
        System.out.println("Skills screen (key K) saved to " + png);
    }
}
