// Stand-in for Minecraft's class_6379 (Selectable): an element narration can select.
package net.minecraft;

public interface class_6379 {
}
