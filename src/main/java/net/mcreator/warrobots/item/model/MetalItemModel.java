/*
 * GeckoLib model that maps each MetalItem to the metal animation, geometry and texture in the
 * warrobots namespace. No getter reads its argument, so the result is the same for every stack.
 */
package net.mcreator.warrobots.item.model;

import net.mcreator.warrobots.item.MetalItem;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MetalItemModel extends GeoModel<MetalItem> {
	@Override
	public ResourceLocation getAnimationResource(MetalItem animatable) {
		return new ResourceLocation("warrobots", "animations/metal.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MetalItem animatable) {
		return new ResourceLocation("warrobots", "geo/metal.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MetalItem entity) {
		return new ResourceLocation("warrobots", "textures/item/metal.png");
	}

}
