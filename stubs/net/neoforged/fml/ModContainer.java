// Stand-in of the host's ModContainer, for running the mod here.
package net.neoforged.fml;

public class ModContainer {
	private final String modId;

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return modId;
	}
}
