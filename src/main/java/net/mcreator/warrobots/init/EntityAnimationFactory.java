/*
 * Each tick of a living entity, moves a pending animation name for ten robot entity types out of
 * their synced state and into the field animationprocedure. For each type the same three steps
 * run: read getSyncedAnimation(), and if it is anything other than the marker "undefined", reset
 * the synced value to that marker and copy the name into animationprocedure. The reset makes the
 * handoff one-shot, so a requested name is picked up on a single tick rather than re-applied on
 * every later one.
 */
package net.mcreator.warrobots.init;

import net.mcreator.warrobots.entity.BuilderEntity;
import net.mcreator.warrobots.entity.CaterpillarEntity;
import net.mcreator.warrobots.entity.CicadaEntity;
import net.mcreator.warrobots.entity.CollectorEntity;
import net.mcreator.warrobots.entity.DefenderEntity;
import net.mcreator.warrobots.entity.FgEntity;
import net.mcreator.warrobots.entity.LunaEntity;
import net.mcreator.warrobots.entity.SmalltankEntity;
import net.mcreator.warrobots.entity.SpiderEntity;
import net.mcreator.warrobots.entity.TankEntity;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class EntityAnimationFactory {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The ten type checks are separate ifs, not a chain of else-ifs, so another animated
		// entity type needs its own copy of the block added here.
		if (event != null && event.getEntity() != null) {
			if (event.getEntity() instanceof FgEntity entity) {
				String anim = entity.getSyncedAnimation();
				// Example: if the synced value is "attack", animationprocedure becomes "attack"
				// and the synced value becomes "undefined"; on the next tick this check fails and
				// nothing changes until a new name is set.
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof CollectorEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof CicadaEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof SmalltankEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof CaterpillarEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof LunaEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof BuilderEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof TankEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof DefenderEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
			if (event.getEntity() instanceof SpiderEntity entity) {
				String anim = entity.getSyncedAnimation();
				if (!anim.equals("undefined")) {
					entity.setAnimation("undefined");
					entity.animationprocedure = anim;
				}
			}
		}
	}
}
