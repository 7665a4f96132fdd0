/*
 * Sets up the client side: a key binding that opens SkillsScreen, a receiver for the skill-sync
 * packet that stores its NBT in ClientSkillData, and a MathUtils.CLIENT_PROXY that answers level
 * queries from that synced data.
 */
package asa.skills.client;

import asa.skills.client.gui.SkillsScreen;
import asa.skills.data.PlayerSkillData;
import asa.skills.networking.ModMessages;
import asa.skills.util.MathUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2487;
import net.minecraft.class_304;
import net.minecraft.class_3675;

@Environment(EnvType.CLIENT)
public class SkillsClient implements ClientModInitializer {
    public static class_304 skillsKey;

	@Override
	public void onInitializeClient() {
        skillsKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.skills.open",
                class_3675.class_307.field_1668,
                75,
                "category.skills.title"
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (skillsKey.method_1436()) {
                client.method_1507(new SkillsScreen());
            }
        });

        ClientPlayNetworking.registerGlobalReceiver(ModMessages.SKILL_SYNC_ID, (client, handler, buf, responseSender) -> {
            // The NBT is read on the networking thread, and client.execute then moves setSkills
            // onto the client thread, so the shared map is not rebuilt while a screen is reading
            // it.
            class_2487 nbt = buf.method_10798();
            client.execute(() -> {
                ClientSkillData.setSkills(nbt);
            });
        });
        
        MathUtils.CLIENT_PROXY = skill -> {
            // A skill missing from the map yields level 0, for example before the first sync has
            // arrived.
            PlayerSkillData.SkillInfo info = ClientSkillData.getSkills().get(skill);
            return info != null ? info.level : 0;
        };
	}
}
