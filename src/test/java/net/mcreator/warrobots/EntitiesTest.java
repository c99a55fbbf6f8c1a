/*
 * Game tests for the mod's mobs and robots, each booting a world and spawning entities through a
 * shared helper. They cover targeting and shooting, team-based damage, draining, stopping and
 * recharging charge, what survives a save and load, the caterpillar's eating and cocoon, animation
 * requests, and the renderers' textures and particles. Methods and the inventory field that the
 * robot classes share only by name are reached through reflection, so that one loop can cover
 * TankEntity, SmalltankEntity and DefenderEntity.
 */
package net.mcreator.warrobots;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.warrobots.client.particle.ExplosionParticle;
import net.mcreator.warrobots.client.particle.SmokeParticle;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.FgEntity;
import net.mcreator.warrobots.entity.LaserEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.SmalltankprijEntity;
import net.mcreator.warrobots.entity.SpiderEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.entity.TankprijEntity;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.mcreator.warrobots.init.WarrobotsModParticleTypes;
import net.mcreator.warrobots.utils.TeamManager;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.launch.Launcher;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.util.GeckoLibUtil;

class EntitiesTest {
	/**
	 * Entity types walked through by the animation and renderer tests.
	 */
	private static final List<RegistryObject<?>> TYPES = List.of(WarrobotsModEntities.FG, WarrobotsModEntities.COLLECTOR, WarrobotsModEntities.CICADA, WarrobotsModEntities.SMALLTANK,
			WarrobotsModEntities.SMALLTANKPRIJ, WarrobotsModEntities.CATERPILLAR, WarrobotsModEntities.CATERPILLARLASER, WarrobotsModEntities.LUNA,
			WarrobotsModEntities.BUILDER, WarrobotsModEntities.TANK, WarrobotsModEntities.TANKPRIJ, WarrobotsModEntities.DEFENDER, WarrobotsModEntities.LASER,
			WarrobotsModEntities.SPIDER, WarrobotsModEntities.SPIDERPROJ);
	private Launcher l;

	/**
	 * Spawns the type with zero rotation and casts it to whatever the caller expects, so a wrong
	 * expectation fails with a ClassCastException at the call site. With owned set, the entity is
	 * finalized as if from a spawn egg, and the save test then expects the player to be its owner.
	 */
	@SuppressWarnings("unchecked")
	private <T extends Entity> T spawn(RegistryObject<?> type, double x, double y, double z, boolean owned) {
		T e = (T) ((EntityType<?>) type.get()).m_20615_(l.level);
		e.m_7678_(x, y, z, 0, 0);
		if (owned)
			((Mob) e).m_6518_(l.level, l.level.m_6436_(e.m_20183_()), MobSpawnType.SPAWN_EGG, null, null);
		l.level.m_7967_(e);
		return e;
	}

	/**
	 * Invokes a public method by name with either no argument or one int. Only the first int is
	 * passed, so any extra arguments are ignored.
	 */
	private static Object call(Object robot, String method, int... arg) throws ReflectiveOperationException {
		return arg.length == 0 ? robot.getClass().getMethod(method).invoke(robot) : robot.getClass().getMethod(method, int.class).invoke(robot, arg[0]);
	}

