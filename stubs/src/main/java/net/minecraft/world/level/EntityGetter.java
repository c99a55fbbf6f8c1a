// Stand-in for the host class net.minecraft.world.level.EntityGetter (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate);

	<T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate);

	List<? extends Player> m_6907_();

	default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
		return m_6249_(except, box, e -> true);
	}

	default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
		return m_6443_(clazz, box, e -> true);
	}

	@Nullable
	default Player m_5788_(double x, double y, double z, double distance, @Nullable Predicate<Entity> predicate) {
		Player best = null;
		double bestSq = -1;
		for (Player p : m_6907_()) {
			if (p.m_213877_() || predicate != null && !predicate.test(p))
				continue;
			double d = p.m_20275_(x, y, z);
			if ((distance < 0 || d < distance * distance) && (best == null || d < bestSq)) {
				best = p;
				bestSq = d;
			}
		}
		return best;
	}

	@Nullable
	default Player m_45930_(Entity entity, double distance) {
		// With no predicate, spectators count here; the game excludes spectators in this lookup.
		return m_5788_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, null);
	}

	@Nullable
	default Player m_46003_(UUID uuid) {
		for (Player p : m_6907_())
			if (uuid.equals(p.m_20148_()))
				return p;
		return null;
	}
}
