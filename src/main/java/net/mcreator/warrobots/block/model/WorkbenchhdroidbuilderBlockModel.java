/*
 * Resolves the GeckoLib animation, geometry and texture for a WorkbenchhdroidbuilderTileEntity.
 * Each getter returns a new ResourceLocation with a constant path, so the result never varies with
 * the block instance passed in.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhdroidbuilderTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhdroidbuilderBlockModel extends GeoModel<WorkbenchhdroidbuilderTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhdroidbuilderTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhdroidbuilderTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhdroidbuilderTileEntity animatable) {
		// Texture path kept identical to the one in WorkbenchhdroidbuilderDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_droid_builder.png");
	}

}
