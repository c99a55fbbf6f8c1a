// Stand-in for the host class net.minecraftforge.eventbus.api.EventPriority (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.eventbus.api;

public enum EventPriority {
	NORMAL
}
