/*
 * During client setup only, pairs each menu type declared in WarrobotsModMenus with the
 * constructor of the screen class the client shows for it. When the server opens one of these
 * menus, the client looks up the screen constructor by menu type, so a menu type left out here has
 * no screen to open. Adding a menu to WarrobotsModMenus therefore needs a matching line here.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.client.gui.BuilderGuiScreen;
import net.mcreator.warrobots.client.gui.ContainerguiScreen;
import net.mcreator.warrobots.client.gui.CvbScreen;
import net.mcreator.warrobots.client.gui.Defendergui1Screen;
import net.mcreator.warrobots.client.gui.DgScreen;
import net.mcreator.warrobots.client.gui.DrhrhScreen;
import net.mcreator.warrobots.client.gui.EnergyblockguiScreen;
import net.mcreator.warrobots.client.gui.EnergygeneratorguiScreen;
import net.mcreator.warrobots.client.gui.ErtetScreen;
import net.mcreator.warrobots.client.gui.EtyScreen;
import net.mcreator.warrobots.client.gui.FurnaceguiScreen;
import net.mcreator.warrobots.client.gui.Lunagui2Screen;
import net.mcreator.warrobots.client.gui.Lunagui3Screen;
import net.mcreator.warrobots.client.gui.Lunagui4Screen;
import net.mcreator.warrobots.client.gui.LunaguiScreen;
import net.mcreator.warrobots.client.gui.LunaguilinksScreen;
import net.mcreator.warrobots.client.gui.RtyryreyScreen;
import net.mcreator.warrobots.client.gui.Smalltankgui1Screen;
import net.mcreator.warrobots.client.gui.Tankgui1Screen;
import net.mcreator.warrobots.client.gui.TeamScreen;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT keeps the screen classes, which depend on client-only rendering code, from loading
 * on a dedicated server.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarrobotsModScreens {
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// enqueueWork defers the block to the main thread after the parallel setup stage, so all
		// twenty pairings are written from one thread rather than from the setup worker threads.
		event.enqueueWork(() -> {
			// Each m_96206_ call takes the registered MenuType from its RegistryObject and the
			// matching screen's constructor reference. get() succeeds here because menu types are
			// registered before client setup, and each screen's constructor must accept the menu
			// class that its MenuType produces.
			MenuScreens.m_96206_(WarrobotsModMenus.DG.get(), DgScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.CVB.get(), CvbScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.ENERGYGENERATORGUI.get(), EnergygeneratorguiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.ENERGYBLOCKGUI.get(), EnergyblockguiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.ETY.get(), EtyScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.CONTAINERGUI.get(), ContainerguiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.SMALLTANKGUI_1.get(), Smalltankgui1Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.LUNAGUI.get(), LunaguiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.FURNACEGUI.get(), FurnaceguiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.BUILDER_GUI.get(), BuilderGuiScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.RTYRYREY.get(), RtyryreyScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.DRHRH.get(), DrhrhScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.TANKGUI_1.get(), Tankgui1Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.DEFENDERGUI_1.get(), Defendergui1Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.TEAM.get(), TeamScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.LUNAGUI_2.get(), Lunagui2Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.LUNAGUILINKS.get(), LunaguilinksScreen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.LUNAGUI_3.get(), Lunagui3Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.LUNAGUI_4.get(), Lunagui4Screen::new);
			MenuScreens.m_96206_(WarrobotsModMenus.ERTET.get(), ErtetScreen::new);
		});
	}
}
