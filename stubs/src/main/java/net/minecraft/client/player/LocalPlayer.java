// Stand-in for the host class net.minecraft.client.player.LocalPlayer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	private final ServerPlayer serverPlayer;

	public LocalPlayer(Minecraft minecraft, ClientLevel level, ServerPlayer serverPlayer) {
		super(level, serverPlayer.m_7755_().getString());
		this.minecraft = minecraft;
		this.serverPlayer = serverPlayer;
		m_20084_(serverPlayer.m_20148_());
		syncFromServer();
	}

	public void syncFromServer() {
		m_6034_(serverPlayer.m_20185_(), serverPlayer.m_20186_(), serverPlayer.m_20189_());
		m_146922_(serverPlayer.m_146908_());
		m_146926_(serverPlayer.m_146909_());
		Inventory from = serverPlayer.m_150109_();
		Inventory to = m_150109_();
		for (int i = 0; i < from.m_6643_(); i++)
			to.m_6836_(i, from.m_8020_(i).m_41777_());
		to.f_35977_ = from.f_35977_;
	}

	/**
	 * Closes the server player's menu by a direct call, not by the close packet Minecraft sends,
	 * then clears the screen.
	 */
	@Override
	public void m_6915_() {
		if (serverPlayer.f_36096_ != serverPlayer.f_36095_)
			serverPlayer.m_6915_();
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
