/*
 * Declares 29 block entity types for the "warrobots" namespace through one Forge DeferredRegister,
 * each tied to the block from WarrobotsModBlocks that it belongs to. Every entry is a supplier, so
 * it runs only once the register has been attached to the mod event bus and the block entity type
 * registry event fires, which comes after blocks are registered. That is why each block lookup
 * sits inside the lambda instead of running at class load. Most entries build their type inline,
 * and one goes through the private helper at the end, which does the same build but hands back a
 * wildcard-typed handle.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.block.entity.BchestTileEntity;
import net.mcreator.warrobots.block.entity.BuildingTileEntity;
import net.mcreator.warrobots.block.entity.CocoonTileEntity;
import net.mcreator.warrobots.block.entity.ContainerBlockEntity;
import net.mcreator.warrobots.block.entity.CrystallsbigTileEntity;
import net.mcreator.warrobots.block.entity.CrystallsminiTileEntity;
import net.mcreator.warrobots.block.entity.CsTileEntity;
import net.mcreator.warrobots.block.entity.EnergyblockTileEntity;
import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.block.entity.FurnacegTileEntity;
import net.mcreator.warrobots.block.entity.MainworkbenchTileEntity;
import net.mcreator.warrobots.block.entity.PointTileEntity;
import net.mcreator.warrobots.block.entity.Rb2TileEntity;
import net.mcreator.warrobots.block.entity.RocketbaseTileEntity;
import net.mcreator.warrobots.block.entity.ShrederTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchDefenderTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchbatteryitemTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhbatteryTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhcabelTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhcontainerTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhdroidbuilderTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhenergygenTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhfurnaceTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchhquestionTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchmoduleitemTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchsmalltankTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchtankTileEntity;
import net.mcreator.warrobots.block.entity.WorkbenchtitanTileEntity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The public RegistryObject fields are the handles to the built types; calling get() on any of
 * them before the registry event has run fails, because no value is present yet.
 */
