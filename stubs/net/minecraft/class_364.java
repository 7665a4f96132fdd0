// Stand-in for Minecraft's class_364 (Element): takes mouse clicks.
package net.minecraft;

public interface class_364 {
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }
}
