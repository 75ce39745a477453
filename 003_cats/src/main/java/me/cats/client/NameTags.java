package me.cats.client;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.cats.client.event.Render3DEvent;
import me.cats.client.event.Subscribe;
import me.cats.client.event.Util;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5481;
import net.minecraft.class_7923;

import org.joml.Matrix4f;

@Environment(EnvType.CLIENT)
public class NameTags {
	/**
	 * Tag text is rebuilt at most once per 120 ms per player, so the shown number can lag by up to
	 * that long.
	 */
	private static final long TAG_CACHE_MS = 120L;
	private final Map<UUID, CachedTag> tagCache = new HashMap<>();
	/**
	 * Both texture caches store hits only; an item with no matching resource is searched for again
	 * every time it is drawn.
	 */
	private final Map<class_1792, class_2960> itemTextureCache = new HashMap<>();
	private final Map<class_1792, class_2960> blockTextureCache = new HashMap<>();


	@Subscribe
	public void onRender3D(Render3DEvent event) {
		// Nothing is drawn until the client, its player and its world exist; the camera checked
		// next is what applyBillboard rotates by.
		if (Util.mc == null || Util.mc.field_1724 == null || Util.mc.field_1687 == null) {
			return;
		}
		if (Util.mc.method_1561() == null || Util.mc.method_1561().field_4686 == null) {
			return;
		}
		if (event == null || event.getMatrix() == null) {
			return;
		}
		class_4597.class_4598 bufferSource = Util.mc.method_22940().method_23000();
		class_4587 stack = event.getMatrix();
		for (class_1657 player : Util.mc.field_1687.method_18456()) {
			if (!Utils.optRender(player.method_19538()) || !shouldRenderPlayer(player)) {
				continue;
			}
			renderMainTag(player, event, stack, bufferSource);
			renderEquipment(player, event, stack, bufferSource);
		}
		// Runs once, after every player's text and quads have been queued into bufferSource, so
		// all tags share one flush.
		bufferSource.method_22993();
	}

	private boolean shouldRenderPlayer(class_1657 player) {
		return player != null && !player.method_31481() && !player.method_5767() && !player.method_18276();
	}


	private void renderMainTag(class_1657 player, Render3DEvent event, class_4587 stack, class_4597.class_4598 bufferSource) {
		String tagText = buildTagCached(player);
		if (tagText == null || tagText.isEmpty()) {
			return;
		}
		FontRenderContext ctx = createContext(player, event, stack);
		if (ctx == null) {
			return;
		}
		float textWidth = getTagTextWidth(tagText, ctx);
		// Centres the text over the player: a width of 40 spans -20 to 20.
		float xOffset = -textWidth / 2.0F;
		float yOffset = -10.0F;
		// applyBillboard's transforms sit between method_22903 and method_22909, so each tag
		// starts again from the event's matrix.
		stack.method_22903();
		applyBillboard(ctx, stack);
		int light = Util.mc.method_1561().method_23839(player, event.getDelta());
		Color nameColor = Color.WHITE;
		drawTagText(stack, bufferSource, tagText, xOffset, yOffset, nameColor, ctx, light);
		stack.method_22909();
	}

