// Stand-in for Minecraft's class_1309 (LivingEntity): movement input, the main-hand stack, attributes and jump velocity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float field_6250;
    public float field_6212;
    public class_1799 mainHand = new class_1799(null);
    private final Map<class_1320, class_1324> attributes = new HashMap<>();

    public class_1309(class_1937 world) {
        super(world);
    }

    public class_1799 method_6047() { return mainHand; }

    public class_1324 method_5996(class_1320 attribute) {
        return attributes.computeIfAbsent(attribute, class_1324::new);
    }

    public float method_6106() {
        return 0.42f;
    }
}
