package net.talronia.deltacombat.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModItems;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * FIGHT. A shot (The Archer card or the Old Revolver in the main hand) is resolved by the turn
 * change, while the target is shown and PRESS X raises ArrowDamageIncreaser. Any other attack
 * hits at once for the player's attack damage.
 */
public class FightButtonProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || !PlayerCanActProcedure.execute(entity))
			return;
		ResetOptionsProcedure.execute(world, x, y, z, entity);
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		_vars.ButtonPushCooldown = 3;
		// Card is matched by exact text. Either that card or the revolver in the main hand turns
		// FIGHT into a shot.
		if (_vars.Card.equals("The Archer") || (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == DeltacombatModItems.OLD_REVOLVER.get()) {
			_vars.ArrowAttack = true;
			_vars.ShowArrowTarget = true;
			_vars.TargetParticleTimer = 20;
			// The bonus is reset so an earlier shot's PRESS X count doesn't carry into this one.
			_vars.ArrowDamageIncreaser = 0;
			_vars.ArrowParticleTimer = 11;
			_vars.syncPlayerVariables(entity);
			// The shot lands when the wait runs out, so the wait is the time given to PRESS X.
			PlayerEndsTurnProcedure.execute(entity, 20);
			return;
		}
		Entity opponent = OpponentModelProcedure.execute(world, x, y, z, entity);
		// Without an attack damage attribute the damage is 0, and the hit still goes through.
		double damage = entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(Attributes.ATTACK_DAMAGE) ? _livEnt.getAttribute(Attributes.ATTACK_DAMAGE).getValue() : 0;
		_vars.SlashParticleTimer = 8;
		// The message shows the raw value rounded, so 6.5 shows as 7. Reductions applied inside
		// hurt are not reflected.
		_vars.Message = _vars.DisplayNameForPlayer + " attacked and dealt " + Math.round(damage) + " dmg";
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
		if (opponent != null && !world.isClientSide()) {
			// holderOrThrow throws if deltacombat:battle_damage is not registered.
			opponent.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity), (float) damage);
			// A kill ends the battle after a wait of 20 instead of passing the turn.
			if (!opponent.isAlive()) {
				_vars.WaitBeforeEndingBattle = 20;
				_vars.EndBattle = true;
				_vars.syncPlayerVariables(entity);
				return;
			}
		}
		PlayerEndsTurnProcedure.execute(entity, 5);
	}
}
