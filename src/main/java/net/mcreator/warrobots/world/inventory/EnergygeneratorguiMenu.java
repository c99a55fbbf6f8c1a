/*
 * Shows seven slots from the block entity at the position in the opening buffer. A fresh
 * seven-slot handler is used instead when no block entity or item-handler capability is found. The
 * player's main inventory and hotbar follow. Shift-click sends generator stacks to the player, and
 * routes player stacks by item: the charge-module item goes to slots 5-6, anything else to 0-4.
 */
package net.mcreator.warrobots.world.inventory;

import java.util.HashMap;

import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.init.WarrobotsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The generator's slots (0-4 crystals, 5-6 charge modules) and the player's.
 */
public class EnergygeneratorguiMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Fixed at 7 whatever size the block's handler reports. Indexes 0-6 are the generator's and 7
	 * onward are the player's.
	 */
	private final int blockSlots = 7;

	public EnergygeneratorguiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(WarrobotsModMenus.ENERGYGENERATORGUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null && extraData.isReadable()) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		IItemHandler internal = new ItemStackHandler(this.blockSlots);
		BlockEntity ent = this.world.m_7702_(new BlockPos(this.x, this.y, this.z));
		if (ent != null)
			internal = ent.getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElse(internal);
		for (int i = 0; i < this.blockSlots; i++)
			this.m_38897_(new SlotItemHandler(internal, i, 10 + (i % 5) * 18, 130 + (i / 5) * 20));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 160 + sj * 18, 130 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 160 + si * 18, 130 + 58));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player player, int index) {
		Slot slot = this.f_38839_.get(index);
		if (!slot.m_6657_())
			return ItemStack.f_41583_;
		ItemStack stack = slot.m_7993_();
		ItemStack copy = stack.m_41777_();
		// Range ends are exclusive: a charge module tries [5, 7) and any other item tries [0, 5).
		// Generator stacks fill the player range starting from its last slot. EMPTY means nothing
		// moved.
		if (index < this.blockSlots ? !this.m_38903_(stack, this.blockSlots, this.f_38839_.size(), true) : !this.m_38903_(stack, stack.m_41720_() == WarrobotsModItems.MODULECHARGE.get() ? 5 : 0, stack.m_41720_() == WarrobotsModItems.MODULECHARGE.get() ? 7 : 5, false))
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return copy;
	}
}
