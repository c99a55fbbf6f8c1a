// Stand-in for the host class net.minecraft.world.inventory.AbstractContainerMenu (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.ItemHandlerHelper;

public abstract class AbstractContainerMenu {
	public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
	@Nullable
	private final MenuType<?> menuType;
	private ItemStack carried = ItemStack.f_41583_;

	protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
		this.menuType = menuType;
	}

	@Nullable
	public MenuType<?> getType() {
		return menuType;
	}

	protected Slot m_38897_(Slot slot) {
		f_38839_.add(slot);
		return slot;
	}

	public Slot m_38853_(int index) {
		return f_38839_.get(index);
	}

	public abstract boolean m_6875_(Player player);

	public abstract ItemStack m_7648_(Player player, int index);

	public void m_6877_(Player player) {
		if (!carried.m_41619_()) {
			ItemHandlerHelper.giveItemToPlayer(player, carried);
			carried = ItemStack.f_41583_;
		}
	}

	/**
	 * Only PICKUP and QUICK_MOVE are handled, and an index outside the slot list does nothing;
	 * Minecraft also drops the carried stack on a click outside the window and supports more click
	 * types.
	 */
	public void m_150399_(int slotId, int button, ClickType type, Player player) {
		if (slotId < 0 || slotId >= f_38839_.size())
			return;
		Slot slot = f_38839_.get(slotId);
		if (type == ClickType.QUICK_MOVE) {
			ItemStack moved = m_7648_(player, slotId);
			while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved))
				moved = m_7648_(player, slotId);
			return;
		}
		if (type != ClickType.PICKUP)
			return;
		ItemStack inSlot = slot.m_7993_();
		if (carried.m_41619_()) {
			if (!inSlot.m_41619_() && slot.m_8010_(player)) {
				int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
				carried = slot.m_6201_(n);
				slot.m_142406_(player, carried);
			}
		} else if (slot.m_5857_(carried)) {
			if (inSlot.m_41619_() || ItemStack.m_150942_(inSlot, carried)) {
				int room = slot.m_5866_(carried) - inSlot.m_41613_();
				int n = Math.min(room, button == 0 ? carried.m_41613_() : 1);
				if (n > 0) {
					ItemStack put = carried.m_41620_(n);
					if (inSlot.m_41619_()) {
						slot.m_5852_(put);
					} else {
						inSlot.m_41769_(n);
						slot.m_6654_();
					}
				}
			} else if (carried.m_41613_() <= slot.m_5866_(carried) && slot.m_8010_(player)) {
				slot.m_5852_(carried);
				carried = inSlot;
			}
		}
	}

	protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
		boolean moved = false;
		if (stack.m_41753_()) {
			for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
				Slot slot = f_38839_.get(i);
				ItemStack cur = slot.m_7993_();
				if (!cur.m_41619_() && ItemStack.m_150942_(stack, cur)) {
					int max = slot.m_5866_(cur);
					int total = cur.m_41613_() + stack.m_41613_();
					if (total <= max) {
						stack.m_41764_(0);
						cur.m_41764_(total);
						slot.m_6654_();
						moved = true;
					} else if (cur.m_41613_() < max) {
						stack.m_41774_(max - cur.m_41613_());
						cur.m_41764_(max);
						slot.m_6654_();
						moved = true;
					}
				}
			}
		}
		// This pass can fill several empty slots, whereas Minecraft stops after the first empty
		// slot it fills.
		for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
			Slot slot = f_38839_.get(i);
			if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
				int n = Math.min(stack.m_41613_(), slot.m_5866_(stack));
				slot.m_5852_(stack.m_41620_(n));
				moved = true;
			}
		}
		return moved;
	}
}
