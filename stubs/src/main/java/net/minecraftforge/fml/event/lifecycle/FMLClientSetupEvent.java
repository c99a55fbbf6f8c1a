// Stand-in for the host class net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
}
