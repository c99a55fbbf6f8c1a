/*
 * Sets the mode on the player's own defender. On the server it collects defenders within 16 blocks
 * of the player's bounding box whose owner id equals the player's id, picks the nearest of them,
 * and calls setMode on that one only.
 */
package net.mcreator.warrobots.procedures;

import java.util.List;

import net.mcreator.warrobots.entity.DefenderEntity;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class DefenderSetModeProcedureProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity playerEntity, int mode) {
		if (playerEntity == null || world == null) return;

		if (world instanceof ServerLevel serverLevel) {
			double r = 16.0;
			List<DefenderEntity> list = serverLevel.m_6443_(DefenderEntity.class, playerEntity.m_20191_().m_82400_(r), e -> {
				try {
					// A caller that is not a player matches no defender, so the list is empty and
					// nothing changes.
					if (!(playerEntity instanceof Player p)) return false;
					return e.m_21805_() != null && e.m_21805_().equals(p.m_20148_());
				} catch (Throwable ignored) { return false; }
			});

			if (list.isEmpty()) return;

			// Only a strictly smaller squared distance replaces the current pick, so among equally
			// near defenders the first in the list wins.
			DefenderEntity nearest = list.get(0);
			double best = nearest.m_20280_(playerEntity);
			for (DefenderEntity s : list) {
				double d = s.m_20280_(playerEntity);
				if (d < best) {
					nearest = s;
					best = d;
				}
			}
			try { nearest.setMode(mode); } catch (Throwable ignored) {}
		}
	}
}
