// Stand-in for the host class net.minecraft.network.syncher.EntityDataSerializer (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.syncher;

public interface EntityDataSerializer<T> {
}
