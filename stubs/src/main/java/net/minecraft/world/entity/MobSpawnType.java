// Stand-in for the host class net.minecraft.world.entity.MobSpawnType (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity;

public enum MobSpawnType {
	BREEDING, SPAWN_EGG
}
