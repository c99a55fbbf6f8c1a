// Stand-in for the host class net.minecraftforge.registries.ForgeRegistries (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Registries here are plain maps that start empty, so even the air default of BLOCKS and ITEMS is
 * absent until something registers it; in Forge they wrap registries that the game and mods fill
 * at startup.
 */
public class ForgeRegistries {
	private static final Map<ResourceKey<?>, IForgeRegistry<?>> BY_KEY = new LinkedHashMap<>();

	public static final IForgeRegistry<Block> BLOCKS = make("block", "air");
	public static final IForgeRegistry<Item> ITEMS = make("item", "air");
	public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = make("block_entity_type");
	public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = make("entity_type");
	public static final IForgeRegistry<MenuType<?>> MENU_TYPES = make("menu");
	public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = make("particle_type");
	public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = make("sound_event");
	public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = registry(Registries.f_279569_);

	private static <V> IForgeRegistry<V> make(String name) {
		return make(name, null);
	}

	/** A registry whose getValue gives the entry under defaultId (when given) for an id it lacks, as air for blocks and items. */
	private static <V> IForgeRegistry<V> make(String name, String defaultId) {
		return registry(ResourceKey.m_135788_(new ResourceLocation(name)), defaultId == null ? null : new ResourceLocation(defaultId));
	}

	@SuppressWarnings("unchecked")
	public static synchronized <V> IForgeRegistry<V> registry(ResourceKey<? extends Registry<V>> key) {
		return registry(key, null);
	}

	@SuppressWarnings("unchecked")
	private static synchronized <V> IForgeRegistry<V> registry(ResourceKey<? extends Registry<V>> key, ResourceLocation defaultId) {
		return (IForgeRegistry<V>) BY_KEY.computeIfAbsent(key, k -> new ForgeRegistry<V>((ResourceKey<Registry<V>>) key, defaultId));
	}

	public static synchronized Iterable<IForgeRegistry<?>> all() {
		return new java.util.ArrayList<>(BY_KEY.values());
	}
}
