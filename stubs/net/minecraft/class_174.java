// Stand-in for Minecraft's class_174 (Criteria): the registered criteria by trigger id.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_174 {
    public static final Map<String, class_4558<?>> CRITERIA = new HashMap<>();

    public static <T extends class_4558<?>> T method_767(T criterion) {
        CRITERIA.put(criterion.method_794().toString(), criterion);
        return criterion;
    }
}
