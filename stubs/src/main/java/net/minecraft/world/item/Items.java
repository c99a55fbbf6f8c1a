// Stand-in for the host class net.minecraft.world.item.Items (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	/**
	 * A plain Item, unlike the game's AirItem bound to the air block.
	 */
	public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
	public static final Item f_41913_ = block(Blocks.f_50075_);
	public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
	public static final Item f_42415_ = register("diamond", new Item(new Item.Properties()));
	public static final Item f_42416_ = register("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_151050_ = register("raw_iron", new Item(new Item.Properties()));
	/**
	 * A plain Item here, not the game's BucketItem.
	 */
	public static final Item f_42448_ = register("lava_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));

	static {
		for (Block b : new Block[] {Blocks.f_50069_, Blocks.f_50440_, Blocks.f_50493_, Blocks.f_50752_, Blocks.f_50091_, Blocks.f_50034_, Blocks.f_50359_, Blocks.f_50360_, Blocks.f_50111_,
				Blocks.f_50112_, Blocks.f_50710_})
			block(b);
	}

	private static Item block(Block block) {
		return register(ForgeRegistries.BLOCKS.getKey(block).m_135815_(), new BlockItem(block, new Item.Properties()));
	}

	private static Item register(String name, Item item) {
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}

	public static void bootstrap() {
	}
}
