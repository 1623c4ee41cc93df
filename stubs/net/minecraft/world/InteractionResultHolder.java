// Stand-in of the host's InteractionResultHolder, for running the mod here.
package net.minecraft.world;

public class InteractionResultHolder<T> {
	private final T object;

	public InteractionResultHolder(InteractionResult result, T object) {
		// The result is dropped; there is no getResult.
		this.object = object;
	}

	public T getObject() {
		return object;
	}

	public static <T> InteractionResultHolder<T> pass(T object) {
		return new InteractionResultHolder<>(InteractionResult.PASS, object);
	}
}
