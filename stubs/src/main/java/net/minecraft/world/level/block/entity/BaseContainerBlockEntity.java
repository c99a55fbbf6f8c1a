// Stand-in for the host class net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.Nameable;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider, Nameable {
	@Nullable
	private Component name;
	private LazyOptional<IItemHandler> itemHandler = LazyOptional.of(() -> new InvWrapper(this));

	protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected abstract Component m_6820_();

	protected abstract AbstractContainerMenu m_6555_(int id, Inventory inventory);

	@Override
	public Component m_7755_() {
		return name != null ? name : m_6820_();
	}

	@Override
	public Component m_5446_() {
		return m_7755_();
	}

	/**
	 * No lock check happens here; Minecraft returns null when the player cannot open the container
	 * under its lock code.
	 */
	@Nullable
	@Override
	public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
		return m_6555_(id, inventory);
	}

	@Override
	public boolean m_6542_(Player player) {
		return Container.m_272074_(this, player);
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		if (!f_58859_ && cap == ForgeCapabilities.ITEM_HANDLER)
			return itemHandler.cast();
		return super.getCapability(cap, side);
	}

	@Override
	public void invalidateCaps() {
		super.invalidateCaps();
		itemHandler.invalidate();
	}

	@Override
	public void m_6339_() {
		super.m_6339_();
		itemHandler = LazyOptional.of(() -> new InvWrapper(this));
	}
}
