// Stand-in for the host class net.minecraftforge.items.ItemHandlerHelper (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.items;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemHandlerHelper {
	public static boolean canItemStacksStack(ItemStack a, ItemStack b) {
		if (a.m_41619_() || b.m_41619_() || a.m_41720_() != b.m_41720_())
			return false;
		if (!a.m_41753_())
			return false;
		return ItemStack.m_150942_(a, b);
	}

	public static ItemStack copyStackWithSize(ItemStack stack, int size) {
		if (size == 0)
			return ItemStack.f_41583_;
		ItemStack copy = stack.m_41777_();
		copy.m_41764_(size);
		return copy;
	}

	public static void giveItemToPlayer(Player player, ItemStack stack) {
		giveItemToPlayer(player, stack, -1);
	}

	public static void giveItemToPlayer(Player player, ItemStack stack, int preferredSlot) {
		if (stack.m_41619_())
			return;
		List<ItemStack> items = player.m_150109_().f_35974_;
		ItemStack rest = stack.m_41777_();
		// Only an empty preferred slot is used here; Forge inserts into it, merging with a
		// matching stack already there.
		if (preferredSlot >= 0 && preferredSlot < items.size() && items.get(preferredSlot).m_41619_()) {
			items.set(preferredSlot, rest);
			rest = ItemStack.f_41583_;
		}
		for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
			ItemStack cur = items.get(i);
			if (canItemStacksStack(cur, rest)) {
				int move = Math.min(rest.m_41613_(), cur.m_41741_() - cur.m_41613_());
				if (move > 0) {
					cur.m_41769_(move);
					rest.m_41774_(move);
				}
			}
		}
		for (int i = 0; i < items.size() && !rest.m_41619_(); i++) {
			if (items.get(i).m_41619_()) {
				items.set(i, rest.m_41777_());
				rest = ItemStack.f_41583_;
			}
		}
		Level level = player.m_9236_();
		// Pitch is fixed at 1.0 here; Forge randomizes the pickup sound's pitch.
		if (rest.m_41613_() < stack.m_41613_())
			level.m_6263_(null, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), SoundEvent.m_262824_(new ResourceLocation("minecraft", "entity.item.pickup")),
					SoundSource.PLAYERS, 0.2F, 1.0F);
		if (!rest.m_41619_()) {
			if (!level.m_5776_()) {
				level.m_7967_(new ItemEntity(level, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_(), rest));
			}
		}
	}
}
