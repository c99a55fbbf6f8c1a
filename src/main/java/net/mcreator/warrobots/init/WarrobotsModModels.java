/*
 * Supplies the client with layer definitions for three entity models, each keyed by the model's
 * LAYER_LOCATION and built by its createBodyLayer method when Forge fires the layer-definition
 * event on the mod bus.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.client.model.Modelcaterpillar_laser112;
import net.mcreator.warrobots.client.model.Modelcaterpillar_laser113;
import net.mcreator.warrobots.client.model.Modeltank_laser;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limiting the subscriber to Dist.CLIENT keeps these model classes from loading on a dedicated
 * server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarrobotsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(Modelcaterpillar_laser112.LAYER_LOCATION, Modelcaterpillar_laser112::createBodyLayer);
		event.registerLayerDefinition(Modeltank_laser.LAYER_LOCATION, Modeltank_laser::createBodyLayer);
		event.registerLayerDefinition(Modelcaterpillar_laser113.LAYER_LOCATION, Modelcaterpillar_laser113::createBodyLayer);
	}
}
