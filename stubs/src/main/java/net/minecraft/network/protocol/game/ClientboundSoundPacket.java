// Stand-in for the host class net.minecraft.network.protocol.game.ClientboundSoundPacket (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.protocol.game;

import net.minecraft.core.Holder;
import net.minecraft.network.protocol.Packet;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

public class ClientboundSoundPacket implements Packet<ClientGamePacketListener> {
	private final Holder<SoundEvent> sound;
	private final SoundSource source;
	private final double x, y, z;
	private final float volume, pitch;
	private final long seed;

	/**
	 * Keeps exact doubles; Minecraft stores coordinates as whole eighths.
	 */
	public ClientboundSoundPacket(Holder<SoundEvent> sound, SoundSource source, double x, double y, double z, float volume, float pitch, long seed) {
		this.sound = sound;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.volume = volume;
		this.pitch = pitch;
		this.seed = seed;
	}

	public SoundEvent getSound() {
		return sound.m_203334_();
	}

	/**
	 * Seed is ignored; Minecraft's client plays the sound with it.
	 */
	public void playOn(Level clientLevel) {
		clientLevel.m_7785_(x, y, z, getSound(), source, volume, pitch, false);
	}

	@Override
	public String toString() {
		return "sound " + getSound() + " " + source + " at " + x + "," + y + "," + z + " volume " + volume + " pitch " + pitch + " seed " + seed;
	}
}
