// Stand-in for the host class net.minecraft.world.entity.player.Player (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Player extends LivingEntity {
	private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6F, 1.8F).m_20712_("player");

	static {
		ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", "player"), TYPE);
		DefaultAttributes.put(TYPE, LivingEntity.m_21183_().m_22268_(Attributes.f_22279_, 0.1).m_22268_(Attributes.f_22281_, 1.0).m_22265_());
	}

	private final String name;
	private final Inventory inventory;
	public final InventoryMenu f_36095_;
	public AbstractContainerMenu f_36096_;
	/** Every chat or action-bar line this player was shown, as plain text. */
	public final List<String> chat = new ArrayList<>();

	protected Player(Level level, String name) {
		super(TYPE, level);
		this.name = name;
		this.inventory = new Inventory(this);
		this.f_36095_ = new InventoryMenu(this.inventory, !level.m_5776_(), this);
		this.f_36096_ = this.f_36095_;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	/** As on the host, a player's death drops all the inventory holds, out of reach for two seconds. */
	@Override
	public void m_6667_(DamageSource source) {
		// Drops happen without checking the keepInventory game rule, which the host checks first,
		// and items spawn at the feet rather than just below eye height.
		if (!dead && !m_213877_() && !m_9236_().m_5776_())
			for (int i = 0; i < inventory.m_6643_(); i++) {
				if (inventory.m_8020_(i).m_41619_())
					continue;
				ItemEntity drop = new ItemEntity(m_9236_(), m_20185_(), m_20186_(), m_20189_(), inventory.m_8020_(i));
				inventory.m_6836_(i, ItemStack.f_41583_);
				drop.m_32010_(40);
				m_9236_().m_7967_(drop);
			}
		super.m_6667_(source);
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	public void m_6915_() {
		// Calls m_6877_ on the open menu before switching back; the host's base Player only
		// switches.
		if (f_36096_ != f_36095_)
			f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	public void m_5661_(Component message, boolean actionBar) {
		chat.add(message.getString());
	}

	public void m_213846_(Component message) {
		chat.add(message.getString());
	}

	@Override
	public ItemStack m_21205_() {
		return inventory.m_36056_();
	}

	@Override
	public ItemStack m_21206_() {
		return inventory.f_35976_.get(0);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.f_35974_.set(inventory.f_35977_, stack);
		else
			inventory.f_35976_.set(0, stack);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Returns early on the client, so inventory ticks and pickups run only server-side,
		// whereas the host ticks the inventory on both sides.
		if (m_9236_().m_5776_())
			return;
		tickInventory(inventory.f_35974_, true);
		tickInventory(inventory.f_35975_, false);
		tickInventory(inventory.f_35976_, false);
		for (Entity e : m_9236_().m_6443_(Entity.class, m_20191_().m_82377_(1.0, 0.5, 1.0), e -> e != this && !e.m_213877_()))
			e.m_6123_(this);
	}

	private void tickInventory(NonNullList<ItemStack> list, boolean main) {
		for (int i = 0; i < list.size(); i++) {
			ItemStack stack = list.get(i);
			if (!stack.m_41619_())
				stack.m_41720_().m_6883_(stack, m_9236_(), this, i, main && i == inventory.f_35977_);
		}
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + name + ", " + String.format("%.2f, %.2f, %.2f", m_20185_(), m_20186_(), m_20189_()) + "]";
	}
}
