// Stand-in for the host class net.minecraft.network.chat.Component (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;

public interface Component extends Message {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key);
	}
}
