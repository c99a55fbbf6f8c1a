// Stand-in for the host class software.bernie.geckolib.animatable.GeoItem (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package software.bernie.geckolib.animatable;

import net.minecraft.world.item.ItemStack;

public interface GeoItem extends SingletonGeoAnimatable {
	String ID_NBT_KEY = "GeckoLibID";

	static long getId(ItemStack stack) {
		if (stack == null || !stack.m_41782_() || !stack.m_41783_().m_128441_(ID_NBT_KEY))
			return Long.MAX_VALUE;
		return stack.m_41783_().m_128454_(ID_NBT_KEY);
	}
}
