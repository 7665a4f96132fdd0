/*
 * Injects a handler at the head of MinecraftServer.method_3735 whose body is empty, so it changes
 * nothing in that method.
 */
package asa.skills.mixin;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public class ExampleMixin {
    @Inject(at = @At("HEAD"), method = "method_3735()V")
    private void init(CallbackInfo info) {
    }
}
