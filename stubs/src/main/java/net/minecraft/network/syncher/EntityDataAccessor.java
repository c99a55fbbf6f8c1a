// Stand-in for the host class net.minecraft.network.syncher.EntityDataAccessor (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
	private final int id;

	public EntityDataAccessor(int id, EntityDataSerializer<T> serializer) {
		this.id = id;
	}

	@Override
	public String toString() {
		return "<entity data: " + id + ">";
	}
}
