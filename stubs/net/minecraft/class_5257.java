// Stand-in for Minecraft's class_5257 (AdvancementEntityPredicateDeserializer): reads predicates of an advancement.
package net.minecraft;

public class class_5257 {
}
