/*
 * Holds a 13-slot item container for one block, plus a persisted smeltingActive flag, and animates
 * the block from the ANIMATION property of its block state. Inventory data moves through the
 * container overrides: load and save handle the slot list and any loot table reference, and the
 * menu factory opens FurnaceguiMenu with this block's position. The client update tag is the full
 * save, so the slots and the flag also reach clients. Two GeckoLib controllers share prevAnim: one
 * loops the animation named "0" while the value is 0, and the other plays a one-shot animation
 * named by any other value.
 */
package net.mcreator.warrobots.block.entity;

import io.netty.buffer.Unpooled;

import net.mcreator.warrobots.block.FurnacegBlock;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.mcreator.warrobots.world.inventory.FurnaceguiMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FurnacegTileEntity extends RandomizableContainerBlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Thirteen slots, all empty at start; getContainerSize reports this list's size, so replacing
	 * the list changes the reported size.
	 */
	private NonNullList<ItemStack> stacks = NonNullList.m_122780_(13, ItemStack.f_41583_);
	/**
	 * Saved under "smeltingActive"; a tag without that key loads as false.
	 */
	private boolean smeltingActive = false;
	String prevAnim = "0";

	public FurnacegTileEntity(BlockPos pos, BlockState state) {
		super(WarrobotsModBlockEntities.FURNACEG.get(), pos, state);
	}

	public boolean isSmeltingActive() {
		return this.smeltingActive;
	}

	/**
	 * Marks the entity changed only when the value flips, so repeated calls with the same value
	 * leave it unchanged.
	 */
	public void setSmeltingActive(boolean active) {
		if (this.smeltingActive != active) {
			this.smeltingActive = active;
			this.m_6596_();
		}
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		// While a loot table is pending, the slots are left for it to fill. Otherwise the list is
		// rebuilt empty before items are read, so slots missing from the tag come back empty
		// instead of keeping their old stacks.
		if (!this.m_59631_(compound))
			this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
		ContainerHelper.m_18980_(compound, this.stacks);
		this.smeltingActive = compound.m_128471_("smeltingActive");
	}

	@Override
	public void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		// Items are written only when no loot table reference was saved, so an unopened loot
		// container stores just its table.
		if (!this.m_59634_(compound))
			ContainerHelper.m_18973_(compound, this.stacks);
		compound.m_128379_("smeltingActive", this.smeltingActive);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}

	@Override
	public Packet m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public int m_6643_() {
		return this.stacks.size();
	}

	@Override
	public boolean m_7983_() {
		// Returns false at the first non-empty stack; only an all-empty list reports empty.
		for (ItemStack itemstack : this.stacks)
			if (!itemstack.m_41619_())
				return false;
		return true;
	}

	@Override
	public Component m_6820_() {
		// Default name used when no custom name is set; the display name below is fixed
		// separately.
		return Component.m_237113_("furnaceg");
	}

	@Override
	public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
		// The menu gets a fresh buffer holding only this block's position, which it reads to find
		// the block.
		return new FurnaceguiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(this.f_58858_));
	}

	@Override
	public Component m_5446_() {
		return Component.m_237113_("Furnace");
	}

	@Override
	protected NonNullList<ItemStack> m_7086_() {
		return this.stacks;
	}

	@Override
	protected void m_6520_(NonNullList<ItemStack> stacks) {
		// Takes the given list as is, with no size check, so getContainerSize follows it.
		this.stacks = stacks;
	}

	private PlayState predicate(AnimationState event) {
		String animationprocedure = String.valueOf(this.m_58900_().m_61143_(FurnacegBlock.ANIMATION));
		if (animationprocedure.equals("0")) {
			// Loops the animation named after the value only while it is 0; any other value stops
			// this controller so the procedure controller can play.
			return event.setAndContinue(RawAnimation.begin().thenLoop(animationprocedure));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		String animationprocedure = String.valueOf(this.m_58900_().m_61143_(FurnacegBlock.ANIMATION));
		// For example, with prevAnim "0" and a value of 2, this branch resets the controller and
		// plays "2". With 2 again and the animation running, both branches are skipped and the
		// method continues.
		if (!animationprocedure.equals("0") && event.getController().getAnimationState() == AnimationController.State.STOPPED || !animationprocedure.equals(prevAnim) && !animationprocedure.equals("0")) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				BlockState _bs = this.m_58900_();
				// If the controller reports STOPPED right after setAnimation, the block's integer
				// property "animation" is set back to 0 with flag 3, which updates neighbours and
				// informs clients. Nothing is written if the block lacks that property.
				if (_bs.m_60734_().m_49965_().m_61081_("animation") instanceof IntegerProperty _integerProp)
					this.f_58857_.m_7731_(this.m_58899_(), _bs.m_61124_(_integerProp, 0), 3);
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("0")) {
			prevAnim = "0";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController(this, "controller", 0, this::predicate));
		data.add(new AnimationController(this, "procedurecontroller", 0, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
