/*
 * Supplies GeckoLib with the animation, geometry and texture locations for the energy block's tile
 * entity, all under the warrobots namespace.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.EnergyblockTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergyblockBlockModel extends GeoModel<EnergyblockTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(EnergyblockTileEntity animatable) {
		// Each of the three getters ignores the animatable and builds a fresh ResourceLocation
		// from a fixed path, so every block instance renders with the batteryblock1 assets.
		return new ResourceLocation("warrobots", "animations/batteryblock1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EnergyblockTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/batteryblock1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EnergyblockTileEntity animatable) {
		return new ResourceLocation("warrobots", "textures/block/batteryblock1.png");
	}

}
