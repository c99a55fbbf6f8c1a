// Stand-in for the host class net.minecraft.sounds.SoundSource (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.sounds;

public enum SoundSource {
	BLOCKS, NEUTRAL, PLAYERS
}
