// Stand-in for the host class software.bernie.geckolib.cache.object.BakedGeoModel (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<GeoBone> topLevelBones) {
}
