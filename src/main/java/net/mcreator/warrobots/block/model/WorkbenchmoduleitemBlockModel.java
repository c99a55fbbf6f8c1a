/*
 * Gives GeckoLib the animation, geometry and texture for WorkbenchmoduleitemTileEntity. The first
 * two are the shared workbenchh files, and the texture is workbenchh_module_item. Every getter
 * ignores the animatable argument.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchmoduleitemTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchmoduleitemBlockModel extends GeoModel<WorkbenchmoduleitemTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchmoduleitemTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchmoduleitemTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchmoduleitemTileEntity animatable) {
		// Same texture file as in WorkbenchmoduleitemDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_module_item.png");
	}

}
