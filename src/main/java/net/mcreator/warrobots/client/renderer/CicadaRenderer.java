/*
 * Renders the cicada entity with GeckoLib through CicadaModel, with a 0.5 shadow radius and a
 * render type built from the entity's texture location.
 */
package net.mcreator.warrobots.client.renderer;

import net.mcreator.warrobots.entity.CicadaEntity;
import net.mcreator.warrobots.entity.model.CicadaModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CicadaRenderer extends GeoEntityRenderer<CicadaEntity> {
	public CicadaRenderer(EntityRendererProvider.Context renderManager) {
		super(renderManager, new CicadaModel());
		// Radius of the ground shadow under the cicada.
		this.f_114477_ = 0.5f;
	}

	@Override
	public RenderType getRenderType(CicadaEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Ignores the texture argument and builds the type from this renderer's own texture
		// lookup.
		return RenderType.m_110473_(this.m_5478_(animatable));
	}
}
