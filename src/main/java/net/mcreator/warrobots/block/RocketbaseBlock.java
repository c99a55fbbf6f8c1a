/*
 * Defines a block that renders through an animated block entity, stores an animation value of 0 or
 * 1 and a six-way FACING, and passes placement and right-click events to separate procedures. Its
 * collision shape, rotation and mirroring all depend on FACING.
 */
package net.mcreator.warrobots.block;

import javax.annotation.Nullable;

import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.mcreator.warrobots.procedures.RocketbaseBlockAddedProcedure;
import net.mcreator.warrobots.procedures.RocketbaseOnBlockRightClickedProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DirectionalBlock;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class RocketbaseBlock extends BaseEntityBlock implements EntityBlock {
	/**
	 * ANIMATION accepts only 0 and 1; the constructor's default state sets FACING to NORTH and
	 * leaves ANIMATION unchanged.
	 */
	public static final IntegerProperty ANIMATION = IntegerProperty.m_61631_("animation", 0, 1);
	public static final DirectionProperty FACING = DirectionalBlock.f_52588_;

	public RocketbaseBlock() {
		// The lambda returns false for every state, getter and position, whatever the input.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(-1f, 3600000f).m_60955_()
				.m_60924_((bs, br, bp) -> false).m_222994_());
		this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.ENTITYBLOCK_ANIMATED;
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each placed block gets a new block entity of the registered ROCKETBASE type at its
		// position and state.
		return WarrobotsModBlockEntities.ROCKETBASE.get().m_155264_(pos, state);
	}

	@Override
	public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
		return true;
	}

	@Override
	public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
		// Box coordinates run 0 to 16 per block, so NORTH, EAST, WEST and the default case give a
		// box two blocks tall. UP extends 32 along z instead, and DOWN spans z from -16 to 16,
		// reaching one block toward negative z.
		return switch (state.m_61143_(FACING)) {
			case NORTH -> m_49796_(0, 0, 0, 16, 32, 16);
			case EAST -> m_49796_(0, 0, 0, 16, 32, 16);
			case WEST -> m_49796_(0, 0, 0, 16, 32, 16);
			case UP -> m_49796_(0, 0, 0, 16, 16, 32);
			case DOWN -> m_49796_(0, 0, -16, 16, 16, 16);
			default -> m_49796_(0, 0, 0, 16, 32, 16);
		};
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		// Both properties must be registered here, because the constructor and placement set
		// FACING through m_61124_.
		builder.m_61104_(ANIMATION, FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Placement sets only FACING, taken from the context's m_7820_ passed through m_122424_;
		// ANIMATION keeps its default.
		return this.m_49966_().m_61124_(FACING, context.m_7820_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rot) {
		// Rotation maps only FACING; ANIMATION is carried over unchanged.
		return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
		return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The parent runs first, then the procedure gets the world and the position split into x,
		// y and z. This happens on every call, whatever oldState or moving is.
		RocketbaseBlockAddedProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	@Override
	public InteractionResult m_6227_(BlockState blockstate, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		super.m_6227_(blockstate, world, pos, entity, hand, hit);
		// The parent's result is discarded, and the procedure receives only the clicking player,
		// not the hand or hit.
		RocketbaseOnBlockRightClickedProcedure.execute(entity);
		// SUCCESS is returned for every click, whatever the procedure did.
		return InteractionResult.SUCCESS;
	}
}
