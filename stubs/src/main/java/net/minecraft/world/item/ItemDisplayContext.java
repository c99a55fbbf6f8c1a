// Stand-in for the host class net.minecraft.world.item.ItemDisplayContext (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item;

public enum ItemDisplayContext {
	NONE,
	GUI
}
