// Stand-in for Minecraft's class_3481 (BlockTags): logs, planks and pickaxe-mineable.
package net.minecraft;

/**
 * Only three tags, unlike Minecraft's BlockTags, which defines many more.
 */
public final class class_3481 {
    public static final class_6862<class_2248> field_15475 = new class_6862<>(new class_2960("minecraft", "logs"));
    public static final class_6862<class_2248> field_15471 = new class_6862<>(new class_2960("minecraft", "planks"));
    public static final class_6862<class_2248> field_33715 = new class_6862<>(new class_2960("minecraft", "mineable/pickaxe"));
}
