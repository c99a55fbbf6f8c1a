// Stand-in for the host class software.bernie.geckolib.animatable.GeoEntity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.animatable;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
}
