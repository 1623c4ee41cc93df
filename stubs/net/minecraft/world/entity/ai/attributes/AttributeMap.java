// Stand-in of the host's AttributeMap, for running the mod here.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;

public class AttributeMap {
	private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();

	/** [host] A map holding an instance, at its default value, of each given attribute. */
	public AttributeMap(Collection<Holder<Attribute>> attributes) {
		for (Holder<Attribute> attribute : attributes)
			this.attributes.putIfAbsent(attribute.value(), new AttributeInstance(attribute));
	}

	public boolean hasAttribute(Holder<Attribute> attribute) {
		return attributes.containsKey(attribute.value());
	}

	@Nullable
	public AttributeInstance getInstance(Holder<Attribute> attribute) {
		return attributes.get(attribute.value());
	}
}
