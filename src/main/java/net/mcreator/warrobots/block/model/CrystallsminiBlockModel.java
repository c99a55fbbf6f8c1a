/*
 * Maps the small crystal tile entity to the crystalls_mini geometry and animation. The texture is
 * the shared crystalls_base.png, not a mini-specific file, so the mini geometry must fit that
 * texture's layout.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.CrystallsminiTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CrystallsminiBlockModel extends GeoModel<CrystallsminiTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CrystallsminiTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_mini.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CrystallsminiTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_mini.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CrystallsminiTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
