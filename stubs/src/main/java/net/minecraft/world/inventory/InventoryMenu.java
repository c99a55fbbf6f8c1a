// Stand-in for the host class net.minecraft.world.inventory.InventoryMenu (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class InventoryMenu extends AbstractContainerMenu {
	private final CraftingContainer craftSlots = new CraftingContainer(2, 2);
	private final SimpleContainer resultSlots = new SimpleContainer(1);
	private final int mainStart;

	public InventoryMenu(Inventory inventory, boolean active, Player owner) {
		super(null, 0);
		// Minecraft's result slot crafts from the 2×2 grid; this one only refuses placement and is
		// never filled.
		m_38897_(new Slot(resultSlots, 0, 154, 28) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return false;
			}
		});
		for (int r = 0; r < 2; r++)
			for (int c = 0; c < 2; c++)
				m_38897_(new Slot(craftSlots, c + r * 2, 98 + c * 18, 18 + r * 18));
		boolean full = inventory.m_6643_() >= 41;
		if (full)
			for (int a = 0; a < 4; a++)
				m_38897_(new Slot(inventory, 39 - a, 8, 8 + a * 18));
		this.mainStart = f_38839_.size();
		for (int r = 0; r < 3; r++)
			for (int c = 0; c < 9; c++)
				m_38897_(new Slot(inventory, c + (r + 1) * 9, 8 + c * 18, 84 + r * 18));
		for (int c = 0; c < 9; c++)
			m_38897_(new Slot(inventory, c, 8 + c * 18, 142));
		if (full)
			m_38897_(new Slot(inventory, 40, 77, 62));
	}

	public CraftingContainer m_39730_() {
		return craftSlots;
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		int hotbarStart = mainStart + 27;
		int end = mainStart + 36;
		boolean ok;
		// Minecraft also sends armour to the armour slots; here only main inventory, hotbar and
		// other slots are told apart.
		if (index < mainStart || index >= end)
			ok = m_38903_(stack, mainStart, end, false);
		else if (index < hotbarStart)
			ok = m_38903_(stack, hotbarStart, end, false);
		else
			ok = m_38903_(stack, mainStart, hotbarStart, false);
		if (!ok)
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return copy;
	}

	@Override
	public void m_6877_(Player player) {
		super.m_6877_(player);
		for (int i = 0; i < craftSlots.m_6643_(); i++) {
			ItemStack s = craftSlots.m_8016_(i);
			if (!s.m_41619_())
				net.minecraftforge.items.ItemHandlerHelper.giveItemToPlayer(player, s);
		}
	}
}
