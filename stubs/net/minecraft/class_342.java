// Stand-in for Minecraft's class_342 (TextFieldWidget): a text box that tells its listener of each change.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
    private String text = "";
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        // Unlike Minecraft's text field, no maximum length cuts the text here.
        this.text = text;
        if (changedListener != null) changedListener.accept(text);
    }

    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    public String method_1882() {
        return text;
    }

    @Override
    protected String shownText() {
        return text;
    }
}
