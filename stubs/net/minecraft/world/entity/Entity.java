// Stand-in of the host's Entity, for running the mod here.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public abstract class Entity implements CommandSource {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private final EntityType<?> type;
	private Level level;
	private int id = ENTITY_COUNTER.incrementAndGet();
	protected UUID uuid = UUID.randomUUID();
	private double x, y, z;
	private float yRot, xRot;
	private int remainingFireTicks;
	@Nullable
	private RemovalReason removalReason;
	private CompoundTag persistentData;
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
	}

	public EntityType<?> getType() {
		return type;
	}

	public Level level() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	@Nullable
	public MinecraftServer getServer() {
		return level.getServer();
	}

	public RegistryAccess registryAccess() {
		return level.registryAccess();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public void setUUID(UUID uuid) {
		this.uuid = uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	@SuppressWarnings("unchecked")
	public <T> T getData(AttachmentType<T> type) {
		return (T) attachments.computeIfAbsent(type, t -> t.create());
	}

	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return getData(type.get());
	}

	public <T> T setData(AttachmentType<T> type, T data) {
		@SuppressWarnings("unchecked")
		T old = (T) attachments.put(type, data);
		return old;
	}

	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return setData(type.get(), data);
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public Vec3 position() {
		return new Vec3(x, y, z);
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(x, y, z);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void teleportTo(double x, double y, double z) {
		setPos(x, y, z);
	}

	public float getYRot() {
		return yRot;
	}

	public float getXRot() {
		return xRot;
	}

	public void setYRot(float yRot) {
		this.yRot = yRot;
	}

	public void setXRot(float xRot) {
		this.xRot = xRot;
	}

	public Vec2 getRotationVector() {
		return new Vec2(xRot, yRot);
	}

	public Direction getDirection() {
		return switch ((int) Math.floor(yRot / 90.0 + 0.5) & 3) {
			case 0 -> Direction.SOUTH;
			case 1 -> Direction.WEST;
			case 2 -> Direction.NORTH;
			default -> Direction.EAST;
		};
	}

	/**
	 * The motion is ignored in this stub, unlike Minecraft, which stores it on the entity.
	 */
	public void setDeltaMovement(Vec3 motion) {
	}

	public double distanceToSqr(double x, double y, double z) {
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double distanceToSqr(Vec3 pos) {
		return distanceToSqr(pos.x(), pos.y(), pos.z());
	}

	// [host] whether this entity's box (type width/height around its feet) meets the box
	public boolean standInIntersects(AABB box) {
		double hw = type.getWidth() / 2;
		return x + hw >= box.minX && x - hw <= box.maxX && y + type.getHeight() >= box.minY && y <= box.maxY && z + hw >= box.minZ && z - hw <= box.maxZ;
	}

	public Component getName() {
		return type.getDescription();
	}

	public Component getDisplayName() {
		return getName();
	}

	public boolean hurt(DamageSource source, float amount) {
		return false;
	}

	public boolean isAlive() {
		return !isRemoved();
	}

	public boolean isRemoved() {
		return removalReason != null;
	}

	public void remove(RemovalReason reason) {
		if (removalReason == null) {
			removalReason = reason;
			level.standInRemove(this);
		}
	}

	public void discard() {
		remove(RemovalReason.DISCARDED);
	}

	public boolean fireImmune() {
		return type.fireImmune();
	}

	public void igniteForSeconds(float seconds) {
		int ticks = (int) (seconds * 20);
		if (remainingFireTicks < ticks)
			remainingFireTicks = ticks;
	}

	public boolean isOnFire() {
		return !fireImmune() && remainingFireTicks > 0;
	}

	/**
	 * Fire burns down here whatever surrounds the entity, unlike Minecraft, where water, rain or
	 * powder snow put it out.
	 */
	public void tick() {
		if (level.isClientSide() || remainingFireTicks <= 0)
			return;
		if (fireImmune()) {
			remainingFireTicks = Math.max(0, remainingFireTicks - 4);
		} else {
			if (remainingFireTicks % 20 == 0)
				hurt(new DamageSource(level.holderOrThrow(DamageTypes.ON_FIRE)), 1.0F);
			remainingFireTicks--;
		}
	}

	@SuppressWarnings("unchecked")
	public CompoundTag saveWithoutId(CompoundTag tag) {
		tag.putShort("Fire", (short) remainingFireTicks);
		tag.put("NeoForgeData", getPersistentData().copy());
		CompoundTag saved = new CompoundTag();
		attachments.forEach((type, value) -> {
			if (type.isSerializable())
				saved.put(BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).getKey(type).toString(), ((INBTSerializable<Tag>) value).serializeNBT(registryAccess()));
		});
		tag.put("neoforge:attachments", saved);
		addAdditionalSaveData(tag);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void load(CompoundTag tag) {
		if (tag.contains("Fire"))
			remainingFireTicks = tag.getShort("Fire");
		if (tag.contains("NeoForgeData"))
			persistentData = tag.getCompound("NeoForgeData");
		CompoundTag saved = tag.getCompound("neoforge:attachments");
		for (String id : saved.getAllKeys()) {
			AttachmentType<?> type = BuiltInRegistries.registry(NeoForgeRegistries.Keys.ATTACHMENT_TYPES).get(ResourceLocation.parse(id));
			Object value = type.create();
			((INBTSerializable<Tag>) value).deserializeNBT(registryAccess(), saved.get(id));
			attachments.put(type, value);
		}
		readAdditionalSaveData(tag);
	}

	protected void addAdditionalSaveData(CompoundTag tag) {
	}

	protected void readAdditionalSaveData(CompoundTag tag) {
	}

	public CommandSourceStack createCommandSourceStack() {
		// Every entity's command source gets permission level 4 in this stub, unlike Minecraft,
		// where it takes the entity's own permission level, 0 for most non-players.
		return new CommandSourceStack(this, position(), getRotationVector(), level instanceof ServerLevel serverLevel ? serverLevel : null, 4, getName().getString(), getDisplayName(), getServer(), this);
	}

	@Override
	public void sendSystemMessage(Component message) {
	}

	public enum RemovalReason {
		KILLED, DISCARDED
	}
}
