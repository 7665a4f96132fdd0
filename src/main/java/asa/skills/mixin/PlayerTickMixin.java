/*
 * Runs at the end of each class_1657.method_5773 call and skips calls where field_9236 is set. It
 * refreshes SkillModifiers on every call, then on ticks where field_6012 is a multiple of 20 it
 * grants movement XP if the player is moving.
 */
package asa.skills.mixin;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.SkillModifiers;

import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerTickMixin {

    // Acts server-side every tick
    @Inject(method = "method_5773()V", at = @At("TAIL"))
    private void onTick(CallbackInfo info) {
        class_1657 player = (class_1657) (Object) this;

        if (player.method_37908().field_9236) return; // Client side

        // Update attribute modifiers based on skill levels
        SkillModifiers.update(player);

        // Check Movement for Run/Sneak/Swim
        boolean isMoving = player.field_5976 || player.field_6250 != 0 || player.field_6212 != 0;

        // The three grants below are independent, so one check can award RUN, SNEAK and SWIM
        // together. At 0.5 XP per check, RUN needs 50 qualifying checks to reach level 1.
        if (player.field_6012 % 20 == 0) { // 1 Second
            if (isMoving) {
                if (player.method_5624()) {
                    PlayerSkillData.addXp((IEntityDataSaver) player, Skill.RUN, 0.5f);
                }
                if (player.method_5715()) { // Sneaking
                    PlayerSkillData.addXp((IEntityDataSaver) player, Skill.SNEAK, 0.5f);
                }
                // && binds tighter than ||, and isMoving is already true here, so this condition
                // reduces to method_5681() or method_5869().
                if (player.method_5681() || player.method_5869() && isMoving) {
                    PlayerSkillData.addXp((IEntityDataSaver) player, Skill.SWIM, 2.0f);
                }
            }
        }
    }
}
