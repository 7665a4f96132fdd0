// Stand-in for Minecraft's class_4185 (ButtonWidget), its builder (class_7840), press action (class_4241)
// and narration supplier (class_7841): a button that runs its action when clicked.
package net.minecraft;

public class class_4185 extends class_339 {
    protected static final class_7841 field_40754 = message -> message;
    private final class_4241 onPress;

    protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message);
        // The narration supplier is dropped; Minecraft's button keeps it to build its narration.
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(message, onPress);
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public interface class_7841 {
        class_2561 narrate(class_2561 message);
    }

    public static class class_7840 {
        private final class_2561 message;
        private final class_4241 onPress;
        private int x, y, width = 150, height = 20;

        class_7840(class_2561 message, class_4241 onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public class_7840 method_46434(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return new class_4185(x, y, width, height, message, onPress, field_40754);
        }
    }
}
