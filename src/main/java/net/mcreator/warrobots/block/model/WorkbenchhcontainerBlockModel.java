/*
 * Maps each WorkbenchhcontainerTileEntity to GeckoLib resources in the warrobots namespace.
 * Animation and geometry come from the shared workbenchh files, the texture is specific to this
 * variant, and the animatable argument is not consulted.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhcontainerTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhcontainerBlockModel extends GeoModel<WorkbenchhcontainerTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhcontainerTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhcontainerTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhcontainerTileEntity animatable) {
		// Also used by WorkbenchhcontainerDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_container.png");
	}

}
