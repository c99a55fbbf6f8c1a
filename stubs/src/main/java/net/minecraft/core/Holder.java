// Stand-in for the host class net.minecraft.core.Holder (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.core;

public interface Holder<T> {
	T m_203334_();

	static <T> Holder<T> m_205709_(T value) {
		return () -> value;
	}
}
