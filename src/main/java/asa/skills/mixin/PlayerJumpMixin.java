/*
 * Adds 0.1 JUMP XP after each class_1657.method_6043 call completes, unless field_9236 is set.
 */
package asa.skills.mixin;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class PlayerJumpMixin {
    @Inject(method = "method_6043()V", at = @At("TAIL"))
    private void onJump(CallbackInfo info) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return;

        // At 0.1 XP a jump, level 0's 25 XP takes 250 jumps.
        PlayerSkillData.addXp((IEntityDataSaver) player, Skill.JUMP, 0.1f);
    }
}
