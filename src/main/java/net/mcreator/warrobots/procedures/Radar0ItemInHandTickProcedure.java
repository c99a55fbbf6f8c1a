/*
 * While a Radar0 item is held, plays the radar sound on the server at most once per 40 game ticks.
 * It sets the stack's "geckoAnim" tag to "2" when a rocket base block lies within 7 blocks on
 * every axis, and to "0" otherwise.
 */
package net.mcreator.warrobots.procedures;

import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.item.Radar0Item;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class Radar0ItemInHandTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, ItemStack itemstack) {
		if (itemstack == null)
			return;
		if (world instanceof Level _l && !_l.m_5776_()) {
			// The last play time is kept on the stack, so each radar stack has its own cooldown. A
			// missing or unreadable tag counts as 0, so the first call plays at once. For example,
			// with last at 100, now 139 stays silent and now 140 plays.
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
		// Scans a 15 by 15 by 15 cube, up to 3375 positions per call. After a hit, the inner break
		// ends the current column and the outer conditions stop the remaining loops.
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
		
		// The tag is written on whichever side runs this, because the search does not check the
		// side.
		if (itemstack.m_41720_() instanceof Radar0Item) {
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
