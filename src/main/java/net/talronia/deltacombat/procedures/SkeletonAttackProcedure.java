/*
 * Resolves a skeleton attack on the entity. It records health before and after the hit, and the
 * damage comes from the nearby entity whose UUID matches Opponent. That damage is computed from
 * the entity's current health and the opponent's PRECISION attribute, capped, then scaled by a
 * random factor of 0.8 to 1.2. The actual health loss becomes the message. It also starts the
 * opponent's arrow particle timer, sets the text and turn-change timers, adds a status effect and
 * calls ChangeTurnWithMonsterProcedure before it plays the arrow-hit sound. This is the reverse of
 * the order in the shulker attack.
 */
package net.talronia.deltacombat.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SkeletonAttackProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        // This stays 0 when no opponent is found, and then no damage is dealt.
        double attackDamage = 0;
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            _vars.HealthBeforeAttacking = entity instanceof LivingEntity _ent ? _ent.getHealth() : -1;
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // This is set before the search, so the timer starts even when the opponent is out of
            // range.
            _vars.ArrowParticleTimerOpponent = 12;
            _vars.syncPlayerVariables(entity);
        }
        Vec3 _center = new Vec3(x, y, z);
        // The box reaches 2 blocks from x, y, z in each direction, with the nearest entities
        // first.
        List<Entity> _entfound = world
                .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true)
                .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
        for (Entity entityiterator : _entfound) {
            // Only the entity whose UUID string equals the stored Opponent deals damage.
            if ((entityiterator.getStringUUID()).equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
                // Damage scales with the player's health, capped at the opponent's precision times 100
                attackDamage = (entity instanceof LivingEntity _ent ? _ent.getHealth() : -1) * (0.05
                        + (entityiterator instanceof LivingEntity _livEnt
                                ? (_livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION)
                                        ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
                                        : 0.0)
                                : 0.0))
                        + 2;
                // Example: with 20 health and a precision of 0.1, 20 × 0.15 + 2 = 5, and the cap
                // is 0.1 × 100 = 10, so 5 stands. With a precision of 0, or with an opponent that
                // is not living, the cap is 0, so the damage falls to 0.
                if (attackDamage > ((entityiterator instanceof LivingEntity _livEnt
                        ? (_livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION)
                                ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
                                : 0.0)
                        : 0.0)
                        * 100)) {
                    // Clamps the damage to the cap, which is computed again in the same way.
                    attackDamage = (entityiterator instanceof LivingEntity _livEnt
                            ? (_livEnt.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION)
                                    ? _livEnt.getAttribute(DeltacombatModAttributes.PRECISION).getValue()
                                    : 0.0)
                            : 0.0)
                            * 100;
                }
                // A new RandomSource scales the damage by a factor from 0.8 up to just under 1.2,
                // so a damage of 5 lands between 4 and almost 6.
                entity.hurt(new DamageSource(
                        world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))),
                        entityiterator), (float) (attackDamage * Mth.nextDouble(RandomSource.create(), 0.8, 1.2)));
                if (entityiterator instanceof LivingEntity _entity)
                    _entity.swing(InteractionHand.MAIN_HAND, true);
            }
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Reading the health after the loop lets the message show the real loss, including the
            // random factor.
            _vars.HealthAfterAttacking = entity instanceof LivingEntity _ent ? _ent.getHealth() : -1;
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Example: 20 health before and 15.5 after gives abs(4.5) = 4.5, which rounds to
            // "dealt 5 damage".
            _vars.Message = "The enemy attacked and dealt " + Math.round(Math
                    .abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking
                            - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking))
                    + " damage";
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Sets the text timer to 60, the same as in the shulker attack.
            _vars.ShowTextTimer = 60;
            _vars.syncPlayerVariables(entity);
        }
        // A two-turn spell doubles the delay before the turn changes, from 5 to 10.
        if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell) {
            {
                DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
                _vars.WaitBeforeChangingTurn = 10;
                _vars.syncPlayerVariables(entity);
            }
        } else {
            {
                DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
                _vars.WaitBeforeChangingTurn = 5;
                _vars.syncPlayerVariables(entity);
            }
        }
        // The effect is added only on the server; it lasts 30 ticks at amplifier 0, with both the
        // ambient and visible flags false.
        if (entity instanceof LivingEntity _livingEntity0 && !_livingEntity0.level().isClientSide())
            _livingEntity0.addEffect(new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 30, 0, false, false));
        // The turn changes here, before the sound plays.
        ChangeTurnWithMonsterProcedure.execute(entity);
        // On the server the sound goes out to nearby players; on the client it plays locally.
        if (world instanceof Level _level) {
            if (!_level.isClientSide()) {
                _level.playSound(null, BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit_player")), SoundSource.PLAYERS, 1,
                        1);
            } else {
                _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.arrow.hit_player")),
                        SoundSource.PLAYERS, 1, 1, false);
            }
        }
    }
}
