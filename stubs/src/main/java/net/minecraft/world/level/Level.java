// Stand-in for the host class net.minecraft.world.level.Level (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public abstract class Level implements LevelAccessor {
	/**
	 * One manager is shared by every level; the game takes it from the server.
	 */
	private static RecipeManager recipeManager;

	public final boolean f_46443_;
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final List<String> sounds = new ArrayList<>();
	public final List<String> particles = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockEntity, BoundTicker> tickers = new HashMap<>();
	private final DamageSources damageSources = new DamageSources();
	protected long gameTime;

	private record BoundTicker(BlockState state, @Nullable BlockEntityTicker<BlockEntity> ticker) {
	}

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public long m_46467_() {
		return gameTime;
	}

	public RandomSource m_213780_() {
		return f_46441_;
	}

	@Nullable
	public MinecraftServer m_7654_() {
		return null;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.INSTANCE;
	}

	public RecipeManager m_7465_() {
		if (recipeManager == null)
			recipeManager = new RecipeManager();
		return recipeManager;
	}

	public DamageSources m_269111_() {
		return damageSources;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		// Difficulty is fixed; the game derives it from world difficulty, time and how long the
		// chunk was inhabited.
		return new DifficultyInstance(2.0F);
	}

	public List<Entity> entityList() {
		return entities;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		BlockState s = blocks.get(pos);
		return s == null ? Blocks.f_50016_.m_49966_() : s;
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored, so no neighbour updates, client sync or lighting happen, unlike the
		// game.
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		if (state.m_60795_())
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		boolean sameBlock = old.m_60734_() == state.m_60734_();
		if (!f_46443_)
			old.m_60753_(this, pos, state, false);
		BlockEntity be = blockEntities.get(pos);
		if (be != null && (!sameBlock || !state.m_155947_()))
			removeBlockEntity(pos);
		else if (be != null)
			be.m_155250_(state);
		if (state.m_155947_() && blockEntities.get(pos) == null && m_8055_(pos) == state) {
			BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
			if (created != null)
				m_151523_(created);
		}
		if (!f_46443_ && m_8055_(pos) == state)
			state.m_60696_(this, pos, old, false);
		return true;
	}

	@Override
	public boolean m_7471_(BlockPos pos, boolean moving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Override
	public boolean m_46953_(BlockPos pos, boolean drop, @Nullable Entity breaker) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		Block block = state.m_60734_();
		// The drop is the block's own item rather than a loot table roll, so stone drops stone
		// here but cobblestone in the game.
		if (drop && !f_46443_ && block.hasLoot()) {
			Item item = block.m_5456_();
			if (item != Items.f_41852_)
				Block.m_49840_(this, pos, new ItemStack(item));
		}
		recordSound("minecraft:block." + block.soundName() + ".break");
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public void m_151523_(BlockEntity be) {
		BlockPos pos = be.m_58899_();
		be.m_142339_(this);
		be.m_6339_();
		BlockEntity old = blockEntities.put(pos, be);
		if (old != null && old != be) {
			old.m_7651_();
			tickers.remove(old);
		}
		be.onLoad();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) {
			be.m_7651_();
			tickers.remove(be);
		}
	}

	/**
	 * Does nothing; the game's server level sends the change to watching clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public boolean m_7967_(Entity entity) {
		if (entity.m_213877_() || entities.contains(entity))
			return false;
		entity.setLevel(this);
		entities.add(entity);
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity e : entityList())
			if (e.m_19879_() == id && !e.m_213877_())
				return e;
		return null;
	}

	public void m_7605_(Entity entity, byte event) {
	}

	@Override
	public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> predicate) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entityList())
			if (e != except && !e.m_213877_() && e.m_20191_().m_82381_(box) && predicate.test(e))
				out.add(e);
		return out;
	}

	@Override
	public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> predicate) {
		List<T> out = new ArrayList<>();
		for (Entity e : entityList()) {
			if (clazz.isInstance(e) && !e.m_213877_() && e.m_20191_().m_82381_(box)) {
				T t = clazz.cast(e);
				if (predicate.test(t))
					out.add(t);
			}
		}
		return out;
	}

	@Override
	public List<? extends Player> m_6907_() {
		List<Player> out = new ArrayList<>();
		for (Entity e : entityList())
			if (e instanceof Player p && !p.m_213877_())
				out.add(p);
		return out;
	}

	protected void recordSound(String id) {
		sounds.add(id);
	}

	/**
	 * Only the sound id is logged; position, volume, pitch and the excluded player are ignored.
	 */
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		recordSound(sound.m_11660_().toString());
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		recordSound(sound.m_11660_().toString());
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		if (f_46443_)
			recordSound(sound.m_11660_().toString());
	}

	public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
		particles.add(particle.m_6012_().id());
	}

	public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
		// Only NONE exists here, so a non-null interaction keeps blocks; the game also has block,
		// mob and TNT modes.
		Explosion e = new Explosion(this, source, x, y, z, radius, false,
				interaction == ExplosionInteraction.NONE ? Explosion.BlockInteraction.KEEP : Explosion.BlockInteraction.DESTROY);
		e.m_46061_();
		e.m_46075_(true);
		return e;
	}

	public void tickLevel() {
		// Block entities tick before entities and nothing else runs, while the server ticks
		// entities first and also runs scheduled and random ticks.
		gameTime++;
		tickBlockEntities();
		tickEntities();
	}

	@SuppressWarnings("unchecked")
	private void tickBlockEntities() {
		for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
			BlockPos pos = be.m_58899_();
			if (be.m_58901_() || blockEntities.get(pos) != be)
				continue;
			BlockState state = be.m_58900_();
			BoundTicker bound = tickers.get(be);
			if (bound == null || bound.state() != state) {
				BlockEntityTicker<BlockEntity> t = state.m_60734_() instanceof EntityBlock eb
						? (BlockEntityTicker<BlockEntity>) eb.m_142354_(this, state, be.m_58903_())
						: null;
				bound = new BoundTicker(state, t);
				tickers.put(be, bound);
			}
			if (bound.ticker() != null)
				bound.ticker().m_155252_(this, pos, state, be);
		}
	}

	private void tickEntities() {
		for (Entity e : new ArrayList<>(entities))
			if (!e.m_213877_())
				e.m_8119_();
		entities.removeIf(Entity::m_213877_);
	}

	public enum ExplosionInteraction {
		NONE
	}
}
