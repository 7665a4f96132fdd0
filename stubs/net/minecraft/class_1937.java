// Stand-in for Minecraft's class_1937 (World): server side or client side (field_9236).
package net.minecraft;

public class class_1937 {
    public final boolean field_9236;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }
}
