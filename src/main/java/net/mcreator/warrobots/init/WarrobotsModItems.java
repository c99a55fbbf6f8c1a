/*
 * Declares the warrobots items as deferred registrations: plain items with their own classes,
 * spawn eggs for entities held in WarrobotsModEntities, and items for blocks held in
 * WarrobotsModBlocks. Each static field hands REGISTRY a name and a supplier. The suppliers build
 * nothing yet; they run later, when Forge fires the item registry event, and by then the blocks
 * and entity types they look up already exist. Block-backed items come in two forms: a per-block
 * DisplayItem class, or a plain BlockItem made by the private block helper. Code that reads these
 * fields may call get() only after that event has run, because a RegistryObject has no value
 * before then.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.block.display.BchestDisplayItem;
import net.mcreator.warrobots.block.display.BuildingDisplayItem;
import net.mcreator.warrobots.block.display.CocoonDisplayItem;
import net.mcreator.warrobots.block.display.CrystallsbigDisplayItem;
import net.mcreator.warrobots.block.display.CrystallsminiDisplayItem;
import net.mcreator.warrobots.block.display.CsDisplayItem;
import net.mcreator.warrobots.block.display.EnergyblockDisplayItem;
import net.mcreator.warrobots.block.display.EnergygeneratorDisplayItem;
import net.mcreator.warrobots.block.display.FurnacegDisplayItem;
import net.mcreator.warrobots.block.display.MainworkbenchDisplayItem;
import net.mcreator.warrobots.block.display.PointDisplayItem;
import net.mcreator.warrobots.block.display.Rb2DisplayItem;
import net.mcreator.warrobots.block.display.RocketbaseDisplayItem;
import net.mcreator.warrobots.block.display.ShrederDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchDefenderDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchbatteryitemDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhbatteryDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhcabelDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhcontainerDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhdroidbuilderDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhenergygenDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhfurnaceDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchhquestionDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchmoduleitemDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchsmalltankDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchtankDisplayItem;
import net.mcreator.warrobots.block.display.WorkbenchtitanDisplayItem;
import net.mcreator.warrobots.item.BasechestitemItem;
import net.mcreator.warrobots.item.BatteryItem;
import net.mcreator.warrobots.item.BetteryPlanItem;
import net.mcreator.warrobots.item.BuilderspawnitemItem;
import net.mcreator.warrobots.item.CaterpillarspawnitemItem;
import net.mcreator.warrobots.item.ChipItem;
import net.mcreator.warrobots.item.CollectorspawnitemItem;
import net.mcreator.warrobots.item.CrystallsItem;
import net.mcreator.warrobots.item.DefenderspawnitemItem;
import net.mcreator.warrobots.item.EnergyPlanItem;
import net.mcreator.warrobots.item.FurnaceplanItem;
import net.mcreator.warrobots.item.LaserprojItem;
import net.mcreator.warrobots.item.LunaspawnitemItem;
import net.mcreator.warrobots.item.MetalItem;
import net.mcreator.warrobots.item.ModulechargeItem;
import net.mcreator.warrobots.item.PolyethyleneItem;
import net.mcreator.warrobots.item.Radar0Item;
import net.mcreator.warrobots.item.RadarItem;
import net.mcreator.warrobots.item.SmalltankspawnitemItem;
import net.mcreator.warrobots.item.SpiderprojitemItem;
import net.mcreator.warrobots.item.SpiderspawnitemItem;
import net.mcreator.warrobots.item.TankitemItem;
import net.mcreator.warrobots.item.TitanItem;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static state, so loading the class runs every register call exactly once. The class
 * has to be loaded before the item registry event fires, or none of its entries will be seen.
 */
