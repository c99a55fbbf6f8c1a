// Stand-in for the host class net.minecraft.world.entity.ai.navigation.PathNavigation (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.navigation;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/** Straight-line navigation: walks toward the target point, jumping when a block is in the way. */
public class PathNavigation {
	private static final int GIVE_UP_TICKS = 60;
	protected final Mob mob;
	protected final Level level;
	@Nullable
	private Vec3 target;
	private double speedModifier;
	private boolean jump;
	private Vec3 lastProgressPos;
	private int ticksWithoutProgress;

	public PathNavigation(Mob mob, Level level) {
		this.mob = mob;
		this.level = level;
	}

	public boolean m_26519_(double x, double y, double z, double speed) {
		this.target = new Vec3(x, y, z);
		this.speedModifier = speed;
		this.lastProgressPos = mob.m_20182_();
		this.ticksWithoutProgress = 0;
		if (reached())
			m_26573_();
		// Always true, where the host returns false when no path to the point can be built.
		return true;
	}

	public boolean m_5624_(Entity entity, double speed) {
		return m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
	}

	public boolean m_26571_() {
		return target == null;
	}

	public void m_26573_() {
		this.target = null;
		this.jump = false;
	}

	public boolean wantsToJump() {
		return jump;
	}

	private boolean reached() {
		double dx = target.f_82479_ - mob.m_20185_();
		double dz = target.f_82481_ - mob.m_20189_();
		double close = Math.max(0.5, mob.m_20205_() / 2.0);
		return dx * dx + dz * dz < close * close && Math.abs(target.f_82480_ - mob.m_20186_()) < 2.0;
	}

	/** One navigation step: sets the mob's horizontal motion and facing toward the target. */
	public void tick() {
		jump = false;
		if (target == null)
			return;
		if (reached()) {
			m_26573_();
			return;
		}
		if (mob.m_20182_().m_82557_(lastProgressPos) > 0.01) {
			lastProgressPos = mob.m_20182_();
			ticksWithoutProgress = 0;
		} else if (++ticksWithoutProgress > GIVE_UP_TICKS) {
			m_26573_();
			return;
		}
		double dx = target.f_82479_ - mob.m_20185_();
		double dz = target.f_82481_ - mob.m_20189_();
		double dist = Math.sqrt(dx * dx + dz * dz);
		AttributeInstance speedAttr = mob.m_21051_(Attributes.f_22279_);
		double speed = (speedAttr == null ? 0.25 : speedAttr.m_22135_()) * speedModifier;
		double step = Math.min(speed, dist);
		Vec3 v = mob.m_20184_();
		// Motion is written directly rather than through the mob's move control, as the host does.
		mob.m_20334_(dx / dist * step, v.f_82480_, dz / dist * step);
		float yaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
		mob.m_146922_(yaw);
		mob.f_20883_ = yaw;
		double reach = mob.m_20205_() / 2.0 + 0.3;
		jump = Entity.isSolid(level, BlockPos.m_274561_(mob.m_20185_() + dx / dist * reach, mob.m_20186_() + 0.5, mob.m_20189_() + dz / dist * reach));
	}
}
