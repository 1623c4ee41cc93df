/*
 * Starts a turn-based battle when a player and a living entity first damage each other, and
 * filters incoming damage for combatants. NeoForge delivers each LivingIncomingDamageEvent to the
 * subscriber, which hands the event, target and attacker to the private execute. Battle state is
 * kept in two places on both sides: the PLAYER_VARIABLES attachment (Battling, Opponent, YourTurn,
 * and more), synced after each write, and persistent-data keys such as "IsBattling". The start
 * block writes both of these before the cancellation checks at the end run, so those checks
 * already see the new battle.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModGameRules;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

@EventBusSubscriber
public class PlayerEngagesBattleProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingIncomingDamageEvent event) {
		if (event.getEntity() != null)
			execute(event, event.getEntity().level(), event.getSource(), event.getEntity(), event.getSource().getEntity());
	}

	/**
	 * Entry point for callers without an event; with a null event every setCanceled branch below
	 * is skipped, so only the battle-start side effects happen.
	 */
	public static void execute(LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		execute(null, world, damagesource, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, DamageSource damagesource, Entity entity, Entity sourceentity) {
		// A missing attacker (falls, fire, etc.) ends processing, so none of the damage filters
		// below apply to attacker-less damage.
		if (damagesource == null || entity == null || sourceentity == null)
			return;
		boolean startBattle = false;
		// These empty branches act as opt-outs that skip the whole rest of the method, including
		// the damage cancellation. A player-versus-player pair is skipped when either player's
		// Deltacombat_Creatures flag is false. A player/Animal pair is skipped when the player's
		// Deltacombat_Animal flag is false, and a player/Monster pair when the player's
		// Deltacombat_Monsters flag is false.
		if (entity instanceof Player && sourceentity instanceof Player && !sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Creatures || sourceentity instanceof Player && entity instanceof Player && !entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Creatures) {
			assert true;
		} else if (sourceentity instanceof Animal && entity instanceof Player && !entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Animal || entity instanceof Animal && sourceentity instanceof Player && !sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Animal) {
			assert true;
		} else if (sourceentity instanceof Monster && entity instanceof Player && !entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Monsters || entity instanceof Monster && sourceentity instanceof Player && !sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_Monsters) {
			assert true;
		} else if (sourceentity instanceof Player && (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_MaxHealth || entity instanceof Player && (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Deltacombat_MaxHealth) {
			assert true;
		} else if (entity != sourceentity) {
			// Attacking with GET_ENTITY_WITH_UUID_ITEM in the main hand never starts a battle, but
			// the damage filters further down still run.
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() != DeltacombatModItems.GET_ENTITY_WITH_UUID_ITEM.get()) {
				// A battle starts only if the target has no NoAI byte set to 1, neither side is
				// marked as battling in either store, and the target is still alive.
				if (entity.saveWithoutId(new CompoundTag()).getByte("NoAI") != 1 && !entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Battling && !sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Battling && !entity.getPersistentData().getBoolean("IsBattling") && !sourceentity.getPersistentData().getBoolean("IsBattling") && entity.isAlive()) {
					// With the MOBS_START_BATTLE game rule on, a living mob hitting a player also
					// starts a battle. With it off, only a player attacking a living entity does.
					if (world.getLevelData().getGameRules().getBoolean(DeltacombatModGameRules.MOBS_START_BATTLE)) {
						if (entity instanceof Player && sourceentity instanceof LivingEntity || entity instanceof LivingEntity && sourceentity instanceof Player)
							startBattle = true;
					} else if (sourceentity instanceof Player && entity instanceof LivingEntity) {
						startBattle = true;
					}
				}
				if (startBattle) {
					{
						// Each side's battle music is stopped before it is played again further
						// down, so a new battle restarts the track instead of layering it.
						Entity _ent = sourceentity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "stopsound @s ambient deltacombat:rude_buster_toby_fox");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "stopsound @s ambient deltacombat:rude_buster_toby_fox");
						}
					}
					// The "AFTER" keys keep both sides' positions from before the teleport below.
					entity.getPersistentData().putDouble("SavedXBattlinggggggggAFTER", entity.getX());
					entity.getPersistentData().putDouble("SavedYBattlinggggggggAFTER", entity.getY());
					entity.getPersistentData().putDouble("SavedZBattlinggggggggAFTER", entity.getZ());
					sourceentity.getPersistentData().putDouble("SavedXBattlinggggggggAFTER", sourceentity.getX());
					sourceentity.getPersistentData().putDouble("SavedYBattlinggggggggAFTER", sourceentity.getY());
					sourceentity.getPersistentData().putDouble("SavedZBattlinggggggggAFTER", sourceentity.getZ());
					// The target is moved onto the attacker's position. A ServerPlayer target is
					// also moved through its connection so its client follows, keeping its own yaw
					// and pitch.
					entity.teleportTo((sourceentity.getX()), (sourceentity.getY()), (sourceentity.getZ()));
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport((sourceentity.getX()), (sourceentity.getY()), (sourceentity.getZ()), entity.getYRot(), entity.getXRot());
					// A player target records the attacker as its opponent and resets MusicLenght
					// to 1500 and LastResorted to false. It then sets Battling, and the attacker's
					// YourTurn is set to false.
					if (entity instanceof Player) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Opponent = sourceentity.getStringUUID();
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.MusicLenght = 1500;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.LastResorted = false;
							_vars.syncPlayerVariables(entity);
						}
						// ScaredOpponent is only ever set to true here, when this side's max
						// health is strictly greater than the other side's; it is not cleared in
						// this method.
						if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ScaredOpponent = true;
								_vars.syncPlayerVariables(entity);
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Battling = true;
							_vars.syncPlayerVariables(entity);
						}
						// The "Spiky" card takes 5% of the opponent's max health off its current
						// health at battle start. For example, 20 max and 20 current gives 20 − 20
						// × 0.05 = 19.
						if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("Spiky")) {
							if (sourceentity instanceof LivingEntity _entity) {
								_entity.setHealth((float) ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - (sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.05));
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.YourTurn = false;
							_vars.syncPlayerVariables(sourceentity);
						}
					} else {
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.YourTurn = true;
							_vars.syncPlayerVariables(sourceentity);
						}
					}
					// Traced turn outcomes: a player attacker ends with YourTurn true even when
					// the target is also a player. A mob attacker on a player leaves both the
					// mob's and the player's YourTurn false, from the two else and player-target
					// branches.
					if (sourceentity instanceof Player) {
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Opponent = entity.getStringUUID();
							_vars.syncPlayerVariables(sourceentity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.MusicLenght = 1500;
							_vars.syncPlayerVariables(sourceentity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.LastResorted = false;
							_vars.syncPlayerVariables(sourceentity);
						}
						if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) > (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1)) {
							{
								DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.ScaredOpponent = true;
								_vars.syncPlayerVariables(sourceentity);
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.Battling = true;
							_vars.syncPlayerVariables(sourceentity);
						}
						if (sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Card.equals("Spiky")) {
							if (entity instanceof LivingEntity _entity) {
								_entity.setHealth((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1) - (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : -1) * 0.05));
							}
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.YourTurn = true;
							_vars.syncPlayerVariables(sourceentity);
						}
					} else {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.YourTurn = false;
							_vars.syncPlayerVariables(entity);
						}
					}
					// Runs after both sides' attachments are written and before NoAI is applied
					// below.
					CheckForAIProcedure.execute(entity, sourceentity);
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// The "##" placeholder becomes the player's Volume in the volume slot
							// of /playsound; a Volume of 0.5 yields "... ~ ~ ~ 0.5 1". Commands
							// run at permission level 4 with the entity as executor, so @s targets
							// that entity, and only on the server side.
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"playsound deltacombat:rude_buster_toby_fox ambient @s ~ ~ ~ ## 1".replace("##",
											("" + entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume)));
						}
					}
					{
						Entity _ent = sourceentity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
									"playsound deltacombat:rude_buster_toby_fox ambient @s ~ ~ ~ ## 1".replace("##",
											("" + sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Volume)));
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// Setting NoAI on both sides also makes the NoAI check at the top fail
							// for later hits on the target.
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "data merge entity @s {NoAI:1b}");
						}
					}
					{
						Entity _ent = sourceentity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "data merge entity @s {NoAI:1b}");
						}
					}
					{
						Entity _ent = entity;
						if (!_ent.level().isClientSide() && _ent.getServer() != null) {
							// A Fuse of 9999 ticks stalls a creeper's fuse for the battle; the
							// merge is applied only to the target.
							_ent.getServer().getCommands().performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent), "data merge entity @s {Fuse:9999}");
						}
					}
					// These flags are set before the filters below, so the hit that started the
					// battle is itself cancelled unless it is battle_damage.
					entity.getPersistentData().putBoolean("IsBattling", true);
					sourceentity.getPersistentData().putBoolean("IsBattling", true);
					// Each side gets a key naming its partner by display name, for example
					// "IsBattlingWithZombie"; entities with equal display names share the same
					// key.
					entity.getPersistentData().putBoolean("IsBattlingWith" + (sourceentity.getDisplayName().getString()), true);
					sourceentity.getPersistentData().putBoolean("IsBattlingWith" + (entity.getDisplayName().getString()), true);
					// These are taken after the teleport, so the target's saved coordinates here
					// equal the attacker's.
					sourceentity.getPersistentData().putDouble("SavedXBattlingggggggg", sourceentity.getX());
					sourceentity.getPersistentData().putDouble("SavedYBattlingggggggg", sourceentity.getY());
					sourceentity.getPersistentData().putDouble("SavedZBattlingggggggg", sourceentity.getZ());
					entity.getPersistentData().putDouble("SavedXBattlingggggggg", entity.getX());
					entity.getPersistentData().putDouble("SavedYBattlingggggggg", entity.getY());
					entity.getPersistentData().putDouble("SavedZBattlingggggggg", entity.getZ());
				}
			}
			// While Dodging is set, only damage of type deltacombat:battle_damage is cancelled;
			// other types continue to the checks below.
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Dodging) {
				if (damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))) {
					if (event instanceof ICancellableEvent _cancellable)
						_cancellable.setCanceled(true);
				}
			}
			// The Phasing effect absorbs exactly one battle_damage hit: it cancels that hit and is
			// then removed.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(DeltacombatModMobEffects.PHASING) : false) ? 1 : 0) == 1) {
				if (damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))) {
					if (event instanceof ICancellableEvent _cancellable)
						_cancellable.setCanceled(true);
					if (entity instanceof LivingEntity _livingEntity)
						_livingEntity.removeEffect(DeltacombatModMobEffects.PHASING);
				}
			}
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.hasEffect(DeltacombatModMobEffects.ICE_SHIELDING_EFFECT) : false) && sourceentity instanceof LivingEntity _entity) {
				if (!_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 500, 0, false, false));
			}
			// Once either side is battling in either store, every non-battle damage type is
			// cancelled, so only battle_damage can hurt combatants.
			if ((entity.getPersistentData().getBoolean("IsBattling") || entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Battling) && !damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
			if ((sourceentity.getPersistentData().getBoolean("IsBattling") || sourceentity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Battling) && !damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))) {
				if (event instanceof ICancellableEvent _cancellable)
					_cancellable.setCanceled(true);
			}
			// A target holding SPOOKY_SWORD has a 20% chance to cancel each battle_damage hit; the
			// random roll happens even for other damage types.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == DeltacombatModItems.SPOOKY_SWORD.get() && Math.random() < 0.2) {
				if (damagesource.is(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage")))) {
					if (event instanceof ICancellableEvent _cancellable)
						_cancellable.setCanceled(true);
				}
			}
		}
	}
}
