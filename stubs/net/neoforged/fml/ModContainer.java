// Stand-in of the host's ModContainer, for running the mod here.
package net.neoforged.fml;

public class ModContainer {
	public ModContainer(String modId) {
	}
}
