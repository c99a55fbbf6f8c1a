/*
 * Points GeckoLib at the energy generator's animation, geometry and texture files, and picks
 * between two textures from the tile entity's isActive() result so an active generator can look
 * different from an idle one.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class EnergygeneratorBlockModel extends GeoModel<EnergygeneratorTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(EnergygeneratorTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/energygen.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(EnergygeneratorTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/energygen.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(EnergygeneratorTileEntity animatable) {
		// A null animatable, a false isActive() result or any Throwable from the call all fall
		// through to energygen1.png; only a non-null entity reporting active gets energygen.png.
		try {
			if (animatable != null && animatable.isActive()) {
				return new ResourceLocation("warrobots", "textures/block/energygen.png");
			}
		} catch (Throwable ignored) {
		}
		return new ResourceLocation("warrobots", "textures/block/energygen1.png");
	}

}
