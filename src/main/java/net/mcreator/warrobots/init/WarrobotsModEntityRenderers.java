/*
 * Binds each of the 15 entity types from WarrobotsModEntities to a renderer factory on the client,
 * once, when Forge posts the renderer registration event.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.client.renderer.BuilderRenderer;
import net.mcreator.warrobots.client.renderer.CaterpillarRenderer;
import net.mcreator.warrobots.client.renderer.CaterpillarlaserRenderer;
import net.mcreator.warrobots.client.renderer.CicadaRenderer;
import net.mcreator.warrobots.client.renderer.CollectorRenderer;
import net.mcreator.warrobots.client.renderer.DefenderRenderer;
import net.mcreator.warrobots.client.renderer.FgRenderer;
import net.mcreator.warrobots.client.renderer.LaserRenderer;
import net.mcreator.warrobots.client.renderer.LunaRenderer;
import net.mcreator.warrobots.client.renderer.SmalltankRenderer;
import net.mcreator.warrobots.client.renderer.SmalltankprijRenderer;
import net.mcreator.warrobots.client.renderer.SpiderRenderer;
import net.mcreator.warrobots.client.renderer.SpiderprojRenderer;
import net.mcreator.warrobots.client.renderer.TankRenderer;
import net.mcreator.warrobots.client.renderer.TankprijRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * With value = Dist.CLIENT, Forge subscribes this class only on the physical client, which keeps
 * the renderer classes it imports off a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarrobotsModEntityRenderers {
	/**
	 * Covers all 15 types, MISC ones included, unlike the attribute and init handlers, which cover
	 * only the ten mobs. A type left out here has no renderer on the client. Each constructor
	 * reference is a factory that Forge calls later with the renderer context. Calling get() works
	 * because entity types are registered before this event.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		event.registerEntityRenderer(WarrobotsModEntities.FG.get(), FgRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.COLLECTOR.get(), CollectorRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.CICADA.get(), CicadaRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.SMALLTANK.get(), SmalltankRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.SMALLTANKPRIJ.get(), SmalltankprijRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.CATERPILLAR.get(), CaterpillarRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.CATERPILLARLASER.get(), CaterpillarlaserRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.LUNA.get(), LunaRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.BUILDER.get(), BuilderRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.TANK.get(), TankRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.TANKPRIJ.get(), TankprijRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.DEFENDER.get(), DefenderRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.LASER.get(), LaserRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.SPIDER.get(), SpiderRenderer::new);
		event.registerEntityRenderer(WarrobotsModEntities.SPIDERPROJ.get(), SpiderprojRenderer::new);
	}
}
