/*
 * Renders MainworkbenchTileEntity using GeoBlockRenderer as is. The constructor's only job is to
 * supply a new MainworkbenchBlockModel to the superclass.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.MainworkbenchTileEntity;
import net.mcreator.warrobots.block.model.MainworkbenchBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class MainworkbenchTileRenderer extends GeoBlockRenderer<MainworkbenchTileEntity> {
	public MainworkbenchTileRenderer() {
		super(new MainworkbenchBlockModel());
	}
}
