// Stand-in for the host class net.minecraft.world.entity.Entity (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.extensions.IForgeEntity;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class Entity implements IForgeEntity, ICapabilityProvider, net.minecraft.world.Nameable {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private static final EntityDataAccessor<Boolean> DATA_SILENT = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DATA_NO_GRAVITY = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.f_135035_);

	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	private AABB bb;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private float maxUpStep;
	private Entity.RemovalReason removalReason;
	private CompoundTag persistentData;
	private boolean invulnerable;
	protected boolean onGround;
	protected float fallDistance;
	public int f_19797_;
	public double f_19790_, f_19791_, f_19792_;
	public float f_19859_, f_19860_;
	public int f_19802_;
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.uuid = new UUID(f_19796_.m_188505_(), f_19796_.m_188505_());
		this.dimensions = type.dimensions();
		this.eyeHeight = dimensions.f_20378_ * 0.85F;
		this.bb = makeBoundingBox();
		this.f_19804_ = new SynchedEntityData(this);
		this.f_19804_.m_135372_(DATA_SILENT, false);
		this.f_19804_.m_135372_(DATA_NO_GRAVITY, false);
		this.m_8097_();
	}

	protected void m_8097_() {
	}

	public void m_7350_(EntityDataAccessor<?> key) {
	}

	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public void m_20084_(UUID uuid) {
		this.uuid = uuid;
	}

	public Component m_7755_() {
		ResourceLocation key = ForgeRegistries.ENTITY_TYPES.getKey(type);
		return Component.m_237115_(key == null ? "entity.unknown" : "entity." + key.m_135827_() + "." + key.m_135815_());
	}

	@Override
	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/**
	 * Always empty here, unlike real entities, which return capabilities attached through Forge.
	 */
	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return LazyOptional.empty();
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	// position and movement
	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public void m_6034_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.bb = makeBoundingBox();
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		this.f_19790_ = x;
		this.f_19791_ = y;
		this.f_19792_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		this.f_19859_ = yRot;
		this.f_19860_ = xRot;
	}

	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 v) {
		this.deltaMovement = v;
	}

	public void m_20334_(double x, double y, double z) {
		this.deltaMovement = new Vec3(x, y, z);
	}

	public void m_5997_(double x, double y, double z) {
		this.deltaMovement = deltaMovement.m_82520_(x, y, z);
	}

	public void m_7334_(Entity other) {
		double dx = other.x - x;
		double dz = other.z - z;
		double d = Math.max(Math.abs(dx), Math.abs(dz));
		if (d < 0.01)
			return;
		d = Math.sqrt(d);
		dx = dx / d * Math.min(1.0, 1.0 / d) * 0.05;
		dz = dz / d * Math.min(1.0, 1.0 / d) * 0.05;
		if (this.m_6094_())
			this.m_5997_(-dx, 0, -dz);
		if (other.m_6094_())
			other.m_5997_(dx, 0, dz);
	}

	public boolean m_6094_() {
		return false;
	}

	public boolean m_6087_() {
		return false;
	}

	public float m_146908_() {
		return yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	/**
	 * Clamps pitch to -90..90; the real setter keeps any finite value as given.
	 */
	public void m_146926_(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = Math.max(-90, Math.min(90, xRot));
	}

	public Vec3 m_20154_() {
		return m_20252_(1.0F);
	}

	/**
	 * Ignores partialTicks and uses the current rotation, where the real method interpolates from
	 * the previous tick's rotation.
	 */
	public Vec3 m_20252_(float partialTicks) {
		float yaw = this instanceof Mob mob ? mob.f_20885_ : yRot;
		double pitchRad = xRot * Math.PI / 180.0;
		double yawRad = -yaw * Math.PI / 180.0;
		double cosPitch = Math.cos(pitchRad);
		return new Vec3(Math.sin(yawRad) * cosPitch, -Math.sin(pitchRad), Math.cos(yawRad) * cosPitch);
	}

	public double m_20275_(double px, double py, double pz) {
		double dx = x - px, dy = y - py, dz = z - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	public Vec3 m_146892_() {
		return new Vec3(x, y + eyeHeight, z);
	}

	// size
	public AABB m_20191_() {
		return bb;
	}

	private AABB makeBoundingBox() {
		double hw = dimensions.f_20377_ / 2.0;
		return new AABB(x - hw, y, z - hw, x + hw, y + dimensions.f_20378_, z + hw);
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.dimensions();
	}

	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return dimensions.f_20378_ * 0.85F;
	}

	/**
	 * Always sizes for the standing pose; the real method uses the current pose and lets Forge's
	 * size event change the result.
	 */
	public void m_6210_() {
		EntityDimensions next = m_6972_(Pose.STANDING);
		this.dimensions = next;
		this.eyeHeight = m_6431_(Pose.STANDING, next);
		this.bb = makeBoundingBox();
	}

	public float m_20192_() {
		return eyeHeight;
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public void m_274367_(float step) {
		// Movement here never steps up, so this height has no effect on moveBy.
		this.maxUpStep = step;
	}

	// flags
	public void m_20225_(boolean silent) {
		f_19804_.m_135381_(DATA_SILENT, silent);
	}

	public boolean m_20067_() {
		return f_19804_.m_135370_(DATA_SILENT);
	}

	public void m_20242_(boolean noGravity) {
		f_19804_.m_135381_(DATA_NO_GRAVITY, noGravity);
	}

	public boolean m_20068_() {
		return f_19804_.m_135370_(DATA_NO_GRAVITY);
	}

	public boolean m_20147_() {
		return invulnerable;
	}

	public void m_20331_(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	// life
	public boolean m_6084_() {
		return !m_213877_();
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	/**
	 * Only records the first reason; the real method also dismounts riders and tells the level to
	 * drop the entity.
	 */
	public void m_142687_(Entity.RemovalReason reason) {
		if (removalReason == null)
			removalReason = reason;
	}

	public void m_146870_() {
		m_142687_(Entity.RemovalReason.DISCARDED);
	}

	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	public void m_6123_(Player player) {
	}

	// ticking
	public void m_8119_() {
		m_6075_();
		// The real base tick does none of this gravity, movement or drag; those belong to
		// subclasses there.
		if (!m_20068_())
			m_20334_(deltaMovement.f_82479_, deltaMovement.f_82480_ - 0.04, deltaMovement.f_82481_);
		moveBy(deltaMovement);
		double friction = onGround ? 0.6 : 0.98;
		m_20334_(deltaMovement.f_82479_ * friction, deltaMovement.f_82480_ * 0.98, deltaMovement.f_82481_ * friction);
	}

	public void m_6075_() {
		f_19797_++;
		f_19790_ = x;
		f_19791_ = y;
		f_19792_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
		if (f_19802_ > 0)
			f_19802_--;
		// Fixed at -128 for every level, where the real check sits 64 below the level's minimum
		// build height.
		if (y < -128 && level != null && !level.m_5776_())
			m_146870_();
	}

	/** Moves by the given offset, stopping at solid blocks (stepping or jumping is up to the caller). */
	public void moveBy(Vec3 delta) {
		if (level == null) {
			m_6034_(x + delta.f_82479_, y + delta.f_82480_, z + delta.f_82481_);
			return;
		}
		AABB box = bb;
		double dy = delta.f_82480_;
		boolean landedNow = false;
		if (dy < 0) {
			double target = box.f_82289_ + dy;
			for (int by = (int) Math.floor(box.f_82289_ - 1.0E-7); by >= (int) Math.floor(target); by--) {
				if (collides(new AABB(box.f_82288_, by, box.f_82290_, box.f_82291_, by + 1, box.f_82293_))) {
					dy = Math.min(0, by + 1 - box.f_82289_);
					landedNow = true;
					break;
				}
			}
		} else if (dy > 0 && collides(box.m_82386_(0, dy, 0))) {
			dy = 0;
		}
		if (dy != delta.f_82480_)
			deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
		box = box.m_82386_(0, dy, 0);
		onGround = landedNow || (delta.f_82480_ == 0 && collides(box.m_82386_(0, -0.01, 0)));
		double dx = delta.f_82479_, dz = delta.f_82481_;
		// A blocked horizontal step is dropped whole rather than shortened to touch the block, as
		// real collision does.
		if (dx != 0 && collides(box.m_82386_(dx, 0, 0), box))
			dx = 0;
		box = box.m_82386_(dx, 0, 0);
		if (dz != 0 && collides(box.m_82386_(0, 0, dz), box))
			dz = 0;
		if (dy < 0)
			fallDistance -= (float) dy;
		if (landedNow)
			landed();
		m_6034_(x + dx, y + dy, z + dz);
	}

	private void landed() {
		if (fallDistance > 0 && level != null && !level.m_5776_())
			m_142535_(fallDistance, 1.0F, level.m_269111_().m_268989_());
		fallDistance = 0;
	}

	private boolean collides(AABB box) {
		return collides(box, null);
	}

	/** As collides(box), passing over the blocks that the box before the move (from) already overlaps. */
	private boolean collides(AABB box, @Nullable AABB from) {
		int x0 = (int) Math.floor(box.f_82288_), x1 = (int) Math.floor(box.f_82291_ - 1.0E-7);
		int y0 = (int) Math.floor(box.f_82289_), y1 = (int) Math.floor(box.f_82292_ - 1.0E-7);
		int z0 = (int) Math.floor(box.f_82290_), z1 = (int) Math.floor(box.f_82293_ - 1.0E-7);
		for (int bx = x0; bx <= x1; bx++)
			for (int by = y0; by <= y1; by++)
				for (int bz = z0; bz <= z1; bz++)
					if (isSolid(level, new BlockPos(bx, by, bz)) && (from == null || !from.m_82381_(new AABB(bx, by, bz, bx + 1, by + 1, bz + 1))))
						return true;
		return false;
	}

	/** True when the block at pos has a collision shape (treated as a full cube). */
	public static boolean isSolid(Level level, BlockPos pos) {
		return !level.m_8055_(pos).m_60812_(level, pos).m_83281_();
	}

	/** The first solid block on the straight line from a to b, or null. */
	@Nullable
	public static BlockPos firstSolidBlock(Level level, Vec3 a, Vec3 b) {
		Vec3 d = b.m_82546_(a);
		double len = d.m_82553_();
		// Samples points 0.05 apart, so a line that only grazes a block's corner can miss it,
		// unlike Level's clip, which visits every block crossed.
		int steps = Math.max(1, (int) Math.ceil(len / 0.05));
		BlockPos last = null;
		for (int i = 0; i <= steps; i++) {
			Vec3 p = a.m_82549_(d.m_82490_((double) i / steps));
			BlockPos pos = BlockPos.m_274561_(p.f_82479_, p.f_82480_, p.f_82481_);
			if (pos.equals(last))
				continue;
			last = pos;
			if (isSolid(level, pos))
				return pos;
		}
		return null;
	}

	public CompoundTag m_20240_(CompoundTag tag) {
		// Pos and Motion are compounds and rotation is YRot and XRot here, unlike the real save's
		// lists named Pos, Motion and Rotation; Invulnerable is not saved.
		CompoundTag pos = new CompoundTag();
		pos.m_128347_("x", x);
		pos.m_128347_("y", y);
		pos.m_128347_("z", z);
		tag.m_128365_("Pos", pos);
		CompoundTag motion = new CompoundTag();
		motion.m_128347_("x", deltaMovement.f_82479_);
		motion.m_128347_("y", deltaMovement.f_82480_);
		motion.m_128347_("z", deltaMovement.f_82481_);
		tag.m_128365_("Motion", motion);
		tag.m_128350_("YRot", yRot);
		tag.m_128350_("XRot", xRot);
		tag.m_128350_("FallDistance", fallDistance);
		tag.m_128379_("OnGround", onGround);
		tag.m_128362_("UUID", uuid);
		if (m_20067_())
			tag.m_128379_("Silent", true);
		if (m_20068_())
			tag.m_128379_("NoGravity", true);
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		m_7380_(tag);
		return tag;
	}

	public void m_20258_(CompoundTag tag) {
		CompoundTag pos = tag.m_128469_("Pos");
		CompoundTag motion = tag.m_128469_("Motion");
		m_7678_(pos.m_128459_("x"), pos.m_128459_("y"), pos.m_128459_("z"), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
		m_20334_(motion.m_128459_("x"), motion.m_128459_("y"), motion.m_128459_("z"));
		fallDistance = tag.m_128457_("FallDistance");
		onGround = tag.m_128471_("OnGround");
		if (tag.m_128403_("UUID"))
			uuid = tag.m_128342_("UUID");
		m_20225_(tag.m_128471_("Silent"));
		m_20242_(tag.m_128471_("NoGravity"));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		m_7378_(tag);
	}

	protected void m_7380_(CompoundTag tag) {
	}

	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[id=" + id + ", " + String.format("%.2f, %.2f, %.2f", x, y, z) + (removalReason != null ? ", removed=" + removalReason : "") + "]";
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
