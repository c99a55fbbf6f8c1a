/*
 * An AI goal that sends a pathfinding mob to the nearest plant block, or failing that the nearest
 * grass block, near it, then eats it. The mob stands next to the block for a random number of
 * ticks, then breaks a plant or swaps grass for another block. m_8036_ picks targetPos, m_8056_
 * starts the path, m_8037_ drives repathing, stuck recovery and the eating countdown, and m_8041_
 * clears everything. targetPos and eatingTimer carry the state between these calls. For a
 * CaterpillarEntity, each meal adds to an eaten count, and reaching the limit places a cocoon
 * block and removes the mob.
 */
package net.mcreator.warrobots.entity.ai;

import java.util.EnumSet;
import java.util.Random;

import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.FlowerBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class EatBlocksGoal extends Goal {

    private final PathfinderMob mob;
    private final PathNavigation navigation;
    private final Level level;
    /**
     * null means no target; m_8045_ then returns false, which ends the goal.
     */
    private BlockPos targetPos = null;
    /**
     * Above zero while eating is in progress; it counts down once per m_8037_ call.
     */
    private int eatingTimer = 0;
    /**
     * Calls to wait before forcing a new path while navigation is still running.
     */
    private int pathRecalcCooldown = 0;
    /**
     * Counts repaths for the current target; the target is dropped once this exceeds
     * MAX_PATH_ATTEMPTS.
     */
    private int pathAttempts = 0;
    /**
     * Consecutive m_8037_ calls in which the mob barely moved.
     */
    private int stuckTicks = 0;
    private Vec3 lastPos = Vec3.f_82478_;
    private final int searchRadius;
    private final int maxToEat;
    private final Random random = new Random();

    // Params
    private static final double MOVE_SPEED = 0.85;
    /**
     * Ticks between forced repaths while the mob is far from the target.
     */
    private static final int REPATH_INTERVAL = 40;
    private static final int MAX_PATH_ATTEMPTS = 9;
    /**
     * More than 30 still ticks in a row triggers a random side-step.
     */
    private static final int STUCK_THRESHOLD = 30;

    // Базовое время еды
    private static final int MIN_EAT_TICKS = 40;
    /**
     * nextInt(21) adds 0 to 20, so eating lasts 40 to 60 ticks.
     */
    private static final int EXTRA_EAT_RANDOM = 21; // случайная добавка

    public EatBlocksGoal(PathfinderMob mob, int searchRadius, int maxToEat) {
        this.mob = mob;
        this.level = mob.m_9236_();
        this.navigation = mob.m_21573_();
        // Radii below 4 are raised to 4, so 2 becomes 4.
        this.searchRadius = Math.max(4, searchRadius);
        this.maxToEat = Math.max(1, maxToEat);
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (this.mob instanceof Mob) {
            if (this.mob.m_5448_() != null) return false;
        }
        // An eating countdown keeps the goal eligible without rescanning the area.
        if (eatingTimer > 0) return true;
        if (mob instanceof CaterpillarEntity) {
            CaterpillarEntity ce = (CaterpillarEntity) mob;
            if (ce.getEatenCount() >= ce.getMaxEaten()) return false;
        }

        BlockPos center = mob.m_20183_();
        BlockPos bestPlant = null;
        double bestPlantDist = Double.MAX_VALUE;
        BlockPos bestGrass = null;
        double bestGrassDist = Double.MAX_VALUE;

        // Scans a (2r+1)×(2r+1)×5 box around the mob; r=4 gives 81×5 = 405 positions. Unloaded
        // positions are skipped.
        for (int dx = -searchRadius; dx <= searchRadius; ++dx) {
            for (int dz = -searchRadius; dz <= searchRadius; ++dz) {
                for (int dy = -2; dy <= 2; ++dy) {
                    BlockPos p = center.m_7918_(dx, dy, dz);
                    if (!level.m_46805_(p)) continue;
                    BlockState st = level.m_8055_(p);
                    if (isPlantBlock(st)) {
                        // Squared distance to the block centre; only the nearest plant and the
                        // nearest grass are kept.
                        double d = mob.m_20275_(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
                        if (d < bestPlantDist) {
                            bestPlantDist = d;
                            bestPlant = p.m_7949_();
                        }
                    } else if (isGrassBlock(st)) {
                        double d = mob.m_20275_(p.m_123341_() + 0.5, p.m_123342_() + 0.5, p.m_123343_() + 0.5);
                        if (d < bestGrassDist) {
                            bestGrassDist = d;
                            bestGrass = p.m_7949_();
                        }
                    }
                }
            }
        }
        // A plant always wins over grass, even when the grass is closer.
        if (bestPlant != null) {
            targetPos = bestPlant;
            resetPathState();
            return true;
        }
        if (bestGrass != null) {
            targetPos = bestGrass;
            resetPathState();
            return true;
        }
        return false;
    }

    @Override
    public boolean m_8045_() {
        if (this.mob instanceof Mob) {
            if (this.mob.m_5448_() != null) return false;
        }
        // While eating, the block state is not rechecked; only a cleared target or an attack
        // target ends the goal.
        if (eatingTimer > 0 && targetPos != null) return true;
        if (targetPos == null) return false;
        if (!level.m_46805_(targetPos)) return false;
        BlockState st = level.m_8055_(targetPos);
        // Ends the goal if the block was broken or changed since it was chosen.
        if (!isPlantBlock(st) && !isGrassBlock(st)) return false;
        if (mob instanceof CaterpillarEntity) {
            CaterpillarEntity ce = (CaterpillarEntity) mob;
            if (ce.getEatenCount() >= ce.getMaxEaten()) return false;
        }
        return true;
    }

    @Override
    public void m_8056_() {
        if (targetPos != null) {
            moveToTarget();
            lastPos = mob.m_20182_();
        }
    }

    @Override
    public void m_8041_() {
        // Clearing the timer here means an interrupted meal starts from scratch next time.
        targetPos = null;
        eatingTimer = 0;
        navigation.m_26573_();
        resetPathState();
    }

    @Override
    public void m_8037_() {
        if (targetPos == null) return;
        if (!level.m_46805_(targetPos)) { targetPos = null; return; }
        BlockState st = level.m_8055_(targetPos);
        if (!isPlantBlock(st) && !isGrassBlock(st)) { targetPos = null; return; }

        // The mob aims one block above the block centre, the same point moveToTarget uses.
        Vec3 approach = new Vec3(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.0, targetPos.m_123343_() + 0.5);
        double dx = mob.m_20185_() - approach.f_82479_;
        double dy = mob.m_20186_() - approach.f_82480_;
        double dz = mob.m_20189_() - approach.f_82481_;
        double distSq = dx*dx + dy*dy + dz*dz;

        // Beyond 1.5 blocks (squared 2.25) the mob keeps walking. A new path is requested when
        // navigation has finished or the cooldown has run out.
        if (distSq > 1.5*1.5) {
            if (!navigation.m_26571_() && pathRecalcCooldown > 0) {
                pathRecalcCooldown--;
            } else {
                moveToTarget();
                pathAttempts++;
                pathRecalcCooldown = REPATH_INTERVAL;
            }

            if (lastPos != null) {
                // Squared movement since the last call. Below 0.001 counts as stuck.
                double moved = mob.m_20182_().m_82557_(lastPos);
                if (moved < 0.001) stuckTicks++;
                else stuckTicks = 0;
                lastPos = mob.m_20182_();
            } else lastPos = mob.m_20182_();

            // Steps to a random point within ±1 block on x and z to break free of the obstacle.
            if (stuckTicks > STUCK_THRESHOLD) {
                double nx = mob.m_20185_() + (random.nextDouble() - 0.5) * 2.0;
                double nz = mob.m_20189_() + (random.nextDouble() - 0.5) * 2.0;
                navigation.m_26519_(nx, mob.m_20186_(), nz, MOVE_SPEED);
                stuckTicks = 0;
            }

            // With a 40-tick cooldown, a target is given up on the tenth repath if the mob still
            // has not reached it.
            if (pathAttempts > MAX_PATH_ATTEMPTS) {
                targetPos = null;
            }
            return;
        }

        // рядом с блоком — начать "есть" если ещё не начато
        if (eatingTimer <= 0) {
            // Starts the meal once the mob is in range. Path counters are reset so a later target
            // starts fresh.
            eatingTimer = MIN_EAT_TICKS + random.nextInt(EXTRA_EAT_RANDOM);
            navigation.m_26573_();
            pathAttempts = 0;
            pathRecalcCooldown = 0;
            stuckTicks = 0;
            lastPos = mob.m_20182_();

            // <-- Визуал: скажем CaterpillarEntity начать анимацию "eat"
            if (!level.m_5776_() && mob instanceof CaterpillarEntity) {
                ((CaterpillarEntity) mob).setAnimation("eat");
            }

            navigation.m_26573_();
            return;
        }

        // тикать поедания
        eatingTimer--;
        // The block is read again at the moment of eating. Plants are removed with m_46961_, and
        // grass becomes Blocks.f_50493_ with flag 3. Grass adds 1 to the caterpillar's count,
        // other blocks add 2.
        if (eatingTimer <= 0) {
            // Время совершить "съедание" — делаем эффект на сервере
            if (!level.f_46443_) {
                BlockPos posToAct = targetPos.m_7949_();
                BlockState targetState = level.m_8055_(posToAct);
                if (isPlantBlock(targetState)) {
                    level.m_46961_(posToAct, true);
                } else if (isGrassBlock(targetState)) {
                    level.m_7731_(posToAct, Blocks.f_50493_.m_49966_(), 3);
                }
                if (mob instanceof CaterpillarEntity) {
                    CaterpillarEntity ce = (CaterpillarEntity) mob;
                    ce.incEatenCountAndGrow(isGrassBlock(targetState) ? 1 : 2);
                    if (ce.getEatenCount() >= ce.getMaxEaten()) {
                        BlockPos spawnPos = mob.m_20183_();
                        BlockState stateAt = level.m_8055_(spawnPos);
                        // The cocoon goes at the mob's own position if that position passes
                        // m_46859_ or its m_60812_ shape is empty; otherwise it goes one block
                        // lower.
                        boolean placeHere = level.m_46859_(spawnPos) || stateAt.m_60812_(level, spawnPos).m_83281_();
                        if (placeHere) level.m_7731_(spawnPos, WarrobotsModBlocks.COCOON.get().m_49966_(), 3);
                        else level.m_7731_(spawnPos.m_7495_(), WarrobotsModBlocks.COCOON.get().m_49966_(), 3);
                        // The early return skips the idle reset below, since the mob is being
                        // removed.
                        mob.m_142687_(Entity.RemovalReason.DISCARDED);
                        return;
                    }
                }
            }
            // Закончили поедание
            if (mob instanceof CaterpillarEntity) {
                ((CaterpillarEntity) mob).setEatingFlag(false);
                ((CaterpillarEntity) mob).setAnimation("idle"); // вернём idle
            }

            // Clearing the target makes the next m_8045_ call return false, so the goal stops
            // after each meal.
            targetPos = null;
        }
    }

    private void moveToTarget() {
        if (targetPos == null) return;
        // Targets the top face of the block, at its centre, walking at MOVE_SPEED.
        Vec3 dest = new Vec3(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 1.0, targetPos.m_123343_() + 0.5);
        navigation.m_26519_(dest.f_82479_, dest.f_82480_, dest.f_82481_, MOVE_SPEED);
    }

    private void resetPathState() {
        pathAttempts = 0;
        pathRecalcCooldown = 0;
        stuckTicks = 0;
        // Resets lastPos to the zero vector, so the first stuck check after a reset compares
        // against the origin.
        lastPos = Vec3.f_82478_;
    }

    /**
     * Any BushBlock or FlowerBlock subclass counts as a plant, plus two specific blocks.
     */
    private boolean isPlantBlock(BlockState state) {
        if (state == null) return false;
        if (state.m_60734_() instanceof BushBlock) return true;
        if (state.m_60734_() instanceof FlowerBlock) return true;
        if (state.m_60734_() == Blocks.f_50359_) return true;
        if (state.m_60734_() == Blocks.f_50360_) return true;
        return false;
    }

    /**
     * Only one exact block counts as grass.
     */
    private boolean isGrassBlock(BlockState state) {
        if (state == null) return false;
        return state.m_60734_() == Blocks.f_50440_;
    }
}
