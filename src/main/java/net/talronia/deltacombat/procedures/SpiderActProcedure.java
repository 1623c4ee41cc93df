/*
 * Applies an enemy cocooning move to a battling entity. It posts a battle message, records the
 * current turn, and adds a long cocooned effect. It then sets the text-display and turn-change
 * wait timers, plays a spider sound, and finally hands the turn over through
 * ChangeTurnWithMonsterProcedure. Each write to the player variables is followed by a sync so the
 * client sees the new value.
 */
package net.talronia.deltacombat.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModMobEffects;
import net.talronia.deltacombat.network.DeltacombatModVariables;

public class SpiderActProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.Message = "The enemy trapped you in a cocoon... you can't move";
			_vars.syncPlayerVariables(entity);
		}
		// Stores the turn number current at the moment of cocooning as a double under
		// SavedTurnCocoon in persistent data; this method never reads it back.
		entity.getPersistentData().putDouble("SavedTurnCocoon", entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).Turn);
		// Effects are only added on the server side; the cocoon lasts 99999 ticks at amplifier 0,
		// not ambient and without visible particles.
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(DeltacombatModMobEffects.CACOONED, 99999, 0, false, false));
		{
			DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
			_vars.ShowTextTimer = 60.0;
			_vars.syncPlayerVariables(entity);
		}
		// The wait before the turn changes is doubled, 10 instead of 5, when TwoTurnsSpell is set.
		if (entity.getData(DeltacombatModVariables.PLAYER_VARIABLES).TwoTurnsSpell) {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 10.0;
				_vars.syncPlayerVariables(entity);
			}
		} else {
			{
				DeltacombatModVariables.PlayerVariables _vars = entity.getData(DeltacombatModVariables.PLAYER_VARIABLES);
				_vars.WaitBeforeChangingTurn = 5.0;
				_vars.syncPlayerVariables(entity);
			}
		}
		// On the server the sound is broadcast to nearby players with no one excluded; on a client
		// it is only played locally.
		if (world instanceof Level _level) {
			if (!_level.isClientSide()) {
				_level.playSound(null, BlockPos.containing(x, y, z),
						BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.spider.hurt")), SoundSource.PLAYERS, 1, 1);
			} else {
				_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("entity.spider.hurt")), SoundSource.PLAYERS, 1, 1, false);
			}
		}
		// The turn change is requested last, after all state for this move has been written and
		// synced.
		ChangeTurnWithMonsterProcedure.execute(entity);
	}
}
