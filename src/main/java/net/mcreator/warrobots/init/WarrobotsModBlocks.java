/*
 * Sets up the mod's block registry: one deferred register bound to the "warrobots" namespace, plus
 * a static handle for each of the 35 blocks it holds. Each handle is created when the class loads,
 * but the block object is built only when Forge fires the block registration event and runs the
 * supplier. Other code should therefore read a block through get() only after that point. The
 * register must be hooked onto the mod event bus, or none of these entries reach the game
 * registry.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.block.BchestBlock;
import net.mcreator.warrobots.block.BuildingBlock;
import net.mcreator.warrobots.block.Cabel2Block;
import net.mcreator.warrobots.block.Cabel3Block;
import net.mcreator.warrobots.block.CabelBlock;
import net.mcreator.warrobots.block.ChargingblockBlock;
import net.mcreator.warrobots.block.CocoonBlock;
import net.mcreator.warrobots.block.ContainerBlock;
import net.mcreator.warrobots.block.CrystallsbigBlock;
import net.mcreator.warrobots.block.CrystallscsBlock;
import net.mcreator.warrobots.block.CrystallsminiBlock;
import net.mcreator.warrobots.block.CsBlock;
import net.mcreator.warrobots.block.EnergyblockBlock;
import net.mcreator.warrobots.block.EnergygeneratorBlock;
import net.mcreator.warrobots.block.FurnacegBlock;
import net.mcreator.warrobots.block.MainworkbenchBlock;
import net.mcreator.warrobots.block.MineBlock;
import net.mcreator.warrobots.block.PointBlock;
import net.mcreator.warrobots.block.Rb2Block;
import net.mcreator.warrobots.block.RocketbaseBlock;
import net.mcreator.warrobots.block.ShrederBlock;
import net.mcreator.warrobots.block.WorkbenchBlock;
import net.mcreator.warrobots.block.WorkbenchDefenderBlock;
import net.mcreator.warrobots.block.WorkbenchbatteryitemBlock;
import net.mcreator.warrobots.block.WorkbenchhbatteryBlock;
import net.mcreator.warrobots.block.WorkbenchhcabelBlock;
import net.mcreator.warrobots.block.WorkbenchhcontainerBlock;
import net.mcreator.warrobots.block.WorkbenchhdroidbuilderBlock;
import net.mcreator.warrobots.block.WorkbenchhenergygenBlock;
import net.mcreator.warrobots.block.WorkbenchhfurnaceBlock;
import net.mcreator.warrobots.block.WorkbenchhquestionBlock;
import net.mcreator.warrobots.block.WorkbenchmoduleitemBlock;
import net.mcreator.warrobots.block.WorkbenchsmalltankBlock;
import net.mcreator.warrobots.block.WorkbenchtankBlock;
import net.mcreator.warrobots.block.WorkbenchtitanBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds no instance state. Every member is a static final field, set up in the order it is
 * declared, so REGISTRY is assigned before the first register call below uses it.
 */
