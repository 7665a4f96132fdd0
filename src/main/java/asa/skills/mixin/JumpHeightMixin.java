/*
 * Raises the value returned by class_1309.method_6106 by the JUMP factor from MathUtils, but only
 * for class_1657 instances; every other class_1309 keeps the original value.
 */
package asa.skills.mixin;

import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class JumpHeightMixin {

    @Inject(method = "method_6106()F", at = @At("RETURN"), cancellable = true)
    private void modifyJumpVelocity(CallbackInfoReturnable<Float> cir) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity instanceof class_1657) {
            class_1657 player = (class_1657) entity;
            float baseVelocity = cir.getReturnValue();

            // Apply Jump factor
            float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.JUMP);

            // Only factors above 1 are applied, so the value is never lowered: 0.42 with a factor
            // of 1.25 becomes 0.525.
            if (factor > 1.0f) {
                cir.setReturnValue(baseVelocity * factor);
            }
        }
    }
}
