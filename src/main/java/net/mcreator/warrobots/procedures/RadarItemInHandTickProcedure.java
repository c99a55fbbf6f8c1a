/*
 * While a Radar item is held, plays the radar sound on the server at most once every 40 game
 * ticks. It marks the stack's "geckoAnim" tag "2" if a rocket base block is within 7 blocks on
 * each axis, else "0".
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.item.RadarItem;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RadarItemInHandTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
		if (itemstack == null)
			return;
		if (world instanceof Level _l && !_l.m_5776_()) {
			// The cooldown is stored in the stack's own tag, so two radar stacks do not share it.
			// An absent or broken value reads as 0, so the sound plays at once. For example, last
			// 200 and now 239 is silent, while now 240 plays.
			long now = _l.m_46467_();
			long last = 0L;
			try {
				if (itemstack.m_41782_() && itemstack.m_41783_().m_128441_("radarLastSoundTick")) last = itemstack.m_41784_().m_128454_("radarLastSoundTick");
			} catch (Throwable ignored) { last = 0L; }
			if (now - last >= 40L) {
				_l.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:radar")), SoundSource.NEUTRAL, 1, 1);
				try { itemstack.m_41784_().m_128356_("radarLastSoundTick", now); } catch (Throwable ignored) { }
			}
		}
		
		boolean found = false;
		int radius = 7;
		// Covers a cube of 15 positions per axis, 3375 blocks at most per call. The inner break
		// plus the outer !found checks end the whole search at the first hit.
		for (int dx = -radius; dx <= radius && !found; dx++) {
			for (int dy = -radius; dy <= radius && !found; dy++) {
				for (int dz = -radius; dz <= radius; dz++) {
					BlockPos p = BlockPos.m_274561_(x + dx, y + dy, z + dz);
					if (world.m_8055_(p).m_60734_() == WarrobotsModBlocks.ROCKETBASE.get()) {
						found = true;
						break;
					}
				}
			}
		}
		
		// Runs on both sides, since the block search above is not limited to the server.
		if (itemstack.m_41720_() instanceof RadarItem) {
			try {
				if (found) {
					itemstack.m_41784_().m_128359_("geckoAnim", "2");
				} else {
					itemstack.m_41784_().m_128359_("geckoAnim", "0");
				}
			} catch (Throwable ignored) { }
		}
	}
}
