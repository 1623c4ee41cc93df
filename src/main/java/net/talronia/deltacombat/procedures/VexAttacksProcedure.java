/*
 * Resolves a vex's slash against the player. It records the player's health, lets the stored
 * opponent deal battle damage and inflict Weakness, records health again, and builds a message
 * from the difference. It then arms several turn timers, adds a WAIT_STOOOP effect, hands the turn
 * on through ChangeTurnWithMonsterProcedure and plays the vex charge sound. The two health reads
 * must bracket the damage step, because the reported figure is their difference rather than the
 * nominal damage.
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
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class VexAttacksProcedure {
    /**
     * entity is the player being hit, x, y and z are the search centre, and world is the level
     * searched for the opponent.
     */
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // A non-living entity records -1 here and again after the attack, so the message would
            // report 0 damage.
            _vars.HealthBeforeAttacking = (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1);
            _vars.syncPlayerVariables(entity);
        }
        {
            final Vec3 _center = new Vec3(x, y, z);
            // A zero-size box at the centre inflated by 2 spans 4 blocks on each axis; results are
            // sorted nearest first.
            List<Entity> _entfound = world
                    .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2), e -> true)
                    .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center)))
                    .toList();
            for (Entity entityiterator : _entfound) {
                // Opponent holds a UUID string; only an entity whose UUID matches it deals damage,
                // and every other entity in the box is skipped.
                if ((entityiterator.getStringUUID())
                        .equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
                    // Damage is 6 plus the vex's MAGIC_DAMAGE attribute if present, e.g. 6
                    // + 2 = 8, with the opponent as source.
                    entity.hurt(new DamageSource(world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE,
                            ResourceLocation.parse("deltacombat:battle_damage"))), entityiterator),
                            (float) (6
                                    + ((entityiterator instanceof LivingEntity _livEnt
                                            && _livEnt.getAttributes().hasAttribute(
                                                    DeltacombatModAttributes.MAGIC_DAMAGE))
                                                            ? _livEnt.getAttribute(
                                                                    DeltacombatModAttributes.MAGIC_DAMAGE).getValue()
                                                            : 0)));
                    // Weakness lasts 500 ticks at amplifier 0, which is level I, with ambient and
                    // visible both off; it is added only on the server side.
                    if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
                        _entity.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 500, 0, false, false));
                    // The attacker swings its main hand, and any PHASING effect on it is removed
                    // after the hit.
                    if (entityiterator instanceof LivingEntity _entity)
                        _entity.swing(InteractionHand.MAIN_HAND, true);
                    if (entityiterator instanceof LivingEntity _entity)
                        _entity.removeEffect(DeltacombatModMobEffects.PHASING);
                }
            }
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Reductions applied inside hurt are reflected here, so the before-minus-after
            // difference is the health actually lost.
            _vars.HealthAfterAttacking = (entity instanceof LivingEntity _livEnt ? _livEnt.getHealth() : -1);
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Example: health 20 before and 13.5 after gives |20 - 13.5| = 6.5, which rounds to 7.
            // When no opponent is within range the difference is 0, but the text is still written.
            _vars.Message = "The vex casted Vex Slash and dealt "
                    + Math.round(Math.abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking
                            - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking))
                    + " damage. You have Weakness I.";
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // A value of 13 is what VexSlashConditionsProcedure tests as positive.
            _vars.VexSlashOpponentTimer = 13;
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            _vars.ShowTextTimer = 60;
            _vars.syncPlayerVariables(entity);
        }
        // A two-turn spell waits 10 before the turn changes, and any other spell waits 5.
        if ((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).TwoTurnsSpell == true) {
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
        // WAIT_STOOOP runs for 50 ticks and, like Weakness, is added only on the server side.
        if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
            _entity.addEffect(
                    new MobEffectInstance(DeltacombatModMobEffects.WAIT_STOOOP, 50, 0, false, false));
        // Called only after every variable above has been written and synced.
        ChangeTurnWithMonsterProcedure.execute(entity);
        if (world instanceof Level _level) {
            // The server broadcasts the sound with no excluded player, while the client plays it
            // locally; both use volume 0.5 and pitch 1.
            if (!_level.isClientSide()) {
                _level.playSound(null, BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.vex.charge")),
                        SoundSource.PLAYERS, 0.5f, 1);
            } else {
                _level.playLocalSound(x, y, z,
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.vex.charge")),
                        SoundSource.PLAYERS, 0.5f, 1, false);
            }
        }
    }
}
