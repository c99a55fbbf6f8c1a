/*
 * Draws laser projectiles with the shared 8-long tank laser model, rotated to the entity's
 * heading. The render method interpolates yaw and pitch for the current partial tick, applies them
 * inside a push/pop pair, draws the model with a fixed texture, full colour and no overlay, and
 * then hands off to the base renderer.
 */
package net.mcreator.warrobots.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.mcreator.warrobots.client.model.Modeltank_laser;
import net.mcreator.warrobots.entity.LaserEntity;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

public class LaserRenderer extends EntityRenderer<LaserEntity> {
	private static final ResourceLocation texture = new ResourceLocation("warrobots", "textures/entities/laser.png");
	private final Modeltank_laser<LaserEntity> model;

	public LaserRenderer(EntityRendererProvider.Context context) {
		super(context);
		// Bakes the shared model from its layer; that layer must be registered before this
		// renderer is constructed.
		this.model = new Modeltank_laser<>(context.m_174023_(Modeltank_laser.LAYER_LOCATION));
	}

	@Override
	public void m_7392_(LaserEntity entityIn, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource bufferIn, int packedLightIn) {
		// The buffer is built from the single fixed texture returned by the lookup below.
		VertexConsumer vb = bufferIn.m_6299_(RenderType.m_110473_(this.m_5478_(entityIn)));
		// Keeps the rotations local to this model; the matching pop comes before the base call.
		poseStack.m_85836_();
		// Interpolated yaw less 90 degrees turns the model's X axis toward the heading. For
		// example, a yaw going from 0 to 40 at partial ticks 0.25 gives 10 - 90 = -80 degrees.
		poseStack.m_252781_(Axis.f_252436_.m_252977_(Mth.m_14179_(partialTicks, entityIn.f_19859_, entityIn.m_146908_()) - 90));
		// Pitch is applied about Z after the yaw turn, so it tilts the bar up or down along its
		// own length.
		poseStack.m_252781_(Axis.f_252403_.m_252977_(Mth.m_14179_(partialTicks, entityIn.f_19860_, entityIn.m_146909_())));
		this.model.m_7695_(poseStack, vb, packedLightIn, OverlayTexture.f_118083_, 1, 1, 1, 1);
		poseStack.m_85849_();
		// Runs after the pop so name tags and other base drawing are not rotated.
		super.m_7392_(entityIn, entityYaw, partialTicks, poseStack, bufferIn, packedLightIn);
	}

	@Override
	public ResourceLocation m_5478_(LaserEntity entity) {
		return texture;
	}
}
