/*
 * Handles a press of the button bound to the Option3 slot, with the same gate on visible options
 * and ButtonPushCooldown. Option3 is compared in turn against Spell4, the text form of Item4 and
 * the literal "Dodge (12%TP)". The first two cast the spell or consume the item. Dodge clears the
 * options and then checks four conditions in order: not already dodging, not defending, at least
 * 30 TP and dodges remaining. Success spends one dodge and 30 TP, and each outcome, success or
 * failure, shows a message for 60 ticks. The cooldown is set to 3 for every accepted press.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class Finger4ActProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Presses are ignored unless options are on screen and the cooldown has reached zero or
		// below.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen == true && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ButtonPushCooldown <= 0) {
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option3.equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Spell4)) {
				{
					// SelectedSpell is stored and synced before CastSpellProcedure reads the
					// player variables.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.SelectedSpell = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Spell4;
					_vars.syncPlayerVariables(entity);
				}
				CastSpellProcedure.execute(world, x, y, z, entity);
			}
			// Option3 holds text, so Item4 is turned into its string form for the comparison.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option3.equals("" + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item4)) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// The copied stack becomes SelectedItem, leaving Item4 itself unchanged before
					// ConsumeItemProcedure runs.
					_vars.SelectedItem = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item4.copy();
					_vars.syncPlayerVariables(entity);
				}
				ConsumeItemProcedure.execute(world, x, y, z, entity);
			}
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option3.equals("Dodge (12%TP)")) {
				// The options are reset before any dodge checks, so they are cleared even when the
				// dodge is refused.
				ResetOptionsProcedure.execute(world, x, y, z, entity);
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodging == false) {
					if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IsDefending == false) {
						// A player with 45 TP and 2 dodges passes both checks and ends with 15 TP
						// and 1 dodge. A player with 29 TP gets the "Not enought TP!" message
						// instead.
						if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints >= 30) {
							if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodges > 0) {
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.Dodges = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodges - 1;
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.TensionPoints = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints - 30;
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									// Dodging set to true makes any later Dodge press take the
									// "already dodging" branch.
									_vars.Dodging = true;
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.Message = "You get ready to dodge the next attack...";
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.ShowTextTimer = 60;
									_vars.syncPlayerVariables(entity);
								}
							} else {
								{
									// The player has enough TP but Dodges is 0 or below, so
									// nothing is spent.
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.Message = "You're too tired to dodge..";
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.ShowTextTimer = 60;
									_vars.syncPlayerVariables(entity);
								}
							}
						} else {
							{
								// TP is below 30, so neither TP nor dodges are spent.
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Message = "Not enought TP!";
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ShowTextTimer = 60;
								_vars.syncPlayerVariables(entity);
							}
						}
					} else {
						{
							// Defending blocks dodging, and this check runs before TP or dodges
							// are looked at.
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Message = "You can't dodge while defending";
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.ShowTextTimer = 60;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else {
					{
						// A dodge is already pending, so a second one is refused without cost.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Message = "You are already dodging!";
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ShowTextTimer = 60;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// The cooldown is set whichever branch ran, including when Option3 matched
				// nothing.
				_vars.ButtonPushCooldown = 3;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
