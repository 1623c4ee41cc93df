/*
 * On each post-tick player event, this finds the player's recorded opponent within reach and every
 * eleventh in-range tick sorts the opponent's buffs into one category number,
 * GoodStatusIndexOpponent. The values are 1 for strength buffs, 2 for a dodging player opponent, 3
 * for magic resistance, 4 for healing or absorption, 5 for fire, 6 for ice, 7 for magic damage and
 * 0 for none. The event handler and the public overload both funnel into the private execute. All
 * state lives in the player's PLAYER_VARIABLES attachment, and each write is synced straight away.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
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

@EventBusSubscriber
public class ChangeGoodStatusOfEnemyProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// The player is both the centre of the search and the owner of the variables that are read
		// and written.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event; it runs the same logic with a null event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Values above 7, the highest category, are clamped to 7 before the scan; values below 0
		// are left as they are.
		if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent > 7) {
			{
				// Every write in this file follows the same pattern: fetch the attachment, change
				// one field, then call syncPlayerVariables so the change is pushed out.
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.GoodStatusIndexOpponent = 7;
				_vars.syncPlayerVariables(entity);
			}
		}
		{
			Vec3 _center = new Vec3(x, y, z);
			// The zero-size box inflated by 2 gives a cube reaching 2 blocks each way from the
			// player, and the player itself is inside it; the list is sorted nearest first.
			List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Opponent holds a UUID string, so at most one entity normally matches; when the
				// opponent is out of range nothing below runs, and the countdown does not advance
				// either.
				if (entityiterator.getStringUUID().equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
					// The opponent's buffs are re-evaluated only once the countdown has run out
					if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingStatusIndex <= 0) {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// Trace: the wait is set to 10, the next ten in-range ticks step it 10
							// to 0, and the tick after that evaluates again, so evaluation happens
							// once every 11 in-range ticks.
							_vars.WaitBeforeChangingStatusIndex = 10;
							_vars.syncPlayerVariables(entity);
						}
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// The counter is cleared so the check after the chain can tell whether
							// any branch matched on this pass.
							_vars.CountedGoodStatuesOpponent = 0;
							_vars.syncPlayerVariables(entity);
						}
						// The else-if order sets the priority, and each "!=" guard skips the
						// category already shown so the next present one is picked; with strength
						// and magic resistance both active, the index goes 1, then 3, then 1 on
						// successive evaluations.
						if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 1
								&& (((entityiterator instanceof LivingEntity _livEnt1 && _livEnt1.hasEffect(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT))
										|| (entityiterator instanceof LivingEntity _livEnt2 && _livEnt2.hasEffect(DeltacombatModMobEffects.BATTLE_STRENGHT))) || (entityiterator instanceof LivingEntity _livEnt3 && _livEnt3.hasEffect(MobEffects.DAMAGE_BOOST)))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 1;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								// Only one branch of the chain can run, so after a pass this
								// counter is either 0 or 1.
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 3
								&& (entityiterator instanceof LivingEntity _livEnt4 && _livEnt4.hasEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 3;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 4
								&& (((entityiterator instanceof LivingEntity _livEnt5 && _livEnt5.hasEffect(MobEffects.ABSORPTION)) || (entityiterator instanceof LivingEntity _livEnt6 && _livEnt6.hasEffect(MobEffects.HEALTH_BOOST))) || (entityiterator instanceof LivingEntity _livEnt7 && _livEnt7.hasEffect(MobEffects.HEAL)) || (entityiterator instanceof LivingEntity _livEnt8 && _livEnt8.hasEffect(MobEffects.REGENERATION)))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 4;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 5
								&& (entityiterator instanceof LivingEntity _livEnt9 && _livEnt9.hasEffect(DeltacombatModMobEffects.FIRE_DAMAGE_BUFF))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 5;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 6
								&& (entityiterator instanceof LivingEntity _livEnt10 && _livEnt10.hasEffect(DeltacombatModMobEffects.ICE_DAMAGE_BUFF))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 6;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 7
								&& (entityiterator instanceof LivingEntity _livEnt11 && _livEnt11.hasEffect(DeltacombatModMobEffects.MAGIC_DAMAGE_BUFF))) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 7;
								_vars.syncPlayerVariables(entity);
							}
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
								_vars.syncPlayerVariables(entity);
							}
						} else if (entityiterator instanceof Player && (entityiterator.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Dodging) {
							// Unlike the branches above, this guard is nested, so an opponent that
							// is dodging while already at 2 still ends this chain with no match.
							if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).GoodStatusIndexOpponent != 2) {
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.GoodStatusIndexOpponent = 2;
									_vars.syncPlayerVariables(entity);
								}
								{
									DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
									_vars.CountedGoodStatuesOpponent = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent + 1;
									_vars.syncPlayerVariables(entity);
								}
							}
						}
						// No branch matched, so the index drops to 0, meaning no buff is shown.
						if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).CountedGoodStatuesOpponent == 0) {
							{
								DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
								_vars.GoodStatusIndexOpponent = 0;
								_vars.syncPlayerVariables(entity);
							}
						}
					} else {
						{
							DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
							// The countdown runs only while the wait is above 0 and the opponent
							// is in range; once it reaches 0 or less, the next in-range tick
							// re-evaluates and resets it.
							_vars.WaitBeforeChangingStatusIndex = (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).WaitBeforeChangingStatusIndex - 1;
							_vars.syncPlayerVariables(entity);
						}
					}
				}
			}
		}
	}
}
