// Stand-in for the host class net.minecraft.world.entity.ai.attributes.Attribute (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String name;
	private final double min;
	private final double max;

	public Attribute(String name, double defaultValue, double min, double max) {
		this.name = name;
		this.min = min;
		this.max = max;
	}

	public double sanitize(double value) {
		return Double.isNaN(value) ? min : Math.max(min, Math.min(max, value));
	}

	public String name() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
