// Stand-in for Minecraft's class_7157 (CommandRegistryAccess): registries seen by commands.
package net.minecraft;

public interface class_7157 {
}
