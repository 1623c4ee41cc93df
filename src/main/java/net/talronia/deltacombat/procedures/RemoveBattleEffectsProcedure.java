/*
 * Strips a fixed list of this mod's mob effects from a living entity with one removeEffect call
 * per effect. Each call stands alone, so their order does not matter. An effect the entity lacks
 * is simply not removed, and the method has no result. Any new effect that must be cleared has to
 * be added here as another call.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;

/**
 * Removes the battle effects the entity might have.
 */
public class RemoveBattleEffectsProcedure {
    /**
     * The class holds no state, so callers use the static execute without creating an instance.
     */
    public RemoveBattleEffectsProcedure() {
    }

    /**
     * A null entity is ignored. A non-living entity passes every instanceof check as false, so it
     * comes out unchanged.
     */
    public static void execute(Entity entity) {
        if (entity != null) {
            // Each effect repeats the LivingEntity pattern match, so removing one call does not
            // affect the others.
            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.BATTLE_STRENGHT);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.DEFENCE_BREAK);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.DEFENDING);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.FIRE_DAMAGE_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.ICE_DAMAGE_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.MAGIC_DAMAGE_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.MAGIC_RESISTANCE_DEBUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.MUSCLES_INFLATE_EFFECT);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.BERSERKER_DMG_BOOST);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.CRYOMANCER_BOOST);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.PYROMANCER_BOOST);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.WIZARD_MDEF_BOOST);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.WISE_WIZ);
            }

            // From here the list also covers status effects such as PARALIZED and SLEEPING, so
            // this one call clears both boosts and these states.
            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.PARALIZED);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.SLEEPING);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.CACOONED);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.SEPPUKU_BUFF);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.VOODOO_DOLLED);
            }

            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.CIGARETTE_BUFF);
            }

            // This is the last effect in the list. Nothing else runs after it, and effects not
            // named above stay on the entity.
            if (entity instanceof LivingEntity _livEnt) {
                _livEnt.removeEffect(DeltacombatModMobEffects.CONCENTRATION_EFFECT);
            }

        }
    }
}
