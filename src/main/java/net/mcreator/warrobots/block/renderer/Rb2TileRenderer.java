/*
 * Draws Rb2TileEntity via GeoBlockRenderer, with a new Rb2BlockModel passed in. Nothing is
 * overridden.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.Rb2TileEntity;
import net.mcreator.warrobots.block.model.Rb2BlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class Rb2TileRenderer extends GeoBlockRenderer<Rb2TileEntity> {
	public Rb2TileRenderer() {
		super(new Rb2BlockModel());
	}
}
