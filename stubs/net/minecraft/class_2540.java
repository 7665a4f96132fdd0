// Stand-in for Minecraft's class_2540 (PacketByteBuf): the compounds written into a packet, read back in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_2540 {
    private final Deque<class_2487> compounds = new ArrayDeque<>();

    public class_2540 method_10794(class_2487 nbt) {
        compounds.add(nbt);
        return this;
    }

    public class_2487 method_10798() {
        return compounds.poll();
    }
}
