/*
 * Client-only mixin into class_310 that hooks the start of method_1514 with an injected handler
 * whose body is empty, so the target method runs unchanged.
 */
package asa.skills.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class ExampleClientMixin {

    @Inject(at = @At("HEAD"), method = "method_1514()V")
    private void init(CallbackInfo info) {
    }
}
