// Stand-in for the host class net.minecraft.client.multiplayer.ClientLevel (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ClientLevel extends Level {
	/**
	 * Blocks, block entities and game time are read straight from this server level in this stub,
	 * unlike Minecraft, whose client level keeps its own copy filled from network packets.
	 */
	private final ServerLevel server;

	public ClientLevel(ServerLevel server) {
		super(true);
		this.server = server;
	}

	@Override
	public long m_46467_() {
		return server.m_46467_();
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return server.m_8055_(pos);
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return server.m_7702_(pos);
	}

	@Override
	public List<Entity> entityList() {
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		List<Entity> out = new ArrayList<>();
		for (Entity e : server.entityList())
			out.add(local != null && e.m_20148_().equals(local.m_20148_()) ? local : e);
		return out;
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		return false;
	}

	@Override
	public void m_151523_(BlockEntity be) {
	}

	@Override
	public boolean m_7967_(Entity entity) {
		return false;
	}

	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		super.m_7106_(particle, x, y, z, dx, dy, dz);
		Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
	}
}
