/*
 * Each frame, before the game GUI is drawn, covers the whole screen with the battle backdrop
 * whenever the check on the client player returns true. Blending is on for the draw.
 */
package net.talronia.deltacombat.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.procedures.BattleBackGroundDisplayOverlayIngameProcedure;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber({Dist.CLIENT})
public class BattleBackGroundOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		int w = event.getGuiGraphics().guiWidth();
		int h = event.getGuiGraphics().guiHeight();
		Player entity = Minecraft.getInstance().player;
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		// Resets the tint to opaque white so that a colour left by earlier rendering does not tint
		// the backdrop.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		// The battle screen's own backdrop, stretched over the whole screen.
		if (BattleBackGroundDisplayOverlayIngameProcedure.execute(entity)) {
			event.getGuiGraphics().blit(ResourceLocation.parse("deltacombat:textures/screens/blackbackgrounddeltacombat.png"), 0, 0, 0, 0, w, h, w, h);
		}
		// Blending is turned off again whether or not the backdrop was drawn.
		RenderSystem.disableBlend();
	}
}
