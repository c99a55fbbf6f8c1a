// Stand-in for the host class software.bernie.geckolib.animatable.GeoBlockEntity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoBlockEntity extends GeoAnimatable {
}
