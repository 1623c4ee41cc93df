/*
 * Keeps a per-player set of battle, spell, item and setting values as a NeoForge data attachment,
 * saves it to NBT and mirrors it to clients. A PlayerVariables object lives on each player through
 * the PLAYER_VARIABLES attachment type, and the server writes it out with serializeNBT and reads
 * it back with deserializeNBT. On login, respawn and dimension change, the server wraps the whole
 * object in a PlayerVariablesSyncMessage with the player's entity id and sends it to every player
 * in the same level. Each client's handleData then copies it onto the matching entity. When a
 * player entity is replaced, clonePlayer builds a new object that always carries the persistent
 * fields and carries the battle fields only when the replacement was not caused by death. A new
 * field has to be added to the field list and to both NBT methods, and also to the clone handler
 * if it should survive replacement.
 */
package net.talronia.deltacombat.network;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.talronia.deltacombat.DeltacombatMod;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Subscribed on the mod event bus, so init receives the common-setup lifecycle event. The nested
 * handler class below uses the annotation's default bus for in-game player events instead.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD)
public class DeltacombatModVariables {
  /**
   * Deferred register for attachment types under the deltacombat namespace. As with any
   * DeferredRegister, its entries resolve only after it has been registered on the mod event bus
   * during loading.
   */
  public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "deltacombat");
  /**
   * The supplier yields the attachment type used by every getData and setData call in this file.
   * AttachmentType.serializable makes the attachment persist with its holder through the
   * PlayerVariables NBT methods. The factory supplies a fresh default object whenever a player is
   * asked for data it does not yet have. No copy option is set on the builder, so carrying data to
   * a replacement entity is left to clonePlayer.
   */
  public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());
  /**
   * Runs once during common setup, after registries exist, to tie the sync payload's type, codec
   * and handler together.
   */
  @SubscribeEvent
   public static void init(FMLCommonSetupEvent event) {
	   // Hands three things to the mod's network registration helper: the payload type, the stream
	   // codec that turns a message into bytes and back, and handleData. handleData is what then
	   // runs when a PlayerVariablesSyncMessage arrives.
	   DeltacombatMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);

  }
  /**
   * Game-bus listeners that keep client copies current and carry data across player entity
   * replacement.
   */
  @EventBusSubscriber
  public static class EventBusVariableHandlers {
   /**
    * After login the server sends this player's stored values, so the client starts with the same
    * state that was loaded from the save.
    */
   @SubscribeEvent
    public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
     // These events can also fire for client-side player objects. Only the server copy holds the
     // data that gets saved, so anything else is skipped.
     if (!(event.getEntity() instanceof ServerPlayer player))
      return;
     // getData returns the attachment, creating a default one if the player has none yet.
     // syncPlayerVariables then broadcasts it tagged with this player's entity id.
     player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
    }

   /**
    * A respawn replaces the player entity, so the values held by the new entity are sent again to
    * keep clients in step.
    */
   @SubscribeEvent
    public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
     if (!(event.getEntity() instanceof ServerPlayer player))
      return;
     // Sends whatever the respawned entity now holds, which after a death means the persistent
     // fields carried over by clonePlayer and defaults for the rest.
     player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
    }

   /**
    * Changing dimension moves the player into a different level whose players have not yet
    * received this data, so it is broadcast again there.
    */
   @SubscribeEvent
    public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
     if (!(event.getEntity() instanceof ServerPlayer player))
      return;
     // entity.level() is now the destination level, so only players there receive the message.
     player.getData(PLAYER_VARIABLES).syncPlayerVariables(event.getEntity());
    }

   /**
    * Fires when a player entity is replaced by a new one, either on a death respawn or on a
    * replacement without death such as leaving the End. The new entity does not get these values
    * unless they are copied here.
    */
   @SubscribeEvent
    public static void clonePlayer(PlayerEvent.Clone event) {
   		// Reads the attachment from the old entity. If it never had one, getData creates a
   		// default, so the copy below still works.
   		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// A brand-new object is filled in rather than reusing the old one, so any field not
		// assigned below keeps its initializer value on the new entity. For example, after a death
		// Battling becomes false and Seed gets a new random number.
		PlayerVariables clone = new PlayerVariables();
   		// This unconditional block carries the values kept even through death. They are the spells
   		// and their costs, the item slots and quantities, the card, Volume, the Deltacombat_
   		// toggles, and the scarf and ring slots.
   		clone.Spell1 = original.Spell1;
     	clone.Spell2 = original.Spell2;
     	clone.Spell3 = original.Spell3;
     	clone.Spell4 = original.Spell4;
     	clone.MaxTensionPoints = original.MaxTensionPoints;
     	clone.SelectedSpell = original.SelectedSpell;
     	clone.DisplayNameForPlayer = original.DisplayNameForPlayer;
     	// The ItemStack fields are assigned by reference, so the new object holds the same stack
     	// instances as the old one, not copies.
     	clone.Item1 = original.Item1;
     	clone.Item2 = original.Item2;
     	clone.Item3 = original.Item3;
     	clone.Item4 = original.Item4;
     	clone.QuantityOfItem = original.QuantityOfItem;
     	clone.QuantityOfItem2 = original.QuantityOfItem2;
     	clone.QuantityOfItem3 = original.QuantityOfItem3;
     	clone.QuantityOfItem4 = original.QuantityOfItem4;
     	// SelectedItem is also in the always-copied group, unlike most of the other state fields.
     	clone.SelectedItem = original.SelectedItem;
     	clone.Index = original.Index;
     	clone.CostSpell1 = original.CostSpell1;
     	clone.CostSpell2 = original.CostSpell2;
     	clone.CostSpell3 = original.CostSpell3;
     	clone.CostSpell4 = original.CostSpell4;
     	clone.Card = original.Card;
     	clone.Dontshowmessage = original.Dontshowmessage;
     	// Volume is carried over even on death, so a value the player set is not reset to 0.1 by
     	// the new object's initializer.
     	clone.Volume = original.Volume;
     	clone.CacoonTimer = original.CacoonTimer;
     	clone.Deltacombat_Animal = original.Deltacombat_Animal;
     	clone.Deltacombat_Monsters = original.Deltacombat_Monsters;
     	clone.Deltacombat_Creatures = original.Deltacombat_Creatures;
     	clone.Deltacombat_VanillaBosses = original.Deltacombat_VanillaBosses;
     	clone.Deltacombat_MaxHealth = original.Deltacombat_MaxHealth;
     	// The equipment slots end the always-copied group. Every field assigned after the
     	// isWasDeath check is lost on death.
     	clone.ScarfSlot = original.ScarfSlot;
     	clone.RingSlot = original.RingSlot;
   
   		// isWasDeath is false when the player was replaced without dying, and only then is the
   		// state below carried over. After a death these fields keep the new object's initializers,
   		// so Battling, Turn, TensionPoints and the timers start again from false or 0.
   		if (!event.isWasDeath()) {
   			// Flags such as Battling, Won and Lost are kept only on a non-death replacement.
   			clone.Battling = original.Battling;
   			clone.Won = original.Won;
   			clone.Lost = original.Lost;
   			clone.YourTurn = original.YourTurn;
   			clone.Turn = original.Turn;
   			// Strings are immutable, so assigning the same reference keeps the text fixed no
   			// matter what later happens to the old object.
   			clone.Opponent = original.Opponent;
   			clone.O_atk = original.O_atk;
   			clone.O_def = original.O_def;
   			clone.O_Health = original.O_Health;
   			clone.O_maxhealth = original.O_maxhealth;
   			clone.EndBattle = original.EndBattle;
   			clone.IsNOTItPossibleToFlee = original.IsNOTItPossibleToFlee;
   			clone.IsNOTItPossibleToAttack = original.IsNOTItPossibleToAttack;
   			clone.Mercy = original.Mercy;
   			clone.IsNOTitPossibleToMercy = original.IsNOTitPossibleToMercy;
   			clone.StoredAttackDamagePlayer = original.StoredAttackDamagePlayer;
   			clone.totalDamage = original.totalDamage;
   			clone.Message = original.Message;
   			clone.ScaredOpponent = original.ScaredOpponent;
   			clone.IsDefending = original.IsDefending;
   			clone.SavedTurn = original.SavedTurn;
   			clone.AreThereOptionsOnTheScreen = original.AreThereOptionsOnTheScreen;
   			clone.Option1 = original.Option1;
   			clone.Option2 = original.Option2;
   			clone.Option3 = original.Option3;
   			clone.TPBAR = original.TPBAR;
   			// TensionPoints is copied only here, while MaxTensionPoints is in the unconditional
   			// block. After a death the maximum survives but the current amount restarts at 0.
   			clone.TensionPoints = original.TensionPoints;
   			clone.MercyTries = original.MercyTries;
   			clone.ButtonPushCooldown = original.ButtonPushCooldown;
   			clone.IsOpponentSpareable = original.IsOpponentSpareable;
   			clone.ShowTextTimer = original.ShowTextTimer;
   			clone.OpponentName = original.OpponentName;
   			clone.HealthBarSprite = original.HealthBarSprite;
   			clone.HealthBarOpponentSprite = original.HealthBarOpponentSprite;
   			clone.CastedABuster = original.CastedABuster;
   			clone.SpellDamage = original.SpellDamage;
   			clone.ChangeTurnN = original.ChangeTurnN;
   			clone.ChangeTurnM = original.ChangeTurnM;
   			clone.WaitBeforeChangingTurn = original.WaitBeforeChangingTurn;
   			clone.HealParticleTimer = original.HealParticleTimer;
   			clone.HealParticleTimer_Opponent = original.HealParticleTimer_Opponent;
   			clone.DEFParticleTimer = original.DEFParticleTimer;
   			clone.DEFParticleTimer_Opponent = original.DEFParticleTimer_Opponent;
   			clone.BusterParticleTimer = original.BusterParticleTimer;
   			clone.BusterParticleTimer_Opponent = original.BusterParticleTimer_Opponent;
   			clone.SprinklesParticleTimer = original.SprinklesParticleTimer;
   			clone.SprinklesParticleTimer_Opponent = original.SprinklesParticleTimer_Opponent;
   			clone.RoundTime = original.RoundTime;
   			clone.IceShockParticleTimer = original.IceShockParticleTimer;
   			clone.IceShockParticleTimerOpponent = original.IceShockParticleTimerOpponent;
   			clone.MenuIsOpen = original.MenuIsOpen;
   			clone.Dodges = original.Dodges;
   			clone.TurnsWithDodge = original.TurnsWithDodge;
   			clone.Dodging = original.Dodging;
   			clone.TurnsCounterToGiveDodges = original.TurnsCounterToGiveDodges;
   			clone.HealthBeforeAttacking = original.HealthBeforeAttacking;
   			clone.HealthAfterAttacking = original.HealthAfterAttacking;
   			clone.FireAttackParticleTimer = original.FireAttackParticleTimer;
   			clone.FireAttackParticleTimerOpponent = original.FireAttackParticleTimerOpponent;
   			clone.GoodStatusIndex = original.GoodStatusIndex;
     		clone.BadStatusIndex = original.BadStatusIndex;
     		clone.WaitBeforeChangingStatusIndex = original.WaitBeforeChangingStatusIndex;
     		clone.CountedStatuses = original.CountedStatuses;
     		clone.CountedBadStatues = original.CountedBadStatues;
     		clone.WaitBeforeChangingBadStatusIndex = original.WaitBeforeChangingBadStatusIndex;
     		clone.CountedBadStatuesOpponent = original.CountedBadStatuesOpponent;
     		clone.CountedGoodStatuesOpponent = original.CountedGoodStatuesOpponent;
     		clone.GoodStatusIndexOpponent = original.GoodStatusIndexOpponent;
     		clone.BadStatusIndexOpponent = original.BadStatusIndexOpponent;
     		clone.SlashParticleTimer = original.SlashParticleTimer;
     		clone.SlashParticleTimerOpponent = original.SlashParticleTimerOpponent;
     		clone.ArrowParticleTimer = original.ArrowParticleTimer;
     		clone.ArrowParticleTimerOpponent = original.ArrowParticleTimerOpponent;
     		clone.CutParticleTimer = original.CutParticleTimer;
     		clone.CutParticleTimerOpponent = original.CutParticleTimerOpponent;
     		clone.PacifyAttempts = original.PacifyAttempts;
     		clone.PacifyParticleTimer = original.PacifyParticleTimer;
     		clone.PacifyParticleTimerOpponent = original.PacifyParticleTimerOpponent;
     		clone.TwoTurnsSpell = original.TwoTurnsSpell;
     		clone.EnergyBeamParticleTimer = original.EnergyBeamParticleTimer;
     		clone.EnergyBeamParticleTimerOpponent = original.EnergyBeamParticleTimerOpponent;
     		clone.TwoTurnSpellCheck = original.TwoTurnSpellCheck;
     		// Seed is copied only on a non-death replacement. After a death, the new object's
     		// initializer draws a fresh random seed.
     		clone.Seed = original.Seed;
     		clone.Creeperexplosiontimerparticle = original.Creeperexplosiontimerparticle;
     		clone.ActionNumberOfMonsterOpponent = original.ActionNumberOfMonsterOpponent;
     		clone.Act_Opponent = original.Act_Opponent;
     		clone.Fight_Opponent = original.Fight_Opponent;
     		clone.Heal_Opponent = original.Heal_Opponent;
     		clone.STAAAHH_PLATINUM = original.STAAAHH_PLATINUM;
     		clone.STAAAHH_PLATINUM_Opponent = original.STAAAHH_PLATINUM_Opponent;
     		clone.ImpactParticleOpponent = original.ImpactParticleOpponent;
     		clone.IceSpikesParticleTimer = original.IceSpikesParticleTimer;
     		clone.IceSpikesParticleTimer_Opponent = original.IceSpikesParticleTimer_Opponent;
     		clone.IceShieldTimer = original.IceShieldTimer;
     		clone.IceShieldTimer_Opponent = original.IceShieldTimer_Opponent;
     		clone.ImpactFrameTimer_Opponent = original.ImpactFrameTimer_Opponent;
     		clone.WaitBeforeEndingBattle = original.WaitBeforeEndingBattle;
     		clone.ArrowAttack = original.ArrowAttack;
     		clone.ArrowDamageIncreaser = original.ArrowDamageIncreaser;
     		clone.TargetParticleTimer = original.TargetParticleTimer;
     		clone.ShowArrowTarget = original.ShowArrowTarget;
     		clone.FireColumnTimer = original.FireColumnTimer;
     		clone.FireColumnTimerOpponent = original.FireColumnTimerOpponent;
     		clone.SmokingTimer = original.SmokingTimer;
     		clone.DivineSmiteParticleTimer = original.DivineSmiteParticleTimer;
     		clone.DivineSmiteParticleTimerOpponent = original.DivineSmiteParticleTimerOpponent;
     		clone.PlayBattleMusic = original.PlayBattleMusic;
     		clone.MusicLenght = original.MusicLenght;
     		clone.RevolverShotParticleTimer = original.RevolverShotParticleTimer;
     		clone.RevolverShotParticleTimerOpponent = original.RevolverShotParticleTimerOpponent;
     		clone.LastResorted = original.LastResorted;
     		clone.VoodooDollTimer = original.VoodooDollTimer;
     		clone.VoodooDollTimerOpponent = original.VoodooDollTimerOpponent;
     		clone.FireballTimer = original.FireballTimer;
     		clone.FireballTimerOpponent = original.FireballTimerOpponent;
     		clone.WardenTimerOpponent = original.WardenTimerOpponent;
     		clone.OpponentIsChargingAttack = original.OpponentIsChargingAttack;
     		clone.EmeraldSplashOpponent = original.EmeraldSplashOpponent;
     		clone.CappelloSalscicciaTimer = original.CappelloSalscicciaTimer;
     		clone.VexSlashOpponentTimer = original.VexSlashOpponentTimer;
     		clone.EvokerFangsOpponentTimer = original.EvokerFangsOpponentTimer;
     		clone.EndermanStareOpponentTimer = original.EndermanStareOpponentTimer;
     		clone.EndermanBlockLaunchOpponentTimer = original.EndermanBlockLaunchOpponentTimer;
     		clone.ShulkerBulletTimer = original.ShulkerBulletTimer;
     		clone.ExplodeParticleTimer = original.ExplodeParticleTimer;
     		clone.WitherSkullTimer = original.WitherSkullTimer;
     		clone.WitheringSkullTimer = original.WitheringSkullTimer;
     		clone.EnergyBarSprite = original.EnergyBarSprite;
     		clone.SwoonTimer = original.SwoonTimer;
     		clone.swoonTimerOpponentr = original.swoonTimerOpponentr;
     		clone.SwoonEnemy = original.SwoonEnemy;
     		clone.SwoonTextTimer = original.SwoonTextTimer;
     		clone.AnnoyingDogFrame = original.AnnoyingDogFrame;
     		clone.AnnoyingDogTimer = original.AnnoyingDogTimer;
   		}
   		// Installing the filled object replaces whatever attachment the new entity had. Clients
   		// learn of it only through later sync calls, since nothing is sent from here.
   		event.getEntity().setData(PLAYER_VARIABLES, clone);
    }
  }
  /**
   * Plain mutable holder for every per-player value. All fields are public and are read or written
   * directly by other code, and the NBT methods below list each one by name.
   */
  public static class PlayerVariables implements INBTSerializable<CompoundTag> {
   /**
    * The defaults below apply to fresh objects only. deserializeNBT overwrites every field, so a
    * tag without a key gives false, 0, an empty string or an empty stack, not these initializers.
    */
   public boolean Battling = false;
   public boolean Won = false;
   public boolean Lost = false;
   public boolean YourTurn = false;
   /**
    * Counters and amounts are all stored as double, including values that look whole, and are
    * written with putDouble.
    */
   public double Turn = 0;
   /**
    * String fields start as a literal pair of double-quote characters rather than as an empty
    * string.
    */
   public String Opponent = "\"\"";
   public double O_atk = 0;
   public double O_def = 0;
   public double O_Health = 0;
   public double O_maxhealth = 0;
   public boolean EndBattle = false;
   public boolean IsNOTItPossibleToFlee = false;
   public boolean IsNOTItPossibleToAttack = false;
   public boolean Mercy = false;
   public boolean IsNOTitPossibleToMercy = false;
   public double StoredAttackDamagePlayer = 0;
   public double totalDamage = 0;
   public String Message = "\"\"";
   public boolean ScaredOpponent = false;
   public boolean IsDefending = false;
   public double SavedTurn = 0;
   public boolean AreThereOptionsOnTheScreen = false;
   public String Option1 = "\"\"";
   public String Option2 = "\"\"";
   public String Option3 = "\"\"";
   public String Spell1 = "\"\"";
   public String Spell2 = "\"\"";
   public String Spell3 = "\"\"";
   public String Spell4 = "\"\"";
   public double TPBAR = 0;
   /**
    * TensionPoints and MaxTensionPoints are separate plain doubles. Nothing in this class caps one
    * at the other, so any limit is kept by the code that writes them.
    */
   public double TensionPoints = 0;
   public double MaxTensionPoints = 0;
   public double MercyTries = 0;
   public String SelectedSpell = "\"\"";
   public double ButtonPushCooldown = 0;
   public boolean IsOpponentSpareable = false;
   public double ShowTextTimer = 0;
   public String DisplayNameForPlayer = "\"\"";
   public String OpponentName = "\"\"";
   public double HealthBarSprite = 0;
   public double HealthBarOpponentSprite = 0;
   public boolean CastedABuster = false;
   public double SpellDamage = 0;
   public boolean ChangeTurnN = false;
   public boolean ChangeTurnM = false;
   public double WaitBeforeChangingTurn = 0;
   public double HealParticleTimer = 0;
   public double HealParticleTimer_Opponent = 0;
   public double DEFParticleTimer = 0;
   public double DEFParticleTimer_Opponent = 0;
   public double BusterParticleTimer = 0;
   public double BusterParticleTimer_Opponent = 0;
   public double SprinklesParticleTimer = 0;
   public double SprinklesParticleTimer_Opponent = 0;
   public double RoundTime = 0;
   /**
    * Item slots start as ItemStack.EMPTY, the shared empty-stack constant, never null.
    * Serialization depends on that, since it calls saveOptional on each slot.
    */
   public ItemStack Item1 = ItemStack.EMPTY;
   public ItemStack Item2 = ItemStack.EMPTY;
   public ItemStack Item3 = ItemStack.EMPTY;
   public ItemStack Item4 = ItemStack.EMPTY;
   /**
    * The quantities are four separate doubles, the first without a numeric suffix. Clone, save and
    * load each handle them one by one.
    */
   public double QuantityOfItem = 0;
   public double QuantityOfItem2 = 0;
   public double QuantityOfItem3 = 0;
   public double QuantityOfItem4 = 0;
   public double IceShockParticleTimer = 0;
   public double IceShockParticleTimerOpponent = 0;
   public ItemStack SelectedItem = ItemStack.EMPTY;
   public double Index = 0;
   public boolean MenuIsOpen = false;
   public double CostSpell1 = 0;
   public double CostSpell2 = 0;
   public double CostSpell3 = 0;
   public double CostSpell4 = 0;
   public double Dodges = 0;
   public double TurnsWithDodge = 0;
   public boolean Dodging = false;
   public double TurnsCounterToGiveDodges = 0;
   public double HealthBeforeAttacking = 0;
   public double HealthAfterAttacking = 0;
   public double FireAttackParticleTimer = 0;
   public double FireAttackParticleTimerOpponent = 0;
   public double GoodStatusIndex = 0;
   public double BadStatusIndex = 0;
   public double WaitBeforeChangingStatusIndex = 0;
   public double CountedStatuses = 0;
   public double CountedBadStatues = 0;
   public double WaitBeforeChangingBadStatusIndex = 0;
   public double CountedBadStatuesOpponent = 0;
   public double CountedGoodStatuesOpponent = 0;
   public double GoodStatusIndexOpponent = 0;
   public double BadStatusIndexOpponent = 0;
   public double SlashParticleTimer = 0;
   public double SlashParticleTimerOpponent = 0;
   public double ArrowParticleTimer = 0;
   public double ArrowParticleTimerOpponent = 0;
   public double CutParticleTimer = 0;
   public double CutParticleTimerOpponent = 0;
   public double PacifyAttempts = 0;
   public double PacifyParticleTimer = 0;
   public double PacifyParticleTimerOpponent = 0;
   public boolean TwoTurnsSpell = false;
   public double EnergyBeamParticleTimer = 0;
   public double EnergyBeamParticleTimerOpponent = 0;
   public boolean TwoTurnSpellCheck = false;
   /**
    * Gives a random whole number from 0 up to but not including 2^48 = 281474976710656.
    * Math.random gives a value in [0,1), and scaling then flooring drops the fraction, so a draw
    * of 0.5 gives 140737488355328. Doubles hold every integer below 2^53 exactly, so no rounding
    * occurs. Every new object draws its own value, though deserializeNBT later replaces it when
    * data is loaded.
    */
   public double Seed = Math.floor(Math.random() * Math.pow(2, 48));
   public double Creeperexplosiontimerparticle = 0;
   public double ActionNumberOfMonsterOpponent = 0;
   public boolean Act_Opponent = false;
   public boolean Fight_Opponent = false;
   public boolean Heal_Opponent = false;
   public String Card = "\"\"";
   public double STAAAHH_PLATINUM = 0;
   public double STAAAHH_PLATINUM_Opponent = 0;
   public double ImpactParticleOpponent = 0;
   public double IceSpikesParticleTimer = 0;
   public double IceSpikesParticleTimer_Opponent = 0;
   public double IceShieldTimer = 0;
   public double IceShieldTimer_Opponent = 0;
   public double ImpactFrameTimer_Opponent = 0;
   /**
    * Dontshowmessage sits in the always-copied group of clonePlayer, so it persists across deaths.
    */
   public boolean Dontshowmessage = false;
   public double WaitBeforeEndingBattle = 0;
   public boolean ArrowAttack = false;
   public double ArrowDamageIncreaser = 0;
   public double TargetParticleTimer = 0;
   public boolean ShowArrowTarget = false;
   public double FireColumnTimer = 0;
   public double FireColumnTimerOpponent = 0;
   public double SmokingTimer = 0;
   public double DivineSmiteParticleTimer = 0;
   public double DivineSmiteParticleTimerOpponent = 0;
   public boolean PlayBattleMusic = false;
   public double MusicLenght = 0;
   /**
    * Volume is the only numeric field with a fixed non-zero initializer, 0.1. A saved tag lacking
    * the key would load it as 0 instead.
    */
   public double Volume = 0.1;
   public double RevolverShotParticleTimer = 0;
   public double RevolverShotParticleTimerOpponent = 0;
   public boolean LastResorted = false;
   public double VoodooDollTimer = 0;
   public double VoodooDollTimerOpponent = 0;
   public double FireballTimer = 0;
   public double FireballTimerOpponent = 0;
   public double WardenTimerOpponent = 0;
   public double OpponentIsChargingAttack = 0;
   public double EmeraldSplashOpponent = 0;
   public double CappelloSalscicciaTimer = 0;
   public double VexSlashOpponentTimer = 0;
   public double EvokerFangsOpponentTimer = 0;
   public double EndermanStareOpponentTimer = 0;
   public double EndermanBlockLaunchOpponentTimer = 0;
   public double ShulkerBulletTimer = 0;
   public double CacoonTimer = 0;
   public double ExplodeParticleTimer = 0;
   public double WitherSkullTimer = 0;
   public double WitheringSkullTimer = 0;
   public double EnergyBarSprite = 0;
   public double SwoonTimer = 0;
   public double swoonTimerOpponentr = 0;
   public boolean SwoonEnemy = false;
   public double SwoonTextTimer = 0;
   /**
    * These flags and Deltacombat_MaxHealth are always copied by clonePlayer, so they persist
    * across deaths.
    */
   public boolean Deltacombat_Animal = false;
   public boolean Deltacombat_Monsters = false;
   public boolean Deltacombat_Creatures = false;
   public boolean Deltacombat_VanillaBosses = false;
   public double Deltacombat_MaxHealth = 0;
   public double AnnoyingDogFrame = 0;
   public double AnnoyingDogTimer = 0;
   /**
    * Equipment slots, always copied by clonePlayer and stored as nested compounds like the other
    * stacks.
    */
   public ItemStack ScarfSlot = ItemStack.EMPTY;
   public ItemStack RingSlot = ItemStack.EMPTY;
   /**
    * Writes every field under a key equal to its field name. The keys must match deserializeNBT
    * exactly, because a mismatch loads silently as a default instead of failing. The lookup
    * provider is needed only for the item stacks, whose components are encoded against the
    * registries.
    */
   @Override public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
    // A new tag is built on each call, so the result is a snapshot that later changes to primitive
    // or string fields do not alter.
    CompoundTag nbt = new CompoundTag();
    // putBoolean stores a byte tag, which getBoolean reads back as true for any non-zero value.
    nbt.putBoolean("Battling", Battling);
    nbt.putBoolean("Won", Won);
    nbt.putBoolean("Lost", Lost);
    nbt.putBoolean("YourTurn", YourTurn);
    nbt.putDouble("Turn", Turn);
    nbt.putString("Opponent", Opponent);
    nbt.putDouble("O_atk", O_atk);
    nbt.putDouble("O_def", O_def);
    nbt.putDouble("O_Health", O_Health);
    nbt.putDouble("O_maxhealth", O_maxhealth);
    nbt.putBoolean("EndBattle", EndBattle);
    nbt.putBoolean("IsNOTItPossibleToFlee", IsNOTItPossibleToFlee);
    nbt.putBoolean("IsNOTItPossibleToAttack", IsNOTItPossibleToAttack);
    nbt.putBoolean("Mercy", Mercy);
    nbt.putBoolean("IsNOTitPossibleToMercy", IsNOTitPossibleToMercy);
    nbt.putDouble("StoredAttackDamagePlayer", StoredAttackDamagePlayer);
    nbt.putDouble("totalDamage", totalDamage);
    nbt.putString("Message", Message);
    nbt.putBoolean("ScaredOpponent", ScaredOpponent);
    nbt.putBoolean("IsDefending", IsDefending);
    nbt.putDouble("SavedTurn", SavedTurn);
    nbt.putBoolean("AreThereOptionsOnTheScreen", AreThereOptionsOnTheScreen);
    nbt.putString("Option1", Option1);
    nbt.putString("Option2", Option2);
    nbt.putString("Option3", Option3);
    nbt.putString("Spell1", Spell1);
    nbt.putString("Spell2", Spell2);
    nbt.putString("Spell3", Spell3);
    nbt.putString("Spell4", Spell4);
    nbt.putDouble("TPBAR", TPBAR);
    nbt.putDouble("TensionPoints", TensionPoints);
    nbt.putDouble("MaxTensionPoints", MaxTensionPoints);
    nbt.putDouble("MercyTries", MercyTries);
    nbt.putString("SelectedSpell", SelectedSpell);
    nbt.putDouble("ButtonPushCooldown", ButtonPushCooldown);
    nbt.putBoolean("IsOpponentSpareable", IsOpponentSpareable);
    nbt.putDouble("ShowTextTimer", ShowTextTimer);
    nbt.putString("DisplayNameForPlayer", DisplayNameForPlayer);
    nbt.putString("OpponentName", OpponentName);
    nbt.putDouble("HealthBarSprite", HealthBarSprite);
    nbt.putDouble("HealthBarOpponentSprite", HealthBarOpponentSprite);
    nbt.putBoolean("CastedABuster", CastedABuster);
    nbt.putDouble("SpellDamage", SpellDamage);
    nbt.putBoolean("ChangeTurnN", ChangeTurnN);
    nbt.putBoolean("ChangeTurnM", ChangeTurnM);
    nbt.putDouble("WaitBeforeChangingTurn", WaitBeforeChangingTurn);
    nbt.putDouble("HealParticleTimer", HealParticleTimer);
    nbt.putDouble("HealParticleTimer_Opponent", HealParticleTimer_Opponent);
    nbt.putDouble("DEFParticleTimer", DEFParticleTimer);
    nbt.putDouble("DEFParticleTimer_Opponent", DEFParticleTimer_Opponent);
    nbt.putDouble("BusterParticleTimer", BusterParticleTimer);
    nbt.putDouble("BusterParticleTimer_Opponent", BusterParticleTimer_Opponent);
    nbt.putDouble("SprinklesParticleTimer", SprinklesParticleTimer);
    nbt.putDouble("SprinklesParticleTimer_Opponent", SprinklesParticleTimer_Opponent);
    nbt.putDouble("RoundTime", RoundTime);
    // saveOptional writes an empty compound for an empty stack instead of failing. Empty slots
    // therefore round-trip to ItemStack.EMPTY through parseOptional.
    nbt.put("Item1", Item1.saveOptional(lookupProvider));
    nbt.put("Item2", Item2.saveOptional(lookupProvider));
    nbt.put("Item3", Item3.saveOptional(lookupProvider));
    nbt.put("Item4", Item4.saveOptional(lookupProvider));
    nbt.putDouble("QuantityOfItem", QuantityOfItem);
    nbt.putDouble("QuantityOfItem2", QuantityOfItem2);
    nbt.putDouble("QuantityOfItem3", QuantityOfItem3);
    nbt.putDouble("QuantityOfItem4", QuantityOfItem4);
    nbt.putDouble("IceShockParticleTimer", IceShockParticleTimer);
    nbt.putDouble("IceShockParticleTimerOpponent", IceShockParticleTimerOpponent);
    nbt.put("SelectedItem", SelectedItem.saveOptional(lookupProvider));
    nbt.putDouble("Index", Index);
    nbt.putBoolean("MenuIsOpen", MenuIsOpen);
    nbt.putDouble("CostSpell1", CostSpell1);
    nbt.putDouble("CostSpell2", CostSpell2);
    nbt.putDouble("CostSpell3", CostSpell3);
    nbt.putDouble("CostSpell4", CostSpell4);
    nbt.putDouble("Dodges", Dodges);
    nbt.putDouble("TurnsWithDodge", TurnsWithDodge);
    nbt.putBoolean("Dodging", Dodging);
    nbt.putDouble("TurnsCounterToGiveDodges", TurnsCounterToGiveDodges);
    nbt.putDouble("HealthBeforeAttacking", HealthBeforeAttacking);
    nbt.putDouble("HealthAfterAttacking", HealthAfterAttacking);
    nbt.putDouble("FireAttackParticleTimer", FireAttackParticleTimer);
    nbt.putDouble("FireAttackParticleTimerOpponent", FireAttackParticleTimerOpponent);
    nbt.putDouble("GoodStatusIndex", GoodStatusIndex);
    nbt.putDouble("BadStatusIndex", BadStatusIndex);
    nbt.putDouble("WaitBeforeChangingStatusIndex", WaitBeforeChangingStatusIndex);
    nbt.putDouble("CountedStatuses", CountedStatuses);
    nbt.putDouble("CountedBadStatues", CountedBadStatues);
    nbt.putDouble("WaitBeforeChangingBadStatusIndex", WaitBeforeChangingBadStatusIndex);
    nbt.putDouble("CountedBadStatuesOpponent", CountedBadStatuesOpponent);
    nbt.putDouble("CountedGoodStatuesOpponent", CountedGoodStatuesOpponent);
    nbt.putDouble("GoodStatusIndexOpponent", GoodStatusIndexOpponent);
    nbt.putDouble("BadStatusIndexOpponent", BadStatusIndexOpponent);
    nbt.putDouble("SlashParticleTimer", SlashParticleTimer);
    nbt.putDouble("SlashParticleTimerOpponent", SlashParticleTimerOpponent);
    nbt.putDouble("ArrowParticleTimer", ArrowParticleTimer);
    nbt.putDouble("ArrowParticleTimerOpponent", ArrowParticleTimerOpponent);
    nbt.putDouble("CutParticleTimer", CutParticleTimer);
    nbt.putDouble("CutParticleTimerOpponent", CutParticleTimerOpponent);
    nbt.putDouble("PacifyAttempts", PacifyAttempts);
    nbt.putDouble("PacifyParticleTimer", PacifyParticleTimer);
    nbt.putDouble("PacifyParticleTimerOpponent", PacifyParticleTimerOpponent);
    nbt.putBoolean("TwoTurnsSpell", TwoTurnsSpell);
    nbt.putDouble("EnergyBeamParticleTimer", EnergyBeamParticleTimer);
    nbt.putDouble("EnergyBeamParticleTimerOpponent", EnergyBeamParticleTimerOpponent);
    nbt.putBoolean("TwoTurnSpellCheck", TwoTurnSpellCheck);
    // putDouble keeps all 64 bits, so the integer seed, always below 2^53, survives saving
    // exactly.
    nbt.putDouble("Seed", Seed);
    nbt.putDouble("Creeperexplosiontimerparticle", Creeperexplosiontimerparticle);
    nbt.putDouble("ActionNumberOfMonsterOpponent", ActionNumberOfMonsterOpponent);
    nbt.putBoolean("Act_Opponent", Act_Opponent);
    nbt.putBoolean("Fight_Opponent", Fight_Opponent);
    nbt.putBoolean("Heal_Opponent", Heal_Opponent);
    nbt.putString("Card", Card);
    nbt.putDouble("STAAAHH_PLATINUM", STAAAHH_PLATINUM);
    nbt.putDouble("STAAAHH_PLATINUM_Opponent", STAAAHH_PLATINUM_Opponent);
    nbt.putDouble("ImpactParticleOpponent", ImpactParticleOpponent);
    nbt.putDouble("IceSpikesParticleTimer", IceSpikesParticleTimer);
    nbt.putDouble("IceSpikesParticleTimer_Opponent", IceSpikesParticleTimer_Opponent);
    nbt.putDouble("IceShieldTimer", IceShieldTimer);
    nbt.putDouble("IceShieldTimer_Opponent", IceShieldTimer_Opponent);
    nbt.putDouble("ImpactFrameTimer_Opponent", ImpactFrameTimer_Opponent);
    nbt.putBoolean("Dontshowmessage", Dontshowmessage);
    nbt.putDouble("WaitBeforeEndingBattle", WaitBeforeEndingBattle);
    nbt.putBoolean("ArrowAttack", ArrowAttack);
    nbt.putDouble("ArrowDamageIncreaser", ArrowDamageIncreaser);
    nbt.putDouble("TargetParticleTimer", TargetParticleTimer);
    nbt.putBoolean("ShowArrowTarget", ShowArrowTarget);
    nbt.putDouble("FireColumnTimer", FireColumnTimer);
    nbt.putDouble("FireColumnTimerOpponent", FireColumnTimerOpponent);
    nbt.putDouble("SmokingTimer", SmokingTimer);
    nbt.putDouble("DivineSmiteParticleTimer", DivineSmiteParticleTimer);
    nbt.putDouble("DivineSmiteParticleTimerOpponent", DivineSmiteParticleTimerOpponent);
    nbt.putBoolean("PlayBattleMusic", PlayBattleMusic);
    nbt.putDouble("MusicLenght", MusicLenght);
    nbt.putDouble("Volume", Volume);
    nbt.putDouble("RevolverShotParticleTimer", RevolverShotParticleTimer);
    nbt.putDouble("RevolverShotParticleTimerOpponent", RevolverShotParticleTimerOpponent);
    nbt.putBoolean("LastResorted", LastResorted);
    nbt.putDouble("VoodooDollTimer", VoodooDollTimer);
    nbt.putDouble("VoodooDollTimerOpponent", VoodooDollTimerOpponent);
    nbt.putDouble("FireballTimer", FireballTimer);
    nbt.putDouble("FireballTimerOpponent", FireballTimerOpponent);
    nbt.putDouble("WardenTimerOpponent", WardenTimerOpponent);
    nbt.putDouble("OpponentIsChargingAttack", OpponentIsChargingAttack);
    nbt.putDouble("EmeraldSplashOpponent", EmeraldSplashOpponent);
    nbt.putDouble("CappelloSalscicciaTimer", CappelloSalscicciaTimer);
    nbt.putDouble("VexSlashOpponentTimer", VexSlashOpponentTimer);
    nbt.putDouble("EvokerFangsOpponentTimer", EvokerFangsOpponentTimer);
    nbt.putDouble("EndermanStareOpponentTimer", EndermanStareOpponentTimer);
    nbt.putDouble("EndermanBlockLaunchOpponentTimer", EndermanBlockLaunchOpponentTimer);
    nbt.putDouble("ShulkerBulletTimer", ShulkerBulletTimer);
    nbt.putDouble("CacoonTimer", CacoonTimer);
    nbt.putDouble("ExplodeParticleTimer", ExplodeParticleTimer);
    nbt.putDouble("WitherSkullTimer", WitherSkullTimer);
    nbt.putDouble("WitheringSkullTimer", WitheringSkullTimer);
    nbt.putDouble("EnergyBarSprite", EnergyBarSprite);
    nbt.putDouble("SwoonTimer", SwoonTimer);
    nbt.putDouble("swoonTimerOpponentr", swoonTimerOpponentr);
    nbt.putBoolean("SwoonEnemy", SwoonEnemy);
    nbt.putDouble("SwoonTextTimer", SwoonTextTimer);
    nbt.putBoolean("Deltacombat_Animal", Deltacombat_Animal);
    nbt.putBoolean("Deltacombat_Monsters", Deltacombat_Monsters);
    nbt.putBoolean("Deltacombat_Creatures", Deltacombat_Creatures);
    nbt.putBoolean("Deltacombat_VanillaBosses", Deltacombat_VanillaBosses);
    nbt.putDouble("Deltacombat_MaxHealth", Deltacombat_MaxHealth);
    nbt.putDouble("AnnoyingDogFrame", AnnoyingDogFrame);
    nbt.putDouble("AnnoyingDogTimer", AnnoyingDogTimer);
    // The equipment stacks are written the same way as the other slots, as nested compounds under
    // their own keys.
    nbt.put("ScarfSlot", ScarfSlot.saveOptional(lookupProvider));
    nbt.put("RingSlot", RingSlot.saveOptional(lookupProvider));
    // The finished tag serves both for disk saving through the attachment and as the body of the
    // sync packet.
    return nbt;
   }

   /**
    * Restores each field from the tag under the same key serializeNBT used. Missing or wrongly
    * typed keys do not throw, because CompoundTag getters return false, 0 or an empty string.
    * Older saves without a newer field therefore load with that default.
    */
   @Override public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
    Battling = nbt.getBoolean("Battling");
    Won = nbt.getBoolean("Won");
    Lost = nbt.getBoolean("Lost");
    YourTurn = nbt.getBoolean("YourTurn");
    // Doubles come back exactly as written, so counters like Turn keep any fractional part they
    // were given.
    Turn = nbt.getDouble("Turn");
    // An absent string key reads as an empty string here, not as the quote-pair initializer.
    Opponent = nbt.getString("Opponent");
    O_atk = nbt.getDouble("O_atk");
    O_def = nbt.getDouble("O_def");
    O_Health = nbt.getDouble("O_Health");
    O_maxhealth = nbt.getDouble("O_maxhealth");
    EndBattle = nbt.getBoolean("EndBattle");
    IsNOTItPossibleToFlee = nbt.getBoolean("IsNOTItPossibleToFlee");
    IsNOTItPossibleToAttack = nbt.getBoolean("IsNOTItPossibleToAttack");
    Mercy = nbt.getBoolean("Mercy");
    IsNOTitPossibleToMercy = nbt.getBoolean("IsNOTitPossibleToMercy");
    StoredAttackDamagePlayer = nbt.getDouble("StoredAttackDamagePlayer");
    totalDamage = nbt.getDouble("totalDamage");
    Message = nbt.getString("Message");
    ScaredOpponent = nbt.getBoolean("ScaredOpponent");
    IsDefending = nbt.getBoolean("IsDefending");
    SavedTurn = nbt.getDouble("SavedTurn");
    AreThereOptionsOnTheScreen = nbt.getBoolean("AreThereOptionsOnTheScreen");
    Option1 = nbt.getString("Option1");
    Option2 = nbt.getString("Option2");
    Option3 = nbt.getString("Option3");
    Spell1 = nbt.getString("Spell1");
    Spell2 = nbt.getString("Spell2");
    Spell3 = nbt.getString("Spell3");
    Spell4 = nbt.getString("Spell4");
    TPBAR = nbt.getDouble("TPBAR");
    TensionPoints = nbt.getDouble("TensionPoints");
    MaxTensionPoints = nbt.getDouble("MaxTensionPoints");
    MercyTries = nbt.getDouble("MercyTries");
    SelectedSpell = nbt.getString("SelectedSpell");
    ButtonPushCooldown = nbt.getDouble("ButtonPushCooldown");
    IsOpponentSpareable = nbt.getBoolean("IsOpponentSpareable");
    ShowTextTimer = nbt.getDouble("ShowTextTimer");
    DisplayNameForPlayer = nbt.getString("DisplayNameForPlayer");
    OpponentName = nbt.getString("OpponentName");
    HealthBarSprite = nbt.getDouble("HealthBarSprite");
    HealthBarOpponentSprite = nbt.getDouble("HealthBarOpponentSprite");
    CastedABuster = nbt.getBoolean("CastedABuster");
    SpellDamage = nbt.getDouble("SpellDamage");
    ChangeTurnN = nbt.getBoolean("ChangeTurnN");
    ChangeTurnM = nbt.getBoolean("ChangeTurnM");
    WaitBeforeChangingTurn = nbt.getDouble("WaitBeforeChangingTurn");
    HealParticleTimer = nbt.getDouble("HealParticleTimer");
    HealParticleTimer_Opponent = nbt.getDouble("HealParticleTimer_Opponent");
    DEFParticleTimer = nbt.getDouble("DEFParticleTimer");
    DEFParticleTimer_Opponent = nbt.getDouble("DEFParticleTimer_Opponent");
    BusterParticleTimer = nbt.getDouble("BusterParticleTimer");
    BusterParticleTimer_Opponent = nbt.getDouble("BusterParticleTimer_Opponent");
    SprinklesParticleTimer = nbt.getDouble("SprinklesParticleTimer");
    SprinklesParticleTimer_Opponent = nbt.getDouble("SprinklesParticleTimer_Opponent");
    RoundTime = nbt.getDouble("RoundTime");
    // getCompound returns an empty compound when the key is missing, and parseOptional turns an
    // empty compound into ItemStack.EMPTY. Absent slots therefore end up empty rather than null.
    Item1 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("Item1"));
    Item2 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("Item2"));
    Item3 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("Item3"));
    Item4 = ItemStack.parseOptional(lookupProvider, nbt.getCompound("Item4"));
    QuantityOfItem = nbt.getDouble("QuantityOfItem");
    QuantityOfItem2 = nbt.getDouble("QuantityOfItem2");
    QuantityOfItem3 = nbt.getDouble("QuantityOfItem3");
    QuantityOfItem4 = nbt.getDouble("QuantityOfItem4");
    IceShockParticleTimer = nbt.getDouble("IceShockParticleTimer");
    IceShockParticleTimerOpponent = nbt.getDouble("IceShockParticleTimerOpponent");
    SelectedItem = ItemStack.parseOptional(lookupProvider, nbt.getCompound("SelectedItem"));
    Index = nbt.getDouble("Index");
    MenuIsOpen = nbt.getBoolean("MenuIsOpen");
    CostSpell1 = nbt.getDouble("CostSpell1");
    CostSpell2 = nbt.getDouble("CostSpell2");
    CostSpell3 = nbt.getDouble("CostSpell3");
    CostSpell4 = nbt.getDouble("CostSpell4");
    Dodges = nbt.getDouble("Dodges");
    TurnsWithDodge = nbt.getDouble("TurnsWithDodge");
    Dodging = nbt.getBoolean("Dodging");
    TurnsCounterToGiveDodges = nbt.getDouble("TurnsCounterToGiveDodges");
    HealthBeforeAttacking = nbt.getDouble("HealthBeforeAttacking");
    HealthAfterAttacking = nbt.getDouble("HealthAfterAttacking");
    FireAttackParticleTimer = nbt.getDouble("FireAttackParticleTimer");
    FireAttackParticleTimerOpponent = nbt.getDouble("FireAttackParticleTimerOpponent");
    GoodStatusIndex = nbt.getDouble("GoodStatusIndex");
    BadStatusIndex = nbt.getDouble("BadStatusIndex");
    WaitBeforeChangingStatusIndex = nbt.getDouble("WaitBeforeChangingStatusIndex");
    CountedStatuses = nbt.getDouble("CountedStatuses");
    CountedBadStatues = nbt.getDouble("CountedBadStatues");
    WaitBeforeChangingBadStatusIndex = nbt.getDouble("WaitBeforeChangingBadStatusIndex");
    CountedBadStatuesOpponent = nbt.getDouble("CountedBadStatuesOpponent");
    CountedGoodStatuesOpponent = nbt.getDouble("CountedGoodStatuesOpponent");
    GoodStatusIndexOpponent = nbt.getDouble("GoodStatusIndexOpponent");
    BadStatusIndexOpponent = nbt.getDouble("BadStatusIndexOpponent");
    SlashParticleTimer = nbt.getDouble("SlashParticleTimer");
    SlashParticleTimerOpponent = nbt.getDouble("SlashParticleTimerOpponent");
    ArrowParticleTimer = nbt.getDouble("ArrowParticleTimer");
    ArrowParticleTimerOpponent = nbt.getDouble("ArrowParticleTimerOpponent");
    CutParticleTimer = nbt.getDouble("CutParticleTimer");
    CutParticleTimerOpponent = nbt.getDouble("CutParticleTimerOpponent");
    PacifyAttempts = nbt.getDouble("PacifyAttempts");
    PacifyParticleTimer = nbt.getDouble("PacifyParticleTimer");
    PacifyParticleTimerOpponent = nbt.getDouble("PacifyParticleTimerOpponent");
    TwoTurnsSpell = nbt.getBoolean("TwoTurnsSpell");
    EnergyBeamParticleTimer = nbt.getDouble("EnergyBeamParticleTimer");
    EnergyBeamParticleTimerOpponent = nbt.getDouble("EnergyBeamParticleTimerOpponent");
    TwoTurnSpellCheck = nbt.getBoolean("TwoTurnSpellCheck");
    // The saved seed replaces the random one drawn when this object was built, so a player's seed
    // stays fixed across saves and syncs.
    Seed = nbt.getDouble("Seed");
    Creeperexplosiontimerparticle = nbt.getDouble("Creeperexplosiontimerparticle");
    ActionNumberOfMonsterOpponent = nbt.getDouble("ActionNumberOfMonsterOpponent");
    Act_Opponent = nbt.getBoolean("Act_Opponent");
    Fight_Opponent = nbt.getBoolean("Fight_Opponent");
    Heal_Opponent = nbt.getBoolean("Heal_Opponent");
    Card = nbt.getString("Card");
    STAAAHH_PLATINUM = nbt.getDouble("STAAAHH_PLATINUM");
    STAAAHH_PLATINUM_Opponent = nbt.getDouble("STAAAHH_PLATINUM_Opponent");
    ImpactParticleOpponent = nbt.getDouble("ImpactParticleOpponent");
    IceSpikesParticleTimer = nbt.getDouble("IceSpikesParticleTimer");
    IceSpikesParticleTimer_Opponent = nbt.getDouble("IceSpikesParticleTimer_Opponent");
    IceShieldTimer = nbt.getDouble("IceShieldTimer");
    IceShieldTimer_Opponent = nbt.getDouble("IceShieldTimer_Opponent");
    ImpactFrameTimer_Opponent = nbt.getDouble("ImpactFrameTimer_Opponent");
    Dontshowmessage = nbt.getBoolean("Dontshowmessage");
    WaitBeforeEndingBattle = nbt.getDouble("WaitBeforeEndingBattle");
    ArrowAttack = nbt.getBoolean("ArrowAttack");
    ArrowDamageIncreaser = nbt.getDouble("ArrowDamageIncreaser");
    TargetParticleTimer = nbt.getDouble("TargetParticleTimer");
    ShowArrowTarget = nbt.getBoolean("ShowArrowTarget");
    FireColumnTimer = nbt.getDouble("FireColumnTimer");
    FireColumnTimerOpponent = nbt.getDouble("FireColumnTimerOpponent");
    SmokingTimer = nbt.getDouble("SmokingTimer");
    DivineSmiteParticleTimer = nbt.getDouble("DivineSmiteParticleTimer");
    DivineSmiteParticleTimerOpponent = nbt.getDouble("DivineSmiteParticleTimerOpponent");
    PlayBattleMusic = nbt.getBoolean("PlayBattleMusic");
    MusicLenght = nbt.getDouble("MusicLenght");
    // A tag without this key leaves Volume at 0, not at the 0.1 initializer.
    Volume = nbt.getDouble("Volume");
    RevolverShotParticleTimer = nbt.getDouble("RevolverShotParticleTimer");
    RevolverShotParticleTimerOpponent = nbt.getDouble("RevolverShotParticleTimerOpponent");
    LastResorted = nbt.getBoolean("LastResorted");
    VoodooDollTimer = nbt.getDouble("VoodooDollTimer");
    VoodooDollTimerOpponent = nbt.getDouble("VoodooDollTimerOpponent");
    FireballTimer = nbt.getDouble("FireballTimer");
    FireballTimerOpponent = nbt.getDouble("FireballTimerOpponent");
    WardenTimerOpponent = nbt.getDouble("WardenTimerOpponent");
    OpponentIsChargingAttack = nbt.getDouble("OpponentIsChargingAttack");
    EmeraldSplashOpponent = nbt.getDouble("EmeraldSplashOpponent");
    CappelloSalscicciaTimer = nbt.getDouble("CappelloSalscicciaTimer");
    VexSlashOpponentTimer = nbt.getDouble("VexSlashOpponentTimer");
    EvokerFangsOpponentTimer = nbt.getDouble("EvokerFangsOpponentTimer");
    EndermanStareOpponentTimer = nbt.getDouble("EndermanStareOpponentTimer");
    EndermanBlockLaunchOpponentTimer = nbt.getDouble("EndermanBlockLaunchOpponentTimer");
    ShulkerBulletTimer = nbt.getDouble("ShulkerBulletTimer");
    CacoonTimer = nbt.getDouble("CacoonTimer");
    ExplodeParticleTimer = nbt.getDouble("ExplodeParticleTimer");
    WitherSkullTimer = nbt.getDouble("WitherSkullTimer");
    WitheringSkullTimer = nbt.getDouble("WitheringSkullTimer");
    EnergyBarSprite = nbt.getDouble("EnergyBarSprite");
    SwoonTimer = nbt.getDouble("SwoonTimer");
    swoonTimerOpponentr = nbt.getDouble("swoonTimerOpponentr");
    SwoonEnemy = nbt.getBoolean("SwoonEnemy");
    SwoonTextTimer = nbt.getDouble("SwoonTextTimer");
    Deltacombat_Animal = nbt.getBoolean("Deltacombat_Animal");
    Deltacombat_Monsters = nbt.getBoolean("Deltacombat_Monsters");
    Deltacombat_Creatures = nbt.getBoolean("Deltacombat_Creatures");
    Deltacombat_VanillaBosses = nbt.getBoolean("Deltacombat_VanillaBosses");
    Deltacombat_MaxHealth = nbt.getDouble("Deltacombat_MaxHealth");
    AnnoyingDogFrame = nbt.getDouble("AnnoyingDogFrame");
    AnnoyingDogTimer = nbt.getDouble("AnnoyingDogTimer");
    // The equipment stacks are restored last. As with the other slots, a missing entry becomes
    // ItemStack.EMPTY.
    ScarfSlot = ItemStack.parseOptional(lookupProvider, nbt.getCompound("ScarfSlot"));
    RingSlot = ItemStack.parseOptional(lookupProvider, nbt.getCompound("RingSlot"));
   }
   /**
    * Broadcasts this object tagged with the given entity's id so clients can attach it to the
    * right entity. The callers in this file pass the player that owns this object, and handleData
    * uses that id to find it.
    */
   public void syncPlayerVariables(Entity entity) {
    // Only the server side sends. On a client-side level the call does nothing.
    if (!entity.level().isClientSide()) {
     // Every player in the entity's level gets the message, not just the owner, so other clients
     // also hold a copy of this player's values. The list is first copied into an ArrayList, so
     // the loop walks a fixed snapshot even if the level's player list changes while packets go
     // out.
     for (Entity entityiterator : new ArrayList<>(entity.level().players())) {
      // The pattern test both filters the list and casts to the ServerPlayer type that
      // sendToPlayer requires.
      if (entityiterator instanceof ServerPlayer serverPlayer)
       PacketDistributor.sendToPlayer(serverPlayer, new PlayerVariablesSyncMessage(this, entity.getId()));
     }
    }
   }
  }
  /**
   * Network payload pairing a PlayerVariables object with the numeric id of the entity it belongs
   * to. The id lets the receiving client look the entity up in its own level.
   */
  public record PlayerVariablesSyncMessage(PlayerVariables data, int target) implements CustomPacketPayload {
   /**
    * Identifier deltacombat:player_variables_sync, which both sides must register for the payload
    * to be recognised.
    */
   public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("deltacombat", "player_variables_sync"));
   /**
    * The encoder writes the whole object as one NBT compound, then the target id as a four-byte
    * int. The decoder that follows has to read in the same order.
    */
   public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
    // buffer.registryAccess supplies the registries that the item stacks inside need for encoding.
    buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
    // The target id follows the NBT body. It is the id the server gave the entity, and clients use
    // the same ids for the entities they track.
    buffer.writeInt(message.target());
   }, (RegistryFriendlyByteBuf buffer) -> {
    // Reading the NBT first matches the writer's order. Reading the int first would misparse the
    // stream.
    CompoundTag nbt = buffer.readNbt();
    // A fresh default object serves only as the container. The next line fills it from the tag,
    // overwriting all of its fields, the random seed included.
    PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables(), buffer.readInt());
    // deserializeNBT assigns every field, so defaults remain only where the received tag lacks a
    // key.
    message.data.deserializeNBT(buffer.registryAccess(), nbt);
    return message;
   });
   /**
    * Returns the shared TYPE so the network layer can match this payload to its registered codec
    * and handler.
    */
   @Override public Type<PlayerVariablesSyncMessage> type() {
    return TYPE;
   }

   /**
    * This is the handler registered in init. Rather than swapping the attachment object, it copies
    * values into the entity's existing attachment. It does this by serializing the received object
    * and deserializing into the one getData returns, which is created first if missing.
    */
   public static void handleData(PlayerVariablesSyncMessage message, final IPayloadContext context) {
    // Only clientbound messages for an entity this client has are applied; a copy of this payload
    // arriving from a client is ignored, so clients cannot overwrite server-side variables this way.
    if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null && context.player().level().getEntity(message.target()) != null) {
     // The update runs on the main thread through enqueueWork, because entity data must not be
     // touched from the network thread. The target entity is looked up by its numeric id in the
     // receiving client's level. If the copy throws, the exceptional handler below
     // runs instead.
     context.enqueueWork(() -> context.player().level().getEntity(message.target()).getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
      // A failure while applying the data closes this client's connection, with the exception's
      // message shown as the reason.
      context.connection().disconnect(Component.literal(e.getMessage()));
      // exceptionally needs a value of the future's type, and null is returned because nothing
      // uses the result.
      return null;
     });
    }
   }
  }
}