	private void renderEquipment(class_1657 player, Render3DEvent event, class_4587 stack, class_4597.class_4598 bufferSource) {
		FontRenderContext ctx = createContext(player, event, stack, 0.9F);
		if (ctx == null) {
			return;
		}
		int light = Util.mc.method_1561().method_23839(player, event.getDelta());
		// Drawn left to right in this order: method_6047, the four method_6118 slots, method_6079.
		// Empty stacks are left out and the row closes up.
		List<RenderEntry> items = new ArrayList<>(6);
		addRenderEntry(items, player.method_6047(), false, true);
		addRenderEntry(items, player.method_6118(class_1304.field_6169), true, false);
		addRenderEntry(items, player.method_6118(class_1304.field_6174), true, false);
		addRenderEntry(items, player.method_6118(class_1304.field_6172), true, false);
		addRenderEntry(items, player.method_6118(class_1304.field_6166), true, false);
		addRenderEntry(items, player.method_6079(), false, true);
		if (items.isEmpty()) {
			return;
		}
		stack.method_22903();
		applyBillboard(ctx, stack);
		float size = 18.0F;
		float spacing = 20.0F;
		// Row centred on the player: 6 items give (6 - 1) * 20 + 18 = 118 wide, starting at -59. A
		// y of -31 puts the row above the name text at -10.
		float totalWidth = (items.size() - 1) * spacing + size;
		float startX = -totalWidth / 2.0F;
		float y = -31.0F;
		for (int i = 0; i < items.size(); i++) {
			RenderEntry entry = items.get(i);
			float itemX = startX + i * spacing;
			drawItemBillboard(stack, bufferSource, entry.stack, itemX, y, size, 0xFFFFFFFF, light);
		}
		stack.method_22909();
	}

	private FontRenderContext createContext(class_1657 player, Render3DEvent event, class_4587 stack) {
		return createContext(player, event, stack, 1.0F);
	}

	private FontRenderContext createContext(class_1657 player, Render3DEvent event, class_4587 stack, float scaleMul) {
		if (player == null || event == null || stack == null) {
			return null;
		}
		if (Util.mc.method_1561() == null || Util.mc.method_1561().field_4686 == null) {
			return null;
		}
		boolean useCustom = false;
		float fontScale = 1.0F;
		// Blended between the previous and current position by the frame's delta, so the tag moves
		// smoothly between ticks.
		double x = class_3532.method_16436(event.getDelta(), player.field_6038, player.method_23317());
		double y = class_3532.method_16436(event.getDelta(), player.field_5971, player.method_23318());
		double z = class_3532.method_16436(event.getDelta(), player.field_5989, player.method_23321());
		class_243 cam = Util.mc.method_1561().field_4686.method_19326();
		// Kept relative to the camera; applyBillboard translates by it directly.
		class_243 renderPos = new class_243(x - cam.field_1352, y - cam.field_1351, z - cam.field_1350);
		// The equipment row passes 0.9, giving 0.024 * 0.9 = 0.0216.
		float scaling = 0.024F * scaleMul;
		return new FontRenderContext(renderPos, player.method_17682(), scaling, fontScale, useCustom);
	}

	private void applyBillboard(FontRenderContext ctx, class_4587 stack) {
		// Lifted 0.25 above the height from method_17682.
		stack.method_22904(ctx.renderPos.field_1352, ctx.renderPos.field_1351 + ctx.bbHeight + 0.25, ctx.renderPos.field_1350);
		stack.method_22907(Util.mc.method_1561().field_4686.method_23767());
		// The negative y scale flips the axis so larger y goes down, which is why offsets above
		// the head are negative.
		stack.method_22905(ctx.scaling, -ctx.scaling, ctx.scaling);
	}

	private void addRenderEntry(List<RenderEntry> list, class_1799 stack, boolean armorPiece, boolean handItem) {
		if (stack == null || stack.method_7960()) {
			return;
		}
		list.add(new RenderEntry(stack, armorPiece, handItem));
	}

	private String buildTagCached(class_1657 player) {
		UUID uuid = player.method_5667();
		long now = System.currentTimeMillis();
		CachedTag cached = tagCache.get(uuid);
		// An entry exactly 120 ms old is still reused.
		if (cached != null && now - cached.time <= TAG_CACHE_MS) {
			return cached.text;
		}
		String built = buildTag(player);
		tagCache.put(uuid, new CachedTag(built, now));
		return built;
	}

	private String buildTag(class_1657 player) {
		if (player == null) {
			return "";
		}
		StringBuilder builder = new StringBuilder(64);
		builder.append(player.method_5477().getString());
		// Sum of method_6032 and method_6067, rounded: 19.5 becomes 20.
		int hp = Math.round(player.method_6032() + player.method_6067());
		builder.append(" ").append(getHealthColor(hp)).append(hp);
		return builder.toString();
	}

