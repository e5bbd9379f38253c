/*
 * Wraps one RandomXS128 that all callers share through an eagerly built singleton.
 */
package com.valrefen.joeplanes.util;

import com.badlogic.gdx.math.RandomXS128;

public class RandomUtil {
	private static final RandomUtil instance = new RandomUtil();

	RandomXS128 random;

	private RandomUtil() {
		this.random = new RandomXS128();
	}

	public static RandomUtil getInstance() {
		return instance;
	}

	public float randomFloat(float range) {
		if (range == 0) {
			return 0;
		}
		return random.nextFloat() * range;
	}

	public int randomInt(int range) {
		// Returns 0 for a zero range instead of calling nextInt(0), which rejects a non-positive
		// bound.
		if (range == 0) {
			return 0;
		}
		return random.nextInt(range);
	}
	public boolean randomBoolean() {
		return random.nextBoolean();
	}

	// True with the given percentage chance
	public boolean chance(int probability) {
		// randomInt(100) yields 0 to 99. So probability 30 is true for 30 of the 100 values, 0 is
		// never true, and 100 or more is always true.
		return this.randomInt(100) < probability;
	}
}
