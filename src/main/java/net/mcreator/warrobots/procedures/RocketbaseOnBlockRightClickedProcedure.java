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
		// Gives one RADAR, then removes one spent RADAR_0, left by the radar after calling in the base.
		if (entity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(WarrobotsModItems.RADAR.get()).m_41777_();
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			{
				// Remove one spent radar from the player's inventory
				ItemStack _toRemove = new ItemStack(WarrobotsModItems.RADAR_0.get());
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> _toRemove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
