// Stand-in of the host's Player, for running the mod here.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import java.util.UUID;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.StandInHost;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * A player owning an inventory, its own menu and a record of shown messages. Its tick posts the
 * NeoForge pre and post tick events, swaps main-hand attribute modifiers when the held stack
 * object changes, and ticks the inventory only off the client and while not removed. Attack and
 * drop do much less than the game's.
 */
public abstract class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	public final InventoryMenu inventoryMenu;
	public AbstractContainerMenu containerMenu;
	// [host] what displayClientMessage showed this player, for tests
	public final List<Component> messages = new ArrayList<>();
	private ItemStack weaponApplied = ItemStack.EMPTY;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
		this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
		this.containerMenu = inventoryMenu;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.setItem(inventory.selected, stack);
		else
			inventory.offhand.set(0, stack);
	}

	@Override
	public void tick() {
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Pre(this));
		updateWeaponModifiers();
		super.tick();
		if (!level().isClientSide() && !isRemoved())
			inventory.tick();
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
	}

	// The held item's attribute modifiers (a sword's attack damage) count while it is in the main hand.
	private void updateWeaponModifiers() {
		ItemStack held = getMainHandItem();
		if (held == weaponApplied)
			return;
		for (ItemAttributeModifiers.Entry entry : weaponApplied.getItem().getDefaultAttributeModifiers().modifiers()) {
			AttributeInstance instance = getAttribute(entry.attribute());
			if (instance != null)
				instance.removeModifier(entry.modifier().id());
		}
		for (ItemAttributeModifiers.Entry entry : held.getItem().getDefaultAttributeModifiers().modifiers()) {
			AttributeInstance instance = getAttribute(entry.attribute());
			if (instance != null && !instance.hasModifier(entry.modifier().id()))
				instance.addTransientModifier(entry.modifier());
		}
		weaponApplied = held;
	}

	@Override
	protected void onDeathRemove() {
	}

	// The player's hit: hurts the target as the player, then lets the held item react to it.
	public void attack(Entity target) {
		updateWeaponModifiers();
		// Damage here is just the attack damage attribute; the game's attack also scales it by
		// attack cooldown and adds critical hits, sweeps, knockback and enchantment bonuses.
		float damage = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		ItemStack weapon = getMainHandItem();
		if (target.hurt(new DamageSource(level().holderOrThrow(DamageTypes.PLAYER_ATTACK), this), damage) && target instanceof LivingEntity living && !weapon.isEmpty())
			weapon.getItem().hurtEnemy(weapon, living, this);
	}

	@Nullable
	public ItemEntity drop(ItemStack stack, boolean includeThrowerName) {
		if (stack.isEmpty())
			return null;
		// The item entity gets no throw velocity, pickup delay or thrower here, unlike the game's
		// drop.
		ItemEntity item = new ItemEntity(level(), getX(), getY() + 1.3, getZ(), stack);
		return level().addFreshEntity(item) ? item : null;
	}

	// [host] a right-click with the hand's item: run on this side and, from a client copy, on the server player at its next tick
	public InteractionResultHolder<ItemStack> standInUseItem(InteractionHand hand) {
		standInAlsoOnServer(player -> player.standInUseItem(hand));
		ItemStack stack = getItemInHand(hand);
		InteractionResultHolder<ItemStack> result = stack.use(level(), this, hand);
		if (result.getObject() != stack)
			setItemInHand(hand, result.getObject());
		return result;
	}

	// [host] a right-click on a block: the block's own use runs, as for any block that has no use for the held item
	public InteractionResult standInUseBlock(BlockState state, BlockPos pos) {
		standInAlsoOnServer(player -> player.standInUseBlock(state, pos));
		return state.useWithoutItem(level(), this, new BlockHitResult(new Vec3(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5), Direction.UP, pos, false));
	}

	private void standInAlsoOnServer(Consumer<Player> action) {
		if (!level().isClientSide())
			return;
		UUID uuid = getUUID();
		StandInHost.toServer(() -> {
			ServerPlayer player = StandInHost.serverPlayer(uuid);
			if (player != null)
				action.accept(player);
		});
	}

	public void displayClientMessage(Component message, boolean overlay) {
		messages.add(message);
	}

	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	public OptionalInt openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
		return OptionalInt.empty();
	}

	public void closeContainer() {
		containerMenu = inventoryMenu;
	}

	// [host] what the game syncs from the server player to the client copy by itself
	public void standInMirror(Player from) {
		removeAllEffects();
		for (Holder<Attribute> attribute : getType().getAttributeDefaults().keySet()) {
			AttributeInstance source = from.getAttribute(attribute);
			AttributeInstance target = getAttribute(attribute);
			if (source != null && target != null)
				target.setBaseValue(source.getBaseValue());
		}
		for (MobEffectInstance effect : from.getActiveEffects()) {
			getActiveEffectsMap().put(effect.getEffect(), new MobEffectInstance(effect));
			effect.getEffect().value().addAttributeModifiers(getAttributes(), effect.getAmplifier());
		}
		setHealth(from.getHealth());
		setPos(from.getX(), from.getY(), from.getZ());
		setYRot(from.getYRot());
		setXRot(from.getXRot());
		for (int i = 0; i < inventory.getContainerSize(); i++)
			inventory.setItem(i, from.inventory.getItem(i).copy());
		inventory.selected = from.inventory.selected;
		updateWeaponModifiers();
	}
}
