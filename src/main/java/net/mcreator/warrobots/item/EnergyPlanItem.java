/*
 * A stackable GeckoLib item rendered through EnergyPlanItemModel. Using it on a block calls
 * EnergyPlanRightClickedOnBlockProcedure with the level, the clicked position's three coordinates
 * and the player, and the use always ends in SUCCESS. No animation controllers are registered; the
 * cache is only returned to GeckoLib.
 */
package net.mcreator.warrobots.item;

import java.util.function.Consumer;

import net.mcreator.warrobots.item.model.EnergyPlanItemModel;
import net.mcreator.warrobots.procedures.EnergyPlanRightClickedOnBlockProcedure;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class EnergyPlanItem extends Item implements GeoItem {
	/**
	 * Created alongside the item and returned as is by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public EnergyPlanItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			// A single renderer per extension object, handed back by every getCustomRenderer call.
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new EnergyPlanItemModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The inherited outcome is thrown away, so the procedure runs and SUCCESS is returned
		// regardless.
		super.m_6225_(context);
		EnergyPlanRightClickedOnBlockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
