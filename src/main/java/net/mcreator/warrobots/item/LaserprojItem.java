/*
 * Plain Item built with 64 passed to m_41487_ and COMMON rarity, adding no behaviour.
 */
package net.mcreator.warrobots.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class LaserprojItem extends Item {
	public LaserprojItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
