// Stand-in for the host class net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
	private int age;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

	public boolean m_6162_() {
		return age < 0;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Ages even a dead mob, where the real method only ages a living one.
		if (!m_9236_().m_5776_() && age != 0)
			age += age < 0 ? 1 : -1;
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Age", age);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		this.age = tag.m_128451_("Age");
	}
}
