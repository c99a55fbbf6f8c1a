/*
 * Handles a right click with the energy plan on a block. If the block above is empty, one plan
 * item is taken from a player's inventory, a building block is placed above, and on the server its
 * block entity is given the "energygenerator" plan.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class EnergyPlanRightClickedOnBlockProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The building needs an empty block above the clicked one; an occupied one is left as it is
		// and the plan is kept.
		if (!world.m_46859_(BlockPos.m_274561_(x, y + 1, z)))
			return;
		// Removes at most one matching item across the player's inventory. An entity that is not a
		// player still places the building without spending anything.
		if (entity instanceof Player player) { ItemStack _toRemove = new ItemStack(WarrobotsModItems.ENERGY_PLAN.get());player.m_150109_().m_36022_(p -> _toRemove.m_41720_() == p.m_41720_(), 1, player.f_36095_.m_39730_()); 	}
		BlockPos pos = BlockPos.m_274561_(x, y + 1, z);
		world.m_7731_(pos, WarrobotsModBlocks.BUILDING.get().m_49966_(), 3);
		if (world instanceof ServerLevel) {
			BlockEntity be = world.m_7702_(pos);
			// The block entity exists only after the placement above, so this lookup must come
			// after it. On the client the building is placed but no plan is set.
			if (be instanceof BuildingTileEntity bte) bte.setPlan("energygenerator");
		}
	}
}
