// Stand-in for Minecraft's class_1810 (PickaxeItem): a tool item.
package net.minecraft;

public class class_1810 extends class_1792 {
    public class_1810(class_1793 settings) {
        super(settings);
    }
}
