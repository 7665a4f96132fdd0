// Stand-in for Minecraft's class_339 (ClickableWidget): a box at a position that shows its text and takes
// clicks inside its bounds.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
    private int x;
    private int y;
    public int field_22758;
    public int field_22759;
    public boolean field_22764 = true;
    protected boolean field_22762;
    protected final class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() { return x; }
    public int method_46427() { return y; }
    public void method_46421(int x) { this.x = x; }
    public void method_46419(int y) { this.y = y; }
    public boolean method_49606() { return field_22762; }

    protected String shownText() {
        return message.string();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) return;
        field_22762 = contains(mouseX, mouseY);
        context.method_25294(x, y, x + field_22758, y + field_22759, field_22762 ? 0xFF8080A0 : 0xFF505050);
        context.method_27535(new class_327(), class_2561.method_43470(shownText()), x + 4, y + (field_22759 - 8) / 2, 0xFFFFFF);
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // The button argument is ignored, so any mouse button clicks and no sound plays;
        // Minecraft's widget reacts only to a valid click button (the left one by default).
        if (!field_22764 || !contains(mouseX, mouseY)) return false;
        method_25348(mouseX, mouseY);
        return true;
    }

    private boolean contains(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    public void method_25348(double mouseX, double mouseY) {
    }
}
