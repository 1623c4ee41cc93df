/*
 * Runs the turn switch of a turn-based battle whose state lives in each player's attached
 * PlayerVariables, checked on every player tick while the ChangeTurnM flag is set. Ticks spent
 * waiting count down WaitBeforeChangingTurn. Once it is zero or below, one pass does the dodge
 * bookkeeping and resolves any pending buster or arrow attack against the Opponent entity within
 * 10 blocks. It then flips YourTurn, increments Turn, lets sleep, paralysis or cocoon effects take
 * the turn away, and clears ChangeTurnM so the switch happens once. Each field is written through
 * getData and synced on its own, so later reads see earlier writes in the same pass.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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

/**
 * The event bus subscriber annotation registers the static handler below automatically, so no
 * manual registration is needed.
 */
@EventBusSubscriber
public class ChangeTurnMProcedure {
	/**
	 * Fires after every player's tick and passes the player's level, position and the player
	 * itself. It does the work only when ChangeTurnM is set, so most ticks return after one flag
	 * read.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for calls outside an event, such as from other procedures; it forwards a null
	 * event, which the body never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Guards the public overload, whose entity argument may be null.
		if (entity == null)
			return;
		// Stays true across the waiting ticks and the switch tick; only the end of the switch
		// clears it.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ChangeTurnM) {
			{
				// Runs on every tick while the flag is set, including waiting ticks, so RoundTime
				// stays 0 until the switch finishes.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.RoundTime = 0;
				_vars.syncPlayerVariables(entity);
			}
			{
				// Tension also grows on waiting ticks. With WaitBeforeChangingTurn = 3, the wait
				// reads 3, 2 and 1 and the switch reads 0, so the total is 4 points.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.TensionPoints = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TensionPoints + 1;
				_vars.syncPlayerVariables(entity);
			}
			// Zero or below means the wait is over. A positive value falls through to the
			// decrement at the bottom instead.
			if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingTurn <= 0) {
				// While dodging, the dodge lasts one extra switch. The first switch raises
				// TurnsWithDodge from 0 to 1, and the next one resets it and ends Dodging.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodging) {
					if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TurnsWithDodge > 0) {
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
							// A dodging player never advances TurnsCounterToGiveDodges, because
							// the else-if below is skipped.
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.TurnsWithDodge = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TurnsWithDodge + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TurnsCounterToGiveDodges >= 7) {
					{
						// The counter must already be 7 or more. Starting from 0, seven switches
						// raise it to 7 and the eighth grants a dodge and resets it.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Dodges = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodges + 1;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.TurnsCounterToGiveDodges = 0;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						// Non-dodging switch below the threshold, so only the counter advances.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.TurnsCounterToGiveDodges = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TurnsCounterToGiveDodges + 1;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Keeps Dodges in the range 0 to 3 after any grant, whatever value other code left
				// there.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodges > 3) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Dodges = 3;
						_vars.syncPlayerVariables(entity);
					}
				} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodges < 0) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Dodges = 0;
						_vars.syncPlayerVariables(entity);
					}
				}
				// A buster cast earlier is resolved here at the turn switch. The flag is cleared
				// afterward whether or not the attack landed.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CastedABuster) {
					// When attacking is blocked, only the shield-block sound plays and no damage
					// is dealt.
					if (!((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IsNOTItPossibleToAttack)) {
						Vec3 _center = new Vec3(x, y, z);
						// The zero-size box inflated by 10 is a 20-block cube centred on the
						// player. Sorting by distance does not change which entity matches,
						// because matching is by UUID.
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							// Opponent holds a UUID string. If no nearby entity matches, no damage
							// is dealt, but the sound and message below still run.
							if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
								// Damage is SpellDamage minus the target's MAGIC_RESISTANCE, or
								// minus 0 if it lacks that attribute. For example, 12 spell damage
								// against 4 resistance deals 8.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity),
										(float) ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage - (entityiterator instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE) ? _livEnt.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).getValue() : 0)));
								// A killed opponent ends the battle at once, with no
								// WaitBeforeEndingBattle delay, unlike the arrow path.
								if (!entityiterator.isAlive()) {
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.EndBattle = true;
										_vars.syncPlayerVariables(entity);
									}
								}
							}
						}
						// Server levels broadcast the sound with no excluded player, and client
						// levels play it locally. This covers both sides on which the tick handler
						// runs.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:busterhits")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:busterhits")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// The message reports SpellDamage rounded to a whole number, taken
							// before magic resistance is subtracted.
							_vars.Message = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DisplayNameForPlayer + " casted " + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SelectedSpell + " and dealt "
									+ Math.round((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage) + " dmg";
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// Shows the message for 60 countdown units of ShowTextTimer.
							_vars.ShowTextTimer = 60;
							_vars.syncPlayerVariables(entity);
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
					// The main-hand swing plays for both outcomes, landed or blocked.
					if (entity instanceof LivingEntity _entity)
						_entity.swing(InteractionHand.MAIN_HAND, true);
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.CastedABuster = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// The arrow attack resolves after the buster, so a pass with both flags set hurts
				// the opponent twice.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowAttack) {
					if (!((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).IsNOTItPossibleToAttack)) {
						Vec3 _center = new Vec3(x, y, z);
						List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(10), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
						for (Entity entityiterator : _entfound) {
							if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
								{
									// Arrow damage scales with the target's current health: health
									// × (0.05 + PRECISION + ArrowDamageIncreaser) + 2. For health
									// 20, precision 0.1 and increaser 0, that gives 20 × 0.15 + 2
									// = 5. A non-living target counts as health -1, giving 2 minus
									// the multiplier.
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.SpellDamage = ((entityiterator instanceof LivingEntity _livEnt) ? _livEnt.getHealth() : -1) * (0.05 + ((entity instanceof LivingEntity _livEnt) && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION) ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue() : 0)
											+ (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ArrowDamageIncreaser) + 2;
									_vars.syncPlayerVariables(entity);
								}
								// Caps the damage at PRECISION × 100. In the example the cap is
								// 10, so 5 stands. An attacker without the attribute gets a cap of
								// 0, so SpellDamage drops to 0 whenever it was positive.
								if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage > ((entity instanceof LivingEntity _livEnt) && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION) ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue() : 0) * 100) {
									{
										DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
										_vars.SpellDamage = ((entity instanceof LivingEntity _livEnt) && _livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION) ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue() : 0) * 100;
										_vars.syncPlayerVariables(entity);
									}
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									// SpellDamage is concatenated unrounded here, so the message
									// shows the full double value.
									_vars.Message = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).DisplayNameForPlayer + " shot an arrow and dealt " + (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage + " dmg";
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.ShowTextTimer = 60;
									_vars.syncPlayerVariables(entity);
								}
								// The message is written before the hit, so it shows the capped
								// amount that is then dealt.
								entityiterator.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity),
										(float) (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).SpellDamage);
								// A kill sets a 20-unit WaitBeforeEndingBattle before EndBattle,
								// which delays the end of the battle.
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
						// The gun sound needs both conditions: the main-hand item must be
						// OLD_REVOLVER and must also carry the deltacombat:gunz tag. Any other
						// item plays the vanilla arrow-hit sound.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == DeltacombatModItems.OLD_REVOLVER.get() && ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).is(ItemTags.create(ResourceLocation.parse("deltacombat:gunz"))))) {
							if (world instanceof Level _level) {
								if (!_level.isClientSide()) {
									_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:damage2222")), SoundSource.PLAYERS, 1, 1);
								} else {
									_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("deltacombat:damage2222")), SoundSource.PLAYERS, 1, 1, false);
								}
							}
						} else if (world instanceof Level _level) {
							// Fallback sound for any weapon that fails either revolver condition.
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					} else {
						// Attacking is blocked, so there is no damage, only the shield-block
						// sound.
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.shield.block")), SoundSource.PLAYERS, 1, 1, false);
							}
						}
					}
					{
						// Clears the arrow flag so the attack resolves only once.
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ArrowAttack = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				// Applies a 30-tick WAIT_STOOOP effect with amplifier 0, not ambient and without
				// particles. It is added only on the server.
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 30, 0, false, false));
				// Toggles whose turn it is. Entering the player's turn also clears the three
				// opponent action flags, so the last turn's choices do not carry over.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).YourTurn) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.YourTurn = false;
						_vars.syncPlayerVariables(entity);
					}
				} else {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.YourTurn = true;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Act_Opponent = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Fight_Opponent = false;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Heal_Opponent = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				{
					// Turn counts every completed switch, in both directions.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Turn = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn + 1;
					_vars.syncPlayerVariables(entity);
				}
				// Only the first matching effect applies, checked in the order sleeping,
				// paralyzed, cocooned. Each one forces YourTurn back to false after the toggle
				// above, so an affected player loses the turn they just gained.
				if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.SLEEPING)) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Message = entity.getDisplayName().getString() + " is sleeping...";
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ShowTextTimer = 60;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.YourTurn = false;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.PARALIZED)) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Message = entity.getDisplayName().getString() + " can't move";
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ShowTextTimer = 60;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.YourTurn = false;
						_vars.syncPlayerVariables(entity);
					}
				} else if (entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.CACOONED)) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Message = entity.getDisplayName().getString() + " is trapped in a cocoon...";
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.ShowTextTimer = 60;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.YourTurn = false;
						_vars.syncPlayerVariables(entity);
					}
				}
				{
					// Cleared last, so the next tick sees no pending switch and the whole block
					// runs once per request.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.ChangeTurnM = false;
					_vars.syncPlayerVariables(entity);
				}
			} else {
				{
					// This is the wait branch: it only counts down by one per tick, and the switch
					// runs on the first tick that reads zero or below.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.WaitBeforeChangingTurn = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingTurn - 1;
					_vars.syncPlayerVariables(entity);
				}
			}
		}
	}
}
