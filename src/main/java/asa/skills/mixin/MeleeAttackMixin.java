/*
 * Awards 1 melee XP at the start of class_1657.method_7324, picking the skill from the stack that
 * method_6047 returns and skipping calls where field_9236 is set.
 */
package asa.skills.mixin;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1799;
import net.minecraft.class_1829;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public class MeleeAttackMixin {

    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("HEAD"))
    private void onAttack(class_1297 target, CallbackInfo info) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_37908().field_9236) return; // Client side

        class_1799 stack = player.method_6047();
        // An empty stack goes to FISTS. Otherwise class_1829 is tested before class_1743, so an
        // item matching both counts as SWORDS, and any other item earns nothing. The target is
        // never inspected, so every call counts.
        if (stack.method_7960()) {
            // Empty hand (Fists)
            PlayerSkillData.addXp((IEntityDataSaver) player, Skill.FISTS, 1.0f);
        } else {
            if (stack.method_7909() instanceof class_1829) {
                // Swords
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.SWORDS, 1.0f);
            } else if (stack.method_7909() instanceof class_1743) {
                // Axes
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.AXES, 1.0f);
            }
        }
    }
}
