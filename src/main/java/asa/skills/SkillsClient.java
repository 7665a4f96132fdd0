/*
 * Client initializer with an empty body; the key binding and skill-sync setup are done by
 * asa.skills.client.SkillsClient.
 */
package asa.skills;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SkillsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
	}
}
