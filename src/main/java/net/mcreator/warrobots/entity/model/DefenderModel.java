/*
 * Supplies GeckoLib with fixed defender geometry and animation paths for a DefenderEntity and
 * picks its texture name by trying getTexture through reflection, then the entity-type registry
 * key, then the constant defender.
 */
package net.mcreator.warrobots.entity.model;

import java.lang.reflect.Method;

import net.mcreator.warrobots.entity.DefenderEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.model.GeoModel;

public class DefenderModel extends GeoModel<DefenderEntity> {
	@Override
	public ResourceLocation getAnimationResource(DefenderEntity entity) {
		return new ResourceLocation("warrobots", "animations/defender.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(DefenderEntity entity) {
		return new ResourceLocation("warrobots", "geo/defender.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(DefenderEntity entity) {
		String tex = null;
		try {
			Method m = entity.getClass().getMethod("getTexture");
			Object o = m.invoke(entity);
			if (o instanceof String)
				tex = (String) o;
		} catch (Throwable ignored) {
		}

		// Reached when reflection failed or gave null or an empty string; any error in the
		// registry lookup is swallowed, leaving tex for the last check.
		if (tex == null || tex.isEmpty()) {
			try {
				ResourceLocation rl = ForgeRegistries.ENTITY_TYPES.getKey(entity.m_6095_());
				if (rl != null)
					tex = rl.m_135815_();
			} catch (Throwable ignored) {
			}
		}

		if (tex == null || tex.isEmpty())
			tex = "defender";
		return new ResourceLocation("warrobots", "textures/entities/" + tex + ".png");
	}
}