public class WarrobotsModItems {
	/**
	 * Must stay the first field: static initialisers run top to bottom and every later field calls
	 * REGISTRY.register. Declared below them, it would still be null at that point and class
	 * loading would fail with a NullPointerException. Entries land in the "warrobots" namespace,
	 * so the literal name "battery" becomes the id warrobots:battery.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "warrobots");
	/**
	 * ForgeSpawnEggItem receives the entity RegistryObject itself as a supplier, so the entity
	 * type is resolved only when the egg needs it, not while this field is initialised. The two
	 * ints are the egg's base and spot colours as packed ARGB values. Negative numbers are
	 * ordinary colours whose top alpha bits are set, and -1 has all 32 bits set.
	 */
	public static final RegistryObject<Item> FG_SPAWN_EGG = REGISTRY.register("fg_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.FG, -1, -1, new Item.Properties()));
	/**
	 * Items with their own class are built with no arguments, so whatever properties they have
	 * come from those classes, not from this file.
	 */
	public static final RegistryObject<Item> BATTERY = REGISTRY.register("battery", () -> new BatteryItem());
	public static final RegistryObject<Item> MODULECHARGE = REGISTRY.register("modulecharge", () -> new ModulechargeItem());
	public static final RegistryObject<Item> COLLECTOR_SPAWN_EGG = REGISTRY.register("collector_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.COLLECTOR, -3394816, -6393516, new Item.Properties()));
	/**
	 * Block-backed entries take their item name from the block's registry id, via m_135815_,
	 * rather than from a literal, so renaming the block also renames this item. getId() works
	 * immediately because a RegistryObject knows its name from creation. get() is kept inside the
	 * supplier because the block object only exists after block registration.
	 */
	public static final RegistryObject<Item> CRYSTALLSMINI = REGISTRY.register(WarrobotsModBlocks.CRYSTALLSMINI.getId().m_135815_(),
			() -> new CrystallsminiDisplayItem(WarrobotsModBlocks.CRYSTALLSMINI.get(), new Item.Properties()));
	/**
	 * Blocks without a dedicated display class go through the block helper and get a plain
	 * BlockItem with default properties.
	 */
	public static final RegistryObject<Item> CABEL = block(WarrobotsModBlocks.CABEL);
	public static final RegistryObject<Item> CABEL_2 = block(WarrobotsModBlocks.CABEL_2);
	public static final RegistryObject<Item> CRYSTALLS = REGISTRY.register("crystalls", () -> new CrystallsItem());
	public static final RegistryObject<Item> ENERGYGENERATOR = REGISTRY.register(WarrobotsModBlocks.ENERGYGENERATOR.getId().m_135815_(),
			() -> new EnergygeneratorDisplayItem(WarrobotsModBlocks.ENERGYGENERATOR.get(), new Item.Properties()));
	public static final RegistryObject<Item> ENERGYBLOCK = REGISTRY.register(WarrobotsModBlocks.ENERGYBLOCK.getId().m_135815_(),
			() -> new EnergyblockDisplayItem(WarrobotsModBlocks.ENERGYBLOCK.get(), new Item.Properties()));
	public static final RegistryObject<Item> CHARGINGBLOCK = block(WarrobotsModBlocks.CHARGINGBLOCK);
	public static final RegistryObject<Item> SHREDER = REGISTRY.register(WarrobotsModBlocks.SHREDER.getId().m_135815_(),
			() -> new ShrederDisplayItem(WarrobotsModBlocks.SHREDER.get(), new Item.Properties()));
	public static final RegistryObject<Item> CABEL_3 = block(WarrobotsModBlocks.CABEL_3);
	/**
	 * Spawn egg names are literal strings and must be unique in this register. A second
	 * registration under the same name makes DeferredRegister throw, which stops the whole class
	 * from loading.
	 */
	public static final RegistryObject<Item> CICADA_SPAWN_EGG = REGISTRY.register("cicada_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.CICADA, -10654081, -4223934, new Item.Properties()));
	public static final RegistryObject<Item> SMALLTANK_SPAWN_EGG = REGISTRY.register("smalltank_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.SMALLTANK, -4761294, -10791567, new Item.Properties()));
	public static final RegistryObject<Item> CATERPILLAR_SPAWN_EGG = REGISTRY.register("caterpillar_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.CATERPILLAR, -10043095, -9671297, new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCH = REGISTRY.register(WarrobotsModBlocks.WORKBENCH.getId().m_135815_(),
			() -> new WorkbenchDisplayItem(WarrobotsModBlocks.WORKBENCH.get(), new Item.Properties()));
	public static final RegistryObject<Item> RADAR = REGISTRY.register("radar", () -> new RadarItem());
	public static final RegistryObject<Item> ROCKETBASE = REGISTRY.register(WarrobotsModBlocks.ROCKETBASE.getId().m_135815_(),
			() -> new RocketbaseDisplayItem(WarrobotsModBlocks.ROCKETBASE.get(), new Item.Properties()));
	public static final RegistryObject<Item> POINT = REGISTRY.register(WarrobotsModBlocks.POINT.getId().m_135815_(),
			() -> new PointDisplayItem(WarrobotsModBlocks.POINT.get(), new Item.Properties()));
	public static final RegistryObject<Item> RADAR_0 = REGISTRY.register("radar_0", () -> new Radar0Item());
	public static final RegistryObject<Item> POLYETHYLENE = REGISTRY.register("polyethylene", () -> new PolyethyleneItem());
	/**
	 * CONTAINER and MINE use the helper, so any custom item behaviour for these blocks has to come
	 * from the block itself, since BlockItem adds none.
	 */
	public static final RegistryObject<Item> CONTAINER = block(WarrobotsModBlocks.CONTAINER);
	public static final RegistryObject<Item> MINE = block(WarrobotsModBlocks.MINE);
	public static final RegistryObject<Item> COCOON = REGISTRY.register(WarrobotsModBlocks.COCOON.getId().m_135815_(),
			() -> new CocoonDisplayItem(WarrobotsModBlocks.COCOON.get(), new Item.Properties()));
	public static final RegistryObject<Item> BCHEST = REGISTRY.register(WarrobotsModBlocks.BCHEST.getId().m_135815_(),
			() -> new BchestDisplayItem(WarrobotsModBlocks.BCHEST.get(), new Item.Properties()));
	/**
	 * BASECHESTITEM is a separate item from BCHEST: it is registered under its own literal name
	 * with its own class, not tied to the block's id.
	 */
	public static final RegistryObject<Item> BASECHESTITEM = REGISTRY.register("basechestitem", () -> new BasechestitemItem());
	public static final RegistryObject<Item> RB_2 = REGISTRY.register(WarrobotsModBlocks.RB_2.getId().m_135815_(),
			() -> new Rb2DisplayItem(WarrobotsModBlocks.RB_2.get(), new Item.Properties()));
	public static final RegistryObject<Item> CHIP = REGISTRY.register("chip", () -> new ChipItem());
	public static final RegistryObject<Item> LUNA_SPAWN_EGG = REGISTRY.register("luna_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.LUNA, -1, -1, new Item.Properties()));
	/**
	 * SMALLTANKSPAWNITEM is a separate item from SMALLTANK_SPAWN_EGG. The egg is the generic Forge
	 * one, while this item's behaviour lives entirely in SmalltankspawnitemItem, so the two can
	 * differ.
	 */
	public static final RegistryObject<Item> SMALLTANKSPAWNITEM = REGISTRY.register("smalltankspawnitem", () -> new SmalltankspawnitemItem());
	public static final RegistryObject<Item> COLLECTORSPAWNITEM = REGISTRY.register("collectorspawnitem", () -> new CollectorspawnitemItem());
	public static final RegistryObject<Item> LUNASPAWNITEM = REGISTRY.register("lunaspawnitem", () -> new LunaspawnitemItem());
	public static final RegistryObject<Item> METAL = REGISTRY.register("metal", () -> new MetalItem());
	public static final RegistryObject<Item> FURNACEG = REGISTRY.register(WarrobotsModBlocks.FURNACEG.getId().m_135815_(),
			() -> new FurnacegDisplayItem(WarrobotsModBlocks.FURNACEG.get(), new Item.Properties()));
	public static final RegistryObject<Item> FURNACEPLAN = REGISTRY.register("furnaceplan", () -> new FurnaceplanItem());
	public static final RegistryObject<Item> ENERGY_PLAN = REGISTRY.register("energy_plan", () -> new EnergyPlanItem());
	public static final RegistryObject<Item> BETTERY_PLAN = REGISTRY.register("bettery_plan", () -> new BetteryPlanItem());
	public static final RegistryObject<Item> BUILDING = REGISTRY.register(WarrobotsModBlocks.BUILDING.getId().m_135815_(),
			() -> new BuildingDisplayItem(WarrobotsModBlocks.BUILDING.get(), new Item.Properties()));
	/**
	 * The -1, -1 colour pair also appears on the FG, LUNA, TANK, DEFENDER and SPIDER eggs, so all
	 * of these share the same egg colours.
	 */
	public static final RegistryObject<Item> BUILDER_SPAWN_EGG = REGISTRY.register("builder_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.BUILDER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> BUILDERSPAWNITEM = REGISTRY.register("builderspawnitem", () -> new BuilderspawnitemItem());
	public static final RegistryObject<Item> CRYSTALLSBIG = REGISTRY.register(WarrobotsModBlocks.CRYSTALLSBIG.getId().m_135815_(),
			() -> new CrystallsbigDisplayItem(WarrobotsModBlocks.CRYSTALLSBIG.get(), new Item.Properties()));
	public static final RegistryObject<Item> MAINWORKBENCH = REGISTRY.register(WarrobotsModBlocks.MAINWORKBENCH.getId().m_135815_(),
			() -> new MainworkbenchDisplayItem(WarrobotsModBlocks.MAINWORKBENCH.get(), new Item.Properties()));
	/**
	 * Each workbench variant pairs a field here with the field of the same name in
	 * WarrobotsModBlocks. Adding a variant needs the block entry, a display item class, and a line
	 * here that reads that block in both getId() and get().
	 */
	public static final RegistryObject<Item> WORKBENCHHQUESTION = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHQUESTION.getId().m_135815_(),
			() -> new WorkbenchhquestionDisplayItem(WarrobotsModBlocks.WORKBENCHHQUESTION.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHSMALLTANK = REGISTRY.register(WarrobotsModBlocks.WORKBENCHSMALLTANK.getId().m_135815_(),
			() -> new WorkbenchsmalltankDisplayItem(WarrobotsModBlocks.WORKBENCHSMALLTANK.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHDROIDBUILDER = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHDROIDBUILDER.getId().m_135815_(),
			() -> new WorkbenchhdroidbuilderDisplayItem(WarrobotsModBlocks.WORKBENCHHDROIDBUILDER.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHENERGYGEN = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHENERGYGEN.getId().m_135815_(),
			() -> new WorkbenchhenergygenDisplayItem(WarrobotsModBlocks.WORKBENCHHENERGYGEN.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHFURNACE = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHFURNACE.getId().m_135815_(),
			() -> new WorkbenchhfurnaceDisplayItem(WarrobotsModBlocks.WORKBENCHHFURNACE.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHBATTERY = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHBATTERY.getId().m_135815_(),
			() -> new WorkbenchhbatteryDisplayItem(WarrobotsModBlocks.WORKBENCHHBATTERY.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHCONTAINER = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHCONTAINER.getId().m_135815_(),
			() -> new WorkbenchhcontainerDisplayItem(WarrobotsModBlocks.WORKBENCHHCONTAINER.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHHCABEL = REGISTRY.register(WarrobotsModBlocks.WORKBENCHHCABEL.getId().m_135815_(),
			() -> new WorkbenchhcabelDisplayItem(WarrobotsModBlocks.WORKBENCHHCABEL.get(), new Item.Properties()));
	public static final RegistryObject<Item> TITAN = REGISTRY.register("titan", () -> new TitanItem());
	public static final RegistryObject<Item> TANK_SPAWN_EGG = REGISTRY.register("tank_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.TANK, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> TANKITEM = REGISTRY.register("tankitem", () -> new TankitemItem());
	public static final RegistryObject<Item> DEFENDER_SPAWN_EGG = REGISTRY.register("defender_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.DEFENDER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> LASERPROJ = REGISTRY.register("laserproj", () -> new LaserprojItem());
	public static final RegistryObject<Item> DEFENDERSPAWNITEM = REGISTRY.register("defenderspawnitem", () -> new DefenderspawnitemItem());
	public static final RegistryObject<Item> SPIDER_SPAWN_EGG = REGISTRY.register("spider_spawn_egg",
			() -> new ForgeSpawnEggItem(WarrobotsModEntities.SPIDER, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> SPIDERPROJITEM = REGISTRY.register("spiderprojitem", () -> new SpiderprojitemItem());
	public static final RegistryObject<Item> CATERPILLARSPAWNITEM = REGISTRY.register("caterpillarspawnitem", () -> new CaterpillarspawnitemItem());
	public static final RegistryObject<Item> SPIDERSPAWNITEM = REGISTRY.register("spiderspawnitem", () -> new SpiderspawnitemItem());
	/**
	 * WORKBENCH_DEFENDER keeps an underscore that the other workbench fields lack. Its item name
	 * still follows whatever id the block was registered under, not this field name.
	 */
	public static final RegistryObject<Item> WORKBENCH_DEFENDER = REGISTRY.register(WarrobotsModBlocks.WORKBENCH_DEFENDER.getId().m_135815_(),
			() -> new WorkbenchDefenderDisplayItem(WarrobotsModBlocks.WORKBENCH_DEFENDER.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHTANK = REGISTRY.register(WarrobotsModBlocks.WORKBENCHTANK.getId().m_135815_(),
			() -> new WorkbenchtankDisplayItem(WarrobotsModBlocks.WORKBENCHTANK.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHMODULEITEM = REGISTRY.register(WarrobotsModBlocks.WORKBENCHMODULEITEM.getId().m_135815_(),
			() -> new WorkbenchmoduleitemDisplayItem(WarrobotsModBlocks.WORKBENCHMODULEITEM.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHTITAN = REGISTRY.register(WarrobotsModBlocks.WORKBENCHTITAN.getId().m_135815_(),
			() -> new WorkbenchtitanDisplayItem(WarrobotsModBlocks.WORKBENCHTITAN.get(), new Item.Properties()));
	public static final RegistryObject<Item> WORKBENCHBATTERYITEM = REGISTRY.register(WarrobotsModBlocks.WORKBENCHBATTERYITEM.getId().m_135815_(),
			() -> new WorkbenchbatteryitemDisplayItem(WarrobotsModBlocks.WORKBENCHBATTERYITEM.get(), new Item.Properties()));
	public static final RegistryObject<Item> CS = REGISTRY.register(WarrobotsModBlocks.CS.getId().m_135815_(),
			() -> new CsDisplayItem(WarrobotsModBlocks.CS.get(), new Item.Properties()));
	/**
	 * Like every block-backed entry, this relies on WarrobotsModBlocks.CRYSTALLSCS being
	 * registered. If the block never registers, block.get() inside the helper's supplier fails
	 * during item registration.
	 */
	public static final RegistryObject<Item> CRYSTALLSCS = block(WarrobotsModBlocks.CRYSTALLSCS);

	/**
	 * Shared by blocks that need no custom item class. It reuses the name m_135815_ derives from
	 * the block's id, and it defers both the block lookup and the BlockItem construction to the
	 * supplier.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The lambda captures the parameter, so each call's supplier keeps its own block. Calling
		// block.get() outside the lambda would run during class loading, before any block exists,
		// and throw.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}
}
