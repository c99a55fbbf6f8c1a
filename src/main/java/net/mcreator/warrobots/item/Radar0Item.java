/*
 * A GeckoLib item whose looping animation is picked from the held stack's data, and which runs
 * Radar0ItemInHandTickProcedure on each m_6883_ call while it is the selected stack. The single
 * controller's predicate reads a "geckoAnim" string from the stack's tag and loops the animation
 * of that name, falling back to one named "0" when the string is empty.
 */
package net.mcreator.warrobots.item;

import java.util.function.Consumer;

import net.mcreator.warrobots.item.model.Radar0ItemModel;
import net.mcreator.warrobots.procedures.Radar0ItemInHandTickProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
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

public class Radar0Item extends Item implements GeoItem {
	/**
	 * Created with the item and returned to GeckoLib by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public Radar0Item() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// Built once per extension object and returned by each getCustomRenderer call.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new Radar0ItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Only the selected stack triggers the procedure, which receives the holder's three
		// coordinates and the stack itself.
		if (selected)
			Radar0ItemInHandTickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), itemstack);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// One controller named "controller" with a transition length of 0, whose animation is set
		// by predicate.
		data.add(new AnimationController<>(this, "controller", 0, this::predicate));
	}

	private PlayState predicate(AnimationState<?> event) {
		ItemStack itemstack = event.getData(DataTickets.ITEMSTACK);
		// A null stack, or one for which m_41782_ is false, gives an empty string without reading
		// the tag, so m_41783_ is only called when m_41782_ holds.
		String anim = itemstack != null && itemstack.m_41782_() ? itemstack.m_41783_().m_128461_("geckoAnim") : "";
		// Empty names fall back to "0": a geckoAnim of "spin" loops "spin", while a stack without
		// a tag loops "0".
		return event.setAndContinue(RawAnimation.begin().thenLoop(anim.isEmpty() ? "0" : anim));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
