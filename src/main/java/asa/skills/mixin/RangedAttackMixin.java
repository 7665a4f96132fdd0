/*
 * Awards XP to a class_1657 owner when a class_1665 projectile hits an entity, injecting at the
 * start of method_7454 and skipping when the owner's field_9236 is set. The projectile's own type
 * picks the skill and the amount, and owners that are not class_1657 get nothing.
 */
package asa.skills.mixin;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1667;
import net.minecraft.class_1679;
import net.minecraft.class_1685;
import net.minecraft.class_3966;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1665.class)
public abstract class RangedAttackMixin {

    @Inject(method = "method_7454(Lnet/minecraft/class_3966;)V", at = @At("HEAD"))
    private void onHit(class_3966 entityHitResult, CallbackInfo info) {
        class_1665 projectile = (class_1665) (Object) this;
        class_1297 owner = projectile.method_24921();

        if (owner instanceof class_1657) {
            class_1657 player = (class_1657) owner;
            if (player.method_37908().field_9236) return;

            // class_1667 and class_1679 give 3 BOWS XP, and class_1685 gives 3 SPEARS XP. The last
            // test always holds because this mixin applies only to class_1665, so every other
            // projectile falls through to 1 BOWS XP.
            if ((Object) this instanceof class_1667 || (Object) this instanceof class_1679) {
                // Arrows
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.BOWS, 3.0f);
            } else if ((Object) this instanceof class_1685) {
                // Spears
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.SPEARS, 3.0f);
            } else if ((Object) this instanceof class_1665) {
                // Other projectiles count toward bows with less XP
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.BOWS, 1.0f);
            }
        }
    }
}
