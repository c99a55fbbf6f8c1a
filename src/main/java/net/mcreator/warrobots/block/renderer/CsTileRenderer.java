/*
 * Draws CsTileEntity through GeoBlockRenderer, with a CsBlockModel created for each renderer. No
 * methods are overridden.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.CsTileEntity;
import net.mcreator.warrobots.block.model.CsBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class CsTileRenderer extends GeoBlockRenderer<CsTileEntity> {
	public CsTileRenderer() {
		super(new CsBlockModel());
	}
}
