/*
 * Draws the client side of a turn-based battle: a full-screen backdrop, two entity models, a stack
 * of conditional sprite-sheet overlays, text labels and ten clickable buttons. Almost every visual
 * is gated and animated by static procedure calls that read the menu's player, and sometimes the
 * world and menu position, on every frame. The screen itself keeps only the references copied from
 * the BattleGuiMenu. render runs the stock container pipeline, which includes renderBg for the
 * overlays and renderLabels for the text, and then adds the models and the tooltip on top. Each
 * button press sends a BattleGuiButtonMessage with a numeric id to the server and also runs
 * BattleGuiButtonMessage.handleButtonAction locally with the same id.
 */
package net.talronia.deltacombat.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.ImageButton;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.talronia.deltacombat.network.BattleGuiButtonMessage;
import net.talronia.deltacombat.procedures.ArrowParticleConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.ArrowParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.BadStatusConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.BadStatusConditionsProcedure;
import net.talronia.deltacombat.procedures.BadStatusIndexProcedure;
import net.talronia.deltacombat.procedures.GoodStatusIndexOpponentProcedure;
import net.talronia.deltacombat.procedures.BadStatusOpponentIndexProcedure;
import net.talronia.deltacombat.procedures.BlockLaunchConditionsProcedure;
import net.talronia.deltacombat.procedures.CacoonConditionsProcedure;
import net.talronia.deltacombat.procedures.ConditionsCapelloSalsicciaProcedure;
import net.talronia.deltacombat.procedures.ConditionsFireballOpponentProcedure;
import net.talronia.deltacombat.procedures.ConditionsFireballProcedure;
import net.talronia.deltacombat.procedures.ConditionsVoodoDollProcedure;
import net.talronia.deltacombat.procedures.ConditionsVoodoDollOpponentProcedure;
import net.talronia.deltacombat.procedures.CreeperExplosionParticleConditionProcedure;
import net.talronia.deltacombat.procedures.CutParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.CutParticleOpponentConditionsProcedure;
import net.talronia.deltacombat.procedures.DivineSmiteConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.DivineSmiteConditionsProcedure;
import net.talronia.deltacombat.procedures.DontShowButtonWhenSwooningProcedure;
import net.talronia.deltacombat.procedures.DontShowIfBattleIsEndingProcedure;
import net.talronia.deltacombat.procedures.DontShowPlayerModelConditionProcedure;
import net.talronia.deltacombat.procedures.EmeraldSplashConditionsProcedure;
import net.talronia.deltacombat.procedures.EndermanStareConditionsProcedure;
import net.talronia.deltacombat.procedures.EnergyBarConditionProcedure;
import net.talronia.deltacombat.procedures.EnergyBeamFirstStageConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.EnergyBeamFirstStageConditionsProcedure;
import net.talronia.deltacombat.procedures.EnergyBeamParticleConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.EnergyBeamParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.EnergyExplodeConditionsProcedure;
import net.talronia.deltacombat.procedures.EvokerFangsConditionsProcedure;
import net.talronia.deltacombat.procedures.FireAttackConditionsProcedure;
import net.talronia.deltacombat.procedures.FireAttackOpponentConditionsProcedure;
import net.talronia.deltacombat.procedures.FireColumnConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.FireColumnConditionsProcedure;
import net.talronia.deltacombat.procedures.GoodStatusConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.GoodStatusConditionsProcedure;
import net.talronia.deltacombat.procedures.GoodStatusIndexProcedure;
import net.talronia.deltacombat.procedures.IceShieldParticleConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.IceShieldParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.IceShockConditionsProcedure;
import net.talronia.deltacombat.procedures.IceShockOpponentConditionsProcedure;
import net.talronia.deltacombat.procedures.IceSpikesParticleConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.IceSpikesParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.ImpactFrameOpponentConditionsProcedure;
import net.talronia.deltacombat.procedures.IndexDodgeProcedure;
import net.talronia.deltacombat.procedures.IndexEnergyBarProcedure;
import net.talronia.deltacombat.procedures.IndexHealthBarProcedure;
import net.talronia.deltacombat.procedures.IndexOpponentHealthBarProcedure;
import net.talronia.deltacombat.procedures.IndexTPBARProcedure;
import net.talronia.deltacombat.procedures.OpponentModelProcedure;
import net.talronia.deltacombat.procedures.PacifyParticlesConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.PacifyParticlesConditionsProcedure;
import net.talronia.deltacombat.procedures.PlayerModelProcedure;
import net.talronia.deltacombat.procedures.ReturnArrowOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnArrowProcedure;
import net.talronia.deltacombat.procedures.ReturnBlockLaunchProcedure;
import net.talronia.deltacombat.procedures.ReturnBusterOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnBusterProcedure;
import net.talronia.deltacombat.procedures.ReturnCapelloSalsicciaProcedure;
import net.talronia.deltacombat.procedures.ReturnCacoonProcedure;
import net.talronia.deltacombat.procedures.ReturnCreeperExplosionParticleProcedure;
import net.talronia.deltacombat.procedures.ReturnCutOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnCutProcedure;
import net.talronia.deltacombat.procedures.ReturnDivineSmiteOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnDivineSmiteProcedure;
import net.talronia.deltacombat.procedures.ReturnEmeraldSplashProcedure;
import net.talronia.deltacombat.procedures.ReturnEndermanStareProcedure;
import net.talronia.deltacombat.procedures.ReturnEnergyBeamOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnEnergyBeamProcedure;
import net.talronia.deltacombat.procedures.ReturnEnergyExplodeProcedure;
import net.talronia.deltacombat.procedures.ReturnEvokerFangsProcedure;
import net.talronia.deltacombat.procedures.ReturnFireColumnOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnFireColumnProcedure;
import net.talronia.deltacombat.procedures.ReturnFireParticleOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnFireParticleProcedure;
import net.talronia.deltacombat.procedures.ReturnFireballOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnFireballProcedure;
import net.talronia.deltacombat.procedures.ReturnHealFrameOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnHealProcedure;
import net.talronia.deltacombat.procedures.ReturnIceShieldOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnIceShieldProcedure;
import net.talronia.deltacombat.procedures.ReturnIceShockOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnIceShockProcedure;
import net.talronia.deltacombat.procedures.ReturnIceSpikesOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnIceSpikesProcedure;
import net.talronia.deltacombat.procedures.ReturnImpactFrameOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnPacifyOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnPacifyProcedure;
import net.talronia.deltacombat.procedures.ReturnRevolverShotConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnRevolverShotConditionsProcedure;
import net.talronia.deltacombat.procedures.ReturnRevolverShotOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnRevolverShotProcedure;
import net.talronia.deltacombat.procedures.ReturnStarPlatinumOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnStarPlatinumProcedure;
import net.talronia.deltacombat.procedures.ReturnShieldOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnShieldsProcedure;
import net.talronia.deltacombat.procedures.ReturnShulkerBulletProcedure;
import net.talronia.deltacombat.procedures.ReturnSlashOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnSlashProcedure;
import net.talronia.deltacombat.procedures.ReturnSmokingProcedure;
import net.talronia.deltacombat.procedures.ReturnSprinklesProcedure;
import net.talronia.deltacombat.procedures.ReturnSwoonParticlesProcedure;
import net.talronia.deltacombat.procedures.ReturnTargetProcedure;
import net.talronia.deltacombat.procedures.ReturnVexSlashProcedure;
import net.talronia.deltacombat.procedures.ReturnVoodoDollProcedure;
import net.talronia.deltacombat.procedures.ReturnVoodoDollOpponentProcedure;
import net.talronia.deltacombat.procedures.ReturnWardenBlasterProcedure;
import net.talronia.deltacombat.procedures.ReturnWitherSkullProcedure;
import net.talronia.deltacombat.procedures.ReturnWitheringSkullProcedure;
import net.talronia.deltacombat.procedures.StarPlatinumParticleConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.StarPlatinumParticlesConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowMessageConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowMessageProcedure;
import net.talronia.deltacombat.procedures.ShowModelOpponentConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowOpponentsMercyProcedure;
import net.talronia.deltacombat.procedures.ShowOption2ConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowOption2Procedure;
import net.talronia.deltacombat.procedures.ShowOption3ConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowOption3Procedure;
import net.talronia.deltacombat.procedures.ShowOptionConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowOptionProcedure;
import net.talronia.deltacombat.procedures.ShowOptionZeroConditionsProcedure;
import net.talronia.deltacombat.procedures.ShowOwnMercyProcedure;
import net.talronia.deltacombat.procedures.ShowPressButtonImageProcedure;
import net.talronia.deltacombat.procedures.ShowTPProcedure;
import net.talronia.deltacombat.procedures.ShowTimerRoundProcedure;
import net.talronia.deltacombat.procedures.ShowTurnsProcedure;
import net.talronia.deltacombat.procedures.ShowYourTurnProcedure;
import net.talronia.deltacombat.procedures.ShulkerBulletConditionsProcedure;
import net.talronia.deltacombat.procedures.SlashParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.SlashParticlesConditionProcedure;
import net.talronia.deltacombat.procedures.SmokingConditionsProcedure;
import net.talronia.deltacombat.procedures.SwitchBusterProcedure;
import net.talronia.deltacombat.procedures.SwitchFrameHealProcedure;
import net.talronia.deltacombat.procedures.SwitchFrameOpponentHealProcedure;
import net.talronia.deltacombat.procedures.SwitchOpponentBusterProcedure;
import net.talronia.deltacombat.procedures.SwitchOpponentShieldFrameProcedure;
import net.talronia.deltacombat.procedures.SwitchSprinklesFrameProcedure;
import net.talronia.deltacombat.procedures.SwitchShieldFrameProcedure;
import net.talronia.deltacombat.procedures.SwoonConditionsOpponentProcedure;
import net.talronia.deltacombat.procedures.SwoonConditionsProcedure;
import net.talronia.deltacombat.procedures.SwoonParticleConditionsProcedure;
import net.talronia.deltacombat.procedures.TargetConditionsShowProcedure;
import net.talronia.deltacombat.procedures.VexSlashConditionsProcedure;
import net.talronia.deltacombat.procedures.WardenBlasterConditionsProcedure;
import net.talronia.deltacombat.procedures.WitherSkullConditionsProcedure;
import net.talronia.deltacombat.procedures.WitheringSkullConditionsProcedure;
import net.talronia.deltacombat.world.inventory.BattleGuiMenu;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Quaternionf;
import org.joml.Vector3f;

