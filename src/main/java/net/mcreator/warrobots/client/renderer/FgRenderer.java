/*
 * Renders the Fg entity with GeckoLib through FgModel, with a 0.5 shadow radius and a render type
 * made from the entity's texture location.
 */
package net.mcreator.warrobots.client.renderer;

import net.mcreator.warrobots.entity.FgEntity;
import net.mcreator.warrobots.entity.model.FgModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FgRenderer extends GeoEntityRenderer<FgEntity> {
	public FgRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new FgModel());
		// Radius of the ground shadow cast under the entity.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(FgEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is ignored in favour of the renderer's own lookup for the entity.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}
}
