/*
 * Each frame, before the game GUI is drawn, draws the key menu's four labels when
 * ShowMenuProcedure allows it. It places the finger by the index from IndexMenuProcedure, with
 * both procedures reading the client player.
 */
package net.talronia.deltacombat.client.screens;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.talronia.deltacombat.procedures.IndexMenuProcedure;
import net.talronia.deltacombat.procedures.ShowMenuProcedure;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * The key menu: a bar of four entries at the top centre (1 items, 2 character, 3 spells, 4
 * options), with the pointing finger left of the selected one. Index 0 points at none.
 */
@EventBusSubscriber({Dist.CLIENT})
public class MenuOverlay {
	@SubscribeEvent(priority = EventPriority.NORMAL)
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// Positions are offsets from the screen centre, so the bar stays centred at any GUI scale.
		int w = event.getGuiGraphics().guiWidth();
		Player entity = Minecraft.getInstance().player;
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.setShaderColor(1, 1, 1, 1);
		if (ShowMenuProcedure.execute(entity)) {
			// Labels sit 60 apart at centre -100, -40, 20 and 80, all at y 12.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.deltacombat.menu_overlay.label_items"), w / 2 + -100, 12, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.deltacombat.menu_overlay.label_char"), w / 2 + -40, 12, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.deltacombat.menu_overlay.label_spells"), w / 2 + 20, 12, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, Component.translatable("gui.deltacombat.menu_overlay.label_options"), w / 2 + 80, 12, -1, false);
			// The cast truncates the procedure's value toward zero.
			int index = (int) IndexMenuProcedure.execute(entity);
			// Values outside 1 to 4, such as 0, draw no finger. Index 1 gives x at centre -120, 20
			// left of the items label, and each step moves 60, so index 4 lands at centre 60, 20
			// left of options.
			if (index >= 1 && index <= 4)
				event.getGuiGraphics().blit(ResourceLocation.parse("deltacombat:textures/screens/fingerpointing.png"), w / 2 + -180 + index * 60, 7, 0, 0, 18, 18, 18, 18);
		}
		RenderSystem.disableBlend();
	}
}
