/*
 * Plays the mod's spellcast sound at the given point at full volume and pitch, without distance
 * delay, only when the world is a Level; playLocalSound is heard only on the client.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class GetEntityWithUUIDItemRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world instanceof Level _level)
			_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:spellcast")), SoundSource.NEUTRAL, 1, 1, false);
	}
}
