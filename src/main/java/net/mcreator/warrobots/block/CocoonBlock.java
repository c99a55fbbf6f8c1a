/*
 * Block rendered by its block entity, with an animation property of 0 or 1 and a COCOON block
 * entity made for each placed block.
 */
package net.mcreator.warrobots.block;

import javax.annotation.Nullable;

import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class CocoonBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * Two-valued integer property, 0 to 1; it only exists on this block's states because m_7926_
	 * adds it.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 1);

	public CocoonBlock() {
		// The predicate at the end of the chain returns false for any state, getter and position
		// passed to it.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Fetches the registered COCOON type on every call, so the registry has to be populated
		// before the block appears in a level.
		return WarrobotsModBlockEntities.COCOON.get().m_155264_(pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ANIMATION);
	}
}
