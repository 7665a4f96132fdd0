/*
 * Gives each class_1297 a compound field that is created on first use. At the head of method_5647
 * the field is written into the compound passed in, and at the head of method_5651 it is read back
 * from the compound passed in, so the data is stored and restored along with the rest.
 */
package asa.skills.mixin;

import asa.skills.util.IEntityDataSaver;

import net.minecraft.class_1297;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Gives every entity the data that IEntityDataSaver hands out, saved with the entity under "skills.data".
 */
@Mixin(class_1297.class)
public abstract class EntityDataSaverMixin implements IEntityDataSaver {
    @Unique
    private class_2487 persistentData;

    @Override
    public class_2487 getPersistentData() {
        // The compound is created on first access, so a class_1297 that never asks for it writes
        // nothing under skills.data.
        if (this.persistentData == null) {
            this.persistentData = new class_2487();
        }
        return this.persistentData;
    }

    @Inject(method = "method_5647(Lnet/minecraft/class_2487;)Lnet/minecraft/class_2487;", at = @At("HEAD"))
    private void writeSkillsData(class_2487 nbt, CallbackInfoReturnable<class_2487> info) {
        // Null means the data was never requested and never loaded, so the key is left out rather
        // than written empty.
        if (this.persistentData != null) {
            nbt.method_10566("skills.data", this.persistentData);
        }
    }

    @Inject(method = "method_5651(Lnet/minecraft/class_2487;)V", at = @At("HEAD"))
    private void readSkillsData(class_2487 nbt, CallbackInfo info) {
        // Without the key, the field is left as it is (null for a fresh entity), and
        // getPersistentData will later make an empty compound.
        if (nbt.method_10545("skills.data")) {
            this.persistentData = nbt.method_10562("skills.data");
        }
    }
}
