// Stand-in of the host's TooltipFlag, for running the mod here.
package net.minecraft.world.item;

public interface TooltipFlag {
}
