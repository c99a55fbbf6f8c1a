// Stand-in for the host class net.minecraftforge.registries.ForgeRegistry (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
	private final ResourceKey<Registry<V>> key;
	private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();
	private final ResourceLocation defaultKey;

	public ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
		this.key = key;
		this.defaultKey = defaultKey;
	}

	public ResourceKey<Registry<V>> getRegistryKey() {
		return key;
	}

	public synchronized V getValue(ResourceLocation id) {
		V value = byId.get(id);
		return value != null || defaultKey == null ? value : byId.get(defaultKey);
	}

	public synchronized ResourceLocation getKey(V value) {
		return byValue.get(value);
	}

	public synchronized boolean containsKey(ResourceLocation id) {
		return byId.containsKey(id);
	}

	public synchronized Collection<V> getValues() {
		return Collections.unmodifiableCollection(byId.values());
	}

	public synchronized Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(byId.keySet());
	}

	/**
	 * Registration has no lock check in this stub, so it accepts entries at any time, while Forge
	 * rejects objects added to a registry after its registration window has closed.
	 */
	public synchronized void register(ResourceLocation id, V value) {
		if (value == null)
			throw new NullPointerException("Can't register null to " + key.m_135782_() + " as " + id);
		if (byId.containsKey(id))
			throw new IllegalStateException("Duplicate registration " + id + " in " + key.m_135782_());
		if (byValue.containsKey(value))
			throw new IllegalStateException("The object " + value + " has been registered twice, as " + byValue.get(value) + " and " + id);
		byId.put(id, value);
		byValue.put(value, id);
	}

	@Override
	public String toString() {
		return "Registry[" + key.m_135782_() + "]";
	}
}