	@Test
	void robotsTargetAndShootEnemiesButSpareTheirTeam() {
		Object[][] cases = {{WarrobotsModEntities.TANK, TankprijEntity.class}, {WarrobotsModEntities.SMALLTANK, SmalltankprijEntity.class},
				{WarrobotsModEntities.DEFENDER, LaserEntity.class}};
		for (Object[] c : cases) {
			l = Launcher.boot();
			// Each case gets a fresh world. The robot stands six blocks from a cicada and, having
			// no owner, must not take it as a target within 60 ticks.
			Mob robot = spawn((RegistryObject<?>) c[0], -3.5, 1, 0.5, false);
			Entity cicada = spawn(WarrobotsModEntities.CICADA, 2.5, 1, 0.5, false);
			l.tick(60);
			assertNull(robot.m_5448_(), robot.m_6095_() + " with no owner took a mob that threatens no one");
			cicada.m_146870_();
			SpiderEntity spider = spawn(WarrobotsModEntities.SPIDER, 8.5, 1, 0.5, false);
			if (robot instanceof TankEntity t) t.setMode(TankEntity.MODE_PATROL);
			if (robot instanceof SmalltankEntity s) s.setMode(SmalltankEntity.MODE_PATROL);
			if (robot instanceof DefenderEntity d) d.setMode(DefenderEntity.MODE_PATROL);
			boolean targeted = false, shot = false;
			// Over 400 ticks, records whether the spider was ever the target and whether a
			// projectile of the case's class ever existed in a box spanning -16 to 16 on x and z
			// and 0 to 16 on y.
			for (int i = 0; i < 400; i++) {
				l.tick(1);
				targeted |= robot.m_5448_() == spider;
				shot |= !l.level.m_6443_(Entity.class, new AABB(-16, 0, -16, 16, 16, 16), ((Class<?>) c[1])::isInstance).isEmpty();
			}
			String what = robot.m_6095_().toString();
			assertTrue(targeted, what + " never targeted the spider");
			assertTrue(shot, what + " never fired");
			assertTrue(spider.m_21223_() < spider.m_21233_(), what + " shots never hurt the spider");
		}
		l = Launcher.boot();
		TankEntity shooter = spawn(WarrobotsModEntities.TANK, 0.5, 1, -6, false);
		TankEntity friend = spawn(WarrobotsModEntities.TANK, -3, 1, -2, false);
		TankEntity foe = spawn(WarrobotsModEntities.TANK, 4, 1, -2, false);
		TeamManager.applyTeamToEntity(shooter, "green");
		TeamManager.applyTeamToEntity(friend, "green");
		TeamManager.applyTeamToEntity(foe, "blue");
		shooter.setMode(TankEntity.MODE_IDLE);
		// Five rounds each fire one shell at the friend and one at the foe, 20 ticks apart. Only
		// the foe may lose health.
		for (int i = 0; i < 5; i++) {
			TankprijEntity.shoot(shooter, friend);
			TankprijEntity.shoot(shooter, foe);
			l.tick(20);
		}
		assertEquals(friend.m_21233_(), friend.m_21223_(), "a shell hurt its own team");
		assertTrue(foe.m_21223_() < foe.m_21233_(), "a shell spared the other team");
	}

	@Test
	void chargeDrainsStopsAndRecharges() throws Exception {
		l = Launcher.boot();
		TankEntity tank = spawn(WarrobotsModEntities.TANK, 0.5, 1, 4, true);
		// A charge of 2 runs out within 200 ticks, after which the tank must report zero effective
		// charge and m_21525_ must be true.
		tank.setCharge(2);
		l.tick(200);
		assertEquals(0, tank.getEffectiveCharge());
		assertTrue(tank.m_21525_(), "an empty tank keeps working");
		// A battery in slot 3 must add at least 300 charge at once, and within 61 ticks m_21525_
		// must be false again.
		tank.inventory.setStackInSlot(3, new ItemStack(WarrobotsModItems.BATTERY.get()));
		assertTrue(tank.getEffectiveCharge() >= 300, "a battery did not recharge it");
		l.tick(61);
		assertFalse(tank.m_21525_(), "a recharged tank stays off");
		// Two charge modules in slot 0 must give a maximum charge of 300.
		tank.inventory.setStackInSlot(0, new ItemStack(WarrobotsModItems.MODULECHARGE.get(), 2));
		assertEquals(300, tank.getMaxCharge());
		for (RegistryObject<?> type : List.of(WarrobotsModEntities.TANK, WarrobotsModEntities.SMALLTANK, WarrobotsModEntities.DEFENDER)) {
			Mob robot = spawn(type, 4.5, 1, 4, true);
			call(robot, "setCharge", 2);
			l.tick(200);
			// The drained robot is written to a tag and discarded, and the copy read back must
			// still have m_21525_ set. With mode 1 (Idle, per the screen tests) and a battery, the
			// copy must clear that flag within 61 ticks and keep it clear after switching to mode
			// 0.
			CompoundTag tag = new CompoundTag();
			robot.m_20240_(tag);
			robot.m_146870_();
			Mob copy = (Mob) ((EntityType<?>) type.get()).m_20615_(l.level);
			copy.m_20258_(tag);
			assertTrue(copy.m_21525_(), type.getId() + " woke on load with no charge");
			l.level.m_7967_(copy);
			call(copy, "setMode", 1);
			((ItemStackHandler) copy.getClass().getField("inventory").get(copy)).setStackInSlot(3, new ItemStack(WarrobotsModItems.BATTERY.get()));
			l.tick(61);
			call(copy, "setMode", 0);
			assertFalse(copy.m_21525_(), type.getId() + " run dry, reloaded and recharged while idle stays off");
		}
	}

