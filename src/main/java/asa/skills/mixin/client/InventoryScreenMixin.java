/*
 * Mixin into class_490 that adds a 17x16 button and opens a new SkillsScreen through field_22787
 * when the button is pressed. The button is created after method_25426 returns and is placed at an
 * offset of (77, 7) from field_2776 and field_2800. At the tail of method_37432 the same offset is
 * applied again, so the button moves when those origin fields change. The nested SkillsButton
 * works out its own hover state and draws one of two textures.
 */
package asa.skills.mixin.client;

import asa.skills.client.gui.SkillsScreen;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_485;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_485<class_1723> {

    /**
     * Needed only so the class compiles against class_485's three-argument constructor.
     */
    public InventoryScreenMixin(class_1723 screenHandler, class_1661 playerInventory, class_2561 text) {
        super(screenHandler, playerInventory, text);
    }

    @Unique
    private static final class_2960 BUTTON_TEXTURE = new class_2960("skills", "textures/gui/inventory.png");
    @Unique
    private static final class_2960 BUTTON_HOVER_TEXTURE = new class_2960("skills", "textures/gui/inventory_hover.png");

    /**
     * Null until initSkillsButton runs, which is why updateSkillsButtonPosition checks it.
     */
    @Unique
    private class_4185 skillsButton;

    @Inject(method = "method_25426()V", at = @At("RETURN"))
    private void initSkillsButton(CallbackInfo ci) {
        // Example: with field_2776 = 100 and field_2800 = 50, the button sits at (177, 57).
        int xPos = this.field_2776 + 77;
        int yPos = this.field_2800 + 7;

        this.skillsButton = new SkillsButton(xPos, yPos, 17, 16, button -> {
            // Pressing does nothing while field_22787 is null.
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new SkillsScreen());
            }
        });

        this.method_37063(this.skillsButton);
    }

    @Inject(method = "method_37432()V", at = @At("TAIL"))
    private void updateSkillsButtonPosition(CallbackInfo ci) {
        // Skips calls made before the button exists; these offsets must stay equal to the ones in
        // initSkillsButton.
        if (this.skillsButton != null) {
            this.skillsButton.method_46421(this.field_2776 + 77);
            this.skillsButton.method_46419(this.field_2800 + 7);
        }
    }

    @Unique
    @Environment(EnvType.CLIENT)
    private class SkillsButton extends class_4185 {

        public SkillsButton(int x, int y, int width, int height, class_4241 onPress) {
            // Używamy field_40754 (to jest Vanilla Narration Supplier z Yarna!)
            super(x, y, width, height, class_2561.method_43473(), onPress, field_40754);
        }

        @Override
        public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
            // Draws nothing while field_22764 is false. The right and bottom edges are exclusive,
            // so with x = 177 and width 17, columns 177 to 193 count as hovered. The draw call
            // passes the button size as both the region size and the texture size.
            if (this.field_22764) {
                // Ręcznie wyliczamy stan najechania kursorem
                this.field_22762 = mouseX >= this.method_46426() && mouseY >= this.method_46427() &&
                        mouseX < this.method_46426() + this.field_22758 && mouseY < this.method_46427() + this.field_22759;

                // Używamy isHovered
                class_2960 texture = this.method_49606() ?
                        BUTTON_HOVER_TEXTURE : BUTTON_TEXTURE;

                // Rysujemy teksturę przycisku
                context.method_25290(texture, this.method_46426(), this.method_46427(), 0.0F, 0.0F,
                        this.field_22758, this.field_22759, this.field_22758, this.field_22759);
            }
        }
    }
}
