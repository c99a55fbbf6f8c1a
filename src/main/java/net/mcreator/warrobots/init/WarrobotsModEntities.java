/*
 * Registers the mod's 15 entity types and wires their per-type setup into Forge's mod lifecycle.
 * Each field builds its type's builder eagerly but passes it to the deferred register through the
 * private helper. That helper runs the final build step with the type's name only when the entity
 * registry event fires. After registration, the two event handlers read the same handles: common
 * setup queues each mob's static init on the main thread, and the attribute event pairs each mob
 * type with the attributes its class creates. The five MISC types go through neither step.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.mcreator.warrobots.entity.CaterpillarlaserEntity;
import net.mcreator.warrobots.entity.CicadaEntity;
import net.mcreator.warrobots.entity.CollectorEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.FgEntity;
import net.mcreator.warrobots.entity.LaserEntity;
import net.mcreator.warrobots.entity.LunaEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.SmalltankprijEntity;
import net.mcreator.warrobots.entity.SpiderEntity;
import net.mcreator.warrobots.entity.SpiderprojEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.mcreator.warrobots.entity.TankprijEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class WarrobotsModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "warrobots");
	/**
	 * Mob types share one shape: MONSTER category, velocity updates on, tracking range 64 and
	 * update interval 3. A client factory lets the client build the entity through the same
	 * constructor. The two floats in the last call differ per type; here they are 0.6 and 1.8.
	 */
	public static final RegistryObject<EntityType<FgEntity>> FG = register("fg",
			EntityType.Builder.<FgEntity>m_20704_(FgEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(FgEntity::new)
					.m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CollectorEntity>> COLLECTOR = register("collector",
			EntityType.Builder.<CollectorEntity>m_20704_(CollectorEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CollectorEntity::new).m_20699_(1.0f, 1.5f));
	public static final RegistryObject<EntityType<CicadaEntity>> CICADA = register("cicada",
			EntityType.Builder.<CicadaEntity>m_20704_(CicadaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CicadaEntity::new).m_20699_(1.3f, 2.2f));
	public static final RegistryObject<EntityType<SmalltankEntity>> SMALLTANK = register("smalltank",
			EntityType.Builder.<SmalltankEntity>m_20704_(SmalltankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SmalltankEntity::new).m_20699_(1.1f, 1.3f));
	/**
	 * MISC types use an update interval of 1 instead of 3, so their updates go out every tick
	 * rather than every third tick. They get no attributes and no init call below.
	 */
	public static final RegistryObject<EntityType<SmalltankprijEntity>> SMALLTANKPRIJ = register("smalltankprij",
			EntityType.Builder.<SmalltankprijEntity>m_20704_(SmalltankprijEntity::new, MobCategory.MISC).setCustomClientFactory(SmalltankprijEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.3f, 0.3f));
	public static final RegistryObject<EntityType<CaterpillarEntity>> CATERPILLAR = register("caterpillar", EntityType.Builder.<CaterpillarEntity>m_20704_(CaterpillarEntity::new, MobCategory.MONSTER)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CaterpillarEntity::new).m_20699_(0.8f, 0.8f));
	public static final RegistryObject<EntityType<CaterpillarlaserEntity>> CATERPILLARLASER = register("caterpillarlaser",
			EntityType.Builder.<CaterpillarlaserEntity>m_20704_(CaterpillarlaserEntity::new, MobCategory.MISC).setCustomClientFactory(CaterpillarlaserEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.4f));
	/**
	 * LUNA and TANK are the only builders that call m_20719_() before the final float call. LUNA
	 * also widens its tracking range to 89.
	 */
	public static final RegistryObject<EntityType<LunaEntity>> LUNA = register("luna",
			EntityType.Builder.<LunaEntity>m_20704_(LunaEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(89).setUpdateInterval(3)
					.setCustomClientFactory(LunaEntity::new).m_20719_().m_20699_(1.0f, 1.7f));
	/**
	 * Tracking ranges above 64 are set per mob: 76 here, 71 for TANK, 80 for DEFENDER and 75 for
	 * SPIDER.
	 */
	public static final RegistryObject<EntityType<BuilderEntity>> BUILDER = register("builder",
			EntityType.Builder.<BuilderEntity>m_20704_(BuilderEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(76).setUpdateInterval(3)
					.setCustomClientFactory(BuilderEntity::new).m_20699_(1.2f, 1.5f));
	public static final RegistryObject<EntityType<TankEntity>> TANK = register("tank",
			EntityType.Builder.<TankEntity>m_20704_(TankEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(71).setUpdateInterval(3)
					.setCustomClientFactory(TankEntity::new).m_20719_().m_20699_(2.4f, 2.6f));
	public static final RegistryObject<EntityType<TankprijEntity>> TANKPRIJ = register("tankprij", EntityType.Builder.<TankprijEntity>m_20704_(TankprijEntity::new, MobCategory.MISC)
			.setCustomClientFactory(TankprijEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.9f, 0.9f));
	public static final RegistryObject<EntityType<DefenderEntity>> DEFENDER = register("defender",
			EntityType.Builder.<DefenderEntity>m_20704_(DefenderEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(80).setUpdateInterval(3)
					.setCustomClientFactory(DefenderEntity::new).m_20699_(1.2f, 2.1f));
	public static final RegistryObject<EntityType<LaserEntity>> LASER = register("laser",
			EntityType.Builder.<LaserEntity>m_20704_(LaserEntity::new, MobCategory.MISC).setCustomClientFactory(LaserEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.9f, 0.9f));
	public static final RegistryObject<EntityType<SpiderEntity>> SPIDER = register("spider",
			EntityType.Builder.<SpiderEntity>m_20704_(SpiderEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(75).setUpdateInterval(3)
					.setCustomClientFactory(SpiderEntity::new).m_20699_(3.1f, 8.0f));
	public static final RegistryObject<EntityType<SpiderprojEntity>> SPIDERPROJ = register("spiderproj",
			EntityType.Builder.<SpiderprojEntity>m_20704_(SpiderprojEntity::new, MobCategory.MISC).setCustomClientFactory(SpiderprojEntity::new).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(1).m_20699_(0.4f, 0.4f));

	/**
	 * Captures the builder and the name in a supplier, so m_20712_(registryname) runs only when
	 * the register fires. The same string serves as both the registry key and the argument to that
	 * build call, so the two always match.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs during common setup. enqueueWork defers the calls to the main thread after the parallel
	 * setup phase, so the per-entity init methods never run at the same time as other mods' setup.
	 * The list covers the ten MONSTER types and none of the MISC ones; any new mob whose class has
	 * an init must be added here.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			FgEntity.init();
			CollectorEntity.init();
			CicadaEntity.init();
			SmalltankEntity.init();
			CaterpillarEntity.init();
			LunaEntity.init();
			BuilderEntity.init();
			TankEntity.init();
			DefenderEntity.init();
			SpiderEntity.init();
		});
	}

	/**
	 * Attribute creation needs an entry for each living type. The ten mob types here match the
	 * init list, and any mob left out would have no registered attributes. Each createAttributes()
	 * result is finished with m_22265_() before it is stored. Calling get() is valid here because
	 * entity types are registered before this event fires.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(FG.get(), FgEntity.createAttributes().m_22265_());
		event.put(COLLECTOR.get(), CollectorEntity.createAttributes().m_22265_());
		event.put(CICADA.get(), CicadaEntity.createAttributes().m_22265_());
		event.put(SMALLTANK.get(), SmalltankEntity.createAttributes().m_22265_());
		event.put(CATERPILLAR.get(), CaterpillarEntity.createAttributes().m_22265_());
		event.put(LUNA.get(), LunaEntity.createAttributes().m_22265_());
		event.put(BUILDER.get(), BuilderEntity.createAttributes().m_22265_());
		event.put(TANK.get(), TankEntity.createAttributes().m_22265_());
		event.put(DEFENDER.get(), DefenderEntity.createAttributes().m_22265_());
		event.put(SPIDER.get(), SpiderEntity.createAttributes().m_22265_());
	}
}
