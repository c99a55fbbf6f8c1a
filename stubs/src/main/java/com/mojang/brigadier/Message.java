// Stand-in for the host class com.mojang.brigadier.Message (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package com.mojang.brigadier;

public interface Message {
	String getString();
}
