/*
 * Sets no-gravity on the given projectile entity so that its flight is not pulled downward.
 */
package net.mcreator.warrobots.procedures;

import net.minecraft.world.entity.Entity;

public class CaterpillarlaserWhileProjectileFlyingTickProcedure {
	public static void execute(Entity immediatesourceentity) {
		if (immediatesourceentity == null)
			return;
		immediatesourceentity.m_20242_(true);
	}
}
