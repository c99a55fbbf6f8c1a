/*
 * A stackable item used on an entity: on a TankEntity, SmalltankEntity or DefenderEntity it calls
 * that entity's applyChipEffects and then takes one from the held stack with m_41774_(1); on
 * anything else it returns PASS.
 */
package net.mcreator.warrobots.item;

import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

public class ChipItem extends Item {
	public ChipItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6880_(ItemStack itemstack, Player player, LivingEntity entity, InteractionHand hand) {
		// Branches are tried in order and the first matching type wins; the PASS branch returns
		// before the stack is touched, so nothing is used up on other entities.
		if (entity instanceof TankEntity tank)
			tank.applyChipEffects();
		else if (entity instanceof SmalltankEntity smalltank)
			smalltank.applyChipEffects();
		else if (entity instanceof DefenderEntity defender)
			defender.applyChipEffects();
		else
			return InteractionResult.PASS;
		itemstack.m_41774_(1);
		// The result is chosen by the entity level's m_5776_ value, so it can differ between the
		// two sides of the game.
		return InteractionResult.m_19078_(entity.m_9236_().m_5776_());
	}
}
