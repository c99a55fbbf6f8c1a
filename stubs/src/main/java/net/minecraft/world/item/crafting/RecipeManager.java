// Stand-in for the host class net.minecraft.world.item.crafting.RecipeManager (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class RecipeManager {
	private final List<Recipe<?>> recipes = new ArrayList<>();

	public RecipeManager() {
		// Only this one smelting recipe exists; the game fills its manager from data packs on
		// reload.
		recipes.add(new SmeltingRecipe(new ResourceLocation("minecraft", "iron_ingot_from_smelting_raw_iron"), Items.f_151050_, new ItemStack(Items.f_42416_), 0.7F, 200));
	}

	@SuppressWarnings("unchecked")
	public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
		List<T> out = new ArrayList<>();
		for (Recipe<?> r : recipes)
			if (r.m_6671_() == type)
				out.add((T) r);
		return out;
	}

	public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
		for (T r : this.<C, T>m_44013_(type))
			if (r.m_5818_(container, level))
				return Optional.of(r);
		return Optional.empty();
	}
}
