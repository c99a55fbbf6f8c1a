/*
 * Renders each Smalltank through GeckoLib with SmalltankModel, scaling the whole model by the
 * entity's getScaleMultiplier value and scaling f_114477_ from baseShadow by the same factor. The
 * scale is applied between m_85836_ and m_85849_ around the base renderer's m_7392_ call.
 */
package net.mcreator.warrobots.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.model.SmalltankModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class SmalltankRenderer extends GeoEntityRenderer<SmalltankEntity> {

	private final float baseShadow;

	public SmalltankRenderer(EntityRendererProvider.Context renderManager) {

		super(renderManager, new SmalltankModel());

		this.baseShadow = 0.5f;
		this.f_114477_ = this.baseShadow; // 初期半径
		this.scaleHeight = 1.0f;
		this.scaleWidth = 1.0f;
	}

	@Override
	public RenderType getRenderType(SmalltankEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.m_110473_(this.m_5478_(animatable)); 
	}

	@Override
	public void m_7392_(SmalltankEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		float fscale = 1.0f;
		try {
			double scale = entity.getScaleMultiplier();
			// A NaN, zero or negative value, or a call that throws, keeps the scale at 1.
			if (!Double.isNaN(scale) && scale > 0) fscale = (float) scale;
		} catch (Throwable ignored) {}

		poseStack.m_85836_();
		poseStack.m_85841_(fscale, fscale, fscale);

		// These stay 1, as the pose scale above already sizes the model and the base renderer scales
		// again by them. They are reset every frame because one renderer instance serves every Smalltank.
		this.scaleHeight = 1.0f;
		this.scaleWidth = 1.0f;

		// Recomputed each frame from baseShadow: a multiplier of 2 gives 0.5 times 2 = 1.0, and
		// 0.5 gives 0.25.
		this.f_114477_ = this.baseShadow * fscale;

		// The base renderer draws inside the scaled pose, and m_85849_ then closes the scope
		// opened above.
		super.m_7392_(entity, entityYaw, partialTicks, poseStack, bufferSource, packedLight);
		poseStack.m_85849_();
	}
}
