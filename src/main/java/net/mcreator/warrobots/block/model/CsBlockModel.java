/*
 * Maps the CS tile entity to the crystalls_mini geometry and animation and the shared
 * crystalls_base texture. These are the same three assets CrystallsminiBlockModel returns, so both
 * blocks render identically.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.CsTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CsBlockModel extends GeoModel<CsTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CsTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/crystalls_mini.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CsTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/crystalls_mini.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CsTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/crystalls_base.png");
    }
}
