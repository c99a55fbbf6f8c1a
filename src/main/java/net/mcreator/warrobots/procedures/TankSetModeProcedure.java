/*
 * Sets the mode of the player's nearest owned tank. On a server level it collects TankEntity
 * instances whose owner UUID equals the player's, inside the player's bounding box grown 16 blocks
 * on every side, then passes the mode to setMode on the closest one.
 */
package net.mcreator.warrobots.procedures;

import java.util.List;

import net.mcreator.warrobots.entity.TankEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TankSetModeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity playerEntity, int mode) {
		if (playerEntity == null || world == null)
			return;
		if (world instanceof ServerLevel sl) {
			double radius = 16.0;
			List<TankEntity> list = sl
					.m_6443_(TankEntity.class, playerEntity.m_20191_().m_82400_(radius),
							e -> {
								try {
									// A caller that is not a Player matches no tank, so nothing
									// changes.
									if (!(playerEntity instanceof Player)) return false;
									Player pl = (Player) playerEntity;
									return e.m_21805_() != null && e.m_21805_().equals(pl.m_20148_());
								} catch (Throwable t) {
									return false;
								}
							});
			if (list.isEmpty())
				return;
			// The first match is replaced only on a strictly smaller squared distance, so ties
			// keep the earlier entry.
			TankEntity nearest = list.get(0);
			double best = nearest.m_20280_(playerEntity);
			for (TankEntity s : list) {
				double d = s.m_20280_(playerEntity);
				if (d < best) {
					nearest = s;
					best = d;
				}
			}
			try {
				nearest.setMode(mode);
			} catch (Throwable ignored) {
			}
		}
	}
}