	/**
	 * Above 15, 9 to 15, and 8 or below each get their own formatting code, placed between the
	 * name and the number.
	 */
	private String getHealthColor(int hp) {
		if (hp > 15) {
			return "§a";
		}
		if (hp > 8) {
			return "§e";
		}
		return "§c";
	}

	@Environment(EnvType.CLIENT)
	private static class RenderEntry {
		private final class_1799 stack;
		private final boolean armorPiece;
		private final boolean handItem;

		private RenderEntry(class_1799 stack, boolean armorPiece, boolean handItem) {
			this.stack = stack;
			this.armorPiece = armorPiece;
			this.handItem = handItem;
		}
	}

	@Environment(EnvType.CLIENT)
	private static class CachedTag {
		private final String text;
		private final long time;

		private CachedTag(String text, long time) {
			this.text = text;
			this.time = time;
		}
	}

	@Environment(EnvType.CLIENT)
	private static class FontRenderContext {
		private final class_243 renderPos;
		private final float bbHeight;
		private final float scaling;
		private final float fontScale;
		private final boolean useCustom;

		private FontRenderContext(class_243 renderPos, float bbHeight, float scaling, float fontScale, boolean useCustom) {
			this.renderPos = renderPos;
			this.bbHeight = bbHeight;
			this.scaling = scaling;
			this.fontScale = fontScale;
			this.useCustom = useCustom;
		}
	}

