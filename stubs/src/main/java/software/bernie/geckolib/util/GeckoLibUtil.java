// Stand-in for the host class software.bernie.geckolib.util.GeckoLibUtil (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.util;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

public final class GeckoLibUtil {
	public static AnimatableInstanceCache createInstanceCache(GeoAnimatable animatable) {
		// This stub flags singleton animatables on one cache class, unlike GeckoLib, which returns
		// a separate singleton or per-instance cache subclass.
		return new AnimatableInstanceCache(animatable, animatable instanceof SingletonGeoAnimatable);
	}

	public static Map<String, String> lastPlayed(GeoAnimatable animatable) {
		Map<String, String> out = new LinkedHashMap<>();
		for (AnimatableManager<?> manager : animatable.getAnimatableInstanceCache().managers())
			for (AnimationController<?> controller : manager.getAnimationControllers().values())
				if (controller.getCurrentAnimationName() != null)
					out.put(controller.getName(), controller.getCurrentAnimationName());
		return out;
	}
}
