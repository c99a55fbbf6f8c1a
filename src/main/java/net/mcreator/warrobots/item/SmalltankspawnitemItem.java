/*
 * A stackable item that spawns a SMALLTANK, and the home of the static spawn helper that the other
 * spawn items call with their own entity types. The helper spawns only on the server, centres the
 * new entity on the block next to the clicked face, and returns CONSUME once the entity has been
 * added.
 */
package net.mcreator.warrobots.item;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

public class SmalltankspawnitemItem extends Item {
	public SmalltankspawnitemItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		return spawn(context, WarrobotsModEntities.SMALLTANK.get());
	}

	/**
	 * Spawns the entity on the clicked face as a spawn egg does, then uses up one item.
	 */
	public static InteractionResult spawn(UseOnContext context, EntityType<?> type) {
		// On the client nothing spawns, yet SUCCESS is returned and the stack is left as is.
		if (!(context.m_43725_() instanceof ServerLevel level))
			return InteractionResult.SUCCESS;
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		Entity entity = type.m_20615_(level);
		// If the type yields no entity, FAIL is returned and no item is used.
		if (entity == null)
			return InteractionResult.FAIL;
		// Centres the entity on the block: position (10, 64, -3) becomes (10.5, 64, -2.5), with y
		// left at the block's base.
		entity.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		if (entity instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		level.m_7967_(entity);
		// The stack shrinks only after the entity has been added to the level.
		context.m_43722_().m_41774_(1);
		return InteractionResult.CONSUME;
	}
}
