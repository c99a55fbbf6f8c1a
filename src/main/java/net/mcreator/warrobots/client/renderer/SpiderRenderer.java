/*
 * Renders the spider entity with GeckoLib through SpiderModel, with a 0.5 shadow radius and a
 * render type made from the entity's texture location.
 */
package net.mcreator.warrobots.client.renderer;

import net.mcreator.warrobots.entity.SpiderEntity;
import net.mcreator.warrobots.entity.model.SpiderModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SpiderRenderer extends GeoEntityRenderer<SpiderEntity> {
	public SpiderRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new SpiderModel());
		// Radius of the ground shadow under the spider.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(SpiderEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is ignored; the type comes from this renderer's own texture lookup
		// for the entity.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}
}
