/*
 * Maps the chest tile entity to its GeckoLib assets in the warrobots namespace. Each call returns
 * a fresh location and ignores the passed instance, so every chest shares one model, animation and
 * texture.
 */
package net.mcreator.warrobots.block.model;

import net.mcreator.warrobots.block.entity.BchestTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BchestBlockModel extends GeoModel<BchestTileEntity> {
    @Override
    public ResourceLocation getAnimationResource(BchestTileEntity animatable) {
        return new ResourceLocation("warrobots", "animations/basechest.animation.json");
    }

    @Override
    public ResourceLocation getModelResource(BchestTileEntity animatable) {
        return new ResourceLocation("warrobots", "geo/basechest.geo.json");
    }

    /**
     * The geometry and animation files are named basechest, but the texture is bchest.png.
     * Renaming either one breaks only its own lookup.
     */
    @Override
    public ResourceLocation getTextureResource(BchestTileEntity animatable) {
        return new ResourceLocation("warrobots", "textures/block/bchest.png");
    }
}
