// Stand-in for the host class net.minecraft.world.level.block.Blocks (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().air()));
	public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)));
	public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
	public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
	public static final Block f_50752_ = register("bedrock", new Block(Properties.m_284310_().m_60913_(-1.0F, 3600000.0F)));
	public static final Block f_50075_ = register("iron_block", new Block(Properties.m_284310_().m_60913_(5.0F, 6.0F).m_60918_(SoundType.f_56743_)));
	public static final Block f_50091_ = register("crafting_table", new Block(Properties.m_284310_().m_60978_(2.5F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50034_ = register("grass", new BushBlock(plant()));
	/**
	 * Tall grass and large fern are single-block bushes here; the game's are two-block double
	 * plants.
	 */
	public static final Block f_50359_ = register("tall_grass", new BushBlock(plant()));
	public static final Block f_50360_ = register("large_fern", new BushBlock(plant()));
	public static final Block f_50111_ = register("dandelion", new FlowerBlock(plant()));
	public static final Block f_50112_ = register("poppy", new FlowerBlock(plant()));
	/**
	 * A plain block here, while the game's button is a ButtonBlock that can be pressed.
	 */
	public static final Block f_50710_ = register("polished_blackstone_button", new Block(Properties.m_284310_().m_60910_().m_60978_(0.5F)));

	private static Properties plant() {
		return Properties.m_284310_().m_60910_().m_60966_().m_60918_(SoundType.f_56740_);
	}

	private static Block register(String name, Block block) {
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
