/*
 * Resolves one shulker attack on the entity. It records the entity's health, damages it by 6 from
 * the nearby entity whose UUID matches the stored Opponent, and records the health again. The
 * message reports the real health change rather than the fixed 6, so it shows whatever hurt
 * actually removed. Every change to the player variables is followed by syncPlayerVariables. At
 * the end it starts the shulker bullet and turn-change timers, adds a short status effect, plays
 * the shulker shoot sound and passes the turn on through ChangeTurnWithMonsterProcedure.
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class ShulkerAttacksProcedure {
    public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
        if (entity == null)
            return;
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // A value of -1 marks an entity that is not living; this value is read back when the
            // damage message is built.
            _vars.HealthBeforeAttacking = entity instanceof LivingEntity _ent ? _ent.getHealth() : -1;
            _vars.syncPlayerVariables(entity);
        }
        Vec3 _center = new Vec3(x, y, z);
        // The search box reaches 2 blocks from x, y, z in each direction, and the results are
        // sorted nearest first.
        List<Entity> _entfound = world
                .getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(4 / 2d), e -> true)
                .stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
        for (Entity entityiterator : _entfound) {
            // Opponent holds a UUID string; if the opponent is outside the box, no damage is dealt
            // and the message reports 0.
            if ((entityiterator.getStringUUID()).equals((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).Opponent)) {
                // The damage uses the deltacombat:battle_damage type with the opponent as the
                // source entity; holderOrThrow throws if that damage type is not registered.
                entity.hurt(new DamageSource(
                        world.holderOrThrow(ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.parse("deltacombat:battle_damage"))),
                        entityiterator), 6);
                if (entityiterator instanceof LivingEntity _entity)
                    _entity.swing(InteractionHand.MAIN_HAND, true);
            }
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // This must be read after the loop so that the difference from the earlier reading
            // captures the damage just taken.
            _vars.HealthAfterAttacking = entity instanceof LivingEntity _ent ? _ent.getHealth() : -1;
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Example: 20 health before and 14 after gives abs(20 - 14) = 6, shown as "dealt 6
            // damage"; Math.abs keeps the figure positive.
            _vars.Message = "The enemy attacked and dealt " + Math.round(Math
                    .abs((entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthBeforeAttacking
                            - (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES)).HealthAfterAttacking))
                    + " damage";
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // Sets the text timer to 60; at 20 ticks per second that is three seconds if the timer
            // is lowered once per tick.
            _vars.ShowTextTimer = 60;
            _vars.syncPlayerVariables(entity);
        }
        {
            DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
            // ShulkerBulletConditionsProcedure returns true while this timer stays above 0.
            _vars.ShulkerBulletTimer = 10;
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
        // On the server the sound goes out to nearby players with none excluded; on the client it
        // plays only locally.
        if (world instanceof Level _level) {
            if (!_level.isClientSide()) {
                _level.playSound(null, BlockPos.containing(x, y, z),
                        BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.shulker.shoot")), SoundSource.PLAYERS, 1,
                        1);
            } else {
                _level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.shulker.shoot")),
                        SoundSource.PLAYERS, 1, 1, false);
            }
        }
        // The turn hand-off comes last, after all the variables above have been set and synced.
        ChangeTurnWithMonsterProcedure.execute(entity);
    }
}
