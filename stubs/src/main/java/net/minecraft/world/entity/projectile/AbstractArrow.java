// Stand-in for the host class net.minecraft.world.entity.projectile.AbstractArrow (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
	protected boolean f_36703_;
	private int inGroundTime;
	private BlockPos stuckIn;
	private double baseDamage = 2.0;
	private int knockback;
	private boolean crit;
	private boolean pickupAllowed;

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
		super(type, level);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level) {
		this(type, level);
		this.m_6034_(x, y, z);
	}

	protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
		this(type, shooter.m_20185_(), shooter.m_20186_() + shooter.m_20192_() - 0.1, shooter.m_20189_(), level);
		this.m_5602_(shooter);
		this.pickupAllowed = shooter instanceof Player;
	}

	public void m_36781_(double damage) {
		this.baseDamage = damage;
	}

	public void m_36735_(int knockback) {
		this.knockback = knockback;
	}

	public void m_36762_(boolean crit) {
		this.crit = crit;
	}

	protected abstract ItemStack m_7941_();

	protected void m_7761_(LivingEntity target) {
	}

	@Override
	public void m_8119_() {
		m_6075_();
		if (f_36703_) {
			if (stuckIn != null && !Entity.isSolid(m_9236_(), stuckIn))
				f_36703_ = false;
			else if (++inGroundTime >= 1200)
				m_146870_();
			return;
		}
		Vec3 motion = m_20184_();
		HitResult hit = findHit(motion);
		if (hit != null && !m_9236_().m_5776_()) {
			m_6532_(hit);
			if (m_213877_() || f_36703_)
				return;
		}
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		// Drag is 0.99 even in water, where the host applies a stronger water drag.
		motion = motion.m_82490_(0.99);
		if (!m_20068_())
			motion = motion.m_82520_(0, -0.05, 0);
		m_20256_(motion);
		faceMotion(motion);
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		Entity target = result.m_82443_();
		double speed = m_20184_().m_82553_();
		int damage = (int) Math.ceil(Math.max(0.0, Math.min(speed * baseDamage, Integer.MAX_VALUE)));
		if (crit)
			damage += f_19796_.m_188503_(damage / 2 + 2);
		Entity owner = m_19749_();
		if (target.m_6469_(m_9236_().m_269111_().m_269418_(this, owner == null ? this : owner), damage)) {
			if (target instanceof LivingEntity living) {
				if (knockback > 0) {
					Vec3 push = m_20184_().m_82542_(1.0, 0.0, 1.0).m_82541_().m_82490_(knockback * 0.6);
					if (push.m_82556_() > 0.0)
						living.m_5997_(push.f_82479_, 0.1, push.f_82481_);
				}
				living.m_21317_(living.m_21234_() + 1);
				m_7761_(living);
			}
			m_146870_();
		} else {
			m_20256_(m_20184_().m_82490_(-0.1));
			m_146922_(m_146908_() + 180.0F);
		}
	}

	@Override
	protected void m_8060_(BlockHitResult result) {
		Vec3 at = result.m_82450_();
		Vec3 back = m_20184_().m_82541_().m_82490_(0.05);
		m_6034_(at.f_82479_ - back.f_82479_, at.f_82480_ - back.f_82480_ - m_20206_() / 2.0, at.f_82481_ - back.f_82481_);
		m_20334_(0, 0, 0);
		this.stuckIn = result.m_82425_();
		// Crit stays set after sticking here; the host clears it on a block hit.
		this.f_36703_ = true;
		this.inGroundTime = 0;
	}

	@Override
	public void m_6123_(Player player) {
		// No shake delay before pickup, unlike the host's seven-tick wait after the arrow sticks.
		if (!m_9236_().m_5776_() && f_36703_ && pickupAllowed && player.m_150109_().m_36054_(m_7941_()))
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128379_("inGround", f_36703_);
		tag.m_128347_("damage", baseDamage);
		tag.m_128379_("crit", crit);
		tag.m_128405_("knockback", knockback);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		// The pickup rule is neither written nor read, unlike the host, so a reloaded arrow can no
		// longer be picked up.
		super.m_7378_(tag);
		f_36703_ = tag.m_128471_("inGround");
		if (tag.m_128441_("damage"))
			baseDamage = tag.m_128459_("damage");
		crit = tag.m_128471_("crit");
		knockback = tag.m_128451_("knockback");
	}
}
