// Stand-in for the host class net.minecraft.server.level.ServerLevel (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;

	public ServerLevel(MinecraftServer server) {
		super(false);
		this.server = server;
	}

	@Override
	public MinecraftServer m_7654_() {
		return server;
	}

	@Override
	public List<ServerPlayer> m_6907_() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : entityList())
			if (e instanceof ServerPlayer p && !p.m_213877_())
				out.add(p);
		return out;
	}

	@Nullable
	public Entity m_8791_(UUID uuid) {
		for (Entity e : entityList())
			if (uuid.equals(e.m_20148_()) && !e.m_213877_())
				return e;
		return null;
	}

	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		particles.add(particle.m_6012_().id());
		Minecraft client = Minecraft.m_91087_();
		if (client != null)
			client.receiveParticles(particle, x, y, z, count, dx, dy, dz, speed);
		// Counts every live player, with no distance check; the real method counts only players
		// near enough to be sent the particles.
		return m_6907_().size();
	}
}