public class WarrobotsModBlockEntities {
	/**
	 * Must stay the first static field: Java runs static initializers in textual order, and every
	 * later field calls REGISTRY.register directly or through the helper, so declaring it lower
	 * would leave it null and make class loading throw. The namespace string prefixes every id
	 * below; for example "crystallsmini" becomes warrobots:crystallsmini.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "warrobots");
	/**
	 * The inline pattern used by all but one entry: m_155273_ takes the block entity constructor
	 * reference and the block, and m_58966_ is then called with null.
	 * WarrobotsModBlocks.CRYSTALLSMINI.get() only succeeds because the supplier is run after block
	 * registration.
	 */
	public static final RegistryObject<BlockEntityType<CrystallsminiTileEntity>> CRYSTALLSMINI = REGISTRY.register("crystallsmini",
			() -> BlockEntityType.Builder.m_155273_(CrystallsminiTileEntity::new, WarrobotsModBlocks.CRYSTALLSMINI.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<EnergygeneratorTileEntity>> ENERGYGENERATOR = REGISTRY.register("energygenerator",
			() -> BlockEntityType.Builder.m_155273_(EnergygeneratorTileEntity::new, WarrobotsModBlocks.ENERGYGENERATOR.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<EnergyblockTileEntity>> ENERGYBLOCK = REGISTRY.register("energyblock",
			() -> BlockEntityType.Builder.m_155273_(EnergyblockTileEntity::new, WarrobotsModBlocks.ENERGYBLOCK.get()).m_58966_(null));
	/**
	 * Ids must be unique within this register; DeferredRegister rejects a second registration
	 * under a name it already holds as soon as that call is made, so a duplicate here would fail
	 * while this class initializes.
	 */
	public static final RegistryObject<BlockEntityType<ShrederTileEntity>> SHREDER = REGISTRY.register("shreder",
			() -> BlockEntityType.Builder.m_155273_(ShrederTileEntity::new, WarrobotsModBlocks.SHREDER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchTileEntity>> WORKBENCH = REGISTRY.register("workbench",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchTileEntity::new, WarrobotsModBlocks.WORKBENCH.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<RocketbaseTileEntity>> ROCKETBASE = REGISTRY.register("rocketbase",
			() -> BlockEntityType.Builder.m_155273_(RocketbaseTileEntity::new, WarrobotsModBlocks.ROCKETBASE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<PointTileEntity>> POINT = REGISTRY.register("point",
			() -> BlockEntityType.Builder.m_155273_(PointTileEntity::new, WarrobotsModBlocks.POINT.get()).m_58966_(null));
	/**
	 * Only entry routed through the helper, so its field is typed BlockEntityType<?> rather than
	 * BlockEntityType<ContainerBlockEntity>, and code that needs the concrete type has to cast.
	 * The block is passed as the RegistryObject itself, not its value, so it is still resolved
	 * inside the supplier at registration time.
	 */
	public static final RegistryObject<BlockEntityType<?>> CONTAINER = register("container", WarrobotsModBlocks.CONTAINER, ContainerBlockEntity::new);
	public static final RegistryObject<BlockEntityType<CocoonTileEntity>> COCOON = REGISTRY.register("cocoon",
			() -> BlockEntityType.Builder.m_155273_(CocoonTileEntity::new, WarrobotsModBlocks.COCOON.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BchestTileEntity>> BCHEST = REGISTRY.register("bchest",
			() -> BlockEntityType.Builder.m_155273_(BchestTileEntity::new, WarrobotsModBlocks.BCHEST.get()).m_58966_(null));
	/**
	 * The id string, not the field name RB_2 or the class name Rb2TileEntity, is what becomes
	 * warrobots:rb_2 and what saved worlds store, so changing any id here leaves block entities
	 * already saved under the old id unmatched.
	 */
	public static final RegistryObject<BlockEntityType<Rb2TileEntity>> RB_2 = REGISTRY.register("rb_2",
			() -> BlockEntityType.Builder.m_155273_(Rb2TileEntity::new, WarrobotsModBlocks.RB_2.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<FurnacegTileEntity>> FURNACEG = REGISTRY.register("furnaceg",
			() -> BlockEntityType.Builder.m_155273_(FurnacegTileEntity::new, WarrobotsModBlocks.FURNACEG.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<BuildingTileEntity>> BUILDING = REGISTRY.register("building",
			() -> BlockEntityType.Builder.m_155273_(BuildingTileEntity::new, WarrobotsModBlocks.BUILDING.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<CrystallsbigTileEntity>> CRYSTALLSBIG = REGISTRY.register("crystallsbig",
			() -> BlockEntityType.Builder.m_155273_(CrystallsbigTileEntity::new, WarrobotsModBlocks.CRYSTALLSBIG.get()).m_58966_(null));
	/**
	 * Each workbench variant below gets its own block entity type, even though they follow one
	 * pattern, because a type is bound to the block object named in its own supplier.
	 */
	public static final RegistryObject<BlockEntityType<MainworkbenchTileEntity>> MAINWORKBENCH = REGISTRY.register("mainworkbench",
			() -> BlockEntityType.Builder.m_155273_(MainworkbenchTileEntity::new, WarrobotsModBlocks.MAINWORKBENCH.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhquestionTileEntity>> WORKBENCHHQUESTION = REGISTRY.register("workbenchhquestion",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhquestionTileEntity::new, WarrobotsModBlocks.WORKBENCHHQUESTION.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchsmalltankTileEntity>> WORKBENCHSMALLTANK = REGISTRY.register("workbenchsmalltank",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchsmalltankTileEntity::new, WarrobotsModBlocks.WORKBENCHSMALLTANK.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhdroidbuilderTileEntity>> WORKBENCHHDROIDBUILDER = REGISTRY.register("workbenchhdroidbuilder",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhdroidbuilderTileEntity::new, WarrobotsModBlocks.WORKBENCHHDROIDBUILDER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhenergygenTileEntity>> WORKBENCHHENERGYGEN = REGISTRY.register("workbenchhenergygen",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhenergygenTileEntity::new, WarrobotsModBlocks.WORKBENCHHENERGYGEN.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhfurnaceTileEntity>> WORKBENCHHFURNACE = REGISTRY.register("workbenchhfurnace",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhfurnaceTileEntity::new, WarrobotsModBlocks.WORKBENCHHFURNACE.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhbatteryTileEntity>> WORKBENCHHBATTERY = REGISTRY.register("workbenchhbattery",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhbatteryTileEntity::new, WarrobotsModBlocks.WORKBENCHHBATTERY.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhcontainerTileEntity>> WORKBENCHHCONTAINER = REGISTRY.register("workbenchhcontainer",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhcontainerTileEntity::new, WarrobotsModBlocks.WORKBENCHHCONTAINER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchhcabelTileEntity>> WORKBENCHHCABEL = REGISTRY.register("workbenchhcabel",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchhcabelTileEntity::new, WarrobotsModBlocks.WORKBENCHHCABEL.get()).m_58966_(null));
	/**
	 * Unlike the other workbench ids, this one uses an underscore, and the field name follows the
	 * id exactly.
	 */
	public static final RegistryObject<BlockEntityType<WorkbenchDefenderTileEntity>> WORKBENCH_DEFENDER = REGISTRY.register("workbench_defender",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchDefenderTileEntity::new, WarrobotsModBlocks.WORKBENCH_DEFENDER.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchtankTileEntity>> WORKBENCHTANK = REGISTRY.register("workbenchtank",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchtankTileEntity::new, WarrobotsModBlocks.WORKBENCHTANK.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchmoduleitemTileEntity>> WORKBENCHMODULEITEM = REGISTRY.register("workbenchmoduleitem",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchmoduleitemTileEntity::new, WarrobotsModBlocks.WORKBENCHMODULEITEM.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchtitanTileEntity>> WORKBENCHTITAN = REGISTRY.register("workbenchtitan",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchtitanTileEntity::new, WarrobotsModBlocks.WORKBENCHTITAN.get()).m_58966_(null));
	public static final RegistryObject<BlockEntityType<WorkbenchbatteryitemTileEntity>> WORKBENCHBATTERYITEM = REGISTRY.register("workbenchbatteryitem",
			() -> BlockEntityType.Builder.m_155273_(WorkbenchbatteryitemTileEntity::new, WarrobotsModBlocks.WORKBENCHBATTERYITEM.get()).m_58966_(null));
	/**
	 * Same pattern as the entries above, written on one line; as the last field, it is initialized
	 * after all the others.
	 */
	public static final RegistryObject<BlockEntityType<CsTileEntity>> CS = REGISTRY.register("cs", () -> BlockEntityType.Builder.m_155273_(CsTileEntity::new, WarrobotsModBlocks.CS.get()).m_58966_(null));

	/**
	 * Generic form of the inline entries: wraps the same two builder calls in a supplier
	 * registered under registryname. Because the supplier parameter is a wildcard, the returned
	 * handle loses the concrete block entity class, and block must be a RegistryObject<Block> so
	 * that its lookup can be deferred.
	 */
	private static RegistryObject<BlockEntityType<?>> register(String registryname, RegistryObject<Block> block, BlockEntityType.BlockEntitySupplier<?> supplier) {
		// block.get() is evaluated inside the lambda, not before it, so no block is demanded while
		// this class loads; moving it out would require the block before the block registry has
		// been filled.
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.m_155273_(supplier, block.get()).m_58966_(null));
	}
}
