/*
 * Reads the text from the "text:maxhealthinput" box in the GUI state map, parses it as a double
 * and stores it in Deltacombat_MaxHealth, then syncs the player variables.
 */
package net.talronia.deltacombat.procedures;

import java.util.HashMap;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.world.entity.Entity;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ConfirmNumberProcedure {
	public static void execute(Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Deltacombat_MaxHealth = (new Object() {
				double convert(String s) {
					try {
						// Surrounding spaces are trimmed first, so " 40 " parses as 40.0.
						return Double.parseDouble(s.trim());
					} catch (Exception e) {
					}
					// Unparsable text, or a map without the box, gives 0, so the stored max health
					// becomes 0 rather than keeping its old value.
					return 0;
				}
			}.convert(guistate.containsKey("text:maxhealthinput") ? ((EditBox) guistate.get("text:maxhealthinput")).getValue() : ""));
			_vars.syncPlayerVariables(entity);
		}
	}
}
