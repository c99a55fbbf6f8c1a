// Stand-in for the host class software.bernie.geckolib.model.GeoModel (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.model;

import java.util.Map;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public RenderType getRenderType(T animatable, ResourceLocation texture) {
		return RenderType.m_110458_(texture);
	}

	public BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = GeckoLibCache.getBakedModel(location);
		processor.setActiveModel(model);
		return model;
	}

	public AnimationProcessor<T> getAnimationProcessor() {
		return processor;
	}

	public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
		ResourceLocation file = getAnimationResource(animatable);
		Map<String, Animation> animations = GeckoLibCache.getAnimations(file);
		AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
		double tick = animatable.getTick(animatable) + animationState.getPartialTick();
		processor.resetBones();
		// Controllers only update their state here, and nothing moves the bones after resetBones;
		// GeckoLib's handleAnimations has the processor apply the controllers' keyframes to the
		// bones before setCustomAnimations runs.
		for (AnimationController<T> controller : manager.getAnimationControllers().values())
			controller.process(animationState, tick, animations, file.toString());
		setCustomAnimations(animatable, instanceId, animationState);
	}

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}
}
