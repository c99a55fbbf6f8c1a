/*
 * Full block with no state properties. It creates a CONTAINER block entity, and when a server-side
 * player uses it, it opens a screen for that entity if the entity acts as a menu provider.
 */
package net.mcreator.warrobots.block;

import javax.annotation.Nullable;

import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.network.NetworkHooks;

public class ContainerBlock extends Block implements EntityBlock {
	public ContainerBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(1f, 10f));
	}

	@Override
	public @Nullable BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// A CONTAINER block entity is made per placed block. The use handler below reaches it
		// again through world.m_7702_(pos) at the same position.
		return WarrobotsModBlockEntities.CONTAINER.get().m_155264_(pos, state);
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player entity, InteractionHand hand, BlockHitResult hit) {
		// Both conditions must hold: the user is a ServerPlayer and the block entity at pos
		// implements MenuProvider. Otherwise nothing opens. Passing pos lets the client-side menu
		// find the same block.
		if (entity instanceof ServerPlayer player && world.m_7702_(pos) instanceof MenuProvider menu)
			NetworkHooks.openScreen(player, menu, pos);
		// The result depends only on the level's m_5776_ flag, so it is the same whether or not a
		// screen was opened.
		return InteractionResult.m_19078_(world.m_5776_());
	}
}
