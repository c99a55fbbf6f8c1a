// Stand-in for the host class net.minecraft.world.food.FoodProperties (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.food;

public class FoodProperties {
	private final int nutrition;

	public FoodProperties(int nutrition, float saturationModifier) {
		this.nutrition = nutrition;
	}

	public int m_38744_() {
		return nutrition;
	}
}
