// Stand-in for the host class software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animatable.instance;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class AnimatableInstanceCache {
	protected final GeoAnimatable animatable;
	private final boolean perInstanceId;
	private final Map<Long, AnimatableManager<?>> managers = new LinkedHashMap<>();

	public AnimatableInstanceCache(GeoAnimatable animatable, boolean perInstanceId) {
		this.animatable = animatable;
		this.perInstanceId = perInstanceId;
	}

	@SuppressWarnings("unchecked")
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		// Stands in for GeckoLib's two cache subclasses: false shares one manager for all ids,
		// true keeps one per id.
		long key = perInstanceId ? uniqueId : 0L;
		return (AnimatableManager<T>) managers.computeIfAbsent(key, k -> new AnimatableManager<>(animatable));
	}

	public Collection<AnimatableManager<?>> managers() {
		return managers.values();
	}
}
