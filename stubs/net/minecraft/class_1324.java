// Stand-in for Minecraft's class_1324 (EntityAttributeInstance): an attribute's value under its modifiers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
    }

    public void method_6200(UUID id) {
        modifiers.remove(id);
    }

    public void method_26835(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public double method_6194() {
        double value = attribute.fallback();
        // Every modifier multiplies the total here; Minecraft also has additive and
        // base-multiplying operations and clamps the result.
        for (class_1322 modifier : modifiers.values()) value *= 1 + modifier.value();
        return value;
    }
}
