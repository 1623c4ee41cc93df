/*
 * Runs on every entity tick and tears down a battle through two independent paths. For an entity
 * whose synced player variables hold a positive WaitBeforeEndingBattle, each tick lowers it by
 * one. Once it is zero or less and EndBattle is set, nearby entities are pushed back and every
 * battle variable is reset and synced. Battle tags are then removed, the entity is returned to its
 * saved position, and EndBattle is cleared so the teardown happens once. Separately, any entity
 * whose persistent data holds EndBattle true gets its AI restored and battle effects removed,
 * loses its tags and is teleported back.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.EntityTickEvent;

@EventBusSubscriber
public class EndBattleProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Passes the ticking entity's own level and coordinates, so the push centre matches where
		// the entity stands this tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers outside the event bus, which have no event and pass null for it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The countdown gates the player-variable teardown. With WaitBeforeEndingBattle at 3, the
		// else branch lowers it to 2, 1 and 0 on three ticks, and only on the fourth tick does the
		// EndBattle check below run.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeEndingBattle <= 0) {
			if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).EndBattle) {
				// Push nearby entities away from the entity ending the battle
				{
					final Vec3 _center = new Vec3(x, y, z);
					// Searches a box reaching 6 blocks from the centre in every direction, so 12
					// wide, and sorts it nearest first. The entity itself lies inside the box,
					// hence the identity check below.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(6), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						// Velocity is half the horizontal offset plus a fixed 0.2 lift, so an
						// entity 4 blocks east gets (2.0, 0.2, 0) and farther ones are flung
						// harder.
						if (entityiterator != entity)
							entityiterator.setDeltaMovement(new Vec3((entityiterator.getX() - entity.getX()) * 0.5, 0.2, (entityiterator.getZ() - entity.getZ()) * 0.5));
					}
				}
				{
					// Each field is written and synced in its own block, so every assignment sends
					// its own sync.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Turn = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.MercyTries = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.YourTurn = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Battling = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.MusicLenght = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.TensionPoints = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.OpponentIsChargingAttack = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Mercy = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.IsNOTItPossibleToFlee = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					Entity _ent = entity;
					// The command runs only on the server, as the entity itself (@s) with
					// permission level 4, so only this entity's music is stopped.
					if (!_ent.level().isClientSide() && _ent.getServer() != null)
						_ent.getServer().getCommands()
								.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
										_ent.level().getServer(), _ent),
										"stopsound @s ambient deltacombat:rude_buster_toby_fox");
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.IsNOTItPossibleToAttack = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.IsNOTitPossibleToMercy = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.IsOpponentSpareable = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.ScaredOpponent = false;
					_vars.syncPlayerVariables(entity);
				}
				{
					// The DEFENDING effect whose tick clears IsDefending is removed with the other battle effects.
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.IsDefending = false;
					_vars.syncPlayerVariables(entity);
				}
				entity.getPersistentData().remove("IsBattling");
				// OpponentName is read here to build the per-opponent tag key before the next line
				// removes it, so these two lines must keep this order.
				entity.getPersistentData().remove("IsBattlingWith" + entity.getPersistentData().getString("OpponentName"));
				entity.getPersistentData().remove("OpponentName");
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.O_atk = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.O_def = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.O_Health = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.O_maxhealth = 0;
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.RoundTime = 0;
					_vars.syncPlayerVariables(entity);
				}
				// Runs before Opponent and the three option strings are cleared below.
				ResetOptionsProcedure.execute(world, x, y, z, entity);
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Opponent = "";
					_vars.syncPlayerVariables(entity);
				}
				RemoveBattleEffectsProcedure.execute(entity);
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Message = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option1 = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option2 = "";
					_vars.syncPlayerVariables(entity);
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					_vars.Option3 = "";
					_vars.syncPlayerVariables(entity);
				}
				// Only players have a container to close; other entities skip this step.
				if (entity instanceof Player _player)
					_player.closeContainer();
				{
					Entity _ent = entity;
					// Returns the entity to the coordinates saved under the
					// SavedX/Y/ZBattlinggggggggAFTER persistent keys. For a server player, the
					// connection teleport also moves the client there and keeps its current yaw
					// and pitch.
					_ent.teleportTo(entity.getPersistentData().getDouble("SavedXBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedYBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedZBattlinggggggggAFTER"));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.connection.teleport(entity.getPersistentData().getDouble("SavedXBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedYBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedZBattlinggggggggAFTER"),
								_ent.getYRot(), _ent.getXRot());
				}
				{
					DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
					// Cleared last, so the whole teardown runs once; on later ticks the check
					// above finds EndBattle false and does nothing.
					_vars.EndBattle = false;
					_vars.syncPlayerVariables(entity);
				}
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Reads the current value again and stores one less, one step per tick.
				_vars.WaitBeforeEndingBattle = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeEndingBattle - 1);
				_vars.syncPlayerVariables(entity);
			}
		}
		// This path ignores the countdown and reads a persistent-data flag, not the synced
		// variable. It runs on any entity where that flag is set, on the same tick as the first
		// path if both apply.
		if (entity.getPersistentData().getBoolean("EndBattle") == true) {
			RegainAIProcedure.execute(entity);
			RemoveBattleEffectsProcedure.execute(entity);
			{
				Entity _ent = entity;
				// Clears NoAI through a server-side command run as the entity itself, after
				// RegainAIProcedure has run.
				if (!_ent.level().isClientSide() && _ent.getServer() != null)
					_ent.getServer().getCommands()
							.performPrefixedCommand(new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _level ? _level : null, 4, _ent.getName().getString(), _ent.getDisplayName(),
									_ent.level().getServer(), _ent),
									"data merge entity @s {NoAI:0b}");
			}
			entity.getPersistentData().remove("IsBattling");
			entity.getPersistentData().remove("IsBattlingWith" + entity.getPersistentData().getString("OpponentName"));
			// MercyOnBattleMonster is dropped only on this path.
			entity.getPersistentData().remove("MercyOnBattleMonster");
			entity.getPersistentData().remove("OpponentName");
			{
				Entity _ent = entity;
				_ent.teleportTo(entity.getPersistentData().getDouble("SavedXBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedYBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedZBattlinggggggggAFTER"));
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.connection.teleport(entity.getPersistentData().getDouble("SavedXBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedYBattlinggggggggAFTER"), entity.getPersistentData().getDouble("SavedZBattlinggggggggAFTER"), _ent.getYRot(),
							_ent.getXRot());
			}
			// Resetting the flag stops this path from teleporting the entity back again on the
			// next tick.
			entity.getPersistentData().putBoolean("EndBattle", false);
		}
	}
}
