/*
 * Declares three creative-menu tabs in the warrobots namespace and fills each with the mod's items
 * and block forms. Each tab is built inside a supplier handed to one shared DeferredRegister. The
 * item and block RegistryObjects it reads with get() are therefore resolved only when Forge runs
 * that supplier, so those registers must have populated their entries first.
 */
package net.mcreator.warrobots.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class WarrobotsModTabs {
	/**
	 * Holds the three tab suppliers below. None of them is created until this register is attached
	 * to a mod event bus, and the namespace "warrobots" prefixes every tab id, e.g.
	 * warrobots:alien.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "warrobots");
	/**
	 * This tab's title comes from the translation key item_group.warrobots.alien, and its
	 * ItemStack supplier uses the spider spawn item, which also appears in the tab's own list.
	 */
	public static final RegistryObject<CreativeModeTab> ALIEN = REGISTRY.register("alien",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.warrobots.alien")).m_257737_(() -> new ItemStack(WarrobotsModItems.SPIDERSPAWNITEM.get())).m_257501_((parameters, tabData) -> {
				// Items go to tabData one call at a time, so the order of these calls is the order
				// of the entries.
				tabData.m_246326_(WarrobotsModItems.CATERPILLARSPAWNITEM.get());
				tabData.m_246326_(WarrobotsModItems.SPIDERSPAWNITEM.get());
			}).m_257652_());
	public static final RegistryObject<CreativeModeTab> DROID = REGISTRY.register("droid",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.warrobots.droid")).m_257737_(() -> new ItemStack(WarrobotsModItems.BATTERY.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(WarrobotsModItems.BATTERY.get());
				tabData.m_246326_(WarrobotsModItems.MODULECHARGE.get());
				tabData.m_246326_(WarrobotsModItems.COLLECTOR_SPAWN_EGG.get());
				// Blocks are not handed over directly: each goes through m_5456_ on the block
				// before tabData receives it.
				tabData.m_246326_(WarrobotsModBlocks.CABEL.get().m_5456_());
				tabData.m_246326_(WarrobotsModBlocks.CABEL_2.get().m_5456_());
				tabData.m_246326_(WarrobotsModItems.CRYSTALLS.get());
				tabData.m_246326_(WarrobotsModBlocks.ENERGYGENERATOR.get().m_5456_());
				tabData.m_246326_(WarrobotsModBlocks.ENERGYBLOCK.get().m_5456_());
				tabData.m_246326_(WarrobotsModBlocks.CHARGINGBLOCK.get().m_5456_());
				tabData.m_246326_(WarrobotsModItems.CATERPILLAR_SPAWN_EGG.get());
				tabData.m_246326_(WarrobotsModItems.RADAR.get());
				tabData.m_246326_(WarrobotsModItems.POLYETHYLENE.get());
				tabData.m_246326_(WarrobotsModBlocks.CONTAINER.get().m_5456_());
				tabData.m_246326_(WarrobotsModBlocks.MINE.get().m_5456_());
				tabData.m_246326_(WarrobotsModItems.BASECHESTITEM.get());
				tabData.m_246326_(WarrobotsModItems.CHIP.get());
				tabData.m_246326_(WarrobotsModItems.METAL.get());
				tabData.m_246326_(WarrobotsModBlocks.FURNACEG.get().m_5456_());
				tabData.m_246326_(WarrobotsModItems.FURNACEPLAN.get());
				tabData.m_246326_(WarrobotsModItems.ENERGY_PLAN.get());
				tabData.m_246326_(WarrobotsModItems.BETTERY_PLAN.get());
				tabData.m_246326_(WarrobotsModBlocks.CRYSTALLSBIG.get().m_5456_());
				tabData.m_246326_(WarrobotsModBlocks.MAINWORKBENCH.get().m_5456_());
				tabData.m_246326_(WarrobotsModItems.TITAN.get());
			}).m_257652_());
	/**
	 * The creatures tab uses SMALLTANKSPAWNITEM both for its ItemStack supplier and as its third
	 * listed entry, alongside the separate SMALLTANK_SPAWN_EGG.
	 */
	public static final RegistryObject<CreativeModeTab> CREATURES = REGISTRY.register("creatures",
			() -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.warrobots.creatures")).m_257737_(() -> new ItemStack(WarrobotsModItems.SMALLTANKSPAWNITEM.get())).m_257501_((parameters, tabData) -> {
				tabData.m_246326_(WarrobotsModItems.CICADA_SPAWN_EGG.get());
				tabData.m_246326_(WarrobotsModItems.SMALLTANK_SPAWN_EGG.get());
				tabData.m_246326_(WarrobotsModItems.SMALLTANKSPAWNITEM.get());
				tabData.m_246326_(WarrobotsModItems.COLLECTORSPAWNITEM.get());
				tabData.m_246326_(WarrobotsModItems.LUNASPAWNITEM.get());
				tabData.m_246326_(WarrobotsModItems.BUILDERSPAWNITEM.get());
				tabData.m_246326_(WarrobotsModItems.TANKITEM.get());
				tabData.m_246326_(WarrobotsModItems.DEFENDERSPAWNITEM.get());
			}).m_257652_());
}
