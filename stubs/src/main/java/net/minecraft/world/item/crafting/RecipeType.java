// Stand-in for the host class net.minecraft.world.item.crafting.RecipeType (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item.crafting;

public interface RecipeType<T extends Recipe<?>> {
	RecipeType<SmeltingRecipe> f_44108_ = m_44119_("smelting");

	static <T extends Recipe<?>> RecipeType<T> m_44119_(String name) {
		return new RecipeType<T>() {
			@Override
			public String toString() {
				return name;
			}
		};
	}
}