public class WarrobotsModBlocks {
	/**
	 * Keyed to ForgeRegistries.BLOCKS with the namespace "warrobots", so the entry "cabel" becomes
	 * the id warrobots:cabel. Moving any field above this line would make its register call hit a
	 * REGISTRY that is still null.
	 */
	public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "warrobots");
	/**
	 * The supplier delays constructing CrystallsminiBlock until registration runs; building it
	 * eagerly here would run its constructor at class load, before the registry event. Each name
	 * must be unique within this register, since a repeated name is rejected. It must also stay
	 * stable, because it forms the id that saved worlds store.
	 */
	public static final RegistryObject<Block> CRYSTALLSMINI = REGISTRY.register("crystallsmini", () -> new CrystallsminiBlock());
	public static final RegistryObject<Block> CABEL = REGISTRY.register("cabel", () -> new CabelBlock());
	/**
	 * Field names and ids put an underscore before a trailing digit, so CABEL_2 maps to "cabel_2"
	 * and RB_2 below maps to "rb_2". The block class names leave that underscore out.
	 */
	public static final RegistryObject<Block> CABEL_2 = REGISTRY.register("cabel_2", () -> new Cabel2Block());
	public static final RegistryObject<Block> ENERGYGENERATOR = REGISTRY.register("energygenerator", () -> new EnergygeneratorBlock());
	public static final RegistryObject<Block> ENERGYBLOCK = REGISTRY.register("energyblock", () -> new EnergyblockBlock());
	public static final RegistryObject<Block> CHARGINGBLOCK = REGISTRY.register("chargingblock", () -> new ChargingblockBlock());
	public static final RegistryObject<Block> SHREDER = REGISTRY.register("shreder", () -> new ShrederBlock());
	public static final RegistryObject<Block> CABEL_3 = REGISTRY.register("cabel_3", () -> new Cabel3Block());
	/**
	 * WORKBENCH and the later WORKBENCH* entries are separate registrations, each with its own
	 * block class. They are distinct blocks with distinct ids even where their names share a
	 * prefix.
	 */
	public static final RegistryObject<Block> WORKBENCH = REGISTRY.register("workbench", () -> new WorkbenchBlock());
	public static final RegistryObject<Block> ROCKETBASE = REGISTRY.register("rocketbase", () -> new RocketbaseBlock());
	public static final RegistryObject<Block> POINT = REGISTRY.register("point", () -> new PointBlock());
	public static final RegistryObject<Block> CONTAINER = REGISTRY.register("container", () -> new ContainerBlock());
	public static final RegistryObject<Block> MINE = REGISTRY.register("mine", () -> new MineBlock());
	public static final RegistryObject<Block> COCOON = REGISTRY.register("cocoon", () -> new CocoonBlock());
	public static final RegistryObject<Block> BCHEST = REGISTRY.register("bchest", () -> new BchestBlock());
	public static final RegistryObject<Block> RB_2 = REGISTRY.register("rb_2", () -> new Rb2Block());
	public static final RegistryObject<Block> FURNACEG = REGISTRY.register("furnaceg", () -> new FurnacegBlock());
	public static final RegistryObject<Block> BUILDING = REGISTRY.register("building", () -> new BuildingBlock());
	public static final RegistryObject<Block> CRYSTALLSBIG = REGISTRY.register("crystallsbig", () -> new CrystallsbigBlock());
	public static final RegistryObject<Block> MAINWORKBENCH = REGISTRY.register("mainworkbench", () -> new MainworkbenchBlock());
	/**
	 * Ids from here on must be looked up exactly as written, including the double h in names such
	 * as workbenchhquestion and workbenchhcabel. A lookup by any other spelling finds no block.
	 */
	public static final RegistryObject<Block> WORKBENCHHQUESTION = REGISTRY.register("workbenchhquestion", () -> new WorkbenchhquestionBlock());
	public static final RegistryObject<Block> WORKBENCHSMALLTANK = REGISTRY.register("workbenchsmalltank", () -> new WorkbenchsmalltankBlock());
	public static final RegistryObject<Block> WORKBENCHHDROIDBUILDER = REGISTRY.register("workbenchhdroidbuilder", () -> new WorkbenchhdroidbuilderBlock());
	public static final RegistryObject<Block> WORKBENCHHENERGYGEN = REGISTRY.register("workbenchhenergygen", () -> new WorkbenchhenergygenBlock());
	public static final RegistryObject<Block> WORKBENCHHFURNACE = REGISTRY.register("workbenchhfurnace", () -> new WorkbenchhfurnaceBlock());
	public static final RegistryObject<Block> WORKBENCHHBATTERY = REGISTRY.register("workbenchhbattery", () -> new WorkbenchhbatteryBlock());
	public static final RegistryObject<Block> WORKBENCHHCONTAINER = REGISTRY.register("workbenchhcontainer", () -> new WorkbenchhcontainerBlock());
	public static final RegistryObject<Block> WORKBENCHHCABEL = REGISTRY.register("workbenchhcabel", () -> new WorkbenchhcabelBlock());
	public static final RegistryObject<Block> WORKBENCH_DEFENDER = REGISTRY.register("workbench_defender", () -> new WorkbenchDefenderBlock());
	public static final RegistryObject<Block> WORKBENCHTANK = REGISTRY.register("workbenchtank", () -> new WorkbenchtankBlock());
	public static final RegistryObject<Block> WORKBENCHMODULEITEM = REGISTRY.register("workbenchmoduleitem", () -> new WorkbenchmoduleitemBlock());
	public static final RegistryObject<Block> WORKBENCHTITAN = REGISTRY.register("workbenchtitan", () -> new WorkbenchtitanBlock());
	public static final RegistryObject<Block> WORKBENCHBATTERYITEM = REGISTRY.register("workbenchbatteryitem", () -> new WorkbenchbatteryitemBlock());
	/**
	 * CS and CRYSTALLSCS are separate registrations whose ids differ only by a prefix, and each
	 * handle resolves to its own block.
	 */
	public static final RegistryObject<Block> CS = REGISTRY.register("cs", () -> new CsBlock());
	public static final RegistryObject<Block> CRYSTALLSCS = REGISTRY.register("crystallscs", () -> new CrystallscsBlock());
}
