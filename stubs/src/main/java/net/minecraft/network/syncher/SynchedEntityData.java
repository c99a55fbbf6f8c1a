// Stand-in for the host class net.minecraft.network.syncher.SynchedEntityData (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.world.entity.Entity;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
	private final Entity entity;
	private final Map<EntityDataAccessor<?>, Object> values = new LinkedHashMap<>();

	public SynchedEntityData(Entity entity) {
		this.entity = entity;
	}

	public static synchronized <T> EntityDataAccessor<T> m_135353_(Class<? extends Entity> owner, EntityDataSerializer<T> serializer) {
		int id = 0;
		for (Class<?> c = owner; c != null; c = c.getSuperclass()) {
			Integer n = NEXT_ID.get(c);
			if (n != null) {
				id = n;
				break;
			}
		}
		// No cap applies here; Minecraft rejects ids above 254 with IllegalArgumentException.
		NEXT_ID.put(owner, id + 1);
		return new EntityDataAccessor<>(id, serializer);
	}

	public <T> void m_135372_(EntityDataAccessor<T> key, T value) {
		if (values.containsKey(key))
			throw new IllegalArgumentException("Duplicate id value for " + key + " in " + entity.getClass().getName());
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T m_135370_(EntityDataAccessor<T> key) {
		if (!values.containsKey(key))
			throw new NullPointerException("Entity data " + key + " is not defined for " + entity.getClass().getName());
		return (T) values.get(key);
	}

	public <T> void m_135381_(EntityDataAccessor<T> key, T value) {
		if (!values.containsKey(key))
			throw new NullPointerException("Entity data " + key + " is not defined for " + entity.getClass().getName());
		if (!Objects.equals(values.get(key), value)) {
			values.put(key, value);
			// No dirty flag is set for syncing, which Minecraft's set also does.
			entity.m_7350_(key);
		}
	}
}
