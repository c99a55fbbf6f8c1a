package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class RocketbaseOnBlockRightClickedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Gives one RADAR, then removes one matching RADAR. The removal can take any RADAR stack,
		// including the one just given.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(WarrobotsModItems.RADAR.get()).copy();
			_setstack.setCount(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			{
				// Remove one radar from the player's inventory
				ItemStack _toRemove = new ItemStack(WarrobotsModItems.RADAR.get());
				if (entity instanceof Player _player)
					_player.getInventory().clearOrCountMatchingItems(p -> _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
		}
	}
}
