/*
 * Rewrites the double passed to class_1665.method_7438 before the method body runs, multiplying it
 * by the owner's BOWS factor when method_24921 returns a class_1657.
 */
package asa.skills.mixin;

import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;
import asa.skills.util.MathUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1665;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_1665.class)
public abstract class ProjectileDamageMixin {

    @ModifyVariable(method = "method_7438(D)V", at = @At("HEAD"), argsOnly = true)
    private double modifyDamage(double damage) {
        class_1665 projectile = (class_1665) (Object) this;
        class_1297 owner = projectile.method_24921();

        if (owner instanceof class_1657) {
            class_1657 player = (class_1657) owner;
            float factor = MathUtils.getSkillFactor((IEntityDataSaver) player, Skill.BOWS);
            // Any factor is applied here, including values at or below 1, and projectile type is
            // not checked: 2.0 with a factor of 1.5 becomes 3.0.
            return damage * factor;
        }
        return damage;
    }
}
