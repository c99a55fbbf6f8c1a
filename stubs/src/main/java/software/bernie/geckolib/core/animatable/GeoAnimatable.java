// Stand-in for the host class software.bernie.geckolib.core.animatable.GeoAnimatable (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.core.animatable;

import net.minecraft.client.Minecraft;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;

public interface GeoAnimatable {
	void registerControllers(AnimatableManager.ControllerRegistrar controllers);

	AnimatableInstanceCache getAnimatableInstanceCache();

	default double getTick(Object object) {
		Minecraft mc = Minecraft.m_91087_();
		return mc.f_91073_ == null ? 0 : mc.f_91073_.m_46467_();
	}
}
