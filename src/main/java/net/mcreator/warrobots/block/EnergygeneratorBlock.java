/*
 * Block drawn by its block entity, with a 0-or-1 animation property. Its ENERGYGENERATOR block
 * entity is ticked through EnergygeneratorTileEntity.tick and serves as the menu provider when a
 * server player uses the block. The world calls m_142354_ for the ticker and m_6227_ on use, and
 * both depend on the entity being of the ENERGYGENERATOR type created in m_142194_.
 */
package net.mcreator.warrobots.block;

import javax.annotation.Nullable;

import net.mcreator.warrobots.block.entity.EnergygeneratorTileEntity;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class EnergygeneratorBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * Integer property with values 0 and 1, made part of the block's states by m_7926_.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 1);

	public EnergygeneratorBlock() {
		// The last predicate in the chain always answers false for any state, getter or position.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f).m_60955_().m_60924_((bs, br, bp) -> false));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Creates the ENERGYGENERATOR entity that both the ticker and the use handler below expect
		// to find at this position.
		return WarrobotsModBlockEntities.ENERGYGENERATOR.get().m_155264_(pos, state);
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(ANIMATION);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
		// Null is returned when m_5776_ is true or the type differs, so ticking happens only for
		// ENERGYGENERATOR with the flag false. The cast relies on that type match.
		return !level.m_5776_() && type == WarrobotsModBlockEntities.ENERGYGENERATOR.get() ? (l, p, s, be) -> EnergygeneratorTileEntity.tick(l, p, s, (EnergygeneratorTileEntity) be) : null;
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Opens a screen only when the user is a ServerPlayer and the entity at pos implements
		// MenuProvider; otherwise nothing is shown.
		if (entity instanceof ServerPlayer player && world.m_7702_(pos) instanceof MenuProvider menu)
			NetworkHooks.openScreen(player, menu, pos);
		// The returned result depends only on the m_5776_ flag, not on whether a screen was
		// opened.
		return InteractionResult.m_19078_(world.m_5776_());
	}
}
