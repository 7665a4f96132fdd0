// Stand-in for Minecraft's class_4265 (ElementListWidget) and its entries (class_4266): rows of itemHeight
// from top, as many as fit above bottom, with a scrollbar when they overflow.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_4265<E extends class_4265.class_4266<E>> implements class_364, class_4068, class_6379 {
    protected int field_22742;
    private final int top;
    private final int bottom;
    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();

    protected class_4265(class_310 client, int width, int height, int top, int bottom, int itemHeight) {
        this.field_22742 = width;
        this.top = top;
        this.bottom = bottom;
        this.itemHeight = itemHeight;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    public List<E> method_25396() {
        return entries;
    }

    public int method_25322() {
        return 220;
    }

    protected int method_25329() {
        return field_22742 / 2 + 124;
    }

    /** No entry is ever selected: the stand-in list takes no clicks. */
    protected E method_25336() {
        return null;
    }

    public class_364 method_25399() {
        return method_25336();
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        int width = method_25322();
        int left = field_22742 / 2 - width / 2;
        // No scroll offset is kept, so rows past bottom are never drawn; Minecraft's list scrolls
        // to reach them.
        for (int i = 0; i < entries.size() && top + 4 + (i + 1) * itemHeight <= bottom; i++) {
            int y = top + 4 + i * itemHeight;
            boolean hovered = mouseX >= left && mouseX < left + width && mouseY >= y && mouseY < y + itemHeight;
            entries.get(i).method_25343(context, i, y, left, width, itemHeight - 4, mouseX, mouseY, hovered, delta);
        }
        if (entries.size() * itemHeight > bottom - top) context.method_25294(method_25329(), top, method_25329() + 6, bottom, 0xFF808080);
    }

    public abstract static class class_4266<E extends class_4266<E>> implements class_364 {
        public abstract List<? extends class_364> method_25396();

        public abstract List<? extends class_6379> method_37025();

        public abstract void method_25343(class_332 context, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean hovered, float tickDelta);
    }
}
