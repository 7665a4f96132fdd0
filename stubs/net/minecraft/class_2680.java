// Stand-in for Minecraft's class_2680 (BlockState): a block with its tags.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 block, Set<class_6862<class_2248>> tags) {
    public boolean method_26164(class_6862<class_2248> tag) {
        return tags.contains(tag);
    }
}
