/*
 * Binds WorkbenchhquestionTileEntity to GeckoLib files under warrobots. The workbenchh animation
 * and geometry are shared with the display model, and the question texture sets this variant's
 * appearance. No getter reads the animatable.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.WorkbenchhquestionTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WorkbenchhquestionBlockModel extends GeoModel<WorkbenchhquestionTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(WorkbenchhquestionTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/workbenchh.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WorkbenchhquestionTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/workbenchh.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WorkbenchhquestionTileEntity animatable) {
		// Matches the texture in WorkbenchhquestionDisplayModel.
		return new ResourceLocation("warrobots", "textures/block/workbenchh_question.png");
	}

}
