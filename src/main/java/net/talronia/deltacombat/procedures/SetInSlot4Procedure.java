/*
 * When the held main-hand item carries the spells/deltacombat item tag, this copies the item's
 * custom-data "Spellname" string into Spell4 and its "SpellCost" double into CostSpell4. It syncs
 * the player variables after each write. It then removes one of that item and closes any open
 * container if the entity is a player.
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

public class SetInSlot4Procedure { public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Entities that are not living are tested using ItemStack.EMPTY, so the tag test decides
		// everything that follows.
		if (((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
				.is(ItemTags.create(ResourceLocation.parse("minecraft:spells/deltacombat"))))) {
			// An item without custom data falls back to CustomData.EMPTY. A missing key then reads
			// as an empty string here, or as 0.0 for the cost, so the slot is overwritten rather
			// than left unchanged.
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Spell4 = (((entity instanceof LivingEntity _livEnt
					? _livEnt.getMainHandItem()
					: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getString("Spellname");
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CostSpell4 = (((entity instanceof LivingEntity _livEnt
					? _livEnt.getMainHandItem()
					: ItemStack.EMPTY)).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY))
					.copyTag().getDouble("SpellCost");
			entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).syncPlayerVariables(entity);
			(entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).shrink(1);
			// The stack has already shrunk by this point, so non-players still lose the item but
			// keep any open screen.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	} }
