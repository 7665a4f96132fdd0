// Stand-in for Minecraft's class_5258 (LootContextPredicate): the player predicate of conditions; any player passes.
package net.minecraft;

public class class_5258 {
}
