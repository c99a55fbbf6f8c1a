/*
 * Sets the mode on the nearest small tank that the player owns within 16 blocks. Only the server
 * picks the tank; if nothing qualifies, nothing happens.
 */
package net.mcreator.warrobots.procedures;

import java.util.List;

import net.mcreator.warrobots.entity.SmalltankEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SmalltankSetModeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity playerEntity, int mode) {
		if (playerEntity == null || world == null) return;
		if (!(world instanceof ServerLevel)) return; // lógica de rango se queda server-side
		ServerLevel sw = (ServerLevel) world;

		double radius = 16;
		// The search box is the player's bounding box grown by 16 in every direction; the filter
		// keeps only tanks whose owner UUID equals the player's, so a non-player caller matches
		// none.
		List<SmalltankEntity> list = sw.m_6443_(SmalltankEntity.class, playerEntity.m_20191_().m_82400_(radius),
				e -> {
					try {
						if (!(playerEntity instanceof Player)) return false;
						return e.m_21805_() != null && e.m_21805_().equals(((Player) playerEntity).m_20148_());
					} catch (Throwable t) { return false; }
				});
		if (list.isEmpty()) return;

		// Buscar el más cercano
		SmalltankEntity nearest = list.get(0);
		// Compares squared distances, which rank tanks the same way as true distances without a
		// square root; a tie keeps the first tank found.
		double best = nearest.m_20280_(playerEntity);
		for (SmalltankEntity s : list) {
			double d = s.m_20280_(playerEntity);
			if (d < best) { nearest = s; best = d; }
		}
		try { nearest.setMode(mode); } catch (Throwable ignored) {}
	}
}
