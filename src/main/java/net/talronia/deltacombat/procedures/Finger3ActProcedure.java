/*
 * Handles a press of the button bound to the Option2 slot, acting only while options are shown and
 * ButtonPushCooldown is at or below zero. Option2 is compared in turn against Spell3, the literal
 * "Check" and the text form of Item3. A match casts the spell, opens the check menu, or selects
 * and consumes the item. The three tests are separate ifs that re-read Option2 after each branch
 * runs. Any accepted press, even one matching nothing, ends by setting the cooldown to 3.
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

public class Finger3ActProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// This gate ignores presses while no options are displayed or while the previous press's
		// cooldown is still running.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).AreThereOptionsOnTheScreen == true && (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ButtonPushCooldown <= 0) {
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option2
					.equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Spell3)) {
				{
					// SelectedSpell is written and synced before CastSpellProcedure runs, so the
					// cast sees Spell3.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.SelectedSpell = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Spell3;
					_vars.syncPlayerVariables(entity);
				}
				CastSpellProcedure.execute(world, x, y, z, entity);
			}
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option2.equals("Check")) {
				// AreThereOptionsOnTheScreen is set back to true after this reset, so the check
				// options stay selectable.
				ResetLast2OptionsProcedure.execute(entity);
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.AreThereOptionsOnTheScreen = true;
					_vars.syncPlayerVariables(entity);
				}
				if (world instanceof Level _level) {
					if (!_level.isClientSide()) {
						_level.playSound(null, BlockPos.containing(x, y, z),
								BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.villager.yes")), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.villager.yes")), SoundSource.PLAYERS, 1,
								1, false);
					}
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// "Check Opponent" is written as the message and "Check Yourself" into
					// Option1, which fills in the check menu.
					_vars.Message = "Check Opponent";
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option1 = "Check Yourself";
					_vars.syncPlayerVariables(entity);
				}
			}
			// The comparison uses `"" + Item3`, the stack's string form, because Option2 holds
			// text.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Option2.equals("" + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item3)) {
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// SelectedItem receives a copy, so later changes to it do not touch the stored
					// Item3 stack.
					_vars.SelectedItem = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Item3.copy();
					_vars.syncPlayerVariables(entity);
				}
				ConsumeItemProcedure.execute(world, x, y, z, entity);
			}
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Three is the cooldown count set after every accepted press.
				_vars.ButtonPushCooldown = 3;
				_vars.syncPlayerVariables(entity);
			}
		}
	}
}
