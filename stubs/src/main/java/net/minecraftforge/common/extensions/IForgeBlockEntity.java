// Stand-in for the host class net.minecraftforge.common.extensions.IForgeBlockEntity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.common.extensions;

import net.minecraft.nbt.CompoundTag;

public interface IForgeBlockEntity {
	void handleUpdateTag(CompoundTag tag);
}
