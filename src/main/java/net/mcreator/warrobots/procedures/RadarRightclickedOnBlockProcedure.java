/*
 * Handles use of the radar: it finds a player near the clicked spot, swaps one RADAR in their
 * inventory for a spent RADAR_0, places a POINT marker one block above and announces the delivery
 * in chat. It then queues three delayed steps that place the ROCKETBASE beside the marker at 200
 * ticks, announce arrival at 230 and play the "ready" sound at 276. The item stack only gets its
 * "geckoAnim" tag set, and the player entity is only needed for the inventory swap and as a gate
 * for everything else.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.item.RadarItem;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.registries.ForgeRegistries;

public class RadarRightclickedOnBlockProcedure {
	/**
	 * Picks the player nearest to the given coordinates within 10 blocks, with no filter on which
	 * player; outside a Level, or with nobody in range, the entity stays null and the other
	 * overload returns at once.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
		Entity linkedPlayer = null;
		if (world instanceof Level level) {
			final double searchRadius = 10;
			linkedPlayer = level.m_5788_(x, y, z, searchRadius, p -> true);
		}
		execute(world, x, y, z, itemstack, linkedPlayer);
	}

	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack, Entity entity) {
		// No player means no marker, messages or rocket base either, because every later step sits
		// behind this return.
		if (entity == null)
			return;
		if (entity instanceof Player _player) {
			// The spent radar is given before the live one is removed, so the player is never left
			// with neither item between the two steps.
			ItemStack _setstack = new ItemStack(WarrobotsModItems.RADAR_0.get());
			_setstack.m_41764_(1);
			ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
		}
		{
			{
				// Remove one radar from the player's inventory
				ItemStack _toRemove = new ItemStack(WarrobotsModItems.RADAR.get());
				// Matches by item type only, so any RADAR stack loses one item regardless of its
				// tags, and at most one is taken.
				if (entity instanceof Player _player)
					_player.m_150109_().m_36022_(p -> _toRemove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
		// The marker goes one block above the given position; flag 3 updates the block and sends
		// the change to clients.
		if (world instanceof Level _level)
			_level.m_7731_(BlockPos.m_274561_(x, y + 1, z), WarrobotsModBlocks.POINT.get().m_49966_(), 3);
		try {
			// Send chat message
			if (world instanceof Level level && !level.f_46443_) {
				// The chat broadcast only runs on the logical server, where getServer is expected
				// to be non-null; the null check covers the case where it is not, and the catch
				// keeps a broadcast failure from stopping the queued steps below.
				MinecraftServer mcServer = level.m_7654_();
				if (mcServer != null) {
					Component msg = Component.m_237113_("The package will be delivered in 10 seconds");
					// Sent to every player on the server, not just the one who used the radar, as
					// a normal chat line rather than an action-bar overlay.
					mcServer.m_6846_().m_240416_(msg, false);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// The tag is written only when the stack really is a RadarItem, so calls with another item
		// or a null stack skip the animation flag.
		if (itemstack != null && itemstack.m_41720_() instanceof RadarItem)
			itemstack.m_41784_().m_128359_("geckoAnim", ("1"));
		// 200 ticks is 10 seconds at 20 ticks per second, matching the delay promised in the chat
		// message; the base is offset one block in x from the marker.
		WarrobotsMod.queueServerWork(200, () -> {
			if (world instanceof Level _level)
				_level.m_7731_(BlockPos.m_274561_(x + 1, y + 1, z), WarrobotsModBlocks.ROCKETBASE.get().m_49966_(), 3);
		});
		WarrobotsMod.queueServerWork(230, () -> {
			try {
				// Send chat message
				if (world instanceof Level level && !level.f_46443_) {
					MinecraftServer mcServer = level.m_7654_();
					if (mcServer != null) {
						Component msg = Component.m_237113_("The package has been delivered").m_130940_(ChatFormatting.GREEN);
						mcServer.m_6846_().m_240416_(msg, false);
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		});
		WarrobotsMod.queueServerWork(276, () -> {
			if (world instanceof Level level) {
			// On the server, playSound with a null player is heard by all nearby players; the
			// client branch only plays the sound locally.
			if (!level.m_5776_()) {
	            level.m_5594_(null, BlockPos.m_274561_(x, y, z),
	               ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:ready")),
	               SoundSource.NEUTRAL, 1.0f, 1.0f);
	         } else {
	            level.m_7785_(x, y, z,
	               ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:ready")),
	               SoundSource.NEUTRAL, 1.0f, 1.0f, false);
	         }
			}
		});
	}
}
