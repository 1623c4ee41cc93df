/*
 * Listens for the end of every player tick. On the server only, it reads ScarfSlot and RingSlot
 * from the player's attached variables and grants the mob effect that matches each item. The scarf
 * chain and the ring chain are separate, so one scarf effect and one ring effect can be active
 * together. Within each chain the first matching item wins. Because each grant lasts only a few
 * ticks and is renewed every tick, the effect ends shortly after the item leaves its slot, with
 * nothing here removing it.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Reapplies the equipped scarf's and ring's effect every player tick for 3 ticks, as
 * EffectsOfCardsProcedure does for cards. The flowery scarf and the freeze ring have no
 * registered effect.
 */
@EventBusSubscriber
public class EffectsOfScarfAndRingProcedure {
	/**
	 * The Post phase runs after the player's own tick logic for that tick.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The event's entity is the ticking player, so execute always receives a player here.
		execute(event.getEntity());
	}

	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Effects are added on the server side only; the client tick is skipped.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()) {
			// An empty slot yields the air item, which equals none of the registered items, so no
			// effect is granted.
			Item _scarf = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ScarfSlot.getItem();
			Item _ring = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).RingSlot.getItem();
			// Arguments are the effect, 3 ticks of duration, amplifier 0 (level I), not ambient
			// and without particles.
			if (_scarf == DeltacombatModItems.RAGGER.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.RAGGER_BUFFS, 3, 0, false, false));
			else if (_scarf == DeltacombatModItems.FIBER_SCARF.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.FIBER_SCARF_BUFFS, 3, 0, false, false));
			else if (_scarf == DeltacombatModItems.DAINTY_SCARF.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.DAINTY_SCARF_BUFFS, 3, 0, false, false));
			else if (_scarf == DeltacombatModItems.HOT_SCARD.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.HOT_SCARF_BUFFS, 3, 0, false, false));
			else if (_scarf == DeltacombatModItems.COOL_SCARF.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.COOL_SCARF_BUFFS, 3, 0, false, false));
			else if (_scarf == DeltacombatModItems.FLEX_SCARF.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.FLEX_SCARF_BUFFS, 3, 0, false, false));
			// This is a separate if rather than an else of the scarf chain, so the ring is checked
			// regardless of the scarf.
			if (_ring == DeltacombatModItems.SNOW_RING.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.SNOW_RING_EFFECTS, 3, 0, false, false));
			else if (_ring == DeltacombatModItems.THORN_RING.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.THORN_RING_EFFECTS, 3, 0, false, false));
			else if (_ring == DeltacombatModItems.BLOOD_RING.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.BLOOD_RING_EFFECT, 3, 0, false, false));
			else if (_ring == DeltacombatModItems.VAMPIRE_RING.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.VAMPIRE_RING_EFFECT, 3, 0, false, false));
			else if (_ring == DeltacombatModItems.MANA_RING.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.MANA_RING_EFFECT, 3, 0, false, false));
			else if (_ring == DeltacombatModItems.DEAD_EYE_RING_ITEM.get())
				_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.DEAD_EYE_RING, 3, 0, false, false));
		}
	}
}
