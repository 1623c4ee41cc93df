package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Server side, for a battling player against a mob: when the battle ends the mob is tagged
 * EndBattle (EndBattleProcedure then releases it); otherwise, once the turn is the mob's, no turn
 * change is pending and WAIT_STOOOP has run out, the mob's family procedure takes its turn. The
 * opponent's health, mob or player, is kept current in O_Health.
 */
@EventBusSubscriber
public class OpponentTurnProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The search centres on the player's position at the end of the tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		// Turn logic runs only on the server, so it happens once per tick and not again on the
		// client.
		if (entity == null || entity.level().isClientSide() || !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Battling)
			return;
		final Vec3 _center = new Vec3(x, y, z);
		// Same search as the monster procedures: the opponent stands within 2 blocks of the player.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_e -> _e.distanceToSqr(_center))).toList();
		// Set below only for a living non-player opponent within 2 blocks; a player opponent
		// always leaves it false.
		boolean found = false;
		for (Entity entityiterator : _entfound) {
			// The opponent's health, mob or player, as Check and the screen show it.
			if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent) && entityiterator instanceof LivingEntity _livEnt
					&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).O_Health != _livEnt.getHealth()) {
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				// Written and synced only when the value changed, not on every tick.
				_vars.O_Health = _livEnt.getHealth();
				_vars.syncPlayerVariables(entity);
			}
			// A player opponent is skipped here, so no mob move is ever played for it.
			if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent) && !(entityiterator instanceof Player) && entityiterator.isAlive()) {
				// Sleep example: SavedTurnSleep 10 keeps SLEEPING until Turn reaches 15, then the
				// effect is removed.
				found = true;
				// Sleep Mist/Pacify: the mob sleeps through its moves for 2 rounds after the cast.
				if (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.SLEEPING)
						&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn > entityiterator.getPersistentData().getDouble("SavedTurnSleep") + 4)
					_livEnt.removeEffect(DeltacombatModMobEffects.SLEEPING);
				// Once EndBattle is set, no more moves are played; the mob is only flagged, and
				// only while it is still IsBattling.
				if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndBattle) {
					if (entityiterator.getPersistentData().getBoolean("IsBattling"))
						entityiterator.getPersistentData().putBoolean("EndBattle", true);
				} else if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).YourTurn && !(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).ChangeTurnM
						&& !(entity instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.WAIT_STOOOP))) {
					// Sleep is checked before the family branches, so a sleeping mob of any family
					// loses its move and the turn passes back.
					if (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.SLEEPING)) {
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.Message = entityiterator.getDisplayName().getString() + " is sleeping...";
						_vars.ShowTextTimer = 60;
						_vars.syncPlayerVariables(entity);
						ChangeTurnWithMonsterProcedure.execute(entity);
					} else if (entityiterator instanceof Skeleton) {
						SkeletonAttackProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Blaze) {
						BlazeAttacksProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Ghast) {
						GhastAttacksProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Creeper) {
						CreeperAttackProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Evoker) {
						// A charged Rising Fangs is always released on the next turn.
						if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).OpponentIsChargingAttack == 1 || GetRandomNumberProcedure.execute(entity) >= 0.5) {
							EvokerActsProcedure.execute(world, x, y, z, entity);
						} else {
							EvokerAttacksProcedure.execute(world, x, y, z, entity);
						}
					} else if (entityiterator instanceof IronGolem && !(entity.getPersistentData().contains("SavedTurnParalisis")
							&& (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Turn == entity.getPersistentData().getDouble("SavedTurnParalisis") + 1)) {
						// On the turn its paralysis made the player skip, the golem rests (no-move branch below), so the player's turn comes back.
						GolemAttackProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Shulker) {
						ShulkerAttacksProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof Spider) {
						// A roll below 0.5 attacks; otherwise the spider acts.
						if (GetRandomNumberProcedure.execute(entity) < 0.5) {
							SpiderAttacksProcedure.execute(world, x, y, z, entity);
						} else {
							SpiderActProcedure.execute(world, x, y, z, entity);
						}
					} else if (entityiterator instanceof Vex) {
						VexAttacksProcedure.execute(world, x, y, z, entity);
					} else if (entityiterator instanceof EnderMan) {
						if (GetRandomNumberProcedure.execute(entity) < 0.5) {
							EndermanActsProcedure.execute(world, x, y, z, entity);
						} else {
							EndermanActs2Procedure.execute(world, x, y, z, entity);
						}
					} else {
						// A mob of any other family has no move: its turn passes straight back.
						ChangeTurnWithMonsterProcedure.execute(entity);
					}
				}
			}
		}
		// The battle also ends when the player dies, or when the opponent died outside the player's
		// attacks (fire, poison, its own recoil).
		if (!(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).EndBattle && (!entity.isAlive() || !found && world
				.getEntitiesOfClass(LivingEntity.class, new AABB(_center, _center).inflate(10), e -> e.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent) && e.isAlive()).isEmpty())) {
			// found covers only 2 blocks; the 10-block search keeps a player opponent, or a mob
			// that stepped a little away, from ending the battle.
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			// EndBattle guards this block, so the 20-tick wait is set once and not reset on later
			// ticks.
			_vars.WaitBeforeEndingBattle = 20;
			_vars.EndBattle = true;
			_vars.syncPlayerVariables(entity);
		}
	}
}
