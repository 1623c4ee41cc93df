// Stand-in of the host's LevelData, for running the mod here.
package net.minecraft.world.level.storage;

import net.minecraft.world.level.GameRules;

public interface LevelData {
	GameRules getGameRules();
}
