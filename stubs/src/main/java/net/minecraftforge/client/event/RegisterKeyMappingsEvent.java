// Stand-in for the host class net.minecraftforge.client.event.RegisterKeyMappingsEvent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.client.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();

	public void register(KeyMapping key) {
		for (KeyMapping k : KEY_MAPPINGS)
			if (k.m_90860_().equals(key.m_90860_()))
				throw new IllegalStateException("Key mapping " + key.m_90860_() + " registered twice");
		KEY_MAPPINGS.add(key);
	}
}
