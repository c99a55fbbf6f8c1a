// Stand-in for the host class software.bernie.geckolib.core.animation.AnimationProcessor (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/**
 * Only indexes bones and resets them; GeckoLib's processor also applies controller keyframes to
 * these bones each frame.
 */
public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, GeoBone> bones = new LinkedHashMap<>();
	private BakedGeoModel activeModel;

	public void setActiveModel(BakedGeoModel model) {
		if (model == activeModel)
			return;
		activeModel = model;
		bones.clear();
		for (GeoBone bone : model.topLevelBones())
			register(bone);
	}

	private void register(GeoBone bone) {
		bones.put(bone.getName(), bone);
		for (GeoBone child : bone.getChildBones())
			register(child);
	}

	public CoreGeoBone getBone(String name) {
		return bones.get(name);
	}

	public void resetBones() {
		for (GeoBone bone : bones.values())
			bone.resetPose();
	}
}
