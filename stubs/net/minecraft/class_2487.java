// Stand-in for Minecraft's class_2487 (NbtCompound): named ints, floats and compounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    private final Map<String, Object> values = new HashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public int method_10550(String key) { return values.get(key) instanceof Integer value ? value : 0; }
    public float method_10583(String key) { return values.get(key) instanceof Float value ? value : 0f; }
    public class_2487 method_10562(String key) { return values.get(key) instanceof class_2487 value ? value : new class_2487(); }
    public void method_10569(String key, int value) { values.put(key, value); }
    public void method_10548(String key, float value) { values.put(key, value); }
    public void method_10566(String key, class_2487 value) { values.put(key, value); }

    /**
     * A nested compound under the same key is replaced here; Minecraft merges it recursively.
     */
    public class_2487 method_10543(class_2487 other) {
        values.putAll(other.values);
        return this;
    }
}
