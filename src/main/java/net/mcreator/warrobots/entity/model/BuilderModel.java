/*
 * Supplies GeckoLib with fixed warrobots geometry and animation paths for a BuilderEntity, and
 * picks its texture name per entity by trying reflection, then the entity-type registry key, then
 * a constant.
 */
package net.mcreator.warrobots.entity.model;

import java.lang.reflect.Method;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.model.GeoModel;

public class BuilderModel extends GeoModel<BuilderEntity> {
	@Override
	public ResourceLocation getAnimationResource(BuilderEntity entity) {
		return new ResourceLocation("warrobots", "animations/builder.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(BuilderEntity entity) {
		return new ResourceLocation("warrobots", "geo/builder.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(BuilderEntity entity) {
		// 1) 엔티티가 직접 텍스처 이름을 반환한다면 사용
		String tex = null;
		// Reflection finds any public no-argument getTexture, including inherited ones; a missing
		// method, a non-String result or any thrown error leaves tex null for the next step.
		try {
			Method m = entity.getClass().getMethod("getTexture");
			Object o = m.invoke(entity);
			if (o instanceof String)
				tex = (String) o;
		} catch (Throwable ignored) {
		}

		// 2) 아니면 레지스트리 키의 경로로 폴백
		if (tex == null || tex.isEmpty()) {
			try {
				ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
				if (rl != null)
					tex = rl.m_135815_();
			} catch (Throwable ignored) {
			}
		}

		// 3) 최종 폴백
		if (tex == null || tex.isEmpty())
			tex = "builder";
		// Example: a resolved name of builder_red yields
		// warrobots:textures/entities/builder_red.png.
		return new ResourceLocation("warrobots", "textures/entities/" + tex + ".png");
	}
}
