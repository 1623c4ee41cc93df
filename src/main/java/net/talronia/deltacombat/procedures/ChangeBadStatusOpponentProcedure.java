/*
 * On every player tick, finds the entity whose string UUID is stored in the player's Opponent
 * variable inside a 4-block cube around the player. At intervals, it points BadStatusIndexOpponent
 * at one of that entity's harmful conditions. Index 1 is weakness or mining fatigue, 2 burning, 3
 * poison or wither, 4 sleeping, 5 paralysis, and 6 defence break or magic resistance debuff; 0
 * means none was picked. The choice is paced by WaitBeforeChangingStatusIndex, which
 * ChangeGoodStatusIndexProcedure also resets and counts down, so the two cycles share one timer.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class ChangeBadStatusOpponentProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// Passes the player's own level and position, so the search box is centred on the player
		// and moves with them each tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event, which
	 * the body never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Clamps an out-of-range index down to the highest used value, so a stored 9 becomes 6
		// before the cycle runs and the index stays within 0 to 6.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent > 6) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.BadStatusIndexOpponent = 6;
				_vars.syncPlayerVariables(entity);
			}
		}
		Vec3 _center = new Vec3(x, y, z);
		// Inflating a zero-size box by 2 in every direction gives a 4×4×4 cube. An opponent that
		// is more than about 2 blocks away on any axis is not found, and then neither the cycle
		// nor the countdown runs on that tick.
		List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
		for (Entity entityiterator : _entfound) {
			// Only the entity matching the stored Opponent UUID is examined; the player and any
			// other nearby entities are skipped.
			if ((entityiterator.getStringUUID()).equals(entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Opponent)) {
				// Whichever of the two procedures sees the shared counter at zero first resets it
				// to 10. The other one then sees 10 and only counts down on that tick.
				if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingStatusIndex <= 0) {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						_vars.WaitBeforeChangingStatusIndex = 10;
						_vars.syncPlayerVariables(entity);
					}
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						// Zeroing the count here means that after the branch chain it is 1 if a
						// branch fired and 0 if none did, since at most one branch can run.
						_vars.CountedBadStatuesOpponent = 0;
						_vars.syncPlayerVariables(entity);
					}
					// The first category that is both present and different from the current index
					// wins, so the index rotates among the active conditions. Example: the
					// opponent has weakness and is burning, and the index is 1; the weakness test
					// fails on "!= 1", so the fire branch sets 2. On the next cycle the index is
					// 2, so weakness sets it back to 1.
					if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 1 && (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.WEAKNESS)
							|| entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(MobEffects.DIG_SLOWDOWN))) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 1;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 2 && entityiterator.isOnFire()) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 2;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 3 && ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(MobEffects.POISON)) || (entityiterator instanceof LivingEntity _livEnt1
							&& _livEnt1.hasEffect(MobEffects.WITHER)))) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 3;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 4 && (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.SLEEPING))) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 4;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 5 && (entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.PARALIZED))) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 5;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					} else if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).BadStatusIndexOpponent != 6 && ((entityiterator instanceof LivingEntity _livEnt && _livEnt.hasEffect(DeltacombatModMobEffects.DEFENCE_BREAK))
							|| (entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_DEBUFF)))) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 6;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.CountedBadStatuesOpponent = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent + 1;
							_vars.syncPlayerVariables(entity);
						}
					}
					// No branch fired, either because the opponent has none of these conditions or
					// because the only one present is already the current index. Example: with
					// only poison and an index of 3, nothing matches and the index drops to 0; the
					// next cycle sets it to 3 again.
					if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).CountedBadStatuesOpponent == 0) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							_vars.BadStatusIndexOpponent = 0;
							_vars.syncPlayerVariables(entity);
						}
					}
				} else {
					{
						DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
						// Counts down by one per call while the opponent is in range. Because
						// ChangeGoodStatusIndexProcedure also decrements this field every tick,
						// the value can fall by two per tick.
						_vars.WaitBeforeChangingStatusIndex = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).WaitBeforeChangingStatusIndex - 1;
						_vars.syncPlayerVariables(entity);
					}
				}
			}
		}
	}
}
