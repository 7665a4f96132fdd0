// Stand-in for Minecraft's class_184 (CriterionConditions): a criterion's conditions.
package net.minecraft;

public interface class_184 {
}
