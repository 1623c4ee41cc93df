/*
 * On every post player tick, reads the Card string in the entity's player variables and, on the
 * server side, applies a mob effect tied to that card. Each effect lasts 3 ticks at amplifier 0
 * with ambient and visible both off, so refreshing it every tick keeps a buff active only while
 * its condition holds. Card names must match exactly, and any other string gives no effect.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class EffectsOfCardsProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Berserker")) {
			// The Berserker card needs health at or below a quarter of max health: with max 20,
			// health 5 qualifies and 5.5 does not. A non-living entity compares -1 with -0.25 and
			// passes, but the effect step then skips it because it is not a LivingEntity.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) <= (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.25) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.BERSERKER_DMG_BOOST, 3, 0, false, false));
			}
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Swordman")) {
			// The Swordman card needs items tagged minecraft:swords in both the main hand and the
			// off hand, and it applies the same berserker damage boost effect.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY)
					.is(ItemTags.create(ResourceLocation.parse("minecraft:swords")))
					&& (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("minecraft:swords")))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.BERSERKER_DMG_BOOST, 3, 0, false, false));
			}
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Wizard")) {
			// The Wizard, Pyromancer, Cryomancer and Archer cards apply their effect on every tick
			// with no further condition.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WIZARD_MDEF_BOOST, 3, 0, false, false));
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Pyromancer")) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.PYROMANCER_BOOST, 3, 0, false, false));
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Cryomancer")) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.CRYOMANCER_BOOST, 3, 0, false, false));
		} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Card.equals("The Archer")) {
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.PRECISION_BUFF, 3, 0, false, false));
		}
	}
}
