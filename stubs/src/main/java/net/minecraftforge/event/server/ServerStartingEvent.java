// Stand-in for the host class net.minecraftforge.event.server.ServerStartingEvent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class ServerStartingEvent extends Event {
	public ServerStartingEvent(MinecraftServer server) {
	}
}
