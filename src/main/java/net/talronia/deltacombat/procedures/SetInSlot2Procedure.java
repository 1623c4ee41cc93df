/*
 * Moves a held spell item into the player's second spell slot. This happens only if the main-hand
 * stack has the spells/deltacombat item tag. Its custom-data Spellname and SpellCost are copied
 * into Spell2 and CostSpell2, then one item is consumed and the open container is closed.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SetInSlot2Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("minecraft:spells/deltacombat"))))) {
			// Without custom data the stack falls back to CustomData.EMPTY, so Spell2 and
			// CostSpell2 receive default values instead of failing.
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Spell2 = (((entity instanceof LivingEntity _livEnt
					? _livEnt.getMainHandItem()
					: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getString("Spellname");
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CostSpell2 = (((entity instanceof LivingEntity _livEnt
					? _livEnt.getMainHandItem()
					: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("SpellCost");
			// The name and cost are read before shrink(1), because consuming the last item would
			// leave an empty stack with nothing to copy.
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
