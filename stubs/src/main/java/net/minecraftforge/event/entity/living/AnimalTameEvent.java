// Stand-in for the host class net.minecraftforge.event.entity.living.AnimalTameEvent (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;

public class AnimalTameEvent extends LivingEvent {
	public AnimalTameEvent(Animal animal, Player tamer) {
		super(animal);
	}
}
