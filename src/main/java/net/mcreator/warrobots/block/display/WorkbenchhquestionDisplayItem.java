/*
 * A block item drawn and animated through GeckoLib. initializeClient hands Forge an extension
 * whose custom renderer is a GeoItemRenderer over WorkbenchhquestionDisplayModel.
 * registerControllers adds one controller whose predicate keeps the animation named "0" looping.
 * The cache made with each instance holds the controller's progress, and GeckoLib reaches it
 * through getAnimatableInstanceCache.
 */
package net.mcreator.warrobots.block.display;

import java.util.function.Consumer;

import net.mcreator.warrobots.block.model.WorkbenchhquestionDisplayModel;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.renderer.GeoItemRenderer;
import software.bernie.geckolib.util.GeckoLibUtil;

public class WorkbenchhquestionDisplayItem extends BlockItem implements GeoItem {
	/**
	 * One cache per item object; the getter returns this same instance so progress carries over
	 * between frames.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public WorkbenchhquestionDisplayItem(Block block, Item.Properties settings) {
		super(block, settings);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		// The parent's client setup runs before the extension is added, so it is not replaced.
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new GeoItemRenderer<>(new WorkbenchhquestionDisplayModel());

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	private PlayState predicate(AnimationState event) {
		return event.setAndContinue(RawAnimation.begin().thenLoop("0"));
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Transition length 0 ticks: the loop begins without blending from an earlier pose.
		data.add(new AnimationController(this, "controller", 0, this::predicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