public class BattleGuiScreen extends AbstractContainerScreen<BattleGuiMenu> {
	/**
	 * This is the same map object as BattleGuiMenu.guistate, not a copy, so the put calls in init
	 * make each button reachable through the menu's map. Because it is static, it outlives a
	 * single screen, and each init overwrites the ten "button:" keys with the newest button
	 * objects.
	 */
	private final static HashMap<String, Object> guistate = BattleGuiMenu.guistate;
	/**
	 * Copied once from the container in the constructor. The x, y and z fields are passed
	 * unchanged to the procedures that take them and to every button message.
	 */
	private final Level world;
	private final int x, y, z;
	/**
	 * The menu's player. Nearly every procedure call in this class reads from it to decide what to
	 * draw and which frame to show.
	 */
	private final Player entity;
	/**
	 * Package-private handles to the ten buttons. init reassigns all of them each time it runs, so
	 * they always point at the widgets currently on screen.
	 */
	ImageButton imagebutton_fingerpointing;
	ImageButton imagebutton_fingerpointing1;
	ImageButton imagebutton_fight;
	ImageButton imagebutton_defend;
	ImageButton imagebutton_item;
	ImageButton imagebutton_act;
	ImageButton imagebutton_mercy;
	ImageButton imagebutton_tranzparentt;
	ImageButton imagebutton_tranzparentt1;
	ImageButton imagebutton_tranzparentt2;

