// Stand-in for the host class net.minecraft.client.renderer.block.BlockRenderDispatcher (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import org.joml.Matrix4f;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockRenderDispatcher {
	private static final RenderType BLOCK_SHEET = RenderType.m_110446_(new ResourceLocation("minecraft", "textures/atlas/blocks.png"));

	public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		Block block = state.m_60734_();
		RenderShape shape = block.m_7514_(state);
		ModelManager.Model model = ModelManager.block(state);
		if (bufferSource instanceof MultiBufferSource.BufferSource recording)
			recording.log.add("block " + ForgeRegistries.BLOCKS.getKey(block) + " " + shape + (model.missing() == null ? "" : " missing " + model.missing()));
		// A block whose blockstate, model or texture is missing draws as the plain cube of the missing model.
		if (model.missing() != null || shape == RenderShape.MODEL) {
			// Every model-shaped block draws the same six-face unit cube, white with UV 0,0,
			// unlike Minecraft, which emits the quads of the block's baked model.
			VertexConsumer buffer = bufferSource.m_6299_(BLOCK_SHEET);
			Matrix4f pose = poseStack.m_85850_().m_252922_();
			float[][] corners = {{0, 0, 0}, {1, 0, 0}, {1, 1, 0}, {0, 1, 0}, {0, 0, 1}, {1, 0, 1}, {1, 1, 1}, {0, 1, 1}};
			int[] faces = {0, 1, 2, 3, 4, 5, 6, 7, 0, 4, 7, 3, 1, 5, 6, 2, 0, 1, 5, 4, 3, 2, 6, 7};
			for (int i : faces)
				buffer.m_252986_(pose, corners[i][0], corners[i][1], corners[i][2]).m_85950_(1, 1, 1, 1).m_7421_(0, 0).m_86008_(packedOverlay).m_85969_(packedLight).m_5601_(0, 1, 0).m_5752_();
		} else if (shape == RenderShape.ENTITYBLOCK_ANIMATED) {
			ItemStack stack = new ItemStack(block);
			if (stack.m_41619_())
				return;
			BlockEntityWithoutLevelRenderer renderer = IClientItemExtensions.of(stack).getCustomRenderer();
			if (renderer != null)
				renderer.m_108829_(stack, ItemDisplayContext.NONE, poseStack, bufferSource, packedLight, packedOverlay);
		}
	}
}
