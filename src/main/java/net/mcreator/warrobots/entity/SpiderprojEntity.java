/*
 * A projectile built on AbstractArrow that uses one shared SPIDERPROJITEM stack as both its shown
 * item and its m_7941_ item. When it hits a living entity it lowers a value on that entity by one,
 * and each m_8119_ call checks f_36703_ after the inherited update has run.
 */
package net.mcreator.warrobots.entity;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.mcreator.warrobots.init.WarrobotsModItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The ItemSupplier interface is kept only in the client distribution, matching the client-only
 * m_7846_ below.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class SpiderprojEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * One stack instance is shared by every projectile of this type and returned by both item
	 * getters.
	 */
	public static final ItemStack PROJECTILE_ITEM = new ItemStack(WarrobotsModItems.SPIDERPROJITEM.get());

	/**
	 * The spawn message's contents are not read; the type always comes from the SPIDERPROJ
	 * registry entry.
	 */
	public SpiderprojEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(WarrobotsModEntities.SPIDERPROJ.get(), world);
	}

	public SpiderprojEntity(EntityType<? extends SpiderprojEntity> type, Level world) {
		super(type, world);
	}

	/**
	 * Returns Forge's spawning packet for this entity rather than the inherited one.
	 */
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
		// Runs after the inherited hit handling: reads the value through m_21234_ and writes it
		// back one lower through m_21317_.
		entity.m_21317_(entity.m_21234_() - 1);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// The flag is read only after super.m_8119_ has run for this call, so m_146870_ depends on
		// that call's outcome.
		if (this.f_36703_)
			this.m_146870_();
	}
}
