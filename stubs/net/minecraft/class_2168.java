// Stand-in for Minecraft's class_2168 (ServerCommandSource): a permission level and the feedback it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2168 {
    private final int level;
    public final List<String> messages = new ArrayList<>();

    public class_2168(int level) {
        this.level = level;
    }

    public boolean method_9259(int level) { return this.level >= level; }

    public void method_45068(class_2561 message) {
        messages.add(message.string());
    }
}
