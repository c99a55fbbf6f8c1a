/*
 * Registers, on the client, a renderer factory for each of the mod's animated block entity types.
 * Forge finds the class through the subscriber annotation and calls registerRenderers once when it
 * fires the renderer-registration event on the mod bus. Each call there ties one type from
 * WarrobotsModBlockEntities to a lambda that builds the matching renderer. The game keeps these
 * lambdas and calls them later whenever it needs a renderer for that type, so the renderer classes
 * are constructed only then.
 */
package net.mcreator.warrobots.block.listener;

import net.mcreator.warrobots.block.renderer.BchestTileRenderer;
import net.mcreator.warrobots.block.renderer.BuildingTileRenderer;
import net.mcreator.warrobots.block.renderer.CocoonTileRenderer;
import net.mcreator.warrobots.block.renderer.CrystallsbigTileRenderer;
import net.mcreator.warrobots.block.renderer.CrystallsminiTileRenderer;
import net.mcreator.warrobots.block.renderer.CsTileRenderer;
import net.mcreator.warrobots.block.renderer.EnergyblockTileRenderer;
import net.mcreator.warrobots.block.renderer.EnergygeneratorTileRenderer;
import net.mcreator.warrobots.block.renderer.FurnacegTileRenderer;
import net.mcreator.warrobots.block.renderer.MainworkbenchTileRenderer;
import net.mcreator.warrobots.block.renderer.PointTileRenderer;
import net.mcreator.warrobots.block.renderer.Rb2TileRenderer;
import net.mcreator.warrobots.block.renderer.RocketbaseTileRenderer;
import net.mcreator.warrobots.block.renderer.ShrederTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchDefenderTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchbatteryitemTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhbatteryTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhcabelTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhcontainerTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhdroidbuilderTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhenergygenTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhfurnaceTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchhquestionTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchmoduleitemTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchsmalltankTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchtankTileRenderer;
import net.mcreator.warrobots.block.renderer.WorkbenchtitanTileRenderer;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The bus must be MOD, not FORGE: RegisterRenderers is a mod-bus lifecycle event, so a handler on
 * the game bus would never be called and none of these block entity types would get a renderer.
 */
@Mod.EventBusSubscriber(modid = "warrobots", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientListener {
	/**
	 * OnlyIn strips the method on a dedicated server, where the renderer classes and this event do
	 * not exist. The class itself is still subscribed on both sides, so any new handler added here
	 * that touches client classes needs the same annotation.
	 */
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Each .get() resolves a deferred registry entry at event time, so the types must already
		// be registered when this runs. The raw BlockEntityType cast drops the generic parameter,
		// so the renderer is not checked against the entity type at compile time and a mismatched
		// pair would surface only when rendering. The context argument is ignored because each
		// renderer has a no-argument constructor.
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.CRYSTALLSMINI.get(), context -> new CrystallsminiTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.ENERGYGENERATOR.get(), context -> new EnergygeneratorTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.ENERGYBLOCK.get(), context -> new EnergyblockTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.SHREDER.get(), context -> new ShrederTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCH.get(), context -> new WorkbenchTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.ROCKETBASE.get(), context -> new RocketbaseTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.POINT.get(), context -> new PointTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.COCOON.get(), context -> new CocoonTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.BCHEST.get(), context -> new BchestTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.RB_2.get(), context -> new Rb2TileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.FURNACEG.get(), context -> new FurnacegTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.BUILDING.get(), context -> new BuildingTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.CRYSTALLSBIG.get(), context -> new CrystallsbigTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.MAINWORKBENCH.get(), context -> new MainworkbenchTileRenderer());
		// From here on, the workbench variants each get their own renderer class. A new type added
		// to WarrobotsModBlockEntities needs its own line like these, or the game has no renderer
		// to call for it.
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHQUESTION.get(), context -> new WorkbenchhquestionTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHSMALLTANK.get(), context -> new WorkbenchsmalltankTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHDROIDBUILDER.get(), context -> new WorkbenchhdroidbuilderTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHENERGYGEN.get(), context -> new WorkbenchhenergygenTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHFURNACE.get(), context -> new WorkbenchhfurnaceTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHBATTERY.get(), context -> new WorkbenchhbatteryTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHCONTAINER.get(), context -> new WorkbenchhcontainerTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHHCABEL.get(), context -> new WorkbenchhcabelTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCH_DEFENDER.get(), context -> new WorkbenchDefenderTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHTANK.get(), context -> new WorkbenchtankTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHMODULEITEM.get(), context -> new WorkbenchmoduleitemTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHTITAN.get(), context -> new WorkbenchtitanTileRenderer());
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.WORKBENCHBATTERYITEM.get(), context -> new WorkbenchbatteryitemTileRenderer());
		// CS gets its own renderer class even though CsBlockModel points at the same geometry,
		// animation and texture as CrystallsminiBlockModel. The two block kinds therefore look the
		// same while staying separate types.
		event.registerBlockEntityRenderer((BlockEntityType) WarrobotsModBlockEntities.CS.get(), context -> new CsTileRenderer());
	}
}
