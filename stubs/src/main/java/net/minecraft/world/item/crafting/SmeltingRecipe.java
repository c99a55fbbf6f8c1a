// Stand-in for the host class net.minecraft.world.item.crafting.SmeltingRecipe (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item.crafting;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SmeltingRecipe implements Recipe<Container> {
	private final Item ingredient;
	private final ItemStack result;

	/**
	 * Id, experience and cooking time are dropped, unlike the game's recipe.
	 */
	public SmeltingRecipe(ResourceLocation id, Item ingredient, ItemStack result, float experience, int cookingTime) {
		this.ingredient = ingredient;
		this.result = result;
	}

	@Override
	public boolean m_5818_(Container container, Level level) {
		return container.m_8020_(0).m_41720_() == ingredient;
	}

	public ItemStack m_8043_(RegistryAccess access) {
		return result;
	}

	@Override
	public RecipeType<?> m_6671_() {
		return RecipeType.f_44108_;
	}
}
