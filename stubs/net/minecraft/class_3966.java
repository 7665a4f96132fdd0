// Stand-in for Minecraft's class_3966 (EntityHitResult): the entity a projectile hit.
package net.minecraft;

public record class_3966(class_1297 entity) {
}
