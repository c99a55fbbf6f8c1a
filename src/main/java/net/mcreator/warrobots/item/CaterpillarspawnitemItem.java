/*
 * A stackable item whose use on a block spawns a CATERPILLAR entity through
 * SmalltankspawnitemItem.spawn, which handles placement, the client case and using up one item.
 */
package net.mcreator.warrobots.item;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class CaterpillarspawnitemItem extends Item {
	public CaterpillarspawnitemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return SmalltankspawnitemItem.spawn(context, WarrobotsModEntities.CATERPILLAR.get());
	}
}
