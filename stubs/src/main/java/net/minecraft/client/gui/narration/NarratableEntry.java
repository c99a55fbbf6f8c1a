// Stand-in for the host class net.minecraft.client.gui.narration.NarratableEntry (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
}
