/*
 * Maps the large crystal tile entity to the crystalls_base geometry, animation and texture. The
 * same texture file is also used by the crystalls_mini and CS models, so editing it changes all
 * three.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.CrystallsbigTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrystallsbigBlockModel extends GeoModel<CrystallsbigTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CrystallsbigTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_base.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrystallsbigTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_base.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrystallsbigTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
