// Stand-in for the host class net.minecraft.server.MinecraftServer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer {
	private final PlayerList playerList = new PlayerList(this);
	private ServerLevel overworld;
	private int tickCount;

	public void setOverworld(ServerLevel level) {
		this.overworld = level;
	}

	public ServerLevel m_129783_() {
		return overworld;
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public void tickServer() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
		// Only the overworld ticks here; the real server ticks every loaded level.
		overworld.tickLevel();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
	}
}