	@Test
	void robotKeepsOwnerTeamModeChargeAndBatteriesOverSaveAndLoad() throws Exception {
		l = Launcher.boot();
		for (RegistryObject<?> type : List.of(WarrobotsModEntities.TANK, WarrobotsModEntities.SMALLTANK, WarrobotsModEntities.DEFENDER)) {
			TamableAnimal robot = spawn(type, 0.5, 1, 4, true);
			TeamManager.applyTeamToEntity(robot, "violet");
			call(robot, "applyChipEffects");
			// After the reload, MODE_PATROL must read back as mode 3 and the charge as 42.
			if (robot instanceof TankEntity t) { t.setMode(TankEntity.MODE_PATROL); t.setCharge(42); }
			if (robot instanceof SmalltankEntity s) { s.setMode(SmalltankEntity.MODE_PATROL); s.setCharge(42); }
			if (robot instanceof DefenderEntity d) { d.setMode(DefenderEntity.MODE_PATROL); d.setCharge(42); }
			CompoundTag tag = new CompoundTag();
			robot.m_20240_(tag);
			robot.m_146870_();
			TamableAnimal copy = (TamableAnimal) ((EntityType<?>) type.get()).m_20615_(l.level);
			copy.m_20258_(tag);
			String what = type.getId().toString();
			assertEquals(l.player.m_20148_(), copy.m_21805_(), what + " lost its owner");
			assertEquals("violet", TeamManager.getEntityTeam(copy), what + " lost its team");
			int[] modeCharge = copy instanceof TankEntity t ? new int[] {t.getMode(), t.getCharge()}
					: copy instanceof SmalltankEntity s ? new int[] {s.getMode(), s.getCharge()}
					: new int[] {((DefenderEntity) copy).getMode(), ((DefenderEntity) copy).getCharge()};
			assertEquals(3, modeCharge[0], what + " lost its mode");
			assertEquals(42, modeCharge[1], what + " lost its charge");
			// The chip effects applied before saving must give the copy the same synced attack
			// damage as the original.
			assertEquals(call(robot, "getSyncedAttackDamage"), call(copy, "getSyncedAttackDamage"), what + " lost its chip's attack damage");
		}
		BuilderEntity builder = spawn(WarrobotsModEntities.BUILDER, 0.5, 1, 4, true);
		// The builder gets two batteries, a charge module and a charge of 250. After loading, slot
		// 0 must hold one battery, the extra charge must be 300 and the charge must still be 250.
		builder.inventory.setStackInSlot(0, new ItemStack(WarrobotsModItems.BATTERY.get(), 2));
		builder.inventory.setStackInSlot(1, new ItemStack(WarrobotsModItems.MODULECHARGE.get()));
		builder.setCharge(250);
		CompoundTag tag = new CompoundTag();
		builder.m_20240_(tag);
		BuilderEntity copy = WarrobotsModEntities.BUILDER.get().m_20615_(l.level);
		copy.m_20258_(tag);
		assertEquals(1, copy.inventory.getStackInSlot(0).m_41613_(), "the builder used its spare battery on load");
		assertEquals(300, copy.getExtraCharge());
		assertEquals(250, copy.getCharge(), "the builder lost charge above its base capacity on load");
	}

