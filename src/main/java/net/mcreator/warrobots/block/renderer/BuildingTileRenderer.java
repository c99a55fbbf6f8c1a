/*
 * Draws BuildingTileEntity with GeckoLib's GeoBlockRenderer and a BuildingBlockModel. Its m_6922_
 * then calls BuildingBlockModel.renderProgressBar while the tile entity reports it is
 * constructing.
 */
package net.mcreator.warrobots.block.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.block.model.BuildingBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class BuildingTileRenderer extends GeoBlockRenderer<BuildingTileEntity> {
	public BuildingTileRenderer() {
		super(new BuildingBlockModel());
	}

	@Override
	public void m_6922_(BuildingTileEntity te, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight, int packedOverlay) {
		super.m_6922_(te, partialTicks, poseStack, buffers, packedLight, packedOverlay);
		// This call runs only after the superclass m_6922_ returns, and only while
		// isConstructing() is true. It gets the same pose stack, buffers, partial ticks and light,
		// but packedOverlay is not passed on.
		if (te.isConstructing())
			BuildingBlockModel.renderProgressBar(te, poseStack, buffers, partialTicks, packedLight);
	}
}
