/*
 * Registers a client-side key (default Y) whose press sends TeamGuiOpenMessage(0, 0) to the server
 * and also runs its pressAction locally. registerKeyMappings adds it on the mod bus, and the
 * nested KeyEventListener, on the game bus, calls m_90859_ on it each client tick.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.network.TeamGuiOpenMessage;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class WarrobotsModKeyMappings {
	public static final KeyMapping TEAM_GUI_OPEN = new KeyMapping("key.warrobots.team_gui_open", GLFW.GLFW_KEY_Y, "key.categories.gameplay") {
		private boolean isDownOld = false;
		@Override
		public void m_7249_(boolean isDown) {
			super.m_7249_(isDown);
			// Acts only on the change from up to down, so holding the key sends one message rather
			// than one per state update.
			if (isDownOld != isDown && isDown) {
				WarrobotsMod.PACKET_HANDLER.sendToServer(new TeamGuiOpenMessage(0, 0));
				TeamGuiOpenMessage.pressAction(Minecraft.m_91087_().f_91074_, 0, 0);
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(TEAM_GUI_OPEN);
	}

	@Mod.EventBusSubscriber(Dist.CLIENT)
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// Skipped whenever f_91080_ is non-null.
			if (Minecraft.m_91087_().f_91080_ == null) {
				TEAM_GUI_OPEN.m_90859_();
			}
		}
	}
}
