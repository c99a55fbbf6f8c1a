// Stand-in for the host class net.minecraft.server.network.ServerGamePacketListenerImpl (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	public final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
		this.player = player;
		player.f_8906_ = this;
	}

	public void m_9829_(Packet<?> packet) {
		// Keeps packets in sent instead of a network connection; only sound packets reach the
		// local client.
		sent.add(packet);
		Minecraft client = Minecraft.m_91087_();
		if (packet instanceof ClientboundSoundPacket sound && client.f_91073_ != null && client.f_91074_ != null && client.f_91074_.m_20148_().equals(player.m_20148_()))
			sound.playOn(client.f_91073_);
	}
}
