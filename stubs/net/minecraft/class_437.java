// Stand-in for Minecraft's class_437 (Screen): a titled screen with drawable children.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 implements class_364, class_4068 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_364> children = new ArrayList<>();
    private final List<class_4068> drawables = new ArrayList<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    /** Host side: sets the screen up for a client window of this size. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = new class_327();
        field_22789 = width;
        field_22790 = height;
        children.clear();
        drawables.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    /** Host side: one client tick while the screen is shown. */
    public void tick() {
    }

    protected <T extends class_364 & class_4068> T method_37063(T child) {
        children.add(child);
        drawables.add(child);
        return child;
    }

    public List<? extends class_364> method_25396() {
        return children;
    }

    public void method_25420(class_332 context) {
        // A single flat fill; Minecraft draws a gradient here when a world is loaded, or a
        // textured backdrop when none is.
        context.method_25294(0, 0, field_22789, field_22790, 0xC0101010);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_4068 drawable : drawables) drawable.method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child.method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double amount) {
        return false;
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }
}
