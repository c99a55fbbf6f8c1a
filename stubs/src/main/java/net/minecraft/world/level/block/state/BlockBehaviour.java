// Stand-in for the host class net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level.block.state;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final Properties f_60439_;
	protected final boolean f_60443_;

	public BlockBehaviour(Properties properties) {
		this.f_60439_ = properties;
		this.f_60443_ = properties.hasCollision;
	}

	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {
	}

	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
		if (state.m_155947_() && !state.m_60713_(newState.m_60734_()))
			level.removeBlockEntity(pos);
	}

	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		return InteractionResult.PASS;
	}

	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.m_83144_();
	}

	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
	}

	/**
	 * Decided by the occlusion flag here; Minecraft checks that the state's shape is not a full
	 * block and that its fluid state is empty.
	 */
	public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) {
		return !f_60439_.canOcclude;
	}

	/**
	 * Gives 15 or 0 from the occlusion flag here; Minecraft gives the level's maximum light level
	 * for solid-render states, and otherwise 0 or 1 depending on skylight propagation.
	 */
	public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) {
		return f_60439_.canOcclude ? 15 : 0;
	}

	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state;
	}

	public BlockState m_6943_(BlockState state, Mirror mirror) {
		return state;
	}

	public float m_60800_(BlockState state, BlockGetter level, BlockPos pos) {
		return f_60439_.destroyTime;
	}

	public static class Properties {
		float destroyTime;
		float explosionResistance;
		boolean hasCollision = true;
		boolean canOcclude = true;
		boolean noLoot;
		boolean air;
		SoundType soundType = SoundType.f_56742_;

		public boolean noLoot() {
			return noLoot;
		}

		public SoundType soundType() {
			return soundType;
		}

		public float explosionResistance() {
			return explosionResistance;
		}

		public static Properties m_284310_() {
			return new Properties();
		}

		public Properties m_60918_(SoundType sound) {
			this.soundType = sound;
			return this;
		}

		public Properties m_60913_(float destroyTime, float explosionResistance) {
			this.destroyTime = destroyTime;
			this.explosionResistance = Math.max(0, explosionResistance);
			return this;
		}

		public Properties m_60978_(float strength) {
			return m_60913_(strength, strength);
		}

		public Properties m_60966_() {
			return m_60978_(0);
		}

		public Properties m_60955_() {
			this.canOcclude = false;
			return this;
		}

		public Properties m_60910_() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		/**
		 * The predicate is ignored here, unlike Minecraft, which stores it in the properties.
		 */
		public Properties m_60924_(StatePredicate predicate) {
			return this;
		}

		public Properties m_222994_() {
			this.noLoot = true;
			return this;
		}

		/**
		 * Also clears collision and occlusion and sets no-loot here; in Minecraft this call only
		 * marks the block as air.
		 */
		public Properties air() {
			this.air = true;
			this.hasCollision = false;
			this.canOcclude = false;
			this.noLoot = true;
			return this;
		}
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean m_61035_(BlockState state, BlockGetter level, BlockPos pos);
	}

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		protected abstract BlockState m_7160_();

		public Block m_60734_() {
			return f_61112_;
		}

		public boolean m_60713_(Block block) {
			return f_61112_ == block;
		}

		public boolean m_60795_() {
			return f_61112_.f_60439_.air;
		}

		public boolean m_155947_() {
			return f_61112_ instanceof EntityBlock;
		}

		public float m_60800_(BlockGetter level, BlockPos pos) {
			return f_61112_.m_60800_(m_7160_(), level, pos);
		}

		public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
			return f_61112_.m_5940_(m_7160_(), level, pos, context);
		}

		public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
			return m_60742_(level, pos, CollisionContext.m_82749_());
		}

		public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
			return f_61112_.m_5939_(m_7160_(), level, pos, context);
		}

		public BlockState m_60717_(Rotation rotation) {
			return f_61112_.m_6843_(m_7160_(), rotation);
		}

		public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return f_61112_.m_6227_(m_7160_(), level, hit.m_82425_(), player, hand, hit);
		}

		public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean moving) {
			f_61112_.m_6807_(m_7160_(), level, pos, oldState, moving);
		}

		public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean moving) {
			f_61112_.m_6810_(m_7160_(), level, pos, newState, moving);
		}

	}
}
