// Stand-in for Minecraft's class_4558 (AbstractCriterion): builds conditions from JSON and grants the advancements whose conditions pass.
package net.minecraft;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

@SuppressWarnings("unchecked")
public abstract class class_4558<T extends class_195> {
    private final Map<class_184, String> advancements = new LinkedHashMap<>();

    public abstract class_2960 method_794();

    protected abstract T method_27854(JsonObject obj, class_5258 playerPredicate, class_5257 predicateDeserializer);

    public final T method_27853(JsonObject obj, class_5257 predicateDeserializer) {
        return method_27854(obj, new class_5258(), predicateDeserializer);
    }

    public class_184 method_795(JsonObject obj, class_5257 predicateDeserializer) {
        return method_27853(obj, predicateDeserializer);
    }

    /** Host side: the advancement that these conditions belong to. */
    public void listen(String advancement, class_184 conditions) {
        advancements.put(conditions, advancement);
    }

    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        advancements.forEach((conditions, advancement) -> {
            if (predicate.test((T) conditions)) player.advancements.add(advancement);
        });
    }
}
