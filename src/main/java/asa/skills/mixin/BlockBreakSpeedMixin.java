/*
 * Scales the value that class_1657.method_7351 returns for a block state by a skill factor from
 * MathUtils. A class_1743 item on a block in tag field_15475 or field_15471 uses the WOODCUTTING
 * factor, and a class_1810 item on a field_33715 block uses MINING. Each call logs at info level.
 */
package asa.skills.mixin;

import asa.skills.Skills;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1810;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1657.class)
public abstract class BlockBreakSpeedMixin {

    @Inject(method = "method_7351(Lnet/minecraft/class_2680;)F", at = @At("RETURN"), cancellable = true)
    private void modifyBreakSpeed(class_2680 block, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;
        float baseSpeed = cir.getReturnValue();
        float multiplier = 1.0f;

        // Woodcutting check
        if (player.method_6047().method_7909() instanceof class_1743) {
            if (block.method_26164(class_3481.field_15475) || block.method_26164(class_3481.field_15471)) {
                multiplier = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.WOODCUTTING);
            }
        }

        // Mining check
        if (player.method_6047().method_7909() instanceof class_1810) {
            if (block.method_26164(class_3481.field_33715)) {
                multiplier = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.MINING);
            }
        }

        // Factors of 1 or less leave the base value unchanged, so breaking is never slowed; base
        // 2.0 with a factor of 1.3 returns 2.6. Otherwise, only for a class_1743 item on a
        // field_15475 block, the woodcutting factor is logged without changing the value.
        if (multiplier > 1.0f) {
            Skills.LOGGER.info("Applying Break Speed Multiplier: " + multiplier + " (Base: " + baseSpeed + ")");
            cir.setReturnValue(baseSpeed * multiplier);
        } else if (player.method_6047().method_7909() instanceof class_1743 &&
                  block.method_26164(class_3481.field_15475)) {
            // Log the woodcutting factor when no bonus applies
            Skills.LOGGER.info("Checking Woodcutting: Level " +
                MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.WOODCUTTING) +
                " (Multiplier: " + multiplier + ")");
        }
    }
}
