package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Own health over max health, rounded up as in ShowHpOpponent, for example "20.0/20.0".
 */
public class ShowHPSProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		// Math.ceil returns a double, so the text keeps ".0": 19.5 health shows as 20.0.
		return (entity instanceof LivingEntity _livEnt ? Math.ceil(_livEnt.getHealth()) + "/" + Math.ceil(_livEnt.getMaxHealth()) : "");
	}
}
