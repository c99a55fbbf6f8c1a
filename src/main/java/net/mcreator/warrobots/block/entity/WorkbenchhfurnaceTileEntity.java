/*
 * Animates one block entity with GeckoLib, driven by the integer ANIMATION property of its block
 * state read as text. One controller loops the animation named "0" whenever the value is 0. The
 * other plays the animation named by any nonzero value a single time, then sets the block state's
 * property back to 0 to return to the idle loop. prevAnim holds the last value between passes.
 */
package net.mcreator.warrobots.block.entity;

import net.mcreator.warrobots.block.WorkbenchhfurnaceBlock;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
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

public class WorkbenchhfurnaceTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Set to "0" at first, so the first nonzero value forces a controller reset.
	 */
	String prevAnim = "0";

	public WorkbenchhfurnaceTileEntity(BlockPos pos, BlockState state) {
		super(WarrobotsModBlockEntities.WORKBENCHHFURNACE.get(), pos, state);
	}

	/**
	 * Loops "0" only while the property is 0; any other value gets STOP.
	 */
	private PlayState predicate(AnimationState event) {
		String animationprocedure = String.valueOf(this.m_58900_().m_61143_(WorkbenchhfurnaceBlock.ANIMATION));
		if (animationprocedure.equals("0")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop(animationprocedure));
		}
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		String animationprocedure = String.valueOf(this.m_58900_().m_61143_(WorkbenchhfurnaceBlock.ANIMATION));
		// Taken when the value is nonzero and the controller is STOPPED or the value changed since
		// the last pass. For example, prevAnim "0" and value 2 reset and play "2", while value 0
		// takes the else branch.
		if (!animationprocedure.equals("0") && event.getController().getAnimationState() == AnimationController.State.STOPPED || !animationprocedure.equals(prevAnim) && !animationprocedure.equals("0")) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// Once the single play reports STOPPED, the "animation" integer property is set to 0
			// at this position, returning the block to the idle loop; if no integer property has
			// that name, only the controller reset happens.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				BlockState _bs = this.m_58900_();
				if (_bs.m_60734_().m_49965_().m_61081_("animation") instanceof IntegerProperty _integerProp)
					this.f_58857_.m_7731_(this.m_58899_(), _bs.m_61124_(_integerProp, 0), 3);
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("0")) {
			// Clearing to "0" means a later nonzero value counts as new even when it repeats the
			// previous one.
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
