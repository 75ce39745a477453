/*
 * Tests the name-tag renderer through Main.play: text3d lines give each tag's text, colour, pass
 * and camera-relative position, and quad lines give equipment icons. Reset removes every player
 * but the local one and puts it at 0,64,0 looking at 0 0. tags() drops the local player's own
 * line, so only players added in a test are compared.
 */
package me.cats.client;

import static net.minecraft.client.main.Main.play;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BetterNameTagsTest {
	@BeforeAll
	static void boot() {
		Main.boot("Steve");
	}

	@BeforeEach
	void reset() {
		Main.client.field_1687.method_18456().removeIf(p -> p != Main.client.field_1724);
		play("look 0 0", "tp 0 64 0", "tick");
	}

	static List<String> tags(String frame) {
		return frame.lines().filter(l -> l.startsWith("text3d") && !l.contains("Steve")).toList();
	}

	@Test
	void worldRenderDrawsNameTagsThroughTheHook() {
		// Centred over the head: "Alex 12" is 42 px at 0.024 a pixel; 1.8 + 0.25 above the feet, 1.62 is the eye.
		assertEquals(List.of("text3d \"Alex §e12\" #55FFFFFF see-through (2.50 0.67 0.00)",
				"text3d \"Alex §e12\" #FFFFFFFF normal (2.50 0.67 0.00)"),
				tags(play("player Alex 3 64 0 12", "frame")));
		// At the position interpolated between the tick's start and now.
		assertEquals("text3d \"Alex §e12\" #FFFFFFFF normal (3.50 0.67 0.00)",
				tags(play("tick", "player Alex 5 64 0 12", "frame 0.5")).get(1));
	}

	@Test
	void tagsShowNearOrVisiblePlayersWithColouredHealth() {
		// Bob sneaking, Cy invisible and Dan, marked removed below, get no tag. Fay at z -30 is
		// dropped while Eve at z 30, ahead of the view, keeps hers. Health is rounded and
		// coloured: 15.5 gives green 16, 15 and 9 yellow, 8.4 red 8.
		play("player Bob 0 64 2 20 sneaking", "player Cy 0 64 -2 20 invisible", "player Dan 2 64 0", "player Fay 0 64 -30",
				"player Eve 0 64 30 15.5", "player Gus 4 64 0 8.4", "player Hal -4 64 0 9", "player Ian 0 64 4 15");
		Main.client.field_1687.method_18456().stream().filter(p -> p.method_5477().getString().equals("Dan"))
				.forEach(p -> p.removed = true);
		List<String> tags = tags(play("frame")).stream().filter(l -> l.contains("normal"))
				.map(l -> l.substring(8, l.indexOf('#') - 2)).toList();
		assertEquals(List.of("Eve §a16", "Gus §c8", "Hal §e9", "Ian §e15"), tags);
	}

	@Test
	void tagTextIsRebuiltAtMostEvery120Ms() throws InterruptedException {
		// The second frame still shows 20 although health is now 5, because the text is kept until
		// 120 ms pass; the 150 ms sleep lets the next frame rebuild it.
		assertTrue(play("player Jo 2 64 0 20", "frame").contains("Jo §a20"));
		assertTrue(play("player Jo 2 64 0 5", "frame").contains("Jo §a20"));
		Thread.sleep(150);
		assertTrue(play("frame").contains("Jo §c5"));
	}

	@Test
	void equipmentRowShowsHandAndArmourTextures() {
		String frame = play("player Kai 0 64 3", "give 40 minecraft:shield 1 Kai", "give 36 minecraft:enchanted_golden_apple 1 Kai",
				"give 37 minecraft:furnace 1 Kai", "give 38 minecraft:diamond_chestplate 1 Kai", "give 39 minecraft:grass_block 1 Kai",
				"give 0 minecraft:diamond_sword 1 Kai", "frame");
		// Main hand, head, chest, legs, feet, off hand; the shield has no texture and draws nothing.
		assertEquals(List.of("item/diamond_sword.png", "block/grass_block_top.png", "item/diamond_chestplate.png",
				"block/furnace_front.png", "item/golden_apple.png"), frame.lines().filter(l -> l.startsWith("quad"))
				.map(l -> l.substring(l.indexOf("textures/") + 9, l.indexOf(".png") + 4)).toList());

		// Empty slots are left out: a lone helmet is centred, 18 px at 0.0216 a pixel, above the name.
		assertTrue(play("player Lu 0 64 3", "give 39 minecraft:diamond_helmet 1 Lu", "frame").contains(
				"quad minecraft:textures/item/diamond_helmet.png (-0.19 1.10 3.00) (-0.19 0.71 3.00) (0.19 0.71 3.00) (0.19 1.10 3.00)"));
	}
}
