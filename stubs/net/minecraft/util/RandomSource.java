// Stand-in of the host's RandomSource, for running the mod here.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource create() {
		Random random = new Random();
		return new RandomSource() {
			public double nextDouble() {
				return random.nextDouble();
			}
		};
	}

	double nextDouble();
}
