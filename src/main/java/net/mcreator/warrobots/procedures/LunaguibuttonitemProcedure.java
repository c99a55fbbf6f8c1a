/*
 * Handles a GUI button for the Luna. On the server the Luna entity is removed, the player's open
 * menu is closed, and the player is given one Luna spawn item.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public class LunaguibuttonitemProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		// entity is the Luna, sourceentity the player who gets the item.
		if (entity == null || sourceentity == null)
			return;
		// Removal happens only on the server side of the level.
		if (!entity.m_9236_().m_5776_())
			entity.m_146870_();
		{
			Entity _ent = sourceentity;
			if (_ent instanceof Player _player)
				_player.m_6915_();
		}
		if (sourceentity instanceof Player _player) {
			ItemStack _setstack = new ItemStack(WarrobotsModItems.LUNASPAWNITEM.get()).m_41777_();
			_setstack.m_41764_(1);
			// Forge's helper puts the item into the inventory, or drops it at the player when
			// there is no room.
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
	}
}
