// Stand-in for the host class net.minecraft.server.players.PlayerList (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	/**
	 * Takes no network connection and loads no saved player data, unlike the real method.
	 */
	public void placeNewPlayer(ServerPlayer player) {
		new ServerGamePacketListenerImpl(server, player);
		players.add(player);
		player.m_9236_().m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	public List<ServerPlayer> m_11314_() {
		return Collections.unmodifiableList(players);
	}

	public ServerPlayer m_11259_(UUID uuid) {
		for (ServerPlayer p : players)
			if (p.m_20148_().equals(uuid))
				return p;
		return null;
	}

	public void m_240416_(Component message, boolean overlay) {
		for (ServerPlayer p : players)
			p.m_5661_(message, overlay);
	}
}
