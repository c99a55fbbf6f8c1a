/*
 * Sets the mode on the player's own builder. On the server it collects builders within 16 blocks
 * of the player's bounding box whose owner id equals the player's id, picks the nearest of them,
 * and calls setMode on that one only.
 */
package net.mcreator.warrobots.procedures;

import java.util.List;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class BuilderSetModeProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity playerEntity, int mode) {
		if (playerEntity == null || world == null) return;

		if (world instanceof ServerLevel serverLevel) {
			double r = 16.0;
			List<BuilderEntity> list = serverLevel.m_6443_(BuilderEntity.class, playerEntity.m_20191_().m_82400_(r), e -> {
				try {
					// A caller that is not a player matches no builder, so the list is empty and
					// nothing changes.
					if (!(playerEntity instanceof Player p)) return false;
					return e.m_21805_() != null && e.m_21805_().equals(p.m_20148_());
				} catch (Throwable ignored) { return false; }
			});

			if (list.isEmpty()) return;

			// Only a strictly smaller squared distance replaces the current pick, so among equally
			// near builders the first in the list wins.
			BuilderEntity nearest = list.get(0);
			double best = nearest.m_20280_(playerEntity);
			for (BuilderEntity s : list) {
				double d = s.m_20280_(playerEntity);
				if (d < best) { nearest = s; best = d; }
			}
			try { nearest.setMode(mode); } catch (Throwable ignored) {}
		}
	}
}
