/*
 * Renders RocketbaseTileEntity through GeckoLib's GeoBlockRenderer. It supplies a fresh
 * RocketbaseBlockModel and adds no other behaviour.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.RocketbaseTileEntity;
import net.mcreator.warrobots.block.model.RocketbaseBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class RocketbaseTileRenderer extends GeoBlockRenderer<RocketbaseTileEntity> {
	public RocketbaseTileRenderer() {
		super(new RocketbaseBlockModel());
	}
}
