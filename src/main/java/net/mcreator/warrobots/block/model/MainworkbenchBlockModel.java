/*
 * Maps the main workbench tile entity to its GeckoLib animation, geometry and texture, each a
 * fixed path under the warrobots namespace, independent of the instance passed in.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.MainworkbenchTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class MainworkbenchBlockModel extends GeoModel<MainworkbenchTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(MainworkbenchTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/mainworkbench.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(MainworkbenchTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/mainworkbench.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(MainworkbenchTileEntity animatable) {
		// Unlike the generator and furnace models, no instance state selects another texture, so
		// every placed main workbench renders the same.
		return new ResourceLocation("warrobots", "textures/block/mainworkbench.png");
	}

}
