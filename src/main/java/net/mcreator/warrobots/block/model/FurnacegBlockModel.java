/*
 * Resolves the furnace tile entity's GeckoLib assets and switches texture on a smelting state read
 * by reflection: furnace1.png while that state is true, furnace.png otherwise, including whenever
 * the state can't be read at all.
 */
package net.mcreator.warrobots.block.model;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.mcreator.warrobots.block.entity.FurnacegTileEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FurnacegBlockModel extends GeoModel<FurnacegTileEntity> {

	@Override
	public ResourceLocation getAnimationResource(FurnacegTileEntity animatable) {
		return new ResourceLocation("warrobots", "animations/furnace.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FurnacegTileEntity animatable) {
		return new ResourceLocation("warrobots", "geo/furnace.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(FurnacegTileEntity animatable) {
		try {
			if (animatable != null) {
				boolean active = false;
				// Read the smelting state reflectively: accessor method first, then the field
				try {
					// getMethod finds only public methods, inherited ones included; if the method
					// exists but returns something other than a Boolean, or its invocation throws,
					// active stays false and the field is not tried.
					Method m = animatable.getClass().getMethod("isSmeltingActive");
					Object r = m.invoke(animatable);
					if (r instanceof Boolean)
						active = (Boolean) r;
				} catch (NoSuchMethodException nsme) {
					try {
						// Reached only when the method is missing; getDeclaredField looks at the
						// runtime class alone, so a field declared in a superclass is not found
						// and the read fails quietly.
						Field f = animatable.getClass().getDeclaredField("smeltingActive");
						// setAccessible allows reading a private field; if it or the read throws,
						// the failure is swallowed and active stays false.
						f.setAccessible(true);
						Object fv = f.get(animatable);
						if (fv instanceof Boolean)
							active = (Boolean) fv;
					} catch (Throwable ignored) {
					}
				} catch (Throwable ignored) {
				}
				// Example: an entity whose isSmeltingActive() returns true yields furnace1.png;
				// one with neither the method nor the field yields furnace.png.
				if (active) {
					return new ResourceLocation("warrobots", "textures/block/furnace1.png");
				}
			}
		} catch (Throwable ignored) {
		}
		return new ResourceLocation("warrobots", "textures/block/furnace.png");
	}

}
