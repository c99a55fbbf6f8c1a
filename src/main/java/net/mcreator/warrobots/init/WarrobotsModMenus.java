/*
 * Declares the mod's twenty menu types in one deferred register under the warrobots namespace,
 * each built by IForgeMenuType.create from a menu class constructor. The suppliers run only after
 * REGISTRY has been attached to the mod event bus and Forge fires the menu-type registry event, so
 * no RegistryObject here may have get() called before then. WarrobotsModScreens reads these same
 * objects during client setup to give each menu type its screen, so adding a menu here means
 * adding its pairing there as well.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.world.inventory.BuilderGuiMenu;
import net.mcreator.warrobots.world.inventory.ContainerguiMenu;
import net.mcreator.warrobots.world.inventory.CvbMenu;
import net.mcreator.warrobots.world.inventory.Defendergui1Menu;
import net.mcreator.warrobots.world.inventory.DgMenu;
import net.mcreator.warrobots.world.inventory.DrhrhMenu;
import net.mcreator.warrobots.world.inventory.EnergyblockguiMenu;
import net.mcreator.warrobots.world.inventory.EnergygeneratorguiMenu;
import net.mcreator.warrobots.world.inventory.ErtetMenu;
import net.mcreator.warrobots.world.inventory.EtyMenu;
import net.mcreator.warrobots.world.inventory.FurnaceguiMenu;
import net.mcreator.warrobots.world.inventory.Lunagui2Menu;
import net.mcreator.warrobots.world.inventory.Lunagui3Menu;
import net.mcreator.warrobots.world.inventory.Lunagui4Menu;
import net.mcreator.warrobots.world.inventory.LunaguiMenu;
import net.mcreator.warrobots.world.inventory.LunaguilinksMenu;
import net.mcreator.warrobots.world.inventory.RtyryreyMenu;
import net.mcreator.warrobots.world.inventory.Smalltankgui1Menu;
import net.mcreator.warrobots.world.inventory.Tankgui1Menu;
import net.mcreator.warrobots.world.inventory.TeamMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class WarrobotsModMenus {
	/**
	 * All entries share the warrobots namespace, so each name below becomes warrobots:<name>.
	 * Names must be valid lowercase resource paths, and registering the same name twice on this
	 * register is rejected.
	 */
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "warrobots");
	/**
	 * IForgeMenuType.create wraps the constructor reference as a factory that receives the window
	 * id, the player's inventory and a buffer of extra data written by the server when the menu
	 * opens, so each menu class must offer a constructor of that shape.
	 */
	public static final RegistryObject<MenuType<DgMenu>> DG = REGISTRY.register("dg", () -> IForgeMenuType.create(DgMenu::new));
	public static final RegistryObject<MenuType<CvbMenu>> CVB = REGISTRY.register("cvb", () -> IForgeMenuType.create(CvbMenu::new));
	public static final RegistryObject<MenuType<EnergygeneratorguiMenu>> ENERGYGENERATORGUI = REGISTRY.register("energygeneratorgui", () -> IForgeMenuType.create(EnergygeneratorguiMenu::new));
	public static final RegistryObject<MenuType<EnergyblockguiMenu>> ENERGYBLOCKGUI = REGISTRY.register("energyblockgui", () -> IForgeMenuType.create(EnergyblockguiMenu::new));
	public static final RegistryObject<MenuType<EtyMenu>> ETY = REGISTRY.register("ety", () -> IForgeMenuType.create(EtyMenu::new));
	public static final RegistryObject<MenuType<ContainerguiMenu>> CONTAINERGUI = REGISTRY.register("containergui", () -> IForgeMenuType.create(ContainerguiMenu::new));
	/**
	 * The registry string, not the Java constant, is the id the game uses for the menu type
	 * between server and client. Renaming a string such as smalltankgui_1 changes that id, while
	 * renaming the constant only changes Java references.
	 */
	public static final RegistryObject<MenuType<Smalltankgui1Menu>> SMALLTANKGUI_1 = REGISTRY.register("smalltankgui_1", () -> IForgeMenuType.create(Smalltankgui1Menu::new));
	public static final RegistryObject<MenuType<LunaguiMenu>> LUNAGUI = REGISTRY.register("lunagui", () -> IForgeMenuType.create(LunaguiMenu::new));
	public static final RegistryObject<MenuType<FurnaceguiMenu>> FURNACEGUI = REGISTRY.register("furnacegui", () -> IForgeMenuType.create(FurnaceguiMenu::new));
	public static final RegistryObject<MenuType<BuilderGuiMenu>> BUILDER_GUI = REGISTRY.register("builder_gui", () -> IForgeMenuType.create(BuilderGuiMenu::new));
	public static final RegistryObject<MenuType<RtyryreyMenu>> RTYRYREY = REGISTRY.register("rtyryrey", () -> IForgeMenuType.create(RtyryreyMenu::new));
	public static final RegistryObject<MenuType<DrhrhMenu>> DRHRH = REGISTRY.register("drhrh", () -> IForgeMenuType.create(DrhrhMenu::new));
	public static final RegistryObject<MenuType<Tankgui1Menu>> TANKGUI_1 = REGISTRY.register("tankgui_1", () -> IForgeMenuType.create(Tankgui1Menu::new));
	public static final RegistryObject<MenuType<Defendergui1Menu>> DEFENDERGUI_1 = REGISTRY.register("defendergui_1", () -> IForgeMenuType.create(Defendergui1Menu::new));
	public static final RegistryObject<MenuType<TeamMenu>> TEAM = REGISTRY.register("team", () -> IForgeMenuType.create(TeamMenu::new));
	public static final RegistryObject<MenuType<Lunagui2Menu>> LUNAGUI_2 = REGISTRY.register("lunagui_2", () -> IForgeMenuType.create(Lunagui2Menu::new));
	public static final RegistryObject<MenuType<LunaguilinksMenu>> LUNAGUILINKS = REGISTRY.register("lunaguilinks", () -> IForgeMenuType.create(LunaguilinksMenu::new));
	public static final RegistryObject<MenuType<Lunagui3Menu>> LUNAGUI_3 = REGISTRY.register("lunagui_3", () -> IForgeMenuType.create(Lunagui3Menu::new));
	public static final RegistryObject<MenuType<Lunagui4Menu>> LUNAGUI_4 = REGISTRY.register("lunagui_4", () -> IForgeMenuType.create(Lunagui4Menu::new));
	public static final RegistryObject<MenuType<ErtetMenu>> ERTET = REGISTRY.register("ertet", () -> IForgeMenuType.create(ErtetMenu::new));
}
