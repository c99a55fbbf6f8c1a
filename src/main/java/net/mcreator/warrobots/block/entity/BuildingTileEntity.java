/*
 * Runs a timed construction on the server for a building site and, when it finishes, replaces the
 * site with the block its plan names. The static serverTick advances progressTicks while
 * constructing is set. It also spawns particles, keeps an assigned BuilderEntity working, and
 * places the planned block once REQUIRED_TICKS is reached. stopConstruction or a lost builder ends
 * the run early. Plan, flag, progress and builder UUID go to NBT and to the client update tag, the
 * block's integer "animation" property drives two GeckoLib controllers, and players within 16
 * blocks get the build sound started and stopped.
 */
package net.mcreator.warrobots.block.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.stream.IntStream;

import javax.annotation.Nullable;

import net.mcreator.warrobots.block.BuildingBlock;
import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.init.WarrobotsModBlockEntities;
import net.mcreator.warrobots.init.WarrobotsModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.network.protocol.game.ClientboundStopSoundPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.SidedInvWrapper;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BuildingTileEntity extends RandomizableContainerBlockEntity implements GeoBlockEntity, WorldlyContainer {
   /**
    * GeckoLib animation state for this block entity, handed back by getAnimatableInstanceCache.
    */
   private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
   /**
    * Nine empty slots at creation; loading can rebuild the list at m_6643_() size, which is the
    * current list size.
    */
   private NonNullList<ItemStack> stacks = NonNullList.m_122780_(9, ItemStack.f_41583_);
   /**
    * One item handler per Direction, built in the constructor and indexed by Direction ordinal in
    * getCapability.
    */
   private final LazyOptional<? extends IItemHandler>[] handlers;
   /**
    * "none" means no plan; setPlan and getPlan both map null to "none", and serverTick only tracks
    * a builder while the plan is something else.
    */
   private String plan = "none";
   private boolean constructing = false;
   /**
    * Counts server ticks since construction began; serverTick finishes the build once it reaches
    * getRequiredTicks(), so a run lasts 240 ticks.
    */
   private int progressTicks = 0;
   /**
    * UUID of the BuilderEntity tied to this site, looked up in the server level on each tick; null
    * means no builder is tracked.
    */
   private UUID builderUuid = null;
   /**
    * getRequiredTicks and getProgressRatio use REQUIRED_TICKS, the sound bookkeeping
    * SOUND_LENGTH_TICKS. BUILD_DURATION_TICKS is not read.
    */
   private static final int BUILD_DURATION_TICKS = 240;
   /**
    * Set to SOUND_LENGTH_TICKS when the sound is sent and to 0 when it is stopped.
    */
   private int soundCooldown = 0;
   private static final int SOUND_LENGTH_TICKS = 240;
   /**
    * 240 ticks; at the usual 20 ticks per second that is 12 seconds of building.
    */
   private static final int REQUIRED_TICKS = 240;
   // Players that already received the build sound during the current construction
   private final Map<UUID, Integer> perPlayerSoundCooldown = new HashMap();
   /**
    * Last ANIMATION value seen by procedurePredicate, used to tell a new value from one already
    * playing.
    */
   String prevAnim = "0";

   /**
    * Six sided wrappers are made over this container, one for each Direction value, in the order
    * getCapability indexes them.
    */
   public BuildingTileEntity(BlockPos pos, BlockState state) {
      super(WarrobotsModBlockEntities.BUILDING.get(), pos, state);
      this.handlers = SidedInvWrapper.create(this, Direction.values());
   }

   /**
    * Loops the animation named "0" while the block's ANIMATION value is "0" and stops this
    * controller for any other value, so it plays only when no build animation is set.
    */
   private PlayState predicate(AnimationState event) {
      String animationprocedure = BuildingTileEntity.this.m_58900_().m_61143_(BuildingBlock.ANIMATION).toString();
      if (animationprocedure.equals("0")) {
         return event.setAndContinue(RawAnimation.begin().thenLoop(animationprocedure));
      } else {
         return PlayState.STOP;
      }
   }

   /**
    * Plays the animation named after the current ANIMATION value once, then writes the integer
    * "animation" property back to 0. For example, when the value goes from 0 to 1, the else branch
    * resets the controller and starts "1". While "1" runs, the first branch only keeps prevAnim.
    * When the controller reports STOPPED, the else branch runs again and sets the property to 0.
    */
   private PlayState procedurePredicate(AnimationState event) {
      String animationprocedure = BuildingTileEntity.this.m_58900_().m_61143_(BuildingBlock.ANIMATION).toString();
      // True when the value is 0, or when it equals prevAnim and the controller is still playing;
      // a new value, or a stopped controller with a non-zero value, falls to the else branch.
      if ((animationprocedure.equals("0") || event.getController().getAnimationState() != AnimationController.State.STOPPED) && (animationprocedure.equals(this.prevAnim) || animationprocedure.equals("0"))) {
         if (animationprocedure.equals("0")) {
            this.prevAnim = "0";
            return PlayState.STOP;
         }
      } else {
         // A reset only when the value changed, so the same value keeps its place in the
         // animation.
         if (!animationprocedure.equals(this.prevAnim)) {
            event.getController().forceAnimationReset();
         }

         event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
         // Playback has ended: the property is set to 0 at this position with flag 3, and the next
         // call then takes the value-0 path.
         if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            if (this.m_58900_().m_60734_().m_49965_().m_61081_("animation") instanceof IntegerProperty _integerProp) {
               this.f_58857_.m_7731_(this.m_58899_(), this.m_58900_().m_61124_(_integerProp, 0), 3);
            }

            event.getController().forceAnimationReset();
         }
      }

      // Stored on every non-returning path so the next call can compare against it.
      this.prevAnim = animationprocedure;
      return PlayState.CONTINUE;
   }

   /**
    * Null is stored as "none"; the entity is marked changed so the plan is saved.
    */
   public void setPlan(String newPlan) {
      this.plan = newPlan == null ? "none" : newPlan;
      this.m_6596_();
      // On the server, the block update makes the update packet carry the new plan to clients; on
      // the client only the local field changes.
      if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
         this.f_58857_.m_7260_(this.f_58858_, this.m_58900_(), this.m_58900_(), 3);
      }

   }

   /**
    * Never returns null, so callers can compare against "none" directly.
    */
   public String getPlan() {
      return this.plan == null ? "none" : this.plan;
   }

   public int getRequiredTicks() {
      return REQUIRED_TICKS;
   }

   public int getProgressTicks() {
      return this.progressTicks;
   }

   public boolean isConstructing() {
      return this.constructing;
   }

   /**
    * 0 when not constructing, otherwise progress over REQUIRED_TICKS capped at 1; 120 ticks gives
    * 120 / 240 = 0.5.
    */
   public float getProgressRatio() {
      if (!this.constructing) {
         return 0.0F;
      } else {
         return Math.min(1.0F, (float)this.progressTicks / REQUIRED_TICKS);
      }
   }

   /**
    * Server only, and a call while already constructing is ignored, so a running build keeps its
    * progress and builder. It starts at 0 ticks, clears the per-player sound map, sets the
    * "animation" property to 1 if the block has an integer property of that name, and plays the
    * build sound.
    */
   public void startConstruction(UUID builder) {
      if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
         if (!this.constructing) {
            this.constructing = true;
            this.progressTicks = 0;
            this.builderUuid = builder;
            this.soundCooldown = 0;
            this.perPlayerSoundCooldown.clear();
            this.m_6596_();
            BlockState st = this.m_58900_();

            // Any failure while setting the property is swallowed, so construction still starts
            // without the animation.
            try {
               Property<?> prop = st.m_60734_().m_49965_().m_61081_("animation");
               if (prop instanceof IntegerProperty) {
                  IntegerProperty ip = (IntegerProperty)prop;
                  this.f_58857_.m_7731_(this.f_58858_, st.m_61124_(ip, 1), 3);
               }
            } catch (Throwable e) {
            }

            // Sends a block update so clients receive the new flag, progress and builder through
            // the update tag.
            this.f_58857_.m_7260_(this.f_58858_, st, st, 3);
            // The map was cleared just above, so every player in range gets the sound now; the
            // call on tick 1 in serverTick then skips them.
            this.playSoundForNearby();
         }
      }
   }

   /**
    * Server only, and it runs even when nothing is being built. It clears progress and builder,
    * sets "animation" to 0 if present, and stops the build sound for players in range.
    */
   public void stopConstruction() {
      if (this.f_58857_ != null && !this.f_58857_.m_5776_()) {
         this.constructing = false;
         this.progressTicks = 0;
         this.builderUuid = null;
         this.m_6596_();
         BlockState st = this.m_58900_();

         try {
            Property<?> prop = st.m_60734_().m_49965_().m_61081_("animation");
            if (prop instanceof IntegerProperty) {
               IntegerProperty ip = (IntegerProperty)prop;
               this.f_58857_.m_7731_(this.f_58858_, st.m_61124_(ip, 0), 3);
            }
         } catch (Throwable e) {
         }

         this.f_58857_.m_7260_(this.f_58858_, st, st, 3);
         this.stopSoundForNearby();
      }
   }

   /**
    * Sends the "warrobots:build" sound at the block centre to each player in this level within 16
    * blocks who is not yet in perPlayerSoundCooldown. It does nothing if that sound is not
    * registered.
    */
   private void playSoundForNearby() {
      if (this.f_58857_ instanceof ServerLevel server) {
         SoundEvent ev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots", "build"));
         if (ev == null) {
            return;
         }

         // One seed is shared by every packet from this call.
         long seed = server.m_213780_().m_188505_();
         Holder<SoundEvent> soundHolder = Holder.m_205709_(ev);
         double rx = this.f_58858_.m_123341_() + 0.5;
         double ry = this.f_58858_.m_123342_() + 0.5;
         double rz = this.f_58858_.m_123343_() + 0.5;
         // Squared radius: 256 is 16 blocks; a player offset by 10, 0, 10 gives 200 and hears it,
         // one offset by 12, 0, 12 gives 288 and does not.
         double radSq = 256.0;

         for(ServerPlayer sp : server.m_6907_()) {
            try {
               if (sp != null && sp.m_9236_() == server) {
                  double dx = sp.m_20185_() - rx;
                  double dy = sp.m_20186_() - ry;
                  double dz = sp.m_20189_() - rz;
                  // Players already in the map are skipped, so a second call during the same
                  // construction does not restart the sound for them.
                  if (dx * dx + dy * dy + dz * dz <= radSq && !this.perPlayerSoundCooldown.containsKey(sp.m_20148_())) {
                     ClientboundSoundPacket pkt = new ClientboundSoundPacket(soundHolder, SoundSource.BLOCKS, rx, ry, rz, 1.0F, 1.0F, seed);
                     sp.f_8906_.m_9829_(pkt);
                     this.perPlayerSoundCooldown.put(sp.m_20148_(), SOUND_LENGTH_TICKS);
                  }
               }
            } catch (Throwable e) {
            }
         }

         this.soundCooldown = SOUND_LENGTH_TICKS;
      }

   }

   /**
    * Sends a stop for the build sound in the BLOCKS source to every player in this level within
    * the same 16-block radius. It then clears the map so the next construction can play the sound
    * to everyone again.
    */
   private void stopSoundForNearby() {
      if (this.f_58857_ instanceof ServerLevel server) {
         SoundEvent ev = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("warrobots", "build"));
         if (ev == null) {
            return;
         }

         // The key is taken back from the registry because the stop packet names the sound by its
         // ResourceLocation, not by the event.
         ResourceLocation rl = ForgeRegistries.SOUND_EVENTS.getKey(ev);
         if (rl == null) {
            return;
         }

         double rx = this.f_58858_.m_123341_() + 0.5;
         double ry = this.f_58858_.m_123342_() + 0.5;
         double rz = this.f_58858_.m_123343_() + 0.5;
         double radSq = 256.0;

         for(ServerPlayer sp : server.m_6907_()) {
            try {
               if (sp != null && sp.m_9236_() == server) {
                  double dx = sp.m_20185_() - rx;
                  double dy = sp.m_20186_() - ry;
                  double dz = sp.m_20189_() - rz;
                  if (dx * dx + dy * dy + dz * dz <= radSq) {
                     ClientboundStopSoundPacket stop = new ClientboundStopSoundPacket(rl, SoundSource.BLOCKS);
                     sp.f_8906_.m_9829_(stop);
                  }
               }
            } catch (Throwable e) {
            }
         }

         this.soundCooldown = 0;
         this.perPlayerSoundCooldown.clear();
      }

   }

   // Advances construction, spawns particles and replaces this block with the planned one when done
   public static void serverTick(Level level, BlockPos pos, BlockState state, BuildingTileEntity be) {
      // Runs only on the server and only with a level and entity present; every failure inside is
      // caught by the outer handler.
      if (level != null && be != null && !level.f_46443_) {
         // These four locals are not read below; particle count and radii are written inline.
         double SEARCH_RADIUS = 8.0;
         double DESIRED_DISTANCE = 1.0;
         double MOVE_SPEED = 0.9;
         int PARTICLES_PER_TICK = 6;

         try {
            // Idle branch: with a plan set and a builder UUID recorded, the builder is kept only
            // while it exists, is a BuilderEntity, passes m_6084_() and stays within 8 blocks
            // (squared distance 64). Otherwise the UUID is cleared and clients are updated.
            if (!be.isConstructing()) {
               if (be.getPlan() != null && !"none".equals(be.getPlan())) {
                  if (be.builderUuid != null) {
                     Entity ent = null;

                     try {
                        ent = ((ServerLevel)level).m_8791_(be.builderUuid);
                     } catch (Throwable e) {
                     }

                     if (ent instanceof BuilderEntity) {
                        BuilderEntity b = (BuilderEntity)ent;
                        if (b.m_6084_()) {
                           double dx = b.m_20185_() - (pos.m_123341_() + 0.5);
                           double dy = b.m_20186_() - (pos.m_123342_() + 0.5);
                           double dz = b.m_20189_() - (pos.m_123343_() + 0.5);
                           // Example: a builder offset by 6, 0, 6 gives 72, which is over 64, so
                           // it is released.
                           if (!(dx * dx + dy * dy + dz * dz <= 64.0)) {
                              be.builderUuid = null;
                              be.m_6596_();
                              level.m_7260_(pos, state, state, 3);
                           }

                           return;
                        }
                     }

                     be.builderUuid = null;
                     be.m_6596_();
                     level.m_7260_(pos, state, state, 3);
                     return;
                  }

                  return;
               }

               return;
            }

            // Incremented before anything else, so the first tick of a run sees 1.
            be.progressTicks++;
            if (level instanceof ServerLevel) {
               ServerLevel server = (ServerLevel)level;
               double centerX = pos.m_123341_() + 0.5;
               double centerY = pos.m_123342_() + 0.8;
               double centerZ = pos.m_123343_() + 0.5;
               RandomSource rnd = server.m_213780_();
               // Particles only on even ticks: six rings per burst at a random radius of 1.5 to 3
               // blocks and up to 1.2 blocks up. Over 240 ticks that is 120 bursts.
               if (be.progressTicks % 2 == 0) {
                  for(int i = 0; i < PARTICLES_PER_TICK; ++i) {
                     double r = 1.5 + rnd.m_188500_() * 1.5;
                     double angle = rnd.m_188500_() * Math.PI * 2.0;
                     double ox = Math.cos(angle) * r;
                     double oz = Math.sin(angle) * r;
                     double oy = rnd.m_188500_() * 1.2;
                     server.m_8767_(ParticleTypes.f_123777_, centerX + ox, centerY + oy, centerZ + oz, 1, 0.02, 0.02, 0.02, 0.01);
                     // The second particle sits at 60 percent of the offset and the block particle
                     // at 20 percent, pulling them toward the centre.
                     server.m_8767_(ParticleTypes.f_123755_, centerX + ox * 0.6, centerY + oy * 0.6, centerZ + oz * 0.6, 1, 0.01, 0.01, 0.01, 0.005);

                     try {
                        server.m_8767_(new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50493_.m_49966_()), centerX + ox * 0.2, centerY - 0.2 + oy * 0.2, centerZ + oz * 0.2, 1, 0.05, 0.05, 0.05, 0.01);
                     } catch (Throwable e) {
                     }
                  }
               }
            }

            // A missing or non-BuilderEntity builder, or one failing m_6084_(), aborts the run
            // through stopConstruction, which also stops the sound. With no builder recorded the
            // build continues alone.
            if (be.builderUuid != null) {
               Entity ent = null;

               try {
                  ent = ((ServerLevel)level).m_8791_(be.builderUuid);
               } catch (Throwable e) {
               }

               if (!(ent instanceof BuilderEntity)) {
                  be.stopConstruction();
                  return;
               }

               BuilderEntity builder = (BuilderEntity)ent;
               if (!builder.m_6084_()) {
                  be.stopConstruction();
                  return;
               }

               // The builder is given the point centred one block above this position each tick,
               // and its ANIMATION data is set to "build".
               builder.m_21573_().m_26573_();
               builder.m_21563_().m_24946_(pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5);

               try {
                  builder.m_20088_().m_135381_(BuilderEntity.ANIMATION, "build");
               } catch (Throwable e) {
               }
            }

            // On the first tick the sound is sent again; the per-player map limits this to players
            // who entered range after startConstruction.
            if (be.progressTicks == 1) {
               be.playSoundForNearby();
            }

            // Completion: stop the sound, set "animation" to 0, then replace this block with the
            // state chosen from the plan.
            if (be.progressTicks >= be.getRequiredTicks()) {
               be.stopSoundForNearby();

               try {
                  Property<?> prop = state.m_60734_().m_49965_().m_61081_("animation");
                  if (prop instanceof IntegerProperty) {
                     IntegerProperty ip = (IntegerProperty)prop;
                     level.m_7731_(pos, state.m_61124_(ip, 0), 3);
                  }
               } catch (Throwable e) {
               }

               UUID oldBuilder = be.builderUuid;
               // "furnaceg", "energyblock" and "energygenerator" pick their mod blocks; any other
               // plan, including "none", keeps this fallback from Blocks.f_50016_.
               BlockState target = Blocks.f_50016_.m_49966_();
               String plan = be.getPlan();
               if ("furnaceg".equals(plan)) {
                  target = WarrobotsModBlocks.FURNACEG.get().m_49966_();
               } else if ("energyblock".equals(plan)) {
                  target = WarrobotsModBlocks.ENERGYBLOCK.get().m_49966_();
               } else if ("energygenerator".equals(plan)) {
                  target = WarrobotsModBlocks.ENERGYGENERATOR.get().m_49966_();
               }

               // The planned block is placed here; the fields below are cleared on this instance
               // after the placement.
               level.m_7731_(pos, target, 3);
               if (level instanceof ServerLevel) {
                  ServerLevel server = (ServerLevel)level;
                  RandomSource rnd = server.m_213780_();

                  // A finishing burst of 20 particle pairs in a wider ring of 1.5 to 4 blocks and
                  // 0.6 to 2 blocks up.
                  for(int i = 0; i < 20; ++i) {
                     double r = 1.5 + rnd.m_188500_() * 2.5;
                     double angle = rnd.m_188500_() * Math.PI * 2.0;
                     double px = pos.m_123341_() + 0.5 + Math.cos(angle) * r;
                     double pz = pos.m_123343_() + 0.5 + Math.sin(angle) * r;
                     double py = pos.m_123342_() + 0.6 + rnd.m_188500_() * 1.4;
                     server.m_8767_(ParticleTypes.f_123755_, px, py, pz, 1, 0.03, 0.03, 0.03, 0.005);

                     try {
                        server.m_8767_(new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50493_.m_49966_()), px, py - 0.2, pz, 1, 0.08, 0.08, 0.08, 0.01);
                     } catch (Throwable e) {
                     }
                  }
               }

               be.constructing = false;
               be.progressTicks = 0;
               be.builderUuid = null;
               be.m_6596_();
               level.m_7260_(pos, target, target, 3);
               // The builder that was working, captured before the UUID was cleared, has its
               // ANIMATION set to "empty" if it is still a BuilderEntity passing m_6084_().
               if (oldBuilder != null && level instanceof ServerLevel) {
                  ServerLevel server = (ServerLevel)level;

                  try {
                     Entity ent = server.m_8791_(oldBuilder);
                     if (ent instanceof BuilderEntity) {
                        BuilderEntity b = (BuilderEntity)ent;
                        if (b.m_6084_()) {
                           try {
                              b.m_20088_().m_135381_(BuilderEntity.ANIMATION, "empty");
                              return;
                           } catch (Throwable e) {
                              return;
                           }
                        }
                     }
                  } catch (Throwable e) {
                  }
               }
            }
         } catch (Throwable t) {
            // Any error in the tick is printed and the tick ends; state set before the error stays
            // as it was.
            t.printStackTrace();
         }

      }
   }

   /**
    * Spawns count particle triples at random offsets within radius on X and Z around the block
    * centre, 0.8 to 1.8 blocks up, with a random horizontal spread of 0.05 to 0.2.
    */
   private static void spawnBuildingParticlesAround(ServerLevel server, BlockPos pos, int count, double radius) {
      RandomSource rnd = server.m_213780_();

      for(int i = 0; i < count; ++i) {
         double offX = (rnd.m_188500_() - 0.5) * 2.0 * radius;
         double offZ = (rnd.m_188500_() - 0.5) * 2.0 * radius;
         double px = pos.m_123341_() + 0.5 + offX;
         double py = pos.m_123342_() + 0.8 + rnd.m_188500_() * 1.0;
         double pz = pos.m_123343_() + 0.5 + offZ;
         double spread = 0.05 + rnd.m_188500_() * 0.15;
         server.m_8767_(ParticleTypes.f_123777_, px, py, pz, 1, spread, 0.1, spread, 0.02);
         server.m_8767_(ParticleTypes.f_123755_, px, py, pz, 1, spread * 0.8, 0.1, spread * 0.8, 0.01);

         try {
            server.m_8767_(new BlockParticleOption(ParticleTypes.f_123814_, Blocks.f_50493_.m_49966_()), px, py - 0.2, pz, 1, 0.1, 0.1, 0.1, 0.01);
         } catch (Throwable e) {
         }
      }

   }

   /**
    * Maps a plan name to its block state like the completion code in serverTick, except that an
    * unknown plan gives the FURNACEG block.
    */
   private static BlockState getFinalBlockStateForPlan(String plan) {
      if ("furnaceg".equals(plan)) {
         return WarrobotsModBlocks.FURNACEG.get().m_49966_();
      } else if ("energyblock".equals(plan)) {
         return WarrobotsModBlocks.ENERGYBLOCK.get().m_49966_();
      } else {
         return "energygenerator".equals(plan) ? WarrobotsModBlocks.ENERGYGENERATOR.get().m_49966_() : WarrobotsModBlocks.FURNACEG.get().m_49966_();
      }
   }

   /**
    * Two controllers read the same ANIMATION value: "controller" loops the idle animation and
    * "procedurecontroller" plays one-shot animations.
    */
   public void registerControllers(AnimatableManager.ControllerRegistrar data) {
      data.add(new AnimationController(this, "controller", 0, this::predicate));
      data.add(new AnimationController(this, "procedurecontroller", 0, this::procedurePredicate));
   }

   public AnimatableInstanceCache getAnimatableInstanceCache() {
      return this.cache;
   }

   /**
    * Reads the saved data. Each construction field is overwritten only when its key exists, and
    * "builder" is read only when it is stored as a UUID, so absent keys leave current values.
    */
   public void m_142466_(CompoundTag compound) {
      super.m_142466_(compound);
      // When the inherited check returns false, the slot list is rebuilt empty at m_6643_() size
      // before items are read into it.
      if (!this.m_59631_(compound)) {
         this.stacks = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
      }

      ContainerHelper.m_18980_(compound, this.stacks);
      if (compound.m_128441_("plan")) {
         this.plan = compound.m_128461_("plan");
      }

      if (compound.m_128441_("constructing")) {
         this.constructing = compound.m_128471_("constructing");
      }

      if (compound.m_128441_("progressTicks")) {
         this.progressTicks = compound.m_128451_("progressTicks");
      }

      if (compound.m_128403_("builder")) {
         this.builderUuid = compound.m_128342_("builder");
      }

   }

   /**
    * Writes items only when the inherited check returns false. The plan is always written, with
    * null as "none"; "builder" is written only when a builder is set.
    */
   public void m_183515_(CompoundTag compound) {
      super.m_183515_(compound);
      if (!this.m_59634_(compound)) {
         ContainerHelper.m_18973_(compound, this.stacks);
      }

      compound.m_128359_("plan", this.plan == null ? "none" : this.plan);
      compound.m_128379_("constructing", this.constructing);
      compound.m_128405_("progressTicks", this.progressTicks);
      if (this.builderUuid != null) {
         compound.m_128362_("builder", this.builderUuid);
      }

   }

   /**
    * The packet is built from this entity, so it carries the fields written by m_5995_.
    */
   public ClientboundBlockEntityDataPacket getUpdatePacket() {
      return ClientboundBlockEntityDataPacket.m_195640_(this);
   }

   /**
    * Adds the same construction keys as the save method on top of the inherited tag, so clients
    * can show progress and the plan.
    */
   public CompoundTag m_5995_() {
      CompoundTag tag = super.m_5995_();
      tag.m_128359_("plan", this.plan == null ? "none" : this.plan);
      tag.m_128379_("constructing", this.constructing);
      tag.m_128405_("progressTicks", this.progressTicks);
      if (this.builderUuid != null) {
         tag.m_128362_("builder", this.builderUuid);
      }

      return tag;
   }

   /**
    * Applies the tag from m_5995_ with the same rules as loading, so a key that is absent leaves
    * the client's value unchanged.
    */
   public void handleUpdateTag(CompoundTag tag) {
      super.handleUpdateTag(tag);
      if (tag.m_128441_("plan")) {
         this.plan = tag.m_128461_("plan");
      }

      if (tag.m_128441_("constructing")) {
         this.constructing = tag.m_128471_("constructing");
      }

      if (tag.m_128441_("progressTicks")) {
         this.progressTicks = tag.m_128451_("progressTicks");
      }

      if (tag.m_128403_("builder")) {
         this.builderUuid = tag.m_128342_("builder");
      }

   }

   public int m_6643_() {
      return this.stacks.size();
   }

   /**
    * True only when every slot is empty; nine empty slots give true.
    */
   public boolean m_7983_() {
      for(ItemStack itemstack : this.stacks) {
         if (!itemstack.m_41619_()) {
            return false;
         }
      }

      return true;
   }

   public Component m_6820_() {
      return Component.m_237113_("building");
   }

   /**
    * 64 is the value returned for every slot.
    */
   public int m_6893_() {
      return 64;
   }

   /**
    * The menu comes from ChestMenu.m_39255_ with this method's id and inventory arguments.
    */
   public AbstractContainerMenu m_6555_(int id, Inventory inventory) {
      return ChestMenu.m_39255_(id, inventory);
   }

   public Component m_5446_() {
      return Component.m_237113_("Building");
   }

   protected NonNullList<ItemStack> m_7086_() {
      return this.stacks;
   }

   protected void m_6520_(NonNullList<ItemStack> stacks) {
      this.stacks = stacks;
   }

   /**
    * Any item fits any slot; m_7155_ passes insertion from every side through this method.
    */
   public boolean m_7013_(int index, ItemStack stack) {
      return true;
   }

   /**
    * Every side sees all slot indices, 0 to 8 for nine slots.
    */
   public int[] m_7071_(Direction side) {
      return IntStream.range(0, this.m_6643_()).toArray();
   }

   public boolean m_7155_(int index, ItemStack stack, @Nullable Direction direction) {
      return this.m_7013_(index, stack);
   }

   /**
    * Extraction is allowed from any slot on any side.
    */
   public boolean m_7157_(int index, ItemStack stack, Direction direction) {
      return true;
   }

   /**
    * A sided item handler is returned only for a non-null facing while the inherited f_58859_ flag
    * is false; other cases go to the parent.
    */
   public <T> LazyOptional<T> getCapability(Capability<T> capability, @Nullable Direction facing) {
      if (!this.f_58859_ && facing != null && capability == ForgeCapabilities.ITEM_HANDLER) {
         return this.handlers[facing.ordinal()].cast();
      } else {
         return super.getCapability(capability, facing);
      }
   }

   /**
    * After the parent call, each handler is invalidated so holders of these LazyOptionals see them
    * as gone.
    */
   public void m_7651_() {
      super.m_7651_();

      for(LazyOptional<? extends IItemHandler> handler : this.handlers) {
         handler.invalidate();
      }

   }

   /**
    * Returns the same block entity data packet as getUpdatePacket.
    */
   public Packet m_58483_() {
      return this.getUpdatePacket();
   }
}
