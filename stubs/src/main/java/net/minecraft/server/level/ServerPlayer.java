// Stand-in for the host class net.minecraft.server.level.ServerPlayer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.server.level;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl f_8906_;

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, name);
	}

	/** Closes the open menu; as the server would tell its client, this player's client screen closes too. */
	@Override
	public void m_6915_() {
		boolean open = f_36096_ != f_36095_;
		super.m_6915_();
		Minecraft mc = Minecraft.m_91087_();
		if (open && mc.f_91074_ != null && mc.f_91074_.m_20148_().equals(m_20148_()))
			mc.f_91074_.m_6915_();
	}
}
