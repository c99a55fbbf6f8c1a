// Stand-in for the host class net.minecraft.util.RandomSource (Minecraft 1.20.1 / Forge 47 / GeckoLib 4); not the real source.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	double m_188500_();

	float m_188501_();

	int m_188503_(int bound);

	long m_188505_();

	static RandomSource m_216327_() {
		return new JavaRandom(new Random());
	}

	record JavaRandom(Random random) implements RandomSource {
		public double m_188500_() {
			return random.nextDouble();
		}

		public float m_188501_() {
			return random.nextFloat();
		}

		public int m_188503_(int bound) {
			return random.nextInt(bound);
		}

		public long m_188505_() {
			return random.nextLong();
		}
	}
}
