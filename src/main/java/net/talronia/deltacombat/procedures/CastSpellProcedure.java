/*
 * Resolves a spell cast from the player's synced variables: either the charged second stage of
 * Energy Beam, or a paid cast whose branch is chosen by the spell's name. Branches set particle
 * timers, damage the opponent through hurt, add effects through effect, or write SavedTurn keys.
 * Damage, healing, burning and effects happen only on the server, while the variables change on
 * either side. The outcome becomes the shown message, and PlayerEndsTurnProcedure then gets the
 * wait unless it is -1 or the battle has ended.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

/**
 * Casts SelectedSpell for the TP cost of the slot holding it, as its description says. "Few"
 * damage is 5 and "high" damage 15, plus the damage attribute of the spell's kind, less the
 * opponent's magic resistance. Concentration, Muscles Inflate and Voodoo doll keep the turn; the
 * other spells hand it over. The turn-counted effects store the SavedTurn key their tick reads.
 */
public class CastSpellProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Changes go into _vars and are written back by syncPlayerVariables at the end, or at the
		// early return for missing TP.
		DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
		String spell = _vars.SelectedSpell;
		// May be null or not living; hurt then deals nothing but still returns the amount, and
		// effect adds nothing.
		Entity opponent = OpponentModelProcedure.execute(world, x, y, z, entity);
		String result = "";
		// Turn-change delay: 5 by default and 20 for Busters, while -1 skips
		// PlayerEndsTurnProcedure.
		double wait = 5;
		// Costs no TP and skips PlayerCanActProcedure; the damage is half the opponent's current
		// health less magic resistance, so 40 HP and 4 resistance give 16.
		if (_vars.TwoTurnsSpell) {
			// Second stage of Energy Beam, released by ReleaseTwoTurnsSpell when the turn comes back.
			_vars.TwoTurnsSpell = false;
			_vars.EnergyBeamParticleTimer = 13;
			result = " and dealt " + Math.round(hurt(world, entity, opponent, (opponent instanceof LivingEntity _livEnt ? _livEnt.getHealth() : 0) * 0.5)) + " dmg";
		} else {
			// The first slot whose name matches wins; a spell in no slot, or a cost of 0 or less,
			// returns with no message or sync.
			double cost = spell.equals(_vars.Spell1) ? _vars.CostSpell1 : spell.equals(_vars.Spell2) ? _vars.CostSpell2 : spell.equals(_vars.Spell3) ? _vars.CostSpell3 : spell.equals(_vars.Spell4) ? _vars.CostSpell4 : 0;
			if (cost <= 0 || !PlayerCanActProcedure.execute(entity))
				return;
			// Runs before the TP check, so it runs even when the cast then fails for lack of TP.
			ResetOptionsProcedure.execute(world, x, y, z, entity);
			if (_vars.TensionPoints < cost) {
				_vars.Message = "Not enought TP!";
				_vars.ShowTextTimer = 60;
				_vars.syncPlayerVariables(entity);
				return;
			}
			_vars.TensionPoints = _vars.TensionPoints - cost;
			// Only Cut and Strng Cut read this; a null or non-living opponent counts as not below
			// half.
			boolean halfHealth = opponent instanceof LivingEntity _livEnt && _livEnt.getHealth() < _livEnt.getMaxHealth() * 0.5;
			if (spell.equals("Rude Buster") || spell.equals("Red Buster")) {
				// Dealt by the turn change, after PRESS X has added to SpellDamage during the wait.
				_vars.CastedABuster = true;
				_vars.SpellDamage = spell.equals("Rude Buster") ? 10 : 15;
				_vars.BusterParticleTimer = 10;
				wait = 20;
			} else if (spell.equals("Energy Beam")) {
				// TP is paid now and the turn passes with the default wait; the next cast takes
				// the charged branch above.
				_vars.TwoTurnsSpell = true;
				result = " and is charging it";
			} else if (spell.equals("Heal Prayer") || spell.equals("Great Heal")) {
				// Example: 20 max health, Heal Prayer and 2 divine damage give 8 + 2 = 10; the
				// message shows this amount even if healing is capped at max health.
				double heal = (entity instanceof LivingEntity _livEnt ? _livEnt.getMaxHealth() : 0) * (spell.equals("Heal Prayer") ? 0.4 : 0.7) + attribute(entity, DeltacombatModAttributes.DIVINE_DAMAGE);
				if (entity instanceof LivingEntity _livEnt && !world.isClientSide())
					_livEnt.heal((float) heal);
				_vars.HealParticleTimer = 10;
				result = " and healed " + Math.round(heal) + " HP";
			} else if (spell.equals("Cut") || spell.equals("Strng Cut")) {
				_vars.CutParticleTimer = 8;
				// Example: 3 magic damage with Strng Cut on an opponent below half health gives (5
				// + 3) * 3 * 2 = 48 before resistance.
				result = dealt(world, entity, opponent, (5 + attribute(entity, DeltacombatModAttributes.MAGIC_DAMAGE)) * (halfHealth ? 3 : 1) * (spell.equals("Strng Cut") ? 2 : 1));
			} else if (spell.equals("Ice Shock") || spell.equals("Ice Spikes")) {
				if (spell.equals("Ice Shock"))
					_vars.IceShockParticleTimer = 10;
				else
					_vars.IceSpikesParticleTimer = 8;
				result = dealt(world, entity, opponent, (spell.equals("Ice Shock") ? 5 : 15) + attribute(entity, DeltacombatModAttributes.ICE_DAMAGE));
				// Weakness for 200 ticks is added even when the spell deals nothing.
				effect(world, opponent, MobEffects.WEAKNESS, 200);
			} else if (spell.equals("Fireball")) {
				_vars.FireballTimer = 11;
				// There is no base amount, so with no fire damage it deals 0, while 4 fire damage
				// gives 6.
				result = dealt(world, entity, opponent, attribute(entity, DeltacombatModAttributes.FIRE_DAMAGE) * 1.5);
			} else if (spell.equals("Fire Shock") || spell.equals("Fire Column")) {
				if (spell.equals("Fire Shock"))
					_vars.FireAttackParticleTimer = 12;
				else
					_vars.FireColumnTimer = 10;
				result = dealt(world, entity, opponent, (spell.equals("Fire Shock") ? 5 : 15) + attribute(entity, DeltacombatModAttributes.FIRE_DAMAGE));
				if (opponent != null && !world.isClientSide())
					opponent.igniteForSeconds(2);
				if (spell.equals("Fire Column") && !world.isClientSide())
					entity.igniteForSeconds(2);
			} else if (spell.equals("Divine Smite")) {
				// Undead here means Zombie or AbstractSkeleton instances, which take triple damage
				// and burn for 4 s.
				boolean undead = opponent instanceof Zombie || opponent instanceof AbstractSkeleton;
				_vars.DivineSmiteParticleTimer = 8;
				result = dealt(world, entity, opponent, (5 + attribute(entity, DeltacombatModAttributes.DIVINE_DAMAGE)) * (undead ? 3 : 1));
				if (undead && !world.isClientSide())
					opponent.igniteForSeconds(4);
			} else if (spell.equals("Platinum")) {
				_vars.STAAAHH_PLATINUM = 19;
				result = dealt(world, entity, opponent, 15 + attribute(entity, DeltacombatModAttributes.MAGIC_DAMAGE));
			} else if (spell.equals("Defuse")) {
				// Adding the creeper's resistance cancels hurt's subtraction, so the damage equals
				// its health: 20 HP and 2 resistance give 22 - 2 = 20. Other opponents take
				// nothing, yet the TP is spent.
				result = opponent instanceof Creeper _creeper ? dealt(world, entity, opponent, _creeper.getHealth() + attribute(opponent, DeltacombatModAttributes.MAGIC_RESISTANCE)) : " but nothing happened";
			} else if (spell.equals("Pacify") || spell.equals("Sleep Mist")) {
				_vars.PacifyParticleTimer = 10;
				// The count rises before the roll, so the first Pacify compares against 0.2 and
				// the third against 0.6; Sleep Mist needs no roll but still raises the count.
				_vars.PacifyAttempts = _vars.PacifyAttempts + 1;
				// Pacify puts the opponent to sleep with a chance of 20% per cast so far.
				if (spell.equals("Sleep Mist") || GetRandomNumberProcedure.execute(entity) < _vars.PacifyAttempts * 0.2) {
					effect(world, opponent, DeltacombatModMobEffects.SLEEPING, 99999);
					if (opponent != null)
						opponent.getPersistentData().putDouble("SavedTurnSleep", _vars.Turn);
					_vars.IsOpponentSpareable = true;
					result = " and " + _vars.OpponentName + " fell asleep";
				} else {
					result = " and " + _vars.OpponentName + " looks tired";
				}
			} else if (spell.equals("Ice Shielding")) {
				entity.getPersistentData().putDouble("SavedTurnIceShielding", _vars.Turn);
				effect(world, entity, DeltacombatModMobEffects.ICE_SHIELDING_EFFECT, 99999);
				_vars.IceShieldTimer = 8;
			} else if (spell.equals("Ultimate Defence")) {
				entity.getPersistentData().putDouble("SavedTurnUltimateDefence", _vars.Turn);
				effect(world, entity, DeltacombatModMobEffects.DE_FBUFF_2, 99999);
				effect(world, entity, DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF, 99999);
				_vars.DEFParticleTimer = 9;
			} else if (spell.equals("Muscles Inflate")) {
				entity.getPersistentData().putDouble("SavedTurnMusclesInflate", _vars.Turn);
				effect(world, entity, DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT, 99999);
				wait = -1;
			} else if (spell.equals("Concentration")) {
				entity.getPersistentData().putDouble("SavedTurnConcentration", _vars.Turn);
				effect(world, entity, DeltacombatModMobEffects.CONCENTRATION_EFFECT, 99999);
				wait = -1;
			} else if (spell.equals("Voodoo doll")) {
				entity.getPersistentData().putDouble("SavedTurnVoodooDoll", _vars.Turn);
				effect(world, entity, DeltacombatModMobEffects.VOODOO_DOLLED, 99999);
				_vars.VoodooDollTimer = 12;
				wait = -1;
			} else if (spell.equals("Wise Wiz")) {
				effect(world, entity, DeltacombatModMobEffects.WISE_WIZ, 99999);
			} else if (spell.equals("Seppuku")) {
				effect(world, entity, DeltacombatModMobEffects.SEPPUKU_BUFF, 99999);
			}
			if (world instanceof Level _level) {
				// Checked in order: names ending in Buster, names ending in Heal or Heal Prayer,
				// Pacify or Sleep Mist, then Ice Shock; anything else gets the generic cast sound.
				String _sound = spell.endsWith("Buster") ? "deltacombat:castbuster" : spell.endsWith("Heal") || spell.equals("Heal Prayer") ? "deltacombat:heal" : spell.equals("Pacify") || spell.equals("Sleep Mist") ? "deltacombat:pacify" : spell.equals("Ice Shock") ? "deltacombat:iceshock" : "deltacombat:spellcast";
				if (!_level.isClientSide()) {
					_level.playSound(null, BlockPos.containing(x, y, z), BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(_sound)), SoundSource.PLAYERS, 1, 1);
				} else {
					_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse(_sound)), SoundSource.PLAYERS, 1, 1, false);
				}
			}
		}
		// Buff spells leave result empty, so the message ends with the spell's name.
		_vars.Message = _vars.DisplayNameForPlayer + " casted " + spell + result;
		_vars.ShowTextTimer = 60;
		_vars.syncPlayerVariables(entity);
		// Once EndBattle is set, no turn change is started.
		if (wait >= 0 && !_vars.EndBattle)
			PlayerEndsTurnProcedure.execute(entity, wait);
	}

	private static double attribute(Entity entity, Holder<Attribute> attribute) {
		// hasAttribute is checked first because getAttribute gives null for an attribute the
		// entity lacks; null or non-living entities give 0.
		return entity instanceof LivingEntity _livEnt && _livEnt.getAttributes().hasAttribute(attribute) ? _livEnt.getAttribute(attribute).getValue() : 0;
	}

	private static String dealt(LevelAccessor world, Entity entity, Entity opponent, double amount) {
		// Rounded to the nearest whole number for the message, so 12.5 shows as 13.
		return " and dealt " + Math.round(hurt(world, entity, opponent, amount)) + " dmg";
	}

	/**
	 * Hurts the opponent on the server with battle damage less its magic resistance; a kill ends
	 * the battle as the turn change does. Returns the damage.
	 */
	private static double hurt(LevelAccessor world, Entity entity, Entity opponent, double amount) {
		// Floored at 0, so resistance above the amount never heals: 5 against 8 resistance gives
		// 0.
		double damage = Math.max(0, amount - attribute(opponent, DeltacombatModAttributes.MAGIC_RESISTANCE));
		if (opponent != null && !world.isClientSide()) {
			// The deltacombat:battle_damage type must be registered, since holderOrThrow throws
			// otherwise; the caster is the attacker.
			opponent.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))), entity), (float) damage);
			// A kill starts a 20-tick wait before the battle ends.
			if (!opponent.isAlive()) {
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeEndingBattle = 20;
				_vars.EndBattle = true;
				_vars.syncPlayerVariables(entity);
			}
		}
		return damage;
	}

	private static void effect(LevelAccessor world, Entity target, Holder<MobEffect> effect, int duration) {
		// Amplifier 0, not ambient and no particles; nothing is added on the client or to a
		// non-living target.
		if (target instanceof LivingEntity _livEnt && !world.isClientSide())
			_livEnt.addEffect(new MobEffectInstance(effect, duration, 0, false, false));
	}
}
