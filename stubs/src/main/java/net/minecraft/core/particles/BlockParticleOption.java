// Stand-in for the host class net.minecraft.core.particles.BlockParticleOption (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public class BlockParticleOption implements ParticleOptions {
	private final ParticleType<BlockParticleOption> type;

	public BlockParticleOption(ParticleType<BlockParticleOption> type, BlockState state) {
		this.type = type;
	}

	@Override
	public ParticleType<BlockParticleOption> m_6012_() {
		return type;
	}
}
