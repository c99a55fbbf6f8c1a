// Stand-in for the host class net.minecraft.core.Registry (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.core;

public interface Registry<T> {
}
