// Stand-in for the host class net.minecraft.world.entity.projectile.ThrownPotion (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownPotion extends Projectile {
	public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		m_6075_();
		Vec3 motion = m_20184_();
		HitResult hit = findHit(motion);
		if (hit != null && !m_9236_().m_5776_()) {
			// No splash happens here; Minecraft's thrown potion applies its effects on impact.
			m_6532_(hit);
			m_146870_();
			return;
		}
		m_6034_(m_20185_() + motion.f_82479_, m_20186_() + motion.f_82480_, m_20189_() + motion.f_82481_);
		m_20256_(motion.m_82490_(0.99).m_82520_(0, m_20068_() ? 0 : -0.05, 0));
	}
}
