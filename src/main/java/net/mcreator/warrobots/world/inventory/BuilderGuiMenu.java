/*
 * Pairs one builder robot's item handler with the player's inventory. The constructor reads the
 * position and, when more than one byte follows, skips a byte and reads the entity id as a
 * var-int. The id must be read before the handler is chosen, because the robot lookup depends on
 * it. The player's main inventory becomes indexes 3-29 and the hotbar 30-38, and shift-click moves
 * stacks between the robot range and that player range.
 */
package net.mcreator.warrobots.world.inventory;

import java.util.HashMap;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.init.WarrobotsModMenus;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The robot's inventory (slots 0-2) and the player's. The opener writes the robot's position, a
 * zero byte and its entity id.
 */
public class BuilderGuiMenu extends AbstractContainerMenu {
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	/**
	 * The player who opened the menu, not the robot.
	 */
	public final Player entity;
	public int x, y, z;
	/**
	 * Stays -1 when no id was sent, and getLinkedEntity then returns null.
	 */
	private int entityId = -1;

	public BuilderGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(WarrobotsModMenus.BUILDER_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.m_9236_();
		if (extraData != null && extraData.isReadable()) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
			// At least two bytes must remain: the skipped byte plus at least one var-int byte.
			if (extraData.readableBytes() > 1) {
				extraData.readByte();
				this.entityId = extraData.m_130242_();
			}
		}
		// Unbound, the slots still exist so that both sides agree on the slot count.
		IItemHandler internal = getLinkedEntity() instanceof BuilderEntity robot ? robot.inventory : new ItemStackHandler(3);
		for (int i = 0; i < 3; i++)
			this.m_38897_(new SlotItemHandler(internal, i, 262 + (i % 3) * 18, 40 + (i / 3) * 18));
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 160 + sj * 18, 116 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 160 + si * 18, 174));
	}

	public int getEntityId() {
		return this.entityId;
	}

	public Entity getLinkedEntity() {
		// The entity is looked up again on each call, so this returns null once the level no
		// longer holds that id.
		return this.entityId >= 0 ? this.world.m_6815_(this.entityId) : null;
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
		// Robot stacks fill the player slots starting from the last one and working backward.
		// Player stacks fill robot slots 0-2 going forward. If nothing moves, EMPTY is returned so
		// the caller stops repeating the transfer.
		if (index < 3 ? !this.m_38903_(stack, 3, this.f_38839_.size(), true) : !this.m_38903_(stack, 0, 3, false))
			return ItemStack.f_41583_;
		if (stack.m_41619_())
			slot.m_5852_(ItemStack.f_41583_);
		else
			slot.m_6654_();
		return copy;
	}
}
