/*
 * An arrow-based projectile that is removed after striking an entity, or once f_36703_ is set
 * during its tick. The static shoot method builds one from a shooter toward a target, aims it with
 * an upward lead proportional to horizontal distance, and picks damage from the shooter. It then
 * adds the projectile to the level and plays the "warrobots:laser" sound at the shooter's
 * position.
 */
package net.mcreator.warrobots.entity;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class LaserEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * A single stack shared by all instances and returned by both item methods. Changing it would
	 * affect every laser.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(WarrobotsModItems.LASERPROJ.get());

	public LaserEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The packet is not read; the LASER registry type is used.
		super(WarrobotsModEntities.LASER.get(), world);
	}

	public LaserEntity(EntityType<? extends LaserEntity> type, Level world) {
		super(type, world);
	}

	public LaserEntity(EntityType<? extends LaserEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@OnlyIn(Dist.CLIENT)
	@Override
	public ItemStack m_7846_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected ItemStack m_7941_() {
		return PROJECTILE_ITEM;
	}

	@Override
	protected void m_7761_(LivingEntity entity) {
		super.m_7761_(entity);
		// After the parent handling, the hit entity's count read through m_21234_ is reduced by
		// one.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_5790_(EntityHitResult entityHitResult) {
		// The parent's hit handling completes before m_146870_, so its effects on the struck
		// entity still apply.
		super.m_5790_(entityHitResult);
		this.m_146870_();
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (this.f_36703_)
			this.m_146870_();
	}

	public static LaserEntity shoot(LivingEntity entity, LivingEntity target) {
		LaserEntity entityarrow = new LaserEntity(WarrobotsModEntities.LASER.get(), entity, entity.m_9236_());
		double dx = target.m_20185_() - entity.m_20185_();
		// dy is an absolute height built from the target only, lowered by 1.1. The projectile's
		// own m_20186_ reading is subtracted in the next call.
		double dy = target.m_20186_() + target.m_20192_() - 1.1;
		double dz = target.m_20189_() - entity.m_20189_();
		// The lead term adds 0.2 per unit of horizontal distance. For example, dx = 3 and dz = 4
		// give hypot 5, which adds 1.0 to the vertical component.
		entityarrow.m_6686_(dx, dy - entityarrow.m_20186_() + Math.hypot(dx, dz) * 0.2F, dz, 2f, 12.0F);
		entityarrow.m_20225_(true);
		// Damage order: a DefenderEntity's synced value first, then the shooter's f_22281_
		// attribute if it has one, else 2.0.
		double damage = 2.0;
		if (entity instanceof DefenderEntity defender) {
			damage = defender.getSyncedAttackDamage();
		} else if (entity.m_21051_(Attributes.f_22281_) != null) {
			damage = entity.m_21051_(Attributes.f_22281_).m_22135_();
		}
		entityarrow.m_36781_(damage);
		entityarrow.m_36735_(0);
		entityarrow.m_36762_(false);
		entity.m_9236_().m_7967_(entityarrow);
		// The pitch is 1 / (random × 0.5 + 1). For example, a random value of 0.5 gives 1 / 1.25 =
		// 0.8. The sound is looked up by registry name at the time of each shot.
		entity.m_9236_().m_6263_(null, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots:laser")), SoundSource.PLAYERS, 1, 1 / (RandomSource.m_216327_().m_188501_() * 0.5F + 1));
		return entityarrow;
	}
}
