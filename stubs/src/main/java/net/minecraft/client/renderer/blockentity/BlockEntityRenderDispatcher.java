// Stand-in for the host class net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class BlockEntityRenderDispatcher {
	private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <E extends BlockEntity> BlockEntityRenderer<E> m_112265_(E blockEntity) {
		BlockEntityType<?> type = blockEntity.m_58903_();
		BlockEntityRenderer<?> renderer = renderers.get(type);
		if (renderer == null) {
			BlockEntityRendererProvider<BlockEntity> provider = (BlockEntityRendererProvider<BlockEntity>) EntityRenderersEvent.RegisterRenderers.blockEntityRenderers().get(type);
			if (provider == null)
				return null;
			renderer = provider.m_173570_(new BlockEntityRendererProvider.Context(this));
			renderers.put(type, renderer);
		}
		return (BlockEntityRenderer<E>) renderer;
	}

	public <E extends BlockEntity> boolean m_112267_(E blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource) {
		BlockEntityRenderer<E> renderer = m_112265_(blockEntity);
		if (renderer == null)
			return false;
		poseStack.m_85836_();
		// Light is fixed at full brightness here, while Minecraft reads the light at the block
		// entity's position.
		renderer.m_6922_(blockEntity, partialTick, poseStack, bufferSource, 0xF000F0, OverlayTexture.f_118083_);
		poseStack.m_85849_();
		return true;
	}
}
