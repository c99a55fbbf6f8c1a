/*
 * Resolves the workbench tile entity to the workbenchh animation, geometry and texture, fixed
 * paths returned regardless of the instance.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchBlockModel extends GeoModel<WorkbenchTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchTileEntity animatable) {
		// The workbenchh animation and geometry are also used by the defender, battery item and
		// battery workbench models, which differ from this one only in texture.
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchTileEntity animatable) {
		return new ResourceLocation("warrobots", "textures/block/workbenchh.png");
	}

}
