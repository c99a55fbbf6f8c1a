// Stand-in for the host class net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

@FunctionalInterface
public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> m_173570_(Context context);

	class Context {
		public Context(BlockEntityRenderDispatcher dispatcher) {
		}
	}
}
