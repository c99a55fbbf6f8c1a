/*
 * A GeckoLib item with two hooks into RadarRightclickedOnBlockProcedure and
 * RadarItemInHandTickProcedure, plus a tag-driven looping animation. Using it on a block passes
 * the level, the clicked position's coordinates, the used stack and the player to the first
 * procedure and always returns SUCCESS. While it is the selected stack, each m_6883_ call passes
 * the holder's coordinates and the stack to the second. The single controller loops the animation
 * named by the stack's "geckoAnim" string, or "0" when that string is empty.
 */
package net.mcreator.warrobots.item;

import java.util.function.Consumer;

import net.mcreator.warrobots.item.model.RadarItemModel;
import net.mcreator.warrobots.procedures.RadarItemInHandTickProcedure;
import net.mcreator.warrobots.procedures.RadarRightclickedOnBlockProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class RadarItem extends Item implements GeoItem {
	/**
	 * Created with the item and returned unchanged to GeckoLib.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public RadarItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// Made once per extension object and returned by every getCustomRenderer call.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new RadarItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		super.m_6225_(context);
		// The inherited result is discarded; unlike the in-hand procedure, this one also receives
		// the player from m_43723_.
		RadarRightclickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43722_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Unselected stacks in the inventory skip the procedure entirely.
		if (selected)
			RadarItemInHandTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), itemstack);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition length 0 and a single controller, so predicate alone decides which animation
		// loops.
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private PlayState predicate(AnimationState<?> event) {
		ItemStack itemstack = event.getData(DataTickets.ITEMSTACK);
		// The tag is read only when the stack is present and m_41782_ is true; otherwise the name
		// is empty.
		String anim = itemstack != null && itemstack.m_41782_() ? itemstack.m_41783_().m_128461_("geckoAnim") : "";
		// For example, a geckoAnim of "scan" loops "scan", and an empty or absent value loops "0".
		return event.setAndContinue(RawAnimation.begin().thenLoop(anim.isEmpty() ? "0" : anim));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
