package asa.skills.mixin;

import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public abstract class ServerPlayerDataCopyMixin {
    /**
     * Hands the old player's data to the new one at the start of method_14203, so it is there before
     * COPY_FROM runs: a death penalty of 0 or leaving the End then keeps the skills as they were.
     */
    @Inject(method = "method_14203(Lnet/minecraft/class_3222;Z)V", at = @At("HEAD"))
    private void copySkillsData(class_3222 oldPlayer, boolean alive, CallbackInfo info) {
        ((IEntityDataSaver) this).getPersistentData().method_10543(((IEntityDataSaver) oldPlayer).getPersistentData());
    }
}
