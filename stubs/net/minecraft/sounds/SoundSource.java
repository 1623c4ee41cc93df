// Stand-in of the host's SoundSource, for running the mod here.
package net.minecraft.sounds;

/**
 * Only two of the game's sound categories.
 */
public enum SoundSource {
	NEUTRAL, PLAYERS
}
