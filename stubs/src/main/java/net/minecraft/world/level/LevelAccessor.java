// Stand-in for the host class net.minecraft.world.level.LevelAccessor (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level;

public interface LevelAccessor extends LevelReader, LevelWriter, EntityGetter {
}
