// Stand-in for the host class net.minecraft.world.entity.ai.control.LookControl (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	private final Mob mob;
	private boolean hasWanted;
	private double wantedX, wantedY, wantedZ;
	private float yMaxRot = 10.0F, xMaxRot = 40.0F;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void m_24946_(double x, double y, double z) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.hasWanted = true;
	}

	public void m_24960_(Entity entity, float yMaxRot, float xMaxRot) {
		this.yMaxRot = yMaxRot;
		this.xMaxRot = xMaxRot;
		m_24946_(entity.m_20185_(), entity.m_20186_() + entity.m_20192_(), entity.m_20189_());
	}

	/** Turns the head (and an idle body) toward the wanted point, at most the max rotations per tick. */
	public void tick() {
		if (!hasWanted) {
			mob.f_20885_ = rotateTowards(mob.f_20885_, mob.f_20883_, yMaxRot);
			return;
		}
		// The real control holds a wanted point for two ticks, but here it lasts one.
		hasWanted = false;
		double dx = wantedX - mob.m_20185_();
		double dy = wantedY - (mob.m_20186_() + mob.m_20192_());
		double dz = wantedZ - mob.m_20189_();
		double horizontal = Math.sqrt(dx * dx + dz * dz);
		if (horizontal > 1.0E-5) {
			float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
			mob.f_20885_ = rotateTowards(mob.f_20885_, yaw, yMaxRot);
			// Real look control never sets body rotation or yaw, but this stub does so here.
			if (mob.m_21573_().m_26571_()) {
				mob.f_20883_ = mob.f_20885_;
				mob.m_146922_(mob.f_20885_);
			}
		}
		float pitch = (float) -(Math.atan2(dy, horizontal) * 180.0 / Math.PI);
		mob.m_146926_(rotateTowards(mob.m_146909_(), pitch, xMaxRot));
	}

	private static float rotateTowards(float from, float to, float max) {
		float diff = to - from;
		while (diff < -180.0F)
			diff += 360.0F;
		while (diff >= 180.0F)
			diff -= 360.0F;
		return from + Math.max(-max, Math.min(max, diff));
	}
}
