// Stand-in for Minecraft's class_490 (InventoryScreen): the player's inventory screen.
package net.minecraft;

public class class_490 extends class_485<class_1723> {
    public class_490() {
        super(new class_1723(), new class_1661(), class_2561.method_43470("Crafting"));
    }

    @Override
    protected void method_25426() {
        super.method_25426();
    }

    @Override
    protected void method_37432() {
    }
}