	@Test
	void caterpillarEatsGrowsAndBecomesACocoon() {
		l = Launcher.boot();
		// Plants stand at x=2 to 5 at y=1, and grass sits in the ground at x=-3 and -4, so the
		// caterpillar at the origin has food on both sides.
		for (int x = 2; x <= 5; x++)
			l.level.m_7731_(new BlockPos(x, 1, 0), Blocks.f_50359_.m_49966_(), 3);
		l.level.m_7731_(new BlockPos(-3, 0, 0), Blocks.f_50440_.m_49966_(), 3);
		l.level.m_7731_(new BlockPos(-4, 0, 0), Blocks.f_50440_.m_49966_(), 3);
		CaterpillarEntity cat = spawn(WarrobotsModEntities.CATERPILLAR, 0.5, 1, 0.5, false);
		float scale = cat.getClientVisualScale();
		// Waits up to 200 ticks for the first meal. The eaten count must then already read 2, and
		// the visual scale must have grown.
		for (int i = 0; i < 200 && cat.getEatenCount() == 0; i++)
			l.tick(1);
		assertEquals(2, cat.getEatenCount(), "the caterpillar ate no plant");
		assertTrue(cat.getClientVisualScale() > scale, "the caterpillar did not grow");
		BlockPos last = cat.m_20183_();
		// Records the position before each tick, so once the caterpillar is removed, last holds
		// where it stood. The cocoon may be at that block or the one below it.
		for (int i = 0; i < 2000 && !cat.m_213877_(); i++) {
			last = cat.m_20183_();
			l.tick(1);
		}
		assertTrue(cat.m_213877_(), "the caterpillar never finished eating");
		assertEquals(Blocks.f_50493_, l.level.m_8055_(new BlockPos(-3, 0, 0)).m_60734_(), "grass was not eaten");
		assertTrue(l.level.m_8055_(last).m_60734_() == WarrobotsModBlocks.COCOON.get() || l.level.m_8055_(last.m_7495_()).m_60734_() == WarrobotsModBlocks.COCOON.get(),
				"no cocoon where the caterpillar was");
	}

	@Test
	void fallingFgAttacksAndAnimationRequestsReachEveryMob() {
		l = Launcher.boot();
		// Dropped from y=6, the fg must request the attack animation within 30 ticks, and one
		// render must hand that request to GeckoLib as the played procedure.
		FgEntity fg = spawn(WarrobotsModEntities.FG, 0.5, 6, 0.5, false);
		l.tick(30);
		assertEquals("attack", fg.animationprocedure);
		Minecraft.m_91087_().m_91290_().m_114384_(fg, 0, 0, 0, 0, 0, new PoseStack(), new MultiBufferSource.BufferSource(), 15728880);
		assertEquals("attack", GeckoLibUtil.lastPlayed(fg).get("procedure"));
		for (RegistryObject<?> type : TYPES) {
			// Types that are not mobs are skipped. For each mob, a walk request set by reflection
			// must still be there one tick later, and a missing method or field fails the test.
			if (!(spawn(type, 0.5, 1, 4, false) instanceof Mob mob)) continue;
			try {
				mob.getClass().getMethod("setAnimation", String.class).invoke(mob, "walk");
				l.tick(1);
				assertEquals("walk", mob.getClass().getField("animationprocedure").get(mob), type.getId() + " lost its animation request");
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			mob.m_146870_();
		}
	}

	@Test
	void renderersResolveModelsAndTextures() {
		l = Launcher.boot();
		for (RegistryObject<?> type : TYPES) {
			Entity e = spawn(type, 0.5, 1, 4, false);
			// Tanks draw a team texture, so the expected path gains a suffix: an id path of tank
			// becomes textures/entities/tank_green.png.
			if (e instanceof TankEntity tank)
				TeamManager.applyTeamToEntity(tank, "green");
			MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
			Minecraft.m_91087_().m_91290_().m_114384_(e, 0, 0, 0, 0, 0, new PoseStack(), buffers, 15728880);
			String path = type.getId().m_135815_() + (e instanceof TankEntity ? "_green" : "");
			assertTrue(buffers.log.stream().anyMatch(s -> s.contains("textures/entities/" + path + ".png")), type.getId() + " drew " + buffers.log);
			e.m_146870_();
		}
		// Each particle type must create its own particle class.
		assertInstanceOf(ExplosionParticle.class, Minecraft.m_91087_().f_91061_.m_107370_(WarrobotsModParticleTypes.EXPLOSION.get(), 0, 2, 0, 0, 0, 0));
		assertInstanceOf(SmokeParticle.class, Minecraft.m_91087_().f_91061_.m_107370_(WarrobotsModParticleTypes.SMOKE.get(), 0, 2, 0, 0, 0, 0));
	}
}
