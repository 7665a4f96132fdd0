/*
 * Links the mod's config screen into Mod Menu on the client: the factory receives the parent
 * screen and builds a SkillsConfigScreen from it.
 */
package asa.skills.compat;

import asa.skills.client.gui.SkillsConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class SkillsModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new SkillsConfigScreen(parent);
    }
}
