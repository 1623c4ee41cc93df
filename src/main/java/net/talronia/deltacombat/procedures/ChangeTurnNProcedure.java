/*
 * Runs on every player tick and, once a player's ChangeTurnN flag is set, settles the pending
 * action and hands the turn to the opponent. While the flag stays set, each tick pins RoundTime to
 * 0 and counts WaitBeforeChangingTurn down by one. When that wait reaches 0, the whole resolution
 * runs once. A pending buster spell or arrow attack hurts the entity whose UUID string equals
 * Opponent, dodge counters advance, and both sides gain tension points and a turn. Sleep,
 * paralysis or cocoon effects post a status message. All state lives in the player-variables
 * attachment, and every write is followed by syncPlayerVariables. The resolution ends by clearing
 * YourTurn, adding a 30-tick WAIT_STOOOP effect and clearing ChangeTurnN, so it does not repeat
 * next tick.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ChangeTurnNProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The player's own position is the centre of every entity search below, so the opponent
		// must be near the player for damage and turn handover to reach it.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers with no tick event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Nothing happens until ChangeTurnN is set. After that, RoundTime is reset on every tick
		// of the waiting period, not only once.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).ChangeTurnN) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.RoundTime = 0;
				_vars.syncPlayerVariables(entity);
			}
			// Example: with WaitBeforeChangingTurn at 3, the else branch lowers it to 2, 1 and
			// then 0 on three ticks, and the fourth tick resolves the turn.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingTurn <= 0) {
				if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CastedABuster) {
					// When IsNOTItPossibleToAttack is set, the buster deals no damage and only the
					// shield-block sound plays; the flag is still cleared below.
					if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IsNOTItPossibleToAttack)) {
						// The box is 20 blocks wide on each axis around the player, so only
						// entities within 10 blocks per axis are considered; the sort by squared
						// distance only fixes the iteration order.
						for (Entity entityiterator : world
								.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 20, 20, 20), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
							if (entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
								// Damage is SpellDamage minus the target's MAGIC_RESISTANCE, or
								// minus 0 if it has none. Example: SpellDamage 12 against
								// resistance 3 hurts for 9. The message below still reports the
								// unreduced SpellDamage, rounded.
								entityiterator.hurt(new DamageSource(
										world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity),
										(float) ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SpellDamage)
												- (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE)
														? _livEnt.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue()
														: 0)));
								// A buster kill sets only EndBattle; unlike the arrow path, it
								// leaves WaitBeforeEndingBattle unchanged.
								if (!entityiterator.isAlive()) {
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.EndBattle = true;
										_vars.syncPlayerVariables(entity);
									}
								}
							}
							// The message goes to the caster itself and to the opponent only when
							// it is a Player; a non-player opponent is damaged but gets no
							// message.
							if (entityiterator == entity || (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent))) {
								{
									DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.Message = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).DisplayNameForPlayer + " casted " + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SelectedSpell + " and dealt "
											+ Math.round(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SpellDamage) + " dmg";
									_vars.syncPlayerVariables(entityiterator);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									// 60 is the countdown for showing Message; both sides get the
									// same value.
									_vars.ShowTextTimer = 60;
									_vars.syncPlayerVariables(entityiterator);
								}
							}
						}
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:busterhits")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:busterhits")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					// The swing runs whether or not the attack was allowed, so the arm animates on
					// a blocked buster too.
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.CastedABuster = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// A dodge lasts across two resolutions: the first raises TurnsWithDodge from 0 to
				// 1, and the second sees it above 0 and clears both TurnsWithDodge and Dodging.
				if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodging) {
					if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TurnsWithDodge > 0) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TurnsWithDodge = 0;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Dodging = false;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TurnsWithDodge = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TurnsWithDodge + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else {
					// Without an active dodge, the counter climbs 0 through 7 on seven
					// resolutions, and the eighth sees 7, grants one dodge and resets the counter
					// to 0. The total is clamped to 3 further down.
					if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TurnsCounterToGiveDodges >= 7) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Dodges = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodges + 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TurnsCounterToGiveDodges = 0;
							_vars.syncPlayerVariables(entity);
						}
					} else {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TurnsCounterToGiveDodges = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TurnsCounterToGiveDodges + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
				if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).ArrowAttack) {
					if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).IsNOTItPossibleToAttack)) {
						for (Entity entityiterator : world
								.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 20, 20, 20), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
							if (entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									// Arrow damage is the opponent's health times (0.05 +
									// PRECISION + ArrowDamageIncreaser), plus 2. Example: health
									// 20, precision 0.1 and increaser 0 give 20 × 0.15 + 2 = 5. A
									// non-living opponent counts as health -1.
									_vars.SpellDamage = (((entityiterator instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) * (0.05
											+ (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION) ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue() : 0)
											+ (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).ArrowDamageIncreaser))) + 2);
									_vars.syncPlayerVariables(entity);
								}
								// The result is capped at PRECISION × 100. Continuing the example,
								// the cap is 10, so 5 stays. With precision 0.02, 20 × 0.07 + 2 =
								// 3.4 exceeds the cap of 2 and becomes 2. SpellDamage is left
								// holding the capped value.
								if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SpellDamage > (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION)
										? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
										: 0) * 100) {
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.SpellDamage = (entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION)
												? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
												: 0) * 100;
										_vars.syncPlayerVariables(entity);
									}
								}
								{
									// Unlike the buster path, this message is written only to the
									// opponent's variables, whether or not it is a Player. It is
									// set before the hurt, so it reports the capped damage without
									// any resistance applied.
									DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.Message = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).DisplayNameForPlayer + " shot an arrow and dealt " + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SpellDamage
											+ " dmg";
									_vars.syncPlayerVariables(entityiterator);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.ShowTextTimer = 60;
									_vars.syncPlayerVariables(entityiterator);
								}
								entityiterator.hurt(new DamageSource(
										world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity),
										(float) (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).SpellDamage));
								// An arrow kill sets a 20-tick WaitBeforeEndingBattle together
								// with EndBattle.
								if (!entityiterator.isAlive()) {
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.WaitBeforeEndingBattle = 20;
										_vars.syncPlayerVariables(entity);
									}
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.EndBattle = true;
										_vars.syncPlayerVariables(entity);
									}
								}
							}
						}
						// The hit sound depends only on the item in the main hand when the turn
						// resolves, and it plays even if no opponent was found in range.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == DeltacombatModItems.OLD_REVOLVER.get()) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:damage2222")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:damage2222")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						} else {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					{
						// ArrowAttack is cleared on every path through this block, so one arrow
						// attack is resolved only once.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowAttack = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// The acting player gains one tension point every turn change; a Player
					// opponent found below gains one too.
					_vars.TensionPoints = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TensionPoints + 1;
					_vars.syncPlayerVariables(entity);
				}
				// The handover search uses a 4-block box, so the opponent must be within 2 blocks
				// on each axis. A farther or non-player opponent never gets YourTurn and is not
				// clamped or counted.
				for (Entity entityiterator : world.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
					// Only a Player whose UUID string matches Opponent receives the turn; matching
					// compares Opponent against getStringUUID.
					if (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.YourTurn = true;
							_vars.syncPlayerVariables(entityiterator);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TensionPoints = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES).TensionPoints + 1;
							_vars.syncPlayerVariables(entityiterator);
						}
					}
					if (entityiterator == entity || (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent))) {
						// Dodges is clamped to the range 0 to 3 for both the acting player and the
						// opponent, after any dodge grant above.
						if (entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodges > 3) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Dodges = 3;
								_vars.syncPlayerVariables(entityiterator);
							}
						} else if (entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodges < 0) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Dodges = 0;
								_vars.syncPlayerVariables(entityiterator);
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// Both sides' Turn counters rise by one per handover, so they stay in
							// step while both are in range.
							_vars.Turn = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES).Turn + 1;
							_vars.syncPlayerVariables(entityiterator);
						}
					}
				}
				// Only the first matching effect is reported, checked in the order sleeping,
				// paralyzed, cocooned. Each posts its message to both sides using the acting
				// player's display name.
				if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.SLEEPING))) {
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
						if (entityiterator == entity || (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Message = entity.getDisplayName().getString() + " is sleeping...";
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ShowTextTimer = 60;
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.YourTurn = false;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				} else if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.PARALIZED))) {
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
						if (entityiterator == entity || (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Message = entity.getDisplayName().getString() + " can't move";
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ShowTextTimer = 60;
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.YourTurn = false;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				} else if ((entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.CACOONED))) {
					for (Entity entityiterator : world
							.getEntitiesOfClass(Entity.class, AABB.ofSize(new Vec3(x, y, z), 4, 4, 4), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(new Vec3(x, y, z)))).toList()) {
						if (entityiterator == entity || (entityiterator instanceof Player && entityiterator.getStringUUID().equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.Message = entity.getDisplayName().getString() + " is trapped in a cocoon...";
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ShowTextTimer = 60;
								_vars.syncPlayerVariables(entityiterator);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.YourTurn = false;
								_vars.syncPlayerVariables(entity);
							}
						}
					}
				}
				{
					// YourTurn is cleared here unconditionally, so the effect branches above
					// change only the message, not who holds the turn.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.YourTurn = false;
					_vars.syncPlayerVariables(entity);
				}
				// The WAIT_STOOOP effect is added only on the server side, for 30 ticks at
				// amplifier 0 with its ambient and visible flags set to false.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 30, 0, false, false));
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// Clearing the flag last means the next tick skips everything until some other
					// code sets ChangeTurnN again.
					_vars.ChangeTurnN = false;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					// Reached only while the wait is above 0; it decrements once per tick, and the
					// branch above runs once the value is 0 or below.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.WaitBeforeChangingTurn = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingTurn - 1;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
