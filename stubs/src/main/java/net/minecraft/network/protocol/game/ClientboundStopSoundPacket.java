// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundStopSoundPacket (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;

public class ClientboundStopSoundPacket implements Packet<ClientGamePacketListener> {
	private final ResourceLocation name;
	private final SoundSource source;

	public ClientboundStopSoundPacket(@Nullable ResourceLocation name, @Nullable SoundSource source) {
		this.name = name;
		this.source = source;
	}

	/**
	 * Readable text here; the real packet keeps Object's default toString.
	 */
	@Override
	public String toString() {
		return "stop sound " + name + " " + source;
	}
}
