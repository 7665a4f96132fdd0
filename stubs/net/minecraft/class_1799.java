// Stand-in for Minecraft's class_1799 (ItemStack): an item in a hand; no item is the empty stack.
package net.minecraft;

public record class_1799(class_1792 item) {
    public class_1792 method_7909() { return item; }
    public boolean method_7960() { return item == null; }
}
