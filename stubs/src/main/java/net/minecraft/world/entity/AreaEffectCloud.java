// Stand-in for the host class net.minecraft.world.entity.AreaEffectCloud (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class AreaEffectCloud extends Entity {
	private static final EntityType<AreaEffectCloud> TYPE = EntityType.Builder.<AreaEffectCloud>m_20704_(AreaEffectCloud::new, MobCategory.MISC).m_20699_(6.0F, 0.5F)
			.m_20712_("area_effect_cloud");

	static {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "area_effect_cloud"), TYPE);
	}

	private float radius = 3.0F;
	private int duration = 600;
	private int waitTime = 20;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
		this.m_20242_(true);
	}

	public AreaEffectCloud(Level level, double x, double y, double z) {
		this(TYPE, level);
		this.m_6034_(x, y, z);
	}

	public void m_19712_(float radius) {
		this.radius = radius;
	}

	public void m_19734_(int duration) {
		this.duration = duration;
	}

	public void m_19740_(int waitTime) {
		this.waitTime = waitTime;
	}

	/**
	 * Ignores the particle, which the real cloud stores and syncs.
	 */
	public void m_19724_(ParticleOptions particle) {
	}

	@Override
	public void m_8119_() {
		m_6075_();
		// Only the expiry check runs; the real tick also shrinks the radius and applies effects to
		// entities inside.
		if (!m_9236_().m_5776_() && f_19797_ >= waitTime + duration)
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128350_("Radius", radius);
		tag.m_128405_("Duration", duration);
		tag.m_128405_("WaitTime", waitTime);
		tag.m_128405_("Age", f_19797_);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		radius = tag.m_128457_("Radius");
		duration = tag.m_128451_("Duration");
		waitTime = tag.m_128451_("WaitTime");
		f_19797_ = tag.m_128451_("Age");
	}
}
