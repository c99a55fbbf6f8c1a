/*
 * GeckoLib model that maps every BasechestitemItem to the same three warrobots assets, its
 * basechestitem animation, geometry and texture files under animations/, geo/ and textures/item/.
 * Each getter ignores its argument, so the assets never vary between stacks.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.BasechestitemItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BasechestitemItemModel extends GeoModel<BasechestitemItem> {
	@Override
	public ResourceLocation getAnimationResource(BasechestitemItem animatable) {
		return new ResourceLocation("warrobots", "animations/basechestitem.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BasechestitemItem animatable) {
		return new ResourceLocation("warrobots", "geo/basechestitem.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BasechestitemItem entity) {
		return new ResourceLocation("warrobots", "textures/item/basechestitem.png");
	}

}
