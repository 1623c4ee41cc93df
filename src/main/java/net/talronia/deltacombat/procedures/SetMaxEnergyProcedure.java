/*
 * When any entity joins a level, this sets the base MAX_ENERGY attribute to 1 for evokers, 3 for
 * wardens and 5 for wither bosses, and leaves all other entities untouched. The event handler and
 * the public one-argument entry share one private method. Each write is skipped when the entity
 * lacks the attribute, and the event argument is never read.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.warden.Warden;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

@EventBusSubscriber
public class SetMaxEnergyProcedure { @SubscribeEvent
public static void onEntitySpawned(EntityJoinLevelEvent event) { execute(event, event.getEntity()); }

	/**
	 * This lets other code apply the same defaults to an entity outside the join event.
	 */
	public static void execute(Entity entity) { execute(null, entity); }

	/**
	 * Only base values change, so modifiers from gear or effects still add on top of them.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Evoker) {
			if (entity instanceof LivingEntity _livingEntity3
					&& _livingEntity3.getAttributes().hasAttribute(DeltacombatModAttributes.MAX_ENERGY))
				_livingEntity3.getAttribute(DeltacombatModAttributes.MAX_ENERGY).setBaseValue(1);
		}
		if (entity instanceof Warden) {
			if (entity instanceof LivingEntity _livingEntity5
					&& _livingEntity5.getAttributes().hasAttribute(DeltacombatModAttributes.MAX_ENERGY))
				_livingEntity5.getAttribute(DeltacombatModAttributes.MAX_ENERGY).setBaseValue(3);
		}
		if (entity instanceof WitherBoss) {
			if (entity instanceof LivingEntity _livingEntity7
					&& _livingEntity7.getAttributes().hasAttribute(DeltacombatModAttributes.MAX_ENERGY))
				_livingEntity7.getAttribute(DeltacombatModAttributes.MAX_ENERGY).setBaseValue(5);
		}
	}
}
