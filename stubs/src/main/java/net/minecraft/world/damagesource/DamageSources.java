// Stand-in for the host class net.minecraft.world.damagesource.DamageSources (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class DamageSources {
	private static final ResourceKey<DamageType> MOB_ATTACK = DamageTypes.key("mob_attack");
	private static final ResourceKey<DamageType> ARROW = DamageTypes.key("arrow");
	private static final ResourceKey<DamageType> FALL = DamageTypes.key("fall");

	/**
	 * Makes a new source per call; the game returns one instance built at construction.
	 */
	public DamageSource m_268989_() {
		return new DamageSource(FALL);
	}

	public DamageSource m_269333_(LivingEntity mob) {
		return new DamageSource(MOB_ATTACK, mob);
	}

	public DamageSource m_269418_(AbstractArrow arrow, @Nullable Entity owner) {
		return new DamageSource(ARROW, arrow, owner);
	}
}
