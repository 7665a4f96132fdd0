// Stand-in for Minecraft's class_195 (AbstractCriterionConditions): conditions of one criterion.
package net.minecraft;

public class class_195 implements class_184 {
    public class_195(class_2960 id, class_5258 player) {
    }
}
