// Stand-in for the host class net.minecraft.client.particle.Particle (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public abstract class Particle {
	protected final ClientLevel f_107208_;
	protected double f_107212_;
	protected double f_107213_;
	protected double f_107214_;
	protected double f_107215_;
	protected double f_107216_;
	protected double f_107217_;
	protected boolean f_107218_;
	protected boolean f_107219_ = true;
	protected boolean f_107220_;
	protected final RandomSource f_107223_ = RandomSource.m_216327_();
	protected int f_107224_;
	protected int f_107225_;
	protected float f_107226_;
	protected float f_172258_ = 0.98f;

	protected Particle(ClientLevel level, double x, double y, double z) {
		this.f_107208_ = level;
		m_107264_(x, y, z);
		this.f_107225_ = 20 + f_107223_.m_188503_(20);
	}

	public abstract ParticleRenderType m_7556_();

	public void m_5989_() {
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		m_6257_(f_107215_, f_107216_, f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
		if (f_107218_) {
			f_107215_ *= 0.7f;
			f_107217_ *= 0.7f;
		}
	}

	/**
	 * Only vertical motion is checked here, and only by whether the block at the new position is
	 * air, unlike Minecraft, which collides the particle's bounding box on every axis.
	 */
	public void m_6257_(double dx, double dy, double dz) {
		if (f_107219_ && dy != 0) {
			BlockPos below = BlockPos.m_274561_(f_107212_, f_107213_ + dy, f_107214_);
			if (!f_107208_.m_8055_(below).m_60795_()) {
				f_107218_ = dy < 0;
				f_107216_ = 0;
				dy = 0;
			}
		}
		m_107264_(f_107212_ + dx, f_107213_ + dy, f_107214_ + dz);
	}

	public void m_107264_(double x, double y, double z) {
		this.f_107212_ = x;
		this.f_107213_ = y;
		this.f_107214_ = z;
	}

	protected void m_107250_(float width, float height) {
	}

	public void m_107274_() {
		f_107220_ = true;
	}

	public boolean m_107276_() {
		return !f_107220_;
	}
}
