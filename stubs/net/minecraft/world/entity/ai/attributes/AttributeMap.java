// Stand-in of the host's AttributeMap, for running the mod here.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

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

	public double getValue(Holder<Attribute> attribute) {
		return instanceOrThrow(attribute).getValue();
	}

	public double getBaseValue(Holder<Attribute> attribute) {
		return instanceOrThrow(attribute).getBaseValue();
	}

	public boolean hasModifier(Holder<Attribute> attribute, ResourceLocation id) {
		AttributeInstance instance = getInstance(attribute);
		return instance != null && instance.hasModifier(id);
	}

	private AttributeInstance instanceOrThrow(Holder<Attribute> attribute) {
		AttributeInstance instance = getInstance(attribute);
		if (instance == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute.value());
		return instance;
	}

	/** Takes the other map's base values and modifiers for every attribute both maps have. */
	public void assignAllValues(AttributeMap other) {
		other.attributes.forEach((attribute, instance) -> {
			AttributeInstance mine = attributes.get(attribute);
			if (mine != null)
				mine.replaceFrom(instance);
		});
	}
}
