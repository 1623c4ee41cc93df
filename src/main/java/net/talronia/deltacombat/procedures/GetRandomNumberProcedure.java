/*
 * Advances a per-player pseudo-random seed with a linear congruential step and returns it as a
 * fraction. floorMod with the positive modulus 2^48 keeps the new seed within [0, 2^48), so the
 * result lies in [0, 1).
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class GetRandomNumberProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		double i = 0;
		double a = 0;
		double c = 0;
		double m = 0;
		double random = 0;
		i = 2147483647;
		a = i * 11 + 1592583800;
		c = 11;
		m = Math.pow(2, 48);
		// Linear congruential step on the player's seed; the result is stored as the next seed
		random = Math.floorMod((long) a * (long) entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Seed + (long) c, (long) m);
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Seed = random;
			_vars.syncPlayerVariables(entity);
		}
		// Example: a seed of 0 becomes 11 and returns 11 / 2^48; the stored seed makes the next
		// call continue the sequence.
		return (random / m);
	}
}
