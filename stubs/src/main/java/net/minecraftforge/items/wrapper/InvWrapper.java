// Stand-in for the host class net.minecraftforge.items.wrapper.InvWrapper (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemHandlerHelper;

public class InvWrapper implements IItemHandlerModifiable {
	protected final Container inv;

	public InvWrapper(Container inv) {
		this.inv = inv;
	}

	protected int slot(int i) {
		return i;
	}

	protected boolean canInsert(int slot, ItemStack stack) {
		return inv.m_7013_(slot, stack);
	}

	protected boolean canExtract(int slot, ItemStack stack) {
		return true;
	}

	@Override
	public int getSlots() {
		return inv.m_6643_();
	}

	@Override
	public ItemStack getStackInSlot(int i) {
		int s = slot(i);
		return s < 0 ? ItemStack.f_41583_ : inv.m_8020_(s);
	}

	@Override
	public ItemStack insertItem(int i, ItemStack stack, boolean simulate) {
		if (stack.m_41619_())
			return ItemStack.f_41583_;
		int s = slot(i);
		if (s < 0 || !canInsert(s, stack))
			return stack;
		ItemStack existing = inv.m_8020_(s);
		int limit = Math.min(inv.m_6893_(), stack.m_41741_());
		if (!existing.m_41619_()) {
			if (!ItemHandlerHelper.canItemStacksStack(stack, existing))
				return stack;
			limit -= existing.m_41613_();
		}
		if (limit <= 0)
			return stack;
		int moved = Math.min(limit, stack.m_41613_());
		if (!simulate) {
			if (existing.m_41619_()) {
				inv.m_6836_(s, ItemHandlerHelper.copyStackWithSize(stack, moved));
			} else {
				ItemStack grown = existing.m_41777_();
				grown.m_41769_(moved);
				inv.m_6836_(s, grown);
			}
			inv.m_6596_();
		}
		return moved >= stack.m_41613_() ? ItemStack.f_41583_ : ItemHandlerHelper.copyStackWithSize(stack, stack.m_41613_() - moved);
	}

	@Override
	public ItemStack extractItem(int i, int amount, boolean simulate) {
		if (amount == 0)
			return ItemStack.f_41583_;
		int s = slot(i);
		if (s < 0)
			return ItemStack.f_41583_;
		ItemStack existing = inv.m_8020_(s);
		if (existing.m_41619_() || !canExtract(s, existing))
			return ItemStack.f_41583_;
		int n = Math.min(amount, existing.m_41613_());
		if (simulate)
			return ItemHandlerHelper.copyStackWithSize(existing, n);
		ItemStack taken = inv.m_7407_(s, n);
		inv.m_6596_();
		return taken;
	}

	@Override
	public void setStackInSlot(int i, ItemStack stack) {
		int s = slot(i);
		if (s >= 0)
			inv.m_6836_(s, stack);
	}

	@Override
	public int getSlotLimit(int i) {
		return inv.m_6893_();
	}

	@Override
	public boolean isItemValid(int i, ItemStack stack) {
		int s = slot(i);
		return s >= 0 && canInsert(s, stack);
	}
}
