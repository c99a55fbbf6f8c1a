// Stand-in for the host class net.minecraftforge.network.NetworkRegistry (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
	private static final List<SimpleChannel> CHANNELS = new ArrayList<>();

	public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		for (SimpleChannel c : CHANNELS)
			if (c.getName().equals(name))
				throw new IllegalArgumentException("Network channel " + name + " already registered.");
		// The protocol version and both acceptance predicates are ignored here; Forge checks them
		// at connection.
		SimpleChannel channel = new SimpleChannel(name);
		CHANNELS.add(channel);
		return channel;
	}

	public static synchronized List<SimpleChannel> channels() {
		return new ArrayList<>(CHANNELS);
	}
}
