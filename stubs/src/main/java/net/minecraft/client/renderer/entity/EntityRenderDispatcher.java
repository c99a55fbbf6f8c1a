// Stand-in for the host class net.minecraft.client.renderer.entity.EntityRenderDispatcher (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.client.event.EntityRenderersEvent;

public class EntityRenderDispatcher {
	public Camera f_114358_ = new Camera();
	private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T extends Entity> EntityRenderer<? super T> m_114382_(T entity) {
		EntityType<?> type = entity.m_6095_();
		EntityRenderer<?> renderer = renderers.get(type);
		if (renderer == null) {
			EntityRendererProvider<Entity> provider = (EntityRendererProvider<Entity>) EntityRenderersEvent.RegisterRenderers.entityRenderers().get(type);
			if (provider == null)
				throw new IllegalStateException("No entity renderer registered for " + type);
			renderer = provider.m_174009_(new EntityRendererProvider.Context(this));
			renderers.put(type, renderer);
		}
		return (EntityRenderer<? super T>) renderer;
	}

	/**
	 * Only translates and calls the renderer, leaving out the render offset and the shadow, fire
	 * and hitbox drawing that Minecraft's dispatcher adds.
	 */
	public <E extends Entity> void m_114384_(E entity, double x, double y, double z, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
		EntityRenderer<? super E> renderer = m_114382_(entity);
		poseStack.m_85836_();
		poseStack.m_85837_(x, y, z);
		renderer.m_7392_(entity, yaw, partialTick, poseStack, bufferSource, packedLight);
		poseStack.m_85849_();
	}
}