	public BattleGuiScreen(BattleGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// The 176x166 box is what super.init centres, using leftPos = (width - 176) / 2 and topPos
		// = (height - 166) / 2. On a 427x240 scaled window that gives leftPos 125 and topPos 37.
		// Every draw below is an offset from those two values, so the whole layout stays centred
		// even though most of it lies far outside this box.
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		// Order sets layering. super.render runs the container pipeline, including renderBg, the
		// widgets and renderLabels, so the models drawn next sit above all of that.
		this.renderBackground(guiGraphics, mouseX, mouseY, partialTicks);
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		// The procedure result is pattern-matched, so a null or non-living result fails instanceof
		// and no model is drawn this frame. The same happens when the second condition is false.
		// The angle -1.5 turns this model one way, and the opponent below uses +1.5 to turn it the
		// opposite way; the helper traces the exact yaw values.
		if (PlayerModelProcedure.execute(entity)instanceof LivingEntity _ent && DontShowPlayerModelConditionProcedure.execute(entity))
			renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos - 63, this.topPos + 117, 30, -1.5F, 0.0F, _ent);
		// The opponent model gets its entity from a procedure that also takes the world and menu
		// position. It is drawn at leftPos + 241, mirroring the player model at leftPos - 63 at
		// the same height and scale.
		if (OpponentModelProcedure.execute(world, x, y, z, entity)instanceof LivingEntity _ent && ShowModelOpponentConditionsProcedure.execute(entity))
			renderEntityInInventoryFollowsAngle(guiGraphics, this.leftPos + 241, this.topPos + 117, 30, 1.5F, 0.0F, _ent);
		// renderTooltip only shows something when the mouse is over a menu slot holding an item.
		// Drawing it last keeps it above the models.
		this.renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		// Resets any leftover tint so the textures draw in their own colours. The blend setup on
		// the next two lines lets PNG transparency show the layers beneath, which matters because
		// later blits are painted over earlier ones.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// The backdrop is drawn whole at 1:1, 1260x708. With leftPos 125 it spans x from -471 to
		// 789, so on ordinary window sizes it covers the screen and gives every other overlay a
		// dark base.
		guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/blackbackgrounddeltacombat.png"), this.leftPos - 596, this.topPos - 201, 0, 0, 1260, 708, 1260, 708);
		// The four finger images are plain pictures. The clickable spots are the tranzparentt.png
		// buttons created in init near the same places, for example this image at (leftPos - 137,
		// topPos + 173) and imagebutton_fingerpointing at (-133, +173). A term like "topPos -
		// -173" is simply topPos + 173.
		if (ShowOptionZeroConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png"), this.leftPos - 137, this.topPos - -173, 0, 0, 18, 18, 18, 18);
		// ShowOptionConditionsProcedure also gates the option text that renderLabels draws at y
		// 190. The pointer and its text therefore appear and disappear together. The same pairing
		// holds for Option2 and Option3 below.
		if (ShowOptionConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png"), this.leftPos - 138, this.topPos - -186, 0, 0, 18, 18, 18, 18);
		if (ShowOption3ConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png"), this.leftPos + 73, this.topPos - -187, 0, 0, 18, 18, 18, 18);
		if (ShowOption2ConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png"), this.leftPos + 73, this.topPos - -174, 0, 0, 18, 18, 18, 18);
		// The pressx picture at (-9, +179), 32x28, lines up with imagebutton_tranzparentt2 at (-9,
		// +178) with the same size. It also lines up with the "press to deal more damage" label,
		// which uses the same condition.
		if (ShowPressButtonImageProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/pressx.png"), this.leftPos - 9, this.topPos - -179, 0, 0, 32, 28, 32, 28);
		// ShowYourTurnProcedure gates this clock icon and also both the your-turn label and the
		// round timer in renderLabels.
		if (ShowYourTurnProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/clocklittle.png"), this.leftPos - 120, this.topPos + -29, 0, 0, 16, 16, 16, 16);
		if (EnergyBeamFirstStageConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/energybeamfirststage.png"), this.leftPos - 12, this.topPos - -71, 0, 0, 32, 32, 32, 32);
		if (EnergyBeamFirstStageConditionsOpponentProcedure.execute(world, x, y, z, entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/energybeamfirststage.png"), this.leftPos - -160, this.topPos - -70, 0, 0, 32, 32, 32, 32);
		// Both swoon pictures are 500x360 and drawn whole. Because they come before the animated
		// effects, any effect drawn later in this method covers them.
		if (SwoonConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/swoondeltacombatopponent.png"), this.leftPos - 158, this.topPos + -89, 0, 0, 500, 360, 500, 360);
		if (SwoonConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/swoondeltacombat.png"), this.leftPos - 155, this.topPos + -103, 0, 0, 500, 360, 500, 360);
		// Animated effects pick their frame by offsetting v down a vertical sprite sheet
		if (ReturnHealProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/curespriteshett2.png"), this.leftPos - 95, this.topPos + -4, 0, Mth.clamp((int) SwitchFrameHealProcedure.execute(entity) * 128, 0, 1152), 64, 128, 64, 1280);
		// The frame row is v = clamp(index * 128, 0, 2304). The cast binds before the
		// multiplication, so a procedure result of 2.9 becomes 2 and gives v = 256. The sheet is
		// 2432 tall, which is 19 frames. Index 20 would give 2560, clamped to 2304, the last
		// frame; any negative index shows the first frame.
		if (ReturnSprinklesProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/sprinklesspritesheet.png"), this.leftPos - -207, this.topPos + -8, 0, Mth.clamp((int) SwitchSprinklesFrameProcedure.execute(entity) * 128, 0, 2304), 64, 128, 64, 2432);
		// The shield sheet is 576 tall with 64-pixel rows, which is 9 frames. Indices 8 and above
		// all stay on the row starting at 512.
		if (ReturnShieldsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/shieldspritesheet.png"), this.leftPos - 30, this.topPos - -52, 0, Mth.clamp((int) SwitchShieldFrameProcedure.execute(entity) * 64, 0, 512), 32, 64, 32, 576);
		// The opponent ice shock is drawn at three places: here, on the next call and at leftPos -
		// 57. All three read the same frame procedure, so the copies animate in lockstep.
		if (IceShockOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - 134, this.topPos + -28, 0, Mth.clamp((int) ReturnIceShockOpponentProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		if (IceShockOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - 135, this.topPos - -83, 0, Mth.clamp((int) ReturnIceShockOpponentProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		// The TP bar uses 97-pixel rows on a 1261-tall sheet, which is 13 frames; index 12 gives
		// 1164, the bottom row. DontShowButtonWhenSwooningProcedure also gates the TP number that
		// renderLabels draws at (-131, 39) beside this bar.
		if (DontShowButtonWhenSwooningProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/tpbar.png"), this.leftPos - 125, this.topPos - -1, 0, Mth.clamp((int) IndexTPBARProcedure.execute(entity) * 97, 0, 1164), 22, 97, 22, 1261);
		// The opponent's shield is the mirror of the player's: same 32x64 frame size and clamp,
		// separate sheet, separate frame procedure, placed at leftPos + 179.
		if (ReturnShieldOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/shieldspritesheetopponent.png"), this.leftPos - -179, this.topPos - -53, 0, Mth.clamp((int) SwitchOpponentShieldFrameProcedure.execute(entity) * 64, 0, 512), 32, 64, 32, 576);
		// The opponent heal reuses the player's cure sheet at leftPos + 209, with its own frame
		// procedure, so the two heals can be at different frames.
		if (ReturnHealFrameOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/curespriteshett2.png"), this.leftPos - -209, this.topPos + -9, 0, Mth.clamp((int) SwitchFrameOpponentHealProcedure.execute(entity) * 128, 0, 1152), 64, 128, 64, 1280);
		// The health bars are 66x6 strips. A 186-tall sheet holds 31 rows, so index 30 gives v
		// 180, the last one. DontShowIfBattleIsEndingProcedure also gates the dodge bar and the
		// five command buttons in init.
		if (DontShowIfBattleIsEndingProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombathealthbarspritesheet.png"), this.leftPos - 40, this.topPos + -17, 0, Mth.clamp((int) IndexHealthBarProcedure.execute(entity) * 6, 0, 180), 66, 6, 66, 186);
		// Same sheet and condition as the player's bar, placed at leftPos + 150 and indexed by the
		// opponent's health procedure instead.
		if (DontShowIfBattleIsEndingProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombathealthbarspritesheet.png"), this.leftPos - -150, this.topPos + -17, 0, Mth.clamp((int) IndexOpponentHealthBarProcedure.execute(entity) * 6, 0, 180), 66, 6, 66, 186);
		// The buster frames are 200 wide and 70 tall on a 700-tall sheet, which is 10 frames. The
		// player and opponent versions share that layout and sit 5 pixels apart horizontally.
		if (ReturnBusterProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/rudebusterspritesheet.png"), this.leftPos - 14, this.topPos - -54, 0, Mth.clamp((int) SwitchBusterProcedure.execute(entity) * 70, 0, 630), 200, 70, 200, 700);
		if (ReturnBusterOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/opponentrudebuster.png"), this.leftPos - 9, this.topPos - -54, 0, Mth.clamp((int) SwitchOpponentBusterProcedure.execute(entity) * 70, 0, 630), 200, 70, 200, 700);
		// The player-side ice shock is drawn at three spots: here and on the two calls after the
		// next one. All three share ReturnIceShockProcedure's frame.
		if (IceShockConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - -175, this.topPos - -49, 0, Mth.clamp((int) ReturnIceShockProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		if (IceShockOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - 57, this.topPos - -46, 0, Mth.clamp((int) ReturnIceShockOpponentProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		if (IceShockConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - -240, this.topPos - -75, 0, Mth.clamp((int) ReturnIceShockProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		if (IceShockConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/iceshock.png"), this.leftPos - -245, this.topPos + -22, 0, Mth.clamp((int) ReturnIceShockProcedure.execute(entity) * 64, 0, 576), 64, 64, 64, 640);
		// The dodge bar has four 18-pixel rows. Index 3 gives 54, the last row, and index 5 would
		// give 90, clamped back to 54.
		if (DontShowIfBattleIsEndingProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/dodgesbar.png"), this.leftPos - 35, this.topPos + -10, 0, Mth.clamp((int) IndexDodgeProcedure.execute(entity) * 18, 0, 54), 54, 18, 54, 72);
		// The fire effect is drawn twice for each side, here and again near the status icons. Each
		// pair shares one frame procedure; the 768-tall sheet gives 12 frames of 64.
		if (FireAttackConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireattack1.png"), this.leftPos - -154, this.topPos - -54, 0, Mth.clamp((int) ReturnFireParticleProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		if (FireAttackOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireattack1.png"), this.leftPos - 38, this.topPos - -54, 0, Mth.clamp((int) ReturnFireParticleOpponentProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		// The status icons are 16x16. The bad sheet has 7 rows (max v 96) and the good sheet has 8
		// (max v 112), so an index of 7 shows the last bad icon but the eighth good one.
		if (BadStatusConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/badstatusdeltacombatspritesheet.png"), this.leftPos - 66, this.topPos + 124, 0, Mth.clamp((int) BadStatusIndexProcedure.execute(entity) * 16, 0, 96), 16, 16, 16, 112);
		if (GoodStatusConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/goodstatusdeltacombatspritesheet.png"), this.leftPos - 84, this.topPos - -124, 0, Mth.clamp((int) GoodStatusIndexProcedure.execute(entity) * 16, 0, 112), 16, 16, 16, 128);
		// The opponent status icons use the same two sheets and limits as the player's, placed at
		// leftPos + 240 and + 222, at the same height of topPos + 124.
		if (BadStatusConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/badstatusdeltacombatspritesheet.png"), this.leftPos - -240, this.topPos - -124, 0, Mth.clamp((int) BadStatusOpponentIndexProcedure.execute(entity) * 16, 0, 96), 16, 16, 16, 112);
		if (GoodStatusConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/goodstatusdeltacombatspritesheet.png"), this.leftPos - -222, this.topPos - -124, 0, Mth.clamp((int) GoodStatusIndexOpponentProcedure.execute(entity) * 16, 0, 112), 16, 16, 16, 128);
		if (FireAttackConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireattack1.png"), this.leftPos - -240, this.topPos - 11, 0, Mth.clamp((int) ReturnFireParticleProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		if (FireAttackOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireattack1.png"), this.leftPos - 120, this.topPos - -7, 0, Mth.clamp((int) ReturnFireParticleOpponentProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		// Each slash and cut overlay pairs its condition, frame procedure and sheet exactly as
		// written on these four calls. Every sheet is 512 tall with 64-pixel rows, giving 8
		// frames.
		if (SlashParticlesConditionProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slashdeltacombatspritesheet.png"), this.leftPos - 39, this.topPos - -52, 0, Mth.clamp((int) ReturnSlashOpponentProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		if (SlashParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slashdeltacombatspritesheetopponent.png"), this.leftPos - -150, this.topPos - -52, 0, Mth.clamp((int) ReturnSlashProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		if (CutParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slashcutdeltacombatspritesheet.png"), this.leftPos - -132, this.topPos - -52, 0, Mth.clamp((int) ReturnCutProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		if (CutParticleOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/slashcutdeltacombatspritesheetopponent.png"), this.leftPos - 21, this.topPos - -52, 0, Mth.clamp((int) ReturnCutOpponentProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		// The pacify sheets are 320 tall with 32-pixel rows, giving 10 frames, with the last at v
		// 288.
		if (PacifyParticlesConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/pacifyparticles.png"), this.leftPos - -173, this.topPos - -16, 0, Mth.clamp((int) ReturnPacifyProcedure.execute(entity) * 32, 0, 288), 32, 32, 32, 320);
		if (PacifyParticlesConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/pacifyparticlesopponent.png"), this.leftPos - 30, this.topPos - -20, 0, Mth.clamp((int) ReturnPacifyOpponentProcedure.execute(entity) * 32, 0, 288), 32, 32, 32, 320);
		// The beam frames are full 200-pixel-wide strips of 32 rows on a 416-tall sheet, giving 13
		// frames. The earlier first-stage pictures sit at nearly the same spot.
		if (EnergyBeamParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/energybeamdeltacombatspritesheet.png"), this.leftPos + -1, this.topPos - -70, 0, Mth.clamp((int) ReturnEnergyBeamProcedure.execute(entity) * 32, 0, 384), 200, 32, 200, 416);
		if (EnergyBeamParticleConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/energybeamdeltacombatspritesheetopponent.png"), this.leftPos - 20, this.topPos - -69, 0, Mth.clamp((int) ReturnEnergyBeamOpponentProcedure.execute(entity) * 32, 0, 384), 200, 32, 200, 416);
		// The explosion has 80x80 frames on a 720-tall sheet, giving 9 frames, with v capped at
		// 640.
		if (CreeperExplosionParticleConditionProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/deltacombatcreeperexplosion.png"), this.leftPos - -197, this.topPos - -39, 0, Mth.clamp((int) ReturnCreeperExplosionParticleProcedure.execute(entity) * 80, 0, 640), 80, 80, 80, 720);
		// 128-pixel square frames on a 2432-tall sheet give 19 frames. The opponent version below
		// is offset by only 2 pixels.
		if (StarPlatinumParticlesConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/staaaaaaplatinummmm.png"), this.leftPos - -24, this.topPos - -18, 0, Mth.clamp((int) ReturnStarPlatinumProcedure.execute(entity) * 128, 0, 2304), 128, 128, 128, 2432);
		if (StarPlatinumParticleConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/staaaaaaplatinummmmopponent.png"), this.leftPos - -22, this.topPos - -18, 0, Mth.clamp((int) ReturnStarPlatinumOpponentProcedure.execute(entity) * 128, 0, 2304), 128, 128, 128, 2432);
		if (IceSpikesParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/icespikesspelldeltacombatspritesheet.png"), this.leftPos - -106, this.topPos - -57, 0, Mth.clamp((int) ReturnIceSpikesProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		if (IceSpikesParticleConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/icespikesspelldeltacombatspritesheetopponent.png"), this.leftPos - -4, this.topPos - -57, 0, Mth.clamp((int) ReturnIceSpikesOpponentProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		// "topPos - 0" is just topPos. The shield sheets have 8 frames of 128.
		if (IceShieldParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/icespikesshieldingspelldeltacombatspritesheet.png"), this.leftPos - 61, this.topPos - 0, 0, Mth.clamp((int) ReturnIceShieldProcedure.execute(entity) * 128, 0, 896), 128, 128, 128, 1024);
		if (IceShieldParticleConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/icespikesshieldingspelldeltacombatspritesheetopponent.png"), this.leftPos - -120, this.topPos - 0, 0, Mth.clamp((int) ReturnIceShieldOpponentProcedure.execute(entity) * 128, 0, 896), 128, 128, 128, 1024);
		if (ImpactFrameOpponentConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/impactattack2spritesheetdeltacombat.png"), this.leftPos - 10, this.topPos - -55, 0, Mth.clamp((int) ReturnImpactFrameOpponentProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		// 384 is not a multiple of 34, so the cap is 384 - 34 = 350 rather than a frame boundary.
		// Index 10 gives 340, and index 11 gives 374, clamped to 350.
		if (ArrowParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/arrowlaunchdeltacombatspritesheet.png"), this.leftPos - 8, this.topPos - -69, 0, Mth.clamp((int) ReturnArrowProcedure.execute(entity) * 34, 0, 350), 200, 34, 200, 384);
		if (ArrowParticleConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/arrowlaunchdeltacombatspritesheetopponent.png"), this.leftPos - 13, this.topPos - -68, 0, Mth.clamp((int) ReturnArrowOpponentProcedure.execute(entity) * 34, 0, 350), 200, 34, 200, 384);
		// The target sheet has 6 frames of 32. It sits at (-9, +176), over the same spot as the
		// pressx picture and imagebutton_tranzparentt2.
		if (TargetConditionsShowProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/target.png"), this.leftPos - 9, this.topPos - -176, 0, Mth.clamp((int) ReturnTargetProcedure.execute(entity) * 32, 0, 160), 32, 32, 32, 192);
		// The fire column uses the same 32x128 sheet of 10 frames for both sides. Only the x
		// offset (+125 or +25) and the frame procedure differ.
		if (FireColumnConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/firecolumnspritesheet.png"), this.leftPos + 125, this.topPos + -3, 0, Mth.clamp((int) ReturnFireColumnProcedure.execute(entity) * 128, 0, 1152), 32, 128, 32, 1280);
		if (FireColumnConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/firecolumnspritesheet.png"), this.leftPos + 25, this.topPos + -3, 0, Mth.clamp((int) ReturnFireColumnOpponentProcedure.execute(entity) * 128, 0, 1152), 32, 128, 32, 1280);
		if (SmokingConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/smokingdeltacombat.png"), this.leftPos - 38, this.topPos - -44, 0, Mth.clamp((int) ReturnSmokingProcedure.execute(entity) * 32, 0, 192), 32, 32, 32, 224);
		if (DivineSmiteConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/divinesmitedeltacombat.png"), this.leftPos - -134, this.topPos - -59, 0, Mth.clamp((int) ReturnDivineSmiteProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		if (DivineSmiteConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/divinesmitedeltacombatopponent.png"), this.leftPos - 21, this.topPos - -57, 0, Mth.clamp((int) ReturnDivineSmiteOpponentProcedure.execute(entity) * 64, 0, 448), 64, 64, 64, 512);
		// The bullet frames are 256-pixel-wide strips, 32 tall, on a 320-tall sheet, giving 10
		// frames.
		if (ReturnRevolverShotConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/bulletdeltacombat.png"), this.leftPos - 33, this.topPos - -59, 0, Mth.clamp((int) ReturnRevolverShotProcedure.execute(entity) * 32, 0, 288), 256, 32, 256, 320);
		if (ReturnRevolverShotConditionsOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/bulletdeltacombatopponent.png"), this.leftPos - 51, this.topPos - -60, 0, Mth.clamp((int) ReturnRevolverShotOpponentProcedure.execute(entity) * 32, 0, 288), 256, 32, 256, 320);
		if (ConditionsVoodoDollProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/voododollspelldeltacombatspritesheet.png"), this.leftPos - 30, this.topPos - -54, 0, Mth.clamp((int) ReturnVoodoDollProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		if (ConditionsVoodoDollOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/voododollspelldeltacombatspritesheetopponent.png"), this.leftPos - -154, this.topPos - -56, 0, Mth.clamp((int) ReturnVoodoDollOpponentProcedure.execute(entity) * 64, 0, 704), 64, 64, 64, 768);
		// The fireball strips are 256 wide and 32 tall on a 352-tall sheet, giving 11 frames with
		// v capped at 320.
		if (ConditionsFireballProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireballspelldeltacombat.png"), this.leftPos - 36, this.topPos - -66, 0, Mth.clamp((int) ReturnFireballProcedure.execute(entity) * 32, 0, 320), 256, 32, 256, 352);
		if (ConditionsFireballOpponentProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/fireballspelldeltacombatopponent.png"), this.leftPos - 45, this.topPos - -66, 0, Mth.clamp((int) ReturnFireballOpponentProcedure.execute(entity) * 32, 0, 320), 256, 32, 256, 352);
		if (WardenBlasterConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/wardenblaster.png"), this.leftPos - 14, this.topPos - -51, 0, Mth.clamp((int) ReturnWardenBlasterProcedure.execute(entity) * 64, 0, 896), 200, 64, 200, 960);
		if (EmeraldSplashConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/emeraldsplashopponent.png"), this.leftPos - 18, this.topPos - -54, 0, Mth.clamp((int) ReturnEmeraldSplashProcedure.execute(entity) * 64, 0, 704), 200, 64, 200, 768);
		// 66-pixel square frames on a 1650-tall sheet give 25 frames, the last starting at 1584.
		if (ConditionsCapelloSalsicciaProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/cappellosalsiccia.png"), this.leftPos - -121, this.topPos - -53, 0, Mth.clamp((int) ReturnCapelloSalsicciaProcedure.execute(entity) * 66, 0, 1584), 66, 66, 66, 1650);
		if (EvokerFangsConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/evokersfangsindeltacombat.png"), this.leftPos - 33, this.topPos - -92, 0, Mth.clamp((int) ReturnEvokerFangsProcedure.execute(entity) * 32, 0, 384), 200, 32, 200, 416);
		if (VexSlashConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/vexslashindeltacombat.png"), this.leftPos - -3, this.topPos - -55, 0, Mth.clamp((int) ReturnVexSlashProcedure.execute(entity) * 64, 0, 768), 64, 64, 64, 832);
		if (BlockLaunchConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/blocklaunchindeltacombat.png"), this.leftPos - 14, this.topPos - -58, 0, Mth.clamp((int) ReturnBlockLaunchProcedure.execute(entity) * 32, 0, 224), 200, 32, 200, 256);
		if (EndermanStareConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/endermanstaredeltacombat.png"), this.leftPos - -106, this.topPos + -4, 0, Mth.clamp((int) ReturnEndermanStareProcedure.execute(entity) * 64, 0, 512), 64, 64, 64, 576);
		if (ShulkerBulletConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/shulker_bulletdeltacombat.png"), this.leftPos - 31, this.topPos - -78, 0, Mth.clamp((int) ReturnShulkerBulletProcedure.execute(entity) * 32, 0, 288), 200, 32, 200, 320);
		// The cocoon sheet has only two frames. Index 0 shows v 0, and any index of 1 or more
		// clamps to 64.
		if (CacoonConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/spidercacoondeltacombat.png"), this.leftPos - 97, this.topPos - -55, 0, Mth.clamp((int) ReturnCacoonProcedure.execute(entity) * 64, 0, 64), 64, 64, 64, 128);
		// This is the largest sheet: 192-pixel frames, 3648 tall, giving 19 frames. The cap of
		// 3456 is 18 * 192.
		if (WitheringSkullConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/witheringskulldeltacombat.png"), this.leftPos - 26, this.topPos + -23, 0, Mth.clamp((int) ReturnWitheringSkullProcedure.execute(entity) * 192, 0, 3456), 192, 192, 192, 3648);
		if (WitherSkullConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/witherskulldeltacombat.png"), this.leftPos - 17, this.topPos - -72, 0, Mth.clamp((int) ReturnWitherSkullProcedure.execute(entity) * 32, 0, 192), 200, 32, 200, 224);
		// The explosion frames are 240x192 on a 1920-tall sheet, giving 10 frames, drawn from 37
		// pixels above topPos.
		if (EnergyExplodeConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/explodedeltacombat.png"), this.leftPos - 34, this.topPos + -37, 0, Mth.clamp((int) ReturnEnergyExplodeProcedure.execute(entity) * 192, 0, 1728), 240, 192, 240, 1920);
		// The energy bar has 7 rows of 17 pixels on a 119-tall sheet, so index 6 gives 102, the
		// last row.
		if (EnergyBarConditionProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/energybardeltacombat.png"), this.leftPos - -154, this.topPos + -35, 0, Mth.clamp((int) IndexEnergyBarProcedure.execute(entity) * 17, 0, 102), 64, 17, 64, 119);
		// The swoon text is the last overlay, so it sits above every other sprite in this method.
		// It has 24 frames of 64 on a 1536-tall sheet.
		if (SwoonParticleConditionsProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("deltacombat:textures/screens/swoontext.png"), this.leftPos - -82, this.topPos - -41, 0, Mth.clamp((int) ReturnSwoonParticlesProcedure.execute(entity) * 64, 0, 1472), 128, 64, 128, 1536);
		// Restores the blend state enabled at the start of this method, so drawing that follows
		// does not inherit it.
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int b, int c) {
		// Key code 256 is GLFW's escape key. It closes the menu through the player, which also
		// tells the server, and returns true so no other handler sees it. Every other key goes to
		// the container screen's default handling.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, b, c);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label coordinates are relative to leftPos and topPos, because the container screen
		// translates before calling renderLabels. A negative y such as -29 puts text above the
		// 166-pixel box. Colours are packed ARGB ints, -1 being opaque white, and the final false
		// disables the drop shadow. The turn text has no condition and is drawn every frame.
		guiGraphics.drawString(font, ShowTurnsProcedure.execute(entity), 60, -29, -1, false);
		if (ShowOwnMercyProcedure.execute(entity))
			guiGraphics.drawString(font, Component.translatable("gui.deltacombat.battle_gui.label_empty"), 32, -20, -16711936, false);
		// Unlike the other label conditions, this one also takes the world.
		if (ShowOpponentsMercyProcedure.execute(world, entity))
			guiGraphics.drawString(font, Component.translatable("gui.deltacombat.battle_gui.label_mercy"), 123, -20, -13369600, false);
		// The message and the three options sit at y 177 to 191, inside the area where renderBg
		// draws the four pointer images. The Option conditions gate both the pointer and its text.
		if (ShowMessageConditionsProcedure.execute(entity))
			guiGraphics.drawString(font, ShowMessageProcedure.execute(entity), -118, 177, -1, false);
		if (ShowOptionConditionsProcedure.execute(entity))
			guiGraphics.drawString(font, ShowOptionProcedure.execute(entity), -118, 190, -1, false);
		if (ShowOption2ConditionsProcedure.execute(entity))
			guiGraphics.drawString(font, ShowOption2Procedure.execute(entity), 94, 178, -1, false);
		if (ShowOption3ConditionsProcedure.execute(entity))
			guiGraphics.drawString(font, ShowOption3Procedure.execute(entity), 95, 191, -1, false);
		// The TP text sits beside the TP bar and uses the same swooning condition, so the two are
		// shown or hidden together.
		if (DontShowButtonWhenSwooningProcedure.execute(entity))
			guiGraphics.drawString(font, ShowTPProcedure.execute(entity), -131, 39, -1, false);
		if (ShowPressButtonImageProcedure.execute(entity))
			guiGraphics.drawString(font, Component.translatable("gui.deltacombat.battle_gui.label_press_to_deal_more_damage"), -57, 202, -13421569, false);
		// ShowYourTurnProcedure is evaluated twice per frame, once for this label and once for the
		// timer below. Both texts, plus the clock icon in renderBg, follow it.
		if (ShowYourTurnProcedure.execute(entity))
			guiGraphics.drawString(font, Component.translatable("gui.deltacombat.battle_gui.label_your_turn"), 60, -11, -26368, false);
		if (ShowYourTurnProcedure.execute(entity))
			guiGraphics.drawString(font, ShowTimerRoundProcedure.execute(entity), -102, -24, -1, false);
	}

	@Override
	public void init() {
		// super.init must run first. It computes leftPos and topPos from the current window size,
		// and every button below is placed from them. init runs again after a resize, so all ten
		// buttons are rebuilt and re-registered at the new positions.
		super.init();
		// A press does two things in order. The message carries the button id and the menu's x, y,
		// z to the server, and handleButtonAction runs the same id on this client at once with the
		// local entity. This button is id 0; the ten buttons use ids 0 to 9.
		imagebutton_fingerpointing = new ImageButton(this.leftPos - 133, this.topPos - -173, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			PacketDistributor.sendToServer(new BattleGuiButtonMessage(0, x, y, z));
			BattleGuiButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// This replaces ImageButton's own drawing by blitting each ResourceLocation as a
				// standalone texture the size of the widget. sprites.get returns the second
				// location while the button is hovered or focused. Both locations here are the
				// same file, so hovering changes nothing visible.
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		// The key is "button:" plus the field name. Storing the new instance on each init replaces
		// the previous screen's button in the shared map.
		guistate.put("button:imagebutton_fingerpointing", imagebutton_fingerpointing);
		// Registering it as a renderable widget makes the screen draw it and route clicks and
		// focus to it.
		this.addRenderableWidget(imagebutton_fingerpointing);
		// Id 1 sits near the pointer drawn at (-138, +186) under ShowOptionConditionsProcedure. No
		// condition is checked before sending.
		imagebutton_fingerpointing1 = new ImageButton(this.leftPos - 135, this.topPos - -188, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			PacketDistributor.sendToServer(new BattleGuiButtonMessage(1, x, y, z));
			BattleGuiButtonMessage.handleButtonAction(entity, 1, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_fingerpointing1", imagebutton_fingerpointing1);
		this.addRenderableWidget(imagebutton_fingerpointing1);
		// The five command buttons are 60x21 and share y topPos + 151. Their x offsets of -87,
		// -15, +60, +134 and +204 lay them out left to right. While
		// DontShowIfBattleIsEndingProcedure is false, the button is neither drawn nor acts, but it
		// still occupies its area: a click there reaches this handler, which then does nothing.
		imagebutton_fight = new ImageButton(this.leftPos - 87, this.topPos - -151, 60, 21, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/fight.png"), ResourceLocation.parse("deltacombat:textures/screens/fighthovered.png")), e -> {
			// This condition is read at click time, not at init time, so it follows battle state
			// changes without the button being rebuilt.
			if (DontShowIfBattleIsEndingProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new BattleGuiButtonMessage(2, x, y, z));
				BattleGuiButtonMessage.handleButtonAction(entity, 2, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				// This is checked every frame. While it is false, the widget draws nothing at all,
				// not even its hovered sprite.
				if (DontShowIfBattleIsEndingProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_fight", imagebutton_fight);
		this.addRenderableWidget(imagebutton_fight);
		// Id 3. It has the same gating and layout as fight, with its own normal and hovered
		// sprites.
		imagebutton_defend = new ImageButton(this.leftPos - 15, this.topPos - -151, 60, 21, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/defend.png"), ResourceLocation.parse("deltacombat:textures/screens/defendhovered.png")), e -> {
			if (DontShowIfBattleIsEndingProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new BattleGuiButtonMessage(3, x, y, z));
				BattleGuiButtonMessage.handleButtonAction(entity, 3, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (DontShowIfBattleIsEndingProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_defend", imagebutton_defend);
		this.addRenderableWidget(imagebutton_defend);
		// Id 4. It is the third of the five command buttons, gated the same way.
		imagebutton_item = new ImageButton(this.leftPos - -60, this.topPos - -151, 60, 21, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/item.png"), ResourceLocation.parse("deltacombat:textures/screens/itemhovered.png")), e -> {
			if (DontShowIfBattleIsEndingProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new BattleGuiButtonMessage(4, x, y, z));
				BattleGuiButtonMessage.handleButtonAction(entity, 4, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (DontShowIfBattleIsEndingProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_item", imagebutton_item);
		this.addRenderableWidget(imagebutton_item);
		// Id 5. It is gated by the same battle-ending condition as the other command buttons.
		imagebutton_act = new ImageButton(this.leftPos - -134, this.topPos - -151, 60, 21, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/act.png"), ResourceLocation.parse("deltacombat:textures/screens/acthovered.png")), e -> {
			if (DontShowIfBattleIsEndingProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new BattleGuiButtonMessage(5, x, y, z));
				BattleGuiButtonMessage.handleButtonAction(entity, 5, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (DontShowIfBattleIsEndingProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_act", imagebutton_act);
		this.addRenderableWidget(imagebutton_act);
		// Id 6, the rightmost command button. Its x of leftPos + 204 extends past the 176-pixel
		// box, like much of this layout.
		imagebutton_mercy = new ImageButton(this.leftPos - -204, this.topPos - -151, 60, 21, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/mercy.png"), ResourceLocation.parse("deltacombat:textures/screens/mercyhovered.png")), e -> {
			if (DontShowIfBattleIsEndingProcedure.execute(entity)) {
				PacketDistributor.sendToServer(new BattleGuiButtonMessage(6, x, y, z));
				BattleGuiButtonMessage.handleButtonAction(entity, 6, x, y, z);
			}
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				if (DontShowIfBattleIsEndingProcedure.execute(entity))
					guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_mercy", imagebutton_mercy);
		this.addRenderableWidget(imagebutton_mercy);
		// Id 7 covers the Option2 pointer drawn at (+73, +174). Like the other three tranzparent
		// buttons, it checks no condition before sending.
		imagebutton_tranzparentt = new ImageButton(this.leftPos - -73, this.topPos - -173, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			PacketDistributor.sendToServer(new BattleGuiButtonMessage(7, x, y, z));
			BattleGuiButtonMessage.handleButtonAction(entity, 7, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparentt", imagebutton_tranzparentt);
		this.addRenderableWidget(imagebutton_tranzparentt);
		// Id 8 sits near the Option3 pointer at (+73, +187).
		imagebutton_tranzparentt1 = new ImageButton(this.leftPos - -74, this.topPos - -190, 16, 16, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparentt.png")), e -> {
			PacketDistributor.sendToServer(new BattleGuiButtonMessage(8, x, y, z));
			BattleGuiButtonMessage.handleButtonAction(entity, 8, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparentt1", imagebutton_tranzparentt1);
		this.addRenderableWidget(imagebutton_tranzparentt1);
		// Id 9 is 32x28 and uses tranzparent32.png. It sits over the pressx picture and the target
		// overlay, at (-9, +178).
		imagebutton_tranzparentt2 = new ImageButton(this.leftPos - 9, this.topPos - -178, 32, 28, new WidgetSprites(ResourceLocation.parse("deltacombat:textures/screens/tranzparent32.png"), ResourceLocation.parse("deltacombat:textures/screens/tranzparent32.png")), e -> {
			PacketDistributor.sendToServer(new BattleGuiButtonMessage(9, x, y, z));
			BattleGuiButtonMessage.handleButtonAction(entity, 9, x, y, z);
		}) {
			@Override
			public void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
				guiGraphics.blit(sprites.get(isActive(), isHoveredOrFocused()), getX(), getY(), 0, 0, width, height, width, height);
			}
		};
		guistate.put("button:imagebutton_tranzparentt2", imagebutton_tranzparentt2);
		this.addRenderableWidget(imagebutton_tranzparentt2);
	}

	/**
	 * Inside this method, x, y and entity are the parameters, not the screen's fields of the same
	 * names.
	 */
	private void renderEntityInInventoryFollowsAngle(GuiGraphics guiGraphics, int x, int y, int scale, float angleXComponent, float angleYComponent, LivingEntity entity) {
		// The first quaternion turns the model by pi about Z, which stands it upright in GUI space
		// where y grows downward. The second tilts it about X by angleYComponent * 20 degrees.
		// Both callers pass 0, so that tilt is the identity.
		Quaternionf quaternionf = new Quaternionf().rotateZ((float) Math.PI);
		Quaternionf quaternionf1 = new Quaternionf().rotateX(angleYComponent * 20.0F * ((float) Math.PI / 180F));
		quaternionf.mul(quaternionf1);
		// The entity is a live object, so its five rotation values are saved here and written back
		// after rendering. This leaves its real pose unchanged.
		float savedBodyRot = entity.yBodyRot;
		float savedYRot = entity.getYRot();
		float savedXRot = entity.getXRot();
		float savedHeadRotO = entity.yHeadRotO;
		float savedHeadRot = entity.yHeadRot;
		// The body turns half as far as the yaw. For the player's -1.5, body yaw is 150 and yaw is
		// 120; for the opponent's +1.5, they are 210 and 240.
		entity.yBodyRot = 180.0F + angleXComponent * 20.0F;
		entity.setYRot(180.0F + angleXComponent * 40.0F);
		entity.setXRot(-angleYComponent * 20.0F);
		// Setting both the current and previous head yaw to the same value means any interpolation
		// between them gives that yaw, so the head cannot drift between frames.
		entity.yHeadRot = entity.getYRot();
		entity.yHeadRotO = entity.getYRot();
		// A zero translation vector is passed, and quaternionf1 is passed as the camera
		// orientation alongside the combined pose.
		InventoryScreen.renderEntityInInventory(guiGraphics, x, y, scale, new Vector3f(0.0F, 0.0F, 0.0F), quaternionf, quaternionf1, entity);
		// These writes undo every change made above, so nothing set for the GUI pose remains on
		// the entity after this call.
		entity.yBodyRot = savedBodyRot;
		entity.setYRot(savedYRot);
		entity.setXRot(savedXRot);
		entity.yHeadRotO = savedHeadRotO;
		entity.yHeadRot = savedHeadRot;
	}
}
