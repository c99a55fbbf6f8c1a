// Stand-in for the host class net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
	private static FMLJavaModLoadingContext current;
	private final IEventBus modEventBus;

	public FMLJavaModLoadingContext(IEventBus modEventBus) {
		this.modEventBus = modEventBus;
	}

	/**
	 * Forge gets the context from the mod being loaded; this stub returns whatever setCurrent last
	 * stored and throws if nothing was stored.
	 */
	public static FMLJavaModLoadingContext get() {
		if (current == null)
			throw new IllegalStateException("No mod is being loaded");
		return current;
	}

	public static void setCurrent(FMLJavaModLoadingContext context) {
		current = context;
	}

	public IEventBus getModEventBus() {
		return modEventBus;
	}
}
