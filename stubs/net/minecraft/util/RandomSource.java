// Stand-in of the host's RandomSource, for running the mod here.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public int nextInt(int bound) {
				return random.nextInt(bound);
			}

			public boolean nextBoolean() {
				return random.nextBoolean();
			}

			public float nextFloat() {
				return random.nextFloat();
			}

			public double nextDouble() {
				return random.nextDouble();
			}
		};
	}

	int nextInt(int bound);

	boolean nextBoolean();

	float nextFloat();

	double nextDouble();
}
