/*
 * GeoBlockRenderer for EnergygeneratorTileEntity. It only wires in a new EnergygeneratorBlockModel
 * and leaves all drawing to the GeckoLib superclass.
 */
package net.mcreator.warrobots.block.renderer;

import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.block.model.EnergygeneratorBlockModel;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class EnergygeneratorTileRenderer extends GeoBlockRenderer<EnergygeneratorTileEntity> {
	public EnergygeneratorTileRenderer() {
		super(new EnergygeneratorBlockModel());
	}
}
