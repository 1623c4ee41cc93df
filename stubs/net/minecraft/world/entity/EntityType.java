// Stand-in of the host's EntityType, for running the mod here.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Evoker;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Slime;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Vex;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
	private static final List<EntityType<? extends LivingEntity>> LIVING_TYPES = new ArrayList<>();
	// max health, attack damage (NaN: the type has none), armor, movement speed
	public static final EntityType<Player> PLAYER = living("player", "Player", null, false, 20, 1, 0, 0.1);
	public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", "Item", (type, level) -> new ItemEntity(type, level), false, 0.25F, 0.25F);
	public static final EntityType<Zombie> ZOMBIE = living("zombie", "Zombie", Zombie::new, false, 20, 3, 2, 0.23);
	public static final EntityType<Skeleton> SKELETON = living("skeleton", "Skeleton", Skeleton::new, false, 20, 2, 0, 0.25);
	public static final EntityType<Slime> SLIME = living("slime", "Slime", Slime::new, false, 1, 1, 0, 0.2);
	public static final EntityType<Evoker> EVOKER = living("evoker", "Evoker", Evoker::new, false, 24, 2, 0, 0.5);
	public static final EntityType<Creeper> CREEPER = living("creeper", "Creeper", Creeper::new, false, 20, 2, 0, 0.25);
	public static final EntityType<Spider> SPIDER = living("spider", "Spider", Spider::new, false, 16, 2, 0, 0.3);
	public static final EntityType<Pig> PIG = living("pig", "Pig", Pig::new, false, 10, Double.NaN, 0, 0.25);
	public static final EntityType<Cow> COW = living("cow", "Cow", Cow::new, false, 10, Double.NaN, 0, 0.2);
	public static final EntityType<Blaze> BLAZE = living("blaze", "Blaze", Blaze::new, true, 20, 6, 0, 0.23);
	public static final EntityType<Vex> VEX = living("vex", "Vex", Vex::new, false, 14, 4, 0, 0.7);
	public static final EntityType<Warden> WARDEN = living("warden", "Warden", Warden::new, true, 500, 30, 0, 0.3);
	public static final EntityType<IronGolem> IRON_GOLEM = living("iron_golem", "Iron Golem", IronGolem::new, false, 100, 15, 0, 0.25);

	private final String id;
	private final Component description;
	@Nullable
	private final EntityFactory<T> factory;
	private final boolean fireImmune;
	private final float width, height;
	private final Map<Holder<Attribute>, Double> attributeDefaults = new LinkedHashMap<>();

	private EntityType(String id, String name, @Nullable EntityFactory<T> factory, boolean fireImmune, float width, float height) {
		this.id = id;
		// The name is a literal English string here, unlike Minecraft, where it is a translatable
		// component keyed by the type's description id.
		this.description = Component.literal(name);
		this.factory = factory;
		this.fireImmune = fireImmune;
		this.width = width;
		this.height = height;
	}

	/**
	 * Only max health, attack damage, armor and movement speed are set in this stub, unlike
	 * Minecraft, whose types also carry attributes such as follow range, knockback resistance or
	 * luck.
	 */
	private static <T extends LivingEntity> EntityType<T> living(String id, String name, @Nullable EntityFactory<T> factory, boolean fireImmune, double health, double attack, double armor, double speed) {
		// Every living type gets a 0.6 by 1.8 box in this stub, unlike Minecraft, where sizes
		// differ by type (a spider is wider than it is tall).
		EntityType<T> type = new EntityType<>(id, name, factory, fireImmune, 0.6F, 1.8F);
		type.attributeDefaults.put(Attributes.MAX_HEALTH, health);
		if (!Double.isNaN(attack))
			type.attributeDefaults.put(Attributes.ATTACK_DAMAGE, attack);
		type.attributeDefaults.put(Attributes.ARMOR, armor);
		type.attributeDefaults.put(Attributes.MOVEMENT_SPEED, speed);
		LIVING_TYPES.add(type);
		return type;
	}

	// [host] every entity type that has attributes
	public static List<EntityType<? extends LivingEntity>> standInLivingTypes() {
		return Collections.unmodifiableList(LIVING_TYPES);
	}

	// [host] the attributes each new entity of this type starts with, and their base values
	public Map<Holder<Attribute>, Double> getAttributeDefaults() {
		return attributeDefaults;
	}

	@Nullable
	public T create(Level level) {
		return factory == null ? null : factory.create(this, level);
	}

	public Component getDescription() {
		return description;
	}

	public boolean fireImmune() {
		return fireImmune;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public String toString() {
		return "minecraft:" + id;
	}

	public interface EntityFactory<T extends Entity> {
		T create(EntityType<T> type, Level level);
	}
}
