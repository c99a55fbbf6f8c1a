// Stand-in for the host class net.minecraft.world.Container (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
	int m_6643_();

	boolean m_7983_();

	ItemStack m_8020_(int slot);

	ItemStack m_7407_(int slot, int count);

	void m_6836_(int slot, ItemStack stack);

	void m_6596_();

	boolean m_6542_(Player player);

	default int m_6893_() {
		return 64;
	}

	default void m_5856_(Player player) {
	}

	default void m_5785_(Player player) {
	}

	default boolean m_7013_(int slot, ItemStack stack) {
		return true;
	}

	default int m_18947_(Item item) {
		int n = 0;
		for (int i = 0; i < m_6643_(); i++) {
			ItemStack s = m_8020_(i);
			if (s.m_41720_() == item)
				n += s.m_41613_();
		}
		return n;
	}

	static boolean m_272074_(BlockEntity be, Player player) {
		if (be.m_58904_() == null || be.m_58904_().m_7702_(be.m_58899_()) != be)
			return false;
		return player.m_20275_(be.m_58899_().m_123341_() + 0.5, be.m_58899_().m_123342_() + 0.5, be.m_58899_().m_123343_() + 0.5) <= 64.0;
	}
}
