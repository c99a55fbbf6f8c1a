/*
 * A GeckoLib-animated PathfinderMob with a synced animation name and a synced texture name that
 * defaults to "collector". Its two animation controllers share the local field animationprocedure.
 * When the field is "empty", the movement controller loops idle or walk. When it holds a name, the
 * procedure controller plays that animation once and then sets the field back to "empty".
 * createAttributes provides the base attribute values for this type.
 */
package net.mcreator.warrobots.entity;

import net.mcreator.warrobots.init.WarrobotsModEntities;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class CollectorEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced entries defined against this class; m_8097_ gives their defaults. ANIMATION is read
	 * and written only through getSyncedAnimation and setAnimation.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CollectorEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CollectorEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * The requested one-shot animation, with "empty" meaning none. It is not synced, so each side
	 * holds its own value.
	 */
	public String animationprocedure = "empty";
	/**
	 * Previous value seen by procedurePredicate, which lets it restart the controller only when
	 * the requested name changes.
	 */
	String prevAnim = "empty";

	public CollectorEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn packet's contents are ignored; the type always comes from the COLLECTOR
		// registry entry.
		this(WarrobotsModEntities.COLLECTOR.get(), world);
	}

	public CollectorEntity(EntityType<CollectorEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
	}

	@Override
	protected void m_8097_() {
		// The parent entries must be registered before these two keys. "undefined" and "collector"
		// are the values returned until a setter runs.
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "collector");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		// An f_22281_ value of 3 is the damage LaserEntity.shoot would use with this mob as
		// shooter.
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			// Both limb-swing bounds are exclusive. For example, a still mob with a swing of -0.1
			// loops idle, while one at -0.15 exactly or beyond loops walk.
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("walk"));
		}
		// Any non-"empty" request silences this controller so that the procedure controller alone
		// animates the model.
		return PlayState.STOP;
	}

	private PlayState procedurePredicate(AnimationState event) {
		// The first clause catches a requested animation whose playback has ended; the second
		// catches a newly requested name. A name that is unchanged and still running skips this
		// block and keeps playing.
		if ((!this.animationprocedure.equals("empty") && (event.getController().getAnimationState() == AnimationController.State.STOPPED)) || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			// The reset is only for a name switch, so the animation starts from its beginning
			// instead of blending from the old one.
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// The controller still being STOPPED here ends the one-shot request. Clearing the
			// field lets movementPredicate resume on its next call.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Recording the value after any clearing means a finished run leaves prevAnim as "empty"
		// too.
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// The movement controller is added before the procedure controller; both use a 4-tick
		// transition.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
