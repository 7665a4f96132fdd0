// Stand-in for Minecraft's class_485 (HandledScreen): a 176x166 container screen centred in the window at
// field_2776, field_2800.
package net.minecraft;

public abstract class class_485<T> extends class_437 {
    public int field_2776;
    public int field_2800;

    protected class_485(T handler, class_1661 inventory, class_2561 title) {
        super(title);
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    @Override
    public void tick() {
        method_37432();
    }

    protected void method_37432() {
    }
}
