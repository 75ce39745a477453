package me.cats.client.event;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4587;

/**
 * Posted once per frame after the world is rendered, with the frame's matrix stack and tick delta.
 */
@Environment(EnvType.CLIENT)
public class Render3DEvent {
	/**
	 * Kept as passed, not copied, so handlers draw with the frame's own transform.
	 */
	private final class_4587 matrix;
	private final float delta;

	public Render3DEvent(class_4587 matrix, float delta) {
		this.matrix = matrix;
		this.delta = delta;
	}

	public class_4587 getMatrix() {
		return matrix;
	}

	public float getDelta() {
		return delta;
	}
}
