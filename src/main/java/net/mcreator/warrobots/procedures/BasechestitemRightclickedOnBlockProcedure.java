package net.mcreator.warrobots.procedures;

import java.util.List;
import java.util.UUID;

import net.mcreator.warrobots.WarrobotsMod;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemHandlerHelper;

public class BasechestitemRightclickedOnBlockProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// Spawn chest 1 block above clicked face and remove one chest item from player
		BlockPos blockAbove = BlockPos.m_274561_(x, y + 1.0, z);
		// The chest goes one block above the clicked position, so the item must be used on the top
		// face to land on it. A block already there is left alone and nothing is used or given.
		if (!world.m_46859_(blockAbove))
			return;
		try {
			if (world instanceof ServerLevel) {
				((ServerLevel) world).m_7731_(blockAbove, WarrobotsModBlocks.BCHEST.get().m_49966_(), 3);
			} else {
				world.m_7731_(blockAbove, WarrobotsModBlocks.BCHEST.get().m_49966_(), 3);
			}
		} catch (Throwable ignored) {}

		// All delays here are in server ticks. The items appear 18 ticks after the click, and the
		// per-tick and release work below is timed from that moment.
		final int spawnDelayTicks = 18; // ~0.9s after chest spawn
		final int riseTicks = 18;
		final int hoverAdditionalTicks = 20; // extra hover
		// 40 + 20 = 60 ticks of controlled motion. The release runs at tick 60, after the last
		// per-tick update at tick 59.
		final int hoverTotalTicks = 40 + hoverAdditionalTicks;
		final double riseHeight = 2.0;
		// horizontal spacing so items do not overlap
		final double spacing = 0.6;

		// Physics / control parameters
		final double maxVy = 0.6; // max vertical velocity per tick
		final double settleThreshold = 0.03; // when close to target snap & freeze
		final double gentleCorrectionFactor = 0.25; // gentle movement toward target after rise
		final double downwardNudgeOnFall = -0.04; // small initial downward nudge after last settle phase

		// Everything that touches item entities waits for the chest to be placed and runs only on
		// a ServerLevel. On any other world, only the chest placement and removal take effect.
		WarrobotsMod.queueServerWork(spawnDelayTicks, () -> {
			if (world instanceof ServerLevel serverLevel) {
				double chestCenterX = blockAbove.m_123341_() + 0.5;
				double chestCenterY = blockAbove.m_123342_() + 0.5;
				double chestCenterZ = blockAbove.m_123343_() + 0.5;

				final double initialY = chestCenterY;
				final double targetY = initialY + riseHeight;

				// Four items sit symmetrically about the chest centre, 0.4 apart (-0.6, -0.2, 0.2,
				// 0.6). The array length fixes the item count.
				final double[] offsets = new double[]{-0.6, -0.19999999999999998, 0.19999999999999998, 0.6};
				// One id is shared by this batch, so the per-tick search moves only these four
				// items and not those from another chest nearby.
				final UUID batchId = java.util.UUID.randomUUID();

				for (int i = 0; i < offsets.length; i++) {
					double sx = chestCenterX + offsets[i];
					double sy = initialY;
					double sz = chestCenterZ;

					ItemStack stack;
					// Index 0 and index 3 get vanilla items, and indices 1 and 2 get one
					// polyethylene each.
					if (i == 0) {
						stack = new ItemStack(Items.f_41913_);
					} else if (i == 1 || i == 2) {
						stack = new ItemStack(WarrobotsModItems.POLYETHYLENE.get());
						stack.m_41764_(1);
					} else {
						stack = new ItemStack(Items.f_42451_);
					}

					// tag with unique id and intended initial state
					CompoundTag tag = stack.m_41784_();
					try {
						tag.m_128362_("wb_spawn_batch", batchId);
						tag.m_128362_("wb_item_id", java.util.UUID.randomUUID());
						tag.m_128347_("wb_init_x", sx);
						tag.m_128347_("wb_init_y", sy);
						tag.m_128347_("wb_init_z", sz);
						tag.m_128347_("wb_target_y", targetY);
						tag.m_128405_("wb_index", i);
					} catch (Throwable ignored) {}

					ItemEntity item = new ItemEntity(serverLevel, sx, sy, sz, stack);
					item.m_20242_(true); // disable physics so we fully control motion

					// compute safe initial vy
					double initVy = (targetY - sy) / Math.max(1, riseTicks);
					if (Double.isNaN(initVy)) initVy = 0.02;
					if (Math.abs(initVy) > maxVy) initVy = Math.signum(initVy) * maxVy;
					item.m_20334_(0.0, initVy, 0.0);

					// 60 + 10 = 70.
					item.m_32010_(hoverTotalTicks + 10);
					item.m_6034_(sx, sy, sz);
					serverLevel.m_7967_(item);

					try { serverLevel.m_8767_(ParticleTypes.f_123748_, sx, sy, sz, 8, 0.12, 0.12, 0.12, 0.01); } catch (Throwable ignored) {}
				}

				// The box spans ±3 on x and z. Vertically it runs from centre - 2 to centre + 7,
				// so items at the target (centre + 2) and some overshoot are still found.
				final AABB searchAabb = new AABB(chestCenterX - 3.0, chestCenterY - 2.0, chestCenterZ - 3.0, chestCenterX + 3.0, chestCenterY + 2.0 + (riseHeight + 3.0), chestCenterZ + 3.0);

				// schedule per-tick updates
				for (int t = 0; t < hoverTotalTicks; t++) {
					final int tick = t;
					// The delay equals the tick index, so one update runs per tick for ticks 0 to
					// 59 after spawn.
					WarrobotsMod.queueServerWork(tick, () -> {
						try {
							// Only tagged members of this batch are returned. A stack that lost
							// its tag, or was picked up, drops out of the list.
							List<ItemEntity> list = serverLevel.m_6443_(ItemEntity.class, searchAabb, it -> {
								try {
									CompoundTag st = it.m_32055_().m_41783_();
									if (st == null) return false;
									return st.m_128403_("wb_spawn_batch") && st.m_128342_("wb_spawn_batch").equals(batchId) && st.m_128403_("wb_item_id");
								} catch (Throwable e) { return false; }
							});

							for (ItemEntity ie : list) {
								if (!ie.m_6084_()) continue;
								CompoundTag st = ie.m_32055_().m_41783_();
								if (st == null) continue;

								// If the stored anchor is missing, the current position is used so
								// the item does not jump.
								double ix = st.m_128441_("wb_init_x") ? st.m_128459_("wb_init_x") : ie.m_20185_();
								// use initial x as horizontal anchor; keep y recomputed for rise
								double iz = st.m_128441_("wb_init_z") ? st.m_128459_("wb_init_z") : ie.m_20189_();
								double tgtY = st.m_128441_("wb_target_y") ? st.m_128459_("wb_target_y") : targetY;
								// The settled flag lives on the stack tag and carries over between
								// ticks. Once set, the item is only held still.
								boolean settled = st.m_128441_("wb_settled") && st.m_128471_("wb_settled");

								double currentY = ie.m_20186_();

								if (tick < riseTicks) {
									// compute desired vy to reach target at end of riseTicks
									int remaining = Math.max(1, riseTicks - tick);
									double desiredVy = (tgtY - currentY) / remaining;
									if (Double.isNaN(desiredVy)) desiredVy = 0.02;
									if (Math.abs(desiredVy) > maxVy) desiredVy = Math.signum(desiredVy) * maxVy;

									// if within settleThreshold, snap and freeze
									double diff = tgtY - currentY;
									if (Math.abs(diff) <= settleThreshold) {
										st.m_128379_("wb_settled", true);
										ie.m_20242_(true);
										ie.m_20334_(0.0, 0.0, 0.0);
										ie.m_6034_(ix, tgtY, iz);
									} else {
										ie.m_20242_(true);
										ie.m_20334_(0.0, desiredVy, 0.0);
									}
								} else {
									if (!settled) {
										// gentle correction to target
										double diff = tgtY - currentY;
										// After the rise, the correction stops once within 0.06
										// (twice the threshold). For example, a gap of 0.4 gives
										// 0.4 × 0.25 = 0.1 per tick, and any step is capped at
										// 0.12.
										if (Math.abs(diff) > settleThreshold * 2.0) {
											double corrVy = diff * gentleCorrectionFactor;
											if (Math.abs(corrVy) > 0.12) corrVy = Math.signum(corrVy) * 0.12;
											ie.m_20242_(true);
											ie.m_20334_(0.0, corrVy, 0.0);
										} else {
											st.m_128379_("wb_settled", true);
											ie.m_20242_(true);
											ie.m_20334_(0.0, 0.0, 0.0);
											ie.m_6034_(ix, tgtY, iz);
										}
									} else {
										// already settled: ensure frozen
										ie.m_20242_(true);
										ie.m_20334_(0.0, 0.0, 0.0);
									}
								}

								// gentle spin and particles
								float newYaw = ie.m_146908_() + 10.0f;
								// The yaw is kept in the 0–360 range with a 10° step per tick.
								if (newYaw >= 360.0f) newYaw -= 360.0f;
								ie.m_146922_(newYaw);
								try { serverLevel.m_8767_(ParticleTypes.f_123810_, ie.m_20185_(), ie.m_20186_() + 0.05, ie.m_20189_(), 1, 0.02, 0.02, 0.02, 0.0); } catch (Throwable ignored) {}
							}
						} catch (Throwable ignored) {}
					});
				}

				// final scheduled work: after hoverTotalTicks re-enable physics + small downward nudge
				WarrobotsMod.queueServerWork(hoverTotalTicks, () -> {
					try {
						List<ItemEntity> list = serverLevel.m_6443_(ItemEntity.class, searchAabb, it -> {
							try {
								CompoundTag st = it.m_32055_().m_41783_();
								if (st == null) return false;
								return st.m_128403_("wb_spawn_batch") && st.m_128342_("wb_spawn_batch").equals(batchId) && st.m_128403_("wb_item_id");
							} catch (Throwable e) { return false; }
						});
						for (ItemEntity ie : list) {
							if (!ie.m_6084_()) continue;
							// the batch tags were only for steering; without them the item stacks with plain copies
							ie.m_32055_().m_41751_(null);
							// enable gravity
							ie.m_20242_(false);
							// small downward nudge so it visually continues falling
							ie.m_20334_(0.0, downwardNudgeOnFall, 0.0);
						}
					} catch (Throwable ignored) {}
				});
			}
		});

		// remove the chest block after a short delay
		WarrobotsMod.queueServerWork(70, () -> {
			try {
				if (world instanceof ServerLevel) {
					if (((ServerLevel) world).m_8055_(blockAbove).m_60734_() == WarrobotsModBlocks.BCHEST.get()) {
						((ServerLevel) world).m_7471_(blockAbove, false);
					}
				} else {
					if (world.m_8055_(blockAbove).m_60734_() == WarrobotsModBlocks.BCHEST.get()) {
						world.m_7471_(blockAbove, false);
					}
				}
			} catch (Throwable ignored) {}
		});

		if (entity instanceof Player) {
			try {
				// remove one basechestitem
				ItemStack main = ((Player) entity).m_21205_();
				// One item is taken from the main hand first, then the off hand, and otherwise
				// from anywhere in the inventory.
				if (main != null && main.m_41720_() == WarrobotsModItems.BASECHESTITEM.get()) {
					main.m_41774_(1);
				} else {
					ItemStack off = ((Player) entity).m_21206_();
					if (off != null && off.m_41720_() == WarrobotsModItems.BASECHESTITEM.get()) {
						off.m_41774_(1);
					} else {
						ItemStack _itemstack = new ItemStack(WarrobotsModItems.BASECHESTITEM.get());
						((Player) entity).m_150109_().m_36022_(stackToCheck -> _itemstack.m_41720_() == stackToCheck.m_41720_(), 1, ((Player) entity).f_36095_.m_39730_());
					}
				}
			} catch (Throwable ignored) {}

			try {
				ItemStack give = new ItemStack(WarrobotsModItems.LUNASPAWNITEM.get());
				give.m_41764_(1);
				if (world instanceof ServerLevel) {
					try {
						// If giving the item throws, it is dropped half a block above the player
						// instead.
						ItemHandlerHelper.giveItemToPlayer((Player) entity, give);
					} catch (Throwable t) {
						if (world instanceof ServerLevel) {
							ItemEntity ie = new ItemEntity((ServerLevel) world, entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), give);
							((ServerLevel) world).m_7967_(ie);
						}
					}
				} else {
					if (world instanceof ServerLevel) {
						ItemEntity ie = new ItemEntity((ServerLevel) world, entity.m_20185_(), entity.m_20186_() + 0.5, entity.m_20189_(), give);
						((ServerLevel) world).m_7967_(ie);
					}
				}
			} catch (Throwable ignored) {}
		}
	}
}
