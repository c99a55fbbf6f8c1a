// Stand-in for the host class net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class LivingEntity extends Entity {
	private static final EntityDataAccessor<Float> DATA_HEALTH = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Integer> DATA_ARROW_COUNT = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.f_135028_);

	private final Map<Attribute, AttributeInstance> attributes;
	private final ItemStack[] handItems = {ItemStack.f_41583_, ItemStack.f_41583_};
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	protected boolean dead;
	protected boolean jumping;
	private boolean swinging;
	private int swingTime;
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public int f_20916_;
	public int f_20919_;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.get(type);
		this.attributes = (supplier != null ? supplier : m_21183_().m_22265_()).createInstances();
		this.m_21153_(this.m_21233_());
	}

	public static AttributeSupplier.Builder m_21183_() {
		return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, 20.0).m_22268_(Attributes.f_22278_, 0.0).m_22268_(Attributes.f_22279_, 0.7)
				.m_22268_(Attributes.f_22284_, 0.0);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(DATA_HEALTH, 1.0F);
		this.f_19804_.m_135372_(DATA_ARROW_COUNT, 0);
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.get(attribute);
	}

	private double attributeValue(Attribute attribute, double fallback) {
		AttributeInstance instance = attributes.get(attribute);
		return instance == null ? fallback : instance.m_22135_();
	}

	public float m_21223_() {
		return this.f_19804_.m_135370_(DATA_HEALTH);
	}

	public void m_21153_(float health) {
		this.f_19804_.m_135381_(DATA_HEALTH, Math.max(0.0F, Math.min(health, m_21233_())));
	}

	public float m_21233_() {
		return (float) attributeValue(Attributes.f_22276_, 20.0);
	}

	public void m_5634_(float amount) {
		// Unlike the real heal, no Forge heal event can change or cancel the amount.
		if (m_21223_() > 0.0F)
			m_21153_(m_21223_() + amount);
	}

	public int m_21230_() {
		return (int) Math.floor(attributeValue(Attributes.f_22284_, 0.0));
	}

	public boolean m_21224_() {
		return m_21223_() <= 0.0F;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && m_21223_() > 0.0F;
	}

	@Override
	public boolean m_6094_() {
		return m_6084_();
	}

	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public int m_21234_() {
		return this.f_19804_.m_135370_(DATA_ARROW_COUNT);
	}

	public void m_21317_(int count) {
		this.f_19804_.m_135381_(DATA_ARROW_COUNT, count);
	}

	// hands
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	public ItemStack m_21205_() {
		return handItems[0];
	}

	public ItemStack m_21206_() {
		return handItems[1];
	}

	public void m_6674_(InteractionHand hand) {
		// The real swing also records the hand, does not restart a swing that is half done, and
		// notifies clients.
		swinging = true;
		swingTime = 0;
	}

	public float m_21324_(float partialTicks) {
		return swinging ? Math.min(1.0F, (swingTime + partialTicks) / 6.0F) : 0.0F;
	}

	// combat
	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		this.lastHurtByMob = mob;
		this.lastHurtByMobTimestamp = this.f_19797_;
	}

	public boolean m_142582_(Entity other) {
		if (other.m_9236_() != this.m_9236_() || other.m_20280_(this) > 128 * 128)
			return false;
		return Entity.firstSolidBlock(m_9236_(), this.m_146892_(), other.m_146892_()) == null;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().m_5776_() || m_213877_() || m_21224_() || m_20147_())
			return false;
		// Real hurt still applies the excess of a stronger hit that lands inside this window, but
		// this stub rejects the hit.
		if (this.f_19802_ > 10)
			return false;
		// Real armor reduction also weighs the damage and armor toughness, but here the cut is
		// flat, so 10 armor turns 10 damage into 6.
		amount = amount * (1.0F - Math.min(20.0F, m_21230_()) / 25.0F);
		Entity attacker = source.m_7639_();
		if (attacker instanceof LivingEntity living)
			m_6703_(living);
		this.f_19802_ = 20;
		this.f_20916_ = 10;
		Entity pusher = attacker != null ? attacker : source.m_7640_();
		if (pusher != null && pusher != this)
			m_147240_(0.4, pusher.m_20185_() - m_20185_(), pusher.m_20189_() - m_20189_());
		m_21153_(m_21223_() - amount);
		if (m_21224_())
			m_6667_(source);
		return true;
	}

	public void m_147240_(double strength, double x, double z) {
		strength *= 1.0 - attributeValue(Attributes.f_22278_, 0.0);
		if (strength <= 0.0)
			return;
		double len = Math.sqrt(x * x + z * z);
		if (len < 1.0E-5)
			return;
		Vec3 v = m_20184_();
		double kx = x / len * strength, kz = z / len * strength;
		m_20334_(v.f_82479_ / 2.0 - kx, onGround ? Math.min(0.4, v.f_82480_ / 2.0 + strength) : v.f_82480_, v.f_82481_ / 2.0 - kz);
	}

	public void m_6667_(DamageSource source) {
		if (dead || m_213877_())
			return;
		// The real death also posts a Forge event, drops loot and notifies clients.
		dead = true;
		Entity killer = source.m_7639_();
		if (killer instanceof LivingEntity living && living != this)
			m_6703_(living);
	}

	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ >= 20 && !m_213877_()) {
			m_21226_();
			m_142687_(Entity.RemovalReason.KILLED);
		}
	}

	protected void m_21226_() {
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		int damage = (int) Math.ceil((fallDistance - 3.0F) * multiplier);
		if (damage <= 0)
			return false;
		m_6469_(source, damage);
		return true;
	}

	// ticking
	@Override
	public void m_8119_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this)))
			return;
		m_6075_();
		if (m_213877_())
			return;
		m_8107_();
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		if (f_20916_ > 0)
			f_20916_--;
		if (swinging && ++swingTime >= 6) {
			swinging = false;
			swingTime = 0;
		}
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100))
			lastHurtByMob = null;
		if (m_21224_())
			m_6153_();
	}

	public void m_8107_() {
		Vec3 v = m_20184_();
		double vy = v.f_82480_;
		if (jumping && onGround)
			vy = 0.42;
		if (!m_20068_())
			vy -= 0.08;
		m_20334_(v.f_82479_, vy, v.f_82481_);
		moveBy(m_20184_());
		v = m_20184_();
		// Real ground friction is the friction of the block underneath times 0.91, but this stub
		// fixes it at 0.546 everywhere.
		double friction = onGround ? 0.546 : 0.91;
		m_20334_(v.f_82479_ * friction, v.f_82480_ * 0.98, v.f_82481_ * friction);
		if (!m_9236_().m_5776_() && m_6094_()) {
			for (LivingEntity other : m_9236_().m_6443_(LivingEntity.class, m_20191_(), e -> e != this && e.m_6094_()))
				m_7334_(other);
		}
	}

	// saving
	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128350_("Health", m_21223_());
		tag.m_128405_("HurtTime", f_20916_);
		tag.m_128405_("DeathTime", f_20919_);
		CompoundTag attrs = new CompoundTag();
		// Real saving writes Attributes as a list of compounds with modifiers, not as a map from
		// name to base value.
		attributes.forEach((a, inst) -> attrs.m_128347_(a.name(), inst.m_22115_()));
		tag.m_128365_("Attributes", attrs);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		CompoundTag attrs = tag.m_128469_("Attributes");
		attributes.forEach((a, inst) -> {
			if (attrs.m_128441_(a.name()))
				inst.m_22100_(attrs.m_128459_(a.name()));
		});
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
		f_20916_ = tag.m_128451_("HurtTime");
		f_20919_ = tag.m_128451_("DeathTime");
	}
}
