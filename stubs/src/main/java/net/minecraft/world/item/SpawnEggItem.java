// Stand-in for the host class net.minecraft.world.item.SpawnEggItem (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class SpawnEggItem extends Item {
	@Nullable
	private final EntityType<?> defaultType;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = type;
	}

	/**
	 * The tag is ignored; the game's spawn egg reads an entity id from it before falling back to
	 * this default.
	 */
	public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
		return defaultType;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		if (!(level instanceof ServerLevel server))
			return InteractionResult.SUCCESS;
		// No spawner special case here, unlike the game, which retypes a clicked spawner.
		ItemStack stack = context.m_43722_();
		BlockPos pos = context.m_8083_();
		Direction face = context.m_43719_();
		BlockState state = level.m_8055_(pos);
		BlockPos spawnPos = state.m_60812_(level, pos).m_83281_() ? pos : pos.m_121945_(face);
		Entity e = spawn(server, m_43228_(stack.m_41783_()), spawnPos, context.m_43723_());
		if (e != null)
			stack.m_41774_(1);
		return InteractionResult.CONSUME;
	}

	@Nullable
	public static Entity spawn(ServerLevel level, EntityType<?> type, BlockPos pos, @Nullable Player player) {
		Entity e = type.m_20615_(level);
		if (e == null)
			return null;
		e.m_6034_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
		e.m_146922_(level.f_46441_.m_188501_() * 360.0F);
		if (e instanceof Mob mob)
			mob.m_6518_(level, level.m_6436_(pos), MobSpawnType.SPAWN_EGG, null, null);
		level.m_7967_(e);
		return e;
	}
}
