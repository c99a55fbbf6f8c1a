/*
 * Maps the cocoon tile entity to its GeckoLib geometry, animation and texture in the warrobots
 * namespace. The instance is ignored, so every cocoon shares one set of assets.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.CocoonTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class CocoonBlockModel extends GeoModel<CocoonTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(CocoonTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/cocoon.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(CocoonTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/cocoon.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(CocoonTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/cocoon.png");
    }
}
