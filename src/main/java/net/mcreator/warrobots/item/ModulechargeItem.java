/*
 * A plain stackable item with no behaviour beyond its properties: 64 and Rarity.COMMON.
 */
package net.mcreator.warrobots.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class ModulechargeItem extends Item {
	public ModulechargeItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
