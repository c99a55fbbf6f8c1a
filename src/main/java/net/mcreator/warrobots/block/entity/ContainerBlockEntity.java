/*
 * Block entity holding a 27-slot item list that the inherited randomizable-container logic reads
 * and replaces through m_7086_ and m_6520_. Loading and saving copy that list to and from NBT with
 * ContainerHelper, and opening it creates a ContainerguiMenu given this block's position.
 */
package net.mcreator.warrobots.block.entity;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.mcreator.warrobots.world.inventory.ContainerguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ContainerBlockEntity extends RandomizableContainerBlockEntity {
	/**
	 * 27 slots, each starting as the empty stack; m_6643_ reports this list's size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(27, ItemStack.f_41583_);

	public ContainerBlockEntity(BlockPos pos, BlockState state) {
		super(WarrobotsModBlockEntities.CONTAINER.get(), pos, state);
	}

	/**
	 * When the inherited check on the tag returns false, the list is replaced with empty stacks
	 * before reading, so slots absent from the tag end up empty rather than keeping earlier items.
	 */
	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		if (!this.m_59631_(compound))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		if (!this.m_59634_(compound))
			ContainerHelper.m_18973_(compound, this.stacks);
	}

	@Override
	public int m_6643_() {
		return this.stacks.size();
	}

	@Override
	public boolean m_7983_() {
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		return Component.m_237113_("container");
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// The buffer carries only this block's position, which ContainerguiMenu is given to find
		// the block.
		return new ContainerguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_("Container");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		this.stacks = stacks;
	}
}
