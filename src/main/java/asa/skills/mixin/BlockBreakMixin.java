/*
 * Grants XP when a block breaks, running at the start of class_2248.method_9576 and skipping calls
 * where field_9236 is set or the player is null. If method_6047's item is a class_1743 and the
 * block is in field_15475, the player gets 5 WOODCUTTING XP; a class_1810 on a field_33715 block
 * gives 3 MINING XP.
 */
package asa.skills.mixin;

import asa.skills.data.PlayerSkillData;
import asa.skills.registry.Skill;
import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_1657;
import net.minecraft.class_1743;
import net.minecraft.class_1810;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2248.class)
public class BlockBreakMixin {
    @Inject(method = "method_9576(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_1657;)V", at = @At("HEAD"))
    private void onBreak(class_1937 world, class_2338 pos, class_2680 state, class_1657 player, CallbackInfo info) {
        if (world.field_9236 || player == null) return;

        // Check Tool
        if (player.method_6047().method_7909() instanceof class_1743) {
            if (state.method_26164(class_3481.field_15475)) {
                // Logs
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.WOODCUTTING, 5f);
            }
        } else if (player.method_6047().method_7909() instanceof class_1810) {
            if (state.method_26164(class_3481.field_33715)) {
                // Pickaxe mineable
                PlayerSkillData.addXp((IEntityDataSaver) player, Skill.MINING, 3f);
            }
        }
    }
}
