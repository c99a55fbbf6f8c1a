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

/**
 * Procedure triggered when the player right-clicks a block with an item that will spawn a Building block above.
 *
 * This implementation removes the used item from the player's inventory, places a Building block
 * above the clicked face and writes the plan name into the block entity so the building can build the correct blueprint.
 */
public class BattaryPlanRightClickedOnBlockProcedure {
	/**
	 * A non-player entity still places the building but consumes nothing.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The building needs an empty block above the clicked one; an occupied one is left as it is
		// and the plan is kept.
		if (!world.m_46859_(BlockPos.m_274561_(x, y + 1, z)))
			return;

		// If the acting entity is a player, consume one BETTERY_PLAN and then spawn the building block.
		if (entity instanceof Player _player) {
			// This removes one plan from anywhere in the inventory, not necessarily the held
			// stack.
			ItemStack _itemstack = new ItemStack(WarrobotsModItems.BETTERY_PLAN.get());
			// Remove one item of the same type from player's inventory
			_player.m_150109_().m_36022_(stackToCheck -> _itemstack.m_41720_() == stackToCheck.m_41720_(), 1, _player.f_36095_.m_39730_());
		}

		// Place the building block one block above the clicked position and store the plan id in its block entity.
		BlockPos p = BlockPos.m_274561_(x, y + 1, z);
		// Flag 3 both triggers a block update and sends the change to clients.
		world.m_7731_(p, WarrobotsModBlocks.BUILDING.get().m_49966_(), 3);

		// If the server-level block entity exists and implements BuildingTileEntity, set its plan id.
		if (world instanceof ServerLevel) {
			// The plan id is set only on the server, and only when the new block's entity is a
			// BuildingTileEntity.
			BlockEntity te = world.m_7702_(p);
			if (te instanceof BuildingTileEntity) {
				((BuildingTileEntity) te).setPlan("energyblock");
			}
		}
	}
}
