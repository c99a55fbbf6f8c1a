// Stand-in for the host class com.mojang.datafixers.types.Type (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
