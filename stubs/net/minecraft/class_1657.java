// Stand-in for Minecraft's class_1657 (PlayerEntity): break speed, attack, jump, tick and chat messages.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(world);
    }

    /** Break speed of the held item on a block: 1, as the stand-in's tools have no speed of their own. */
    public float method_7351(class_2680 state) {
        return 1.0f;
    }

    /** Attacks an entity; the stand-in deals no damage. */
    public void method_7324(class_1297 target) {
    }

    public void method_6043() {
        velocityY = method_6106();
    }

    public void method_5773() {
        field_6012++;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message.string());
    }
}
