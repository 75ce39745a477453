package me.cats.client;

import me.cats.client.event.Util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_243;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

@Environment(EnvType.CLIENT)
public class Utils {
	public static boolean isInFov(class_243 worldPos) {
		class_4184 camera = Util.mc.method_1561().field_4686;
		class_243 cameraPos = camera.method_19326();
		class_243 dirToTarget = worldPos.method_1020(cameraPos);
		double distSq = dirToTarget.method_1027();
		// Within 0.1 blocks the direction cannot be normalised reliably, so the target counts as
		// visible.
		if (distSq < 0.01) {
			return true;
		}
		dirToTarget = dirToTarget.method_1029();
		class_243 lookVec = class_243.method_1030(camera.method_19329(), camera.method_19330());
		// Clamped so rounding past ±1 cannot make acos return NaN.
		double dot = class_3532.method_15350(lookVec.method_1026(dirToTarget), -1.0, 1.0);
		double angleToTarget = Math.toDegrees(Math.acos(dot));
		float fovY = Util.mc.field_1690.method_41808().method_41753();
		float aspect = (float) Util.mc.method_22683().method_4486() / Util.mc.method_22683().method_4502();
		// Horizontal FOV from vertical FOV and aspect: 70° at 16:9 gives about 102.5°.
		float fovX = (float) Math.toDegrees(2.0 * Math.atan(Math.tan(Math.toRadians(fovY) / 2.0) * aspect));
		float maxFov = Math.max(fovX, fovY);
		// Half the wider FOV plus a 20% margin: 102.5 * 1.2 / 2 = 61.5°. Within 1.5 blocks (distSq
		// < 2.25) at least 120° is allowed.
		float limitAngle = maxFov * 1.2F / 2.0F;
		if (distSq < 2.25) {
			limitAngle = Math.max(limitAngle, 120.0F);
		}
		return angleToTarget <= limitAngle;
	}

	public static boolean optRender(class_243 worldPos) {
		// Anyone within 5 blocks of the local player skips the FOV test. This distance is from the
		// player, while isInFov measures from the camera.
		double distFeet = Util.mc.field_1724.method_19538().method_1022(worldPos);
		if (distFeet > 5.0) {
			return isInFov(worldPos);
		}
		return true;
	}
}
