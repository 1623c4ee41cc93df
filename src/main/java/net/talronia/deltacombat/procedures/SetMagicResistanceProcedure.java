/*
 * When any entity joins a level, this sets fixed base MAGIC_RESISTANCE values by mob class, sets a
 * PRECISION base value on skeletons, and blocks slimes from joining when the SPAWNSLIME game rule
 * is false. The event handler and the public two-argument entry both run one private method, and
 * only the event path passes a real event. Cancelling is therefore possible only when the method
 * runs from the event. Each attribute write checks hasAttribute first, so an entity without that
 * attribute is skipped instead of being dereferenced.
 */
package net.talronia.deltacombat.procedures;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.allay.Allay;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.LevelAccessor;
import net.talronia.deltacombat.init.DeltacombatModAttributes;
import net.talronia.deltacombat.init.DeltacombatModGameRules;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

/**
 * The annotation subscribes the static handler, so onEntitySpawned receives every
 * EntityJoinLevelEvent, including entities loaded from saves and not only fresh spawns.
 */
@EventBusSubscriber
public class SetMagicResistanceProcedure { @SubscribeEvent
public static void onEntitySpawned(EntityJoinLevelEvent event) { execute(event, event.getLevel(), event.getEntity()); }

	/**
	 * This passes a null event, so the slime check further down can never cancel anything when
	 * called from this entry point.
	 */
	public static void execute(LevelAccessor world, Entity entity) { execute(null, world, entity); }

	/**
	 * The checks are separate ifs, not else-ifs. An entity matching several classes receives every
	 * matching write in order, and the last write decides the final base value.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Evoker) {
			if (entity instanceof LivingEntity _livingEntity11
					&& _livingEntity11.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity11.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(10);
		}
		if (entity instanceof Witch) {
			if (entity instanceof LivingEntity _livingEntity16
					&& _livingEntity16.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity16.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(5);
		}
		// This value never lasts for skeletons, because the later Skeleton block sets magic
		// resistance again. For example, a skeleton gets 2 here and then 12, and 12 is what
		// remains.
		if (entity instanceof Skeleton) {
			if (entity instanceof LivingEntity _livingEntity20
					&& _livingEntity20.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity20.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(2);
		}
		if (entity instanceof EnderMan) {
			if (entity instanceof LivingEntity _livingEntity23
					&& _livingEntity23.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity23.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(3);
		}
		if (entity instanceof Vex) {
			if (entity instanceof LivingEntity _livingEntity28
					&& _livingEntity28.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity28.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(6);
		}
		if (entity instanceof Warden) {
			if (entity instanceof LivingEntity _livingEntity31
					&& _livingEntity31.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity31.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(10);
		}
		if (entity instanceof Allay) {
			if (entity instanceof LivingEntity _livingEntity35
					&& _livingEntity35.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity35.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(20);
		}
		if (entity instanceof WitherSkeleton) {
			if (entity instanceof LivingEntity _livingEntity39
					&& _livingEntity39.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity39.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(3);
		}
		// Base values replace whatever was set before but leave attribute modifiers in place, so
		// boosts applied elsewhere still stack on top of 4.
		if (entity instanceof WitherBoss) {
			if (entity instanceof LivingEntity _livingEntity70
					&& _livingEntity70.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity70.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(4);
		}
		if (entity instanceof Skeleton) {
			if (entity instanceof LivingEntity _livingEntity82
					&& _livingEntity82.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity82.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(12);
			// Only the skeleton branch touches PRECISION. It is checked separately, so a missing
			// PRECISION attribute does not stop the magic resistance write above it.
			if (entity instanceof LivingEntity _livingEntity88
					&& _livingEntity88.getAttributes().hasAttribute(DeltacombatModAttributes.PRECISION))
				_livingEntity88.getAttribute(DeltacombatModAttributes.PRECISION).setBaseValue(0.2);
		}
		if (entity instanceof EnderDragon) {
			if (entity instanceof LivingEntity _livingEntity114
					&& _livingEntity114.getAttributes().hasAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE))
				_livingEntity114.getAttribute(DeltacombatModAttributes.MAGIC_RESISTANCE).setBaseValue(10);
		}
		if (entity instanceof Slime) {
			// Both conditions must hold. The game rule must be false, and the event must be
			// cancellable, which a null event never is because instanceof rejects null.
			if (!world.getLevelData().getGameRules().getBoolean(DeltacombatModGameRules.SPAWNSLIME)
					&& event instanceof ICancellableEvent _cancellable) {
				// Cancelling the join event keeps the slime out of the level, so the other writes
				// made earlier for it are discarded along with it.
				_cancellable.setCanceled(true);
			}
		}
	}
}
