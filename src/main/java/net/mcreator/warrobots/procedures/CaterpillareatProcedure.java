/*
 * Switches a caterpillar entity to its eat animation; any other entity is left unchanged.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.minecraft.world.entity.Entity;

public class CaterpillareatProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof CaterpillarEntity _datEntSetS)
			_datEntSetS.setAnimation("eat");
	}
}
