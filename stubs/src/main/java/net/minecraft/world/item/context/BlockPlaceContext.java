// Stand-in for the host class net.minecraft.world.item.context.BlockPlaceContext (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item.context;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;
	private final boolean replaceClicked;

	public BlockPlaceContext(UseOnContext context) {
		this(context.m_43725_(), context.m_43723_(), context.m_43724_(), context.m_43722_(), context.m_43718_());
	}

	protected BlockPlaceContext(Level level, @Nullable Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		super(level, player, hand, stack, hit);
		this.relativePos = hit.m_82425_().m_121945_(hit.m_82434_());
		this.replaceClicked = replaceable(level.m_8055_(hit.m_82425_()));
	}

	/**
	 * Only air and non-flower bushes count as replaceable here; the game asks the block state, so
	 * water or snow layers also qualify.
	 */
	private static boolean replaceable(BlockState state) {
		return state.m_60795_() || state.m_60734_() instanceof BushBlock && !(state.m_60734_() instanceof FlowerBlock);
	}

	@Override
	public BlockPos m_8083_() {
		return replaceClicked ? super.m_8083_() : relativePos;
	}

	public boolean m_7059_() {
		return replaceClicked || replaceable(m_43725_().m_8055_(m_8083_()));
	}

	public Direction m_7820_() {
		Player p = m_43723_();
		if (p == null)
			return Direction.NORTH;
		Vec3 look = p.m_20154_();
		return Direction.nearest(look.f_82479_, look.f_82480_, look.f_82481_);
	}
}