	private class_2960 resolveItemTexture(class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return null;
		}
		class_1792 item = stack.method_7909();
		if (item == null) {
			return null;
		}
		class_2960 cached = itemTextureCache.get(item);
		if (cached != null) {
			return cached;
		}
		class_2960 resolved = resolveItemTextureUncached(stack);
		if (resolved != null) {
			itemTextureCache.put(item, resolved);
		}
		return resolved;
	}

	private class_2960 resolveItemTextureUncached(class_1799 stack) {
		class_1792 item = stack.method_7909();
		// Description ids look like "<type>.<namespace>.<path...>"
		String descriptionId = item.method_7876();
		if (descriptionId != null && !descriptionId.isEmpty()) {
			// "block.mod.foo.bar" gives namespace "mod" and path "foo_bar"; ids with fewer than
			// three parts skip to the registry lookup.
			String[] split = descriptionId.split("\\.");
			if (split.length >= 3) {
				String type = split[0];
				String namespace = split[1];
				StringBuilder pathBuilder = new StringBuilder(split[2]);
				for (int i = 3; i < split.length; i++) {
					pathBuilder.append("_").append(split[i]);
				}
				String path = pathBuilder.toString();
				// Drawn with the golden_apple texture.
				if ("enchanted_golden_apple".equals(path)) {
					path = "golden_apple";
				}
				// Ids of type block try the block folder first; all other types try the item
				// folder first.
				if ("block".equals(type)) {
					class_2960 blockTexture = class_2960.method_60655(namespace, "textures/block/" + path + ".png");
					if (Util.mc.method_1478().method_14486(blockTexture).isPresent()) {
						return blockTexture;
					}
					class_2960 itemTexture = class_2960.method_60655(namespace, "textures/item/" + path + ".png");
					if (Util.mc.method_1478().method_14486(itemTexture).isPresent()) {
						return itemTexture;
					}
				} else {
					class_2960 itemTexture = class_2960.method_60655(namespace, "textures/item/" + path + ".png");
					if (Util.mc.method_1478().method_14486(itemTexture).isPresent()) {
						return itemTexture;
					}
					class_2960 blockTexture = class_2960.method_60655(namespace, "textures/block/" + path + ".png");
					if (Util.mc.method_1478().method_14486(blockTexture).isPresent()) {
						return blockTexture;
					}
				}
			}
		}
		// Fallbacks: the item's registry key, then for class_1747 items the key of the block from
		// method_7711.
		class_2960 key = class_7923.field_41178.method_10221(item);
		if (key != null) {
			String keyPath = key.method_12832();
			if ("enchanted_golden_apple".equals(keyPath)) {
				keyPath = "golden_apple";
			}
			class_2960 itemTexture = class_2960.method_60655(key.method_12836(), "textures/item/" + keyPath + ".png");
			if (Util.mc.method_1478().method_14486(itemTexture).isPresent()) {
				return itemTexture;
			}
			class_2960 blockTexture = class_2960.method_60655(key.method_12836(), "textures/block/" + keyPath + ".png");
			if (Util.mc.method_1478().method_14486(blockTexture).isPresent()) {
				return blockTexture;
			}
		}
		if (item instanceof class_1747 blockItem) {
			class_2960 blockKey = class_7923.field_41175.method_10221(blockItem.method_7711());
			if (blockKey != null) {
				class_2960 blockTexture = class_2960.method_60655(blockKey.method_12836(), "textures/block/" + blockKey.method_12832() + ".png");
				if (Util.mc.method_1478().method_14486(blockTexture).isPresent()) {
					return blockTexture;
				}
				class_2960 itemTexture = class_2960.method_60655(blockKey.method_12836(), "textures/item/" + blockKey.method_12832() + ".png");
				if (Util.mc.method_1478().method_14486(itemTexture).isPresent()) {
					return itemTexture;
				}
			}
		}
		return null;
	}

	private void drawItemBillboard(class_4587 stack, class_4597.class_4598 bufferSource, class_1799 itemStack, float x, float y, float size, int color, int light) {
		if (itemStack == null || itemStack.method_7960()) {
			return;
		}
		// class_1747 items never reach resolveItemTexture; they take the block search with its
		// extra suffixes.
		if (itemStack.method_7909() instanceof class_1747) {
			drawBlockItemBillboard(stack, bufferSource, itemStack, x, y, size, color, light);
			return;
		}
		class_2960 texture = resolveItemTexture(itemStack);
		if (texture == null) {
			return;
		}
		Matrix4f matrix = stack.method_23760().method_23761();
		class_4588 vc = bufferSource.getBuffer(class_1921.method_23028(texture));
		// One quad. Corners go (x, y), (x, y + size), then across; since y points down, v = 1
		// lands on the bottom edge.
		vc.method_22918(matrix, x, y, 0.0F).method_39415(color).method_22913(0.0F, 0.0F).method_60803(light);
		vc.method_22918(matrix, x, y + size, 0.0F).method_39415(color).method_22913(0.0F, 1.0F).method_60803(light);
		vc.method_22918(matrix, x + size, y + size, 0.0F).method_39415(color).method_22913(1.0F, 1.0F).method_60803(light);
		vc.method_22918(matrix, x + size, y, 0.0F).method_39415(color).method_22913(1.0F, 0.0F).method_60803(light);
	}

	private void drawBlockItemBillboard(class_4587 stack, class_4597.class_4598 bufferSource, class_1799 itemStack, float x, float y, float size, int color, int light) {
		class_2960 texture = resolveBlockTexture(itemStack);
		if (texture == null) {
			return;
		}
		Matrix4f matrix = stack.method_23760().method_23761();
		class_4588 vc = bufferSource.getBuffer(class_1921.method_23028(texture));
		vc.method_22918(matrix, x, y, 0.0F).method_39415(color).method_22913(0.0F, 0.0F).method_60803(light);
		vc.method_22918(matrix, x, y + size, 0.0F).method_39415(color).method_22913(0.0F, 1.0F).method_60803(light);
		vc.method_22918(matrix, x + size, y + size, 0.0F).method_39415(color).method_22913(1.0F, 1.0F).method_60803(light);
		vc.method_22918(matrix, x + size, y, 0.0F).method_39415(color).method_22913(1.0F, 0.0F).method_60803(light);
	}

	private class_2960 resolveBlockTexture(class_1799 stack) {
		if (stack == null || stack.method_7960()) {
			return null;
		}
		class_1792 item = stack.method_7909();
		if (!(item instanceof class_1747 blockItem)) {
			return null;
		}
		class_2960 cached = blockTextureCache.get(item);
		if (cached != null) {
			return cached;
		}
		// Candidate textures in order of preference; the first existing resource wins
		List<class_2960> candidates = new ArrayList<>();
		String descriptionId = item.method_7876();
		if (descriptionId != null && !descriptionId.isEmpty()) {
			String[] split = descriptionId.split("\\.");
			if (split.length >= 3) {
				String namespace = split[1];
				StringBuilder pathBuilder = new StringBuilder(split[2]);
				for (int i = 3; i < split.length; i++) {
					pathBuilder.append("_").append(split[i]);
				}
				String path = pathBuilder.toString();
				// Suffix variants cover blocks with no single-face texture. Description-id
				// candidates come before registry-key ones, and the first existing file is cached
				// per item.
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + ".png"));
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_top.png"));
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_side.png"));
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_front.png"));
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_front_on.png"));
				candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_up.png"));
				candidates.add(class_2960.method_60655(namespace, "textures/item/" + path + ".png"));
			}
		}
		class_2960 blockKey = class_7923.field_41175.method_10221(blockItem.method_7711());
		if (blockKey != null) {
			String namespace = blockKey.method_12836();
			String path = blockKey.method_12832();
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + ".png"));
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_top.png"));
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_side.png"));
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_front.png"));
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_front_on.png"));
			candidates.add(class_2960.method_60655(namespace, "textures/block/" + path + "_up.png"));
			candidates.add(class_2960.method_60655(namespace, "textures/item/" + path + ".png"));
		}
		for (class_2960 id : candidates) {
			if (id != null && Util.mc.method_1478().method_14486(id).isPresent()) {
				blockTextureCache.put(item, id);
				return id;
			}
		}
		return null;
	}

	private void drawTagText(class_4587 stack, class_4597.class_4598 bufferSource, String text, float x, float y, Color color, FontRenderContext ctx, int light) {
		if (text == null || text.isEmpty() || color == null || ctx == null) {
			return;
		}
		Matrix4f matrix = stack.method_23760().method_23761();
		class_5481 seq = class_2561.method_43470(text).method_30937();
		// fontScale is always 1.0 from createContext, so these divisions leave x and y unchanged.
		float drawX = x / ctx.fontScale;
		float drawY = y / ctx.fontScale;
		// Faint pass visible through walls, then the normal opaque pass
		int seeThroughColor = (color.getRGB() & 0x00FFFFFF) | 0x55000000;
		// seeThroughColor keeps the RGB and sets alpha to 0x55 (85 of 255): white 0xFFFFFFFF
		// becomes 0x55FFFFFF.
		Util.mc.field_1772.method_22942(seq, drawX, drawY, seeThroughColor, true, matrix, bufferSource, class_327.class_6415.field_33994, 0, light);
		Util.mc.field_1772.method_22942(seq, drawX, drawY, color.getRGB(), true, matrix, bufferSource, class_327.class_6415.field_33993, 0, light);
	}

	private float getTagTextWidth(String text, FontRenderContext ctx) {
		if (text == null || text.isEmpty() || ctx == null) {
			return 0.0F;
		}
		// Measured without formatting codes, so "Name §a20" is as wide as "Name 20".
		return Util.mc.field_1772.method_1727(stripFormattingCodes(text)) * ctx.fontScale;
	}

	private float getTagTextHeight(FontRenderContext ctx) {
		if (ctx == null) {
			return 9.0F;
		}
		return 9.0F * ctx.fontScale;
	}

	private String stripFormattingCodes(String text) {
		if (text == null || text.isEmpty()) {
			return "";
		}
		StringBuilder out = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			// A '§' or '&' drops itself and the next character; one at the very end is kept. "a&b"
			// becomes "a".
			if ((c == '§' || c == '&') && i + 1 < text.length()) {
				i++;
				continue;
			}
			out.append(c);
		}
		return out.toString();
	}
}
