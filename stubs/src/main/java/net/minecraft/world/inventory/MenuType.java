// Stand-in for the host class net.minecraft.world.inventory.MenuType (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.registries.ForgeRegistries;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<ChestMenu> f_39957_ = register("generic_9x3", (id, inv, buf) -> ChestMenu.m_39255_(id, inv));

	private final IContainerFactory<T> factory;

	public MenuType(IContainerFactory<T> factory) {
		this.factory = factory;
	}

	private static <T extends AbstractContainerMenu> MenuType<T> register(String name, IContainerFactory<T> factory) {
		MenuType<T> type = new MenuType<>(factory);
		ForgeRegistries.MENU_TYPES.register(new ResourceLocation("minecraft", name), type);
		return type;
	}

	public T create(int id, Inventory inventory, @Nullable FriendlyByteBuf data) {
		return factory.create(id, inventory, data);
	}

	@Override
	public String toString() {
		return "MenuType{" + ForgeRegistries.MENU_TYPES.getKey(this) + "}";
	}
}
