/*
 * Handles a press of the items button. The press counts only when ButtonPushCooldown is zero or
 * less and no Buster has been cast. On the player's turn, it marks options as on screen and copies
 * Item1 into Message and Item2 through Item4 into Option1 through Option3. It also plays the
 * villager "yes" sound. Every press that counts sets the cooldown to 3, even when it is not the
 * player's turn. So a second press is ignored until other code brings the cooldown back down to
 * zero.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ItemsButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).ButtonPushCooldown <= 0 && !entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CastedABuster) {
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).YourTurn) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.AreThereOptionsOnTheScreen = true;
					_vars.syncPlayerVariables(entity);
				}
				// This runs before Message and Option1 to Option3 are written, so the item values
				// written below are the ones left in those four fields.
				ResetLast2OptionsProcedure.execute(entity);
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// Concatenating with "" turns the item value into its text form before it is
					// stored as a message string.
					_vars.Message = "" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item1;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option1 = "" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item2;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option2 = "" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item3;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option3 = "" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Item4;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						// On the server, the null player means every nearby client hears the
						// sound, including the pressing player.
						_level.playSound(null, BlockPos.containing(x, y, z),
								net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.villager.yes")), SoundSource.PLAYERS, 1, 1);
					} else {
						// On the client, the sound plays only locally, so no packet is sent.
						_level.playLocalSound(x, y, z, net.minecraft.core.registries.BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.villager.yes")), SoundSource.PLAYERS,
								1, 1, false);
					}
				}
			}
			{
				// This block is outside the turn check, so off-turn presses still start the 3-step
				// cooldown.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.ButtonPushCooldown = 3;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
