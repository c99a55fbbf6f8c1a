/*
 * When an FgEntity falls, its animation is switched to "attack"; any other entity, or null, is
 * ignored.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.entity.FgEntity;
import net.minecraft.world.entity.Entity;

public class FgEntityFallsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof FgEntity) {
			((FgEntity) entity).setAnimation("attack");
		}
	}
}
