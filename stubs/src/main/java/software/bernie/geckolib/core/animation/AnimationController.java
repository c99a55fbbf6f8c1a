// Stand-in for the host class software.bernie.geckolib.core.animation.AnimationController (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animation;

import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
	protected final String name;
	protected final AnimationStateHandler<T> stateHandler;
	protected double transitionLength;
	protected RawAnimation currentRawAnimation;
	protected State animationState = State.STOPPED;
	protected boolean needsAnimationReload;
	private boolean awaitingStart;
	private double startTick;
	private String currentAnimationName;

	/**
	 * The animatable argument is ignored here; GeckoLib's controller keeps it and passes it on to
	 * its handlers.
	 */
	public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
		this.name = name;
		this.transitionLength = transitionTickTime;
		this.stateHandler = handler;
	}

	public String getName() {
		return name;
	}

	public State getAnimationState() {
		return animationState;
	}

	public String getCurrentAnimationName() {
		return currentAnimationName;
	}

	public void forceAnimationReset() {
		needsAnimationReload = true;
	}

	public void setAnimation(RawAnimation animation) {
		if (animation == null || animation.getAnimationStages().isEmpty()) {
			stop();
			return;
		}
		if (needsAnimationReload || !animation.equals(currentRawAnimation)) {
			currentRawAnimation = animation;
			needsAnimationReload = false;
			awaitingStart = true;
			animationState = transitionLength > 0 ? State.TRANSITIONING : State.RUNNING;
		}
	}

	public void stop() {
		animationState = State.STOPPED;
		currentRawAnimation = null;
		currentAnimationName = null;
		awaitingStart = false;
	}

	/**
	 * Only the state and the current animation name advance here; GeckoLib's controller also
	 * interpolates keyframes into bone rotations, positions and scales, which this stub never
	 * does.
	 */
	public void process(AnimationState<T> state, double tick, Map<String, Animation> animations, String animationFile) {
		state.withController(this);
		if (stateHandler.handle(state) == PlayState.STOP || currentRawAnimation == null) {
			stop();
			return;
		}
		if (animationState == State.STOPPED)
			return;
		for (RawAnimation.Stage stage : currentRawAnimation.getAnimationStages())
			if (!animations.containsKey(stage.animationName()))
				throw new IllegalStateException("Animation '" + stage.animationName() + "' not found in " + animationFile + " (controller '" + name + "')");
		if (awaitingStart) {
			awaitingStart = false;
			startTick = tick;
			currentAnimationName = null;
		}
		double elapsed = tick - startTick;
		if (elapsed < transitionLength) {
			animationState = State.TRANSITIONING;
			showStage(currentRawAnimation.getAnimationStages().get(0).animationName());
			return;
		}
		animationState = State.RUNNING;
		double t = elapsed - transitionLength;
		for (RawAnimation.Stage stage : currentRawAnimation.getAnimationStages()) {
			Animation animation = animations.get(stage.animationName());
			Animation.LoopType loop = stage.loopType() == Animation.LoopType.DEFAULT ? animation.loopType() : stage.loopType();
			showStage(stage.animationName());
			if (loop == Animation.LoopType.LOOP || loop == Animation.LoopType.HOLD_ON_LAST_FRAME)
				return;
			if (t < animation.length())
				return;
			t -= animation.length();
		}
		animationState = State.STOPPED;
	}

	private void showStage(String animationName) {
		if (!animationName.equals(currentAnimationName))
			currentAnimationName = animationName;
	}

	public enum State {
		RUNNING,
		TRANSITIONING,
		STOPPED
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
