// Stand-in for the host class net.minecraft.world.entity.animal.Animal (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.animal;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
	protected Animal(EntityType<? extends Animal> type, Level level) {
		super(type, level);
	}

	public boolean m_6898_(ItemStack stack) {
		return false;
	}

	@Override
	public InteractionResult m_6071_(Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		// The host's Animal instead breeds a fed adult or ages up a fed baby and never heals;
		// healing 1 point when hurt is this stub's own rule.
		if (m_6898_(stack) && m_21223_() < m_21233_()) {
			if (!m_9236_().m_5776_()) {
				m_142075_(player, hand, stack);
				m_5634_(1.0F);
			}
			return InteractionResult.m_19078_(m_9236_().m_5776_());
		}
		return super.m_6071_(player, hand);
	}

	protected void m_142075_(Player player, InteractionHand hand, ItemStack stack) {
		stack.m_41774_(1);
	}
}
