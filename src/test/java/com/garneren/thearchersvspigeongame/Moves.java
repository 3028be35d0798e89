package com.garneren.thearchersvspigeongame;

import com.garneren.gameview.Player;

/**
 * A player's ways through the game's screens, for the tests.
 */
class Moves {
	static Player start() throws InterruptedException {
		Player player = new Player();
		player.waitForScreen(PlayScreen.class, 5);
		player.waitFor(0.4f);
		return player;
	}

	/** From the title screen to the level menu's view of slot 0. */
	static GameScreen toMenu(Player player) {
		for (int i = 0; i < 3 && !(player.screen() instanceof GameScreen); i++) {
			player.tap(360, 240);
			player.waitFor(0.4f);
		}
		player.waitForScreen(GameScreen.class, 1);
		player.waitFor(0.4f);
		GameState.selectedSlot = 0;
		return (GameScreen) player.screen();
	}

	/** Picks level j of the slot and waits for the zoom. */
	static void pickLevel(Player player, int j) {
		player.tap(GameScreen.boardX[j], GameScreen.boardY[j]);
		player.waitFor(0.4f);
	}

	/** Taps Start on the level panel until the level opens, closing an interstitial shown first. */
	static LevelScreen startLevel(Player player) {
		player.tap(360, 286);
		player.waitFor(0.2f);
		if (!(player.screen() instanceof LevelScreen)) {
			Player.closeAd();
			player.tap(360, 286);
		}
		player.waitForScreen(LevelScreen.class, 1);
		player.waitFor(0.2f);
		return (LevelScreen) player.screen();
	}

	/** Shoots at the angle in degrees. */
	static void shoot(Player player, float angle) {
		double radians = Math.toRadians(angle);
		player.drag(360, 240, 360 - 100 * (float) Math.cos(radians), 240 - 100 * (float) Math.sin(radians));
	}

	/** Shoots the rest of the level's arrows into the air and waits for the results. */
	static void spendArrows(Player player, LevelScreen screen) {
		while (screen.gameState.arrowsLeft > 0 || screen.phase == 3)
			if (screen.phase == 3)
				playOn(player, screen);
			else
				shoot(player, 90);
		for (int i = 0; i < 50 && screen.phase != 2; i++)
			playOn(player, screen);
	}

	/** Turns down a video offer, or waits a little. */
	static void playOn(Player player, LevelScreen screen) {
		if (screen.phase == 3)
			player.tap(460, 130);
		player.waitFor(0.1f);
	}

	/** Aims at the flying pigeon that is easiest to hit, leading it, and shoots. */
	static void shootAtPigeon(Player player, LevelScreen screen) {
		GameLevel level = screen.gameState;
		if (screen.phase == 3)
			playOn(player, screen);
		Pigeon target = null;
		for (Object object : level.pigeons.toArray()) {
			Pigeon pigeon = (Pigeon) object;
			if (pigeon.state == 1 && pigeon.position.x > 100 && pigeon.position.x < 620
					&& (target == null || pigeon.baseSpeed < target.baseSpeed))
				target = pigeon;
		}
		if (target == null) {
			player.waitFor(0.2f);
			return;
		}
		float fromX = level.bow.position.x, fromY = 119, speed = GameState.getBowRange();
		float x = target.position.x, y = target.position.y;
		for (int i = 0; i < 5; i++) {
			float time = 0.12f + (float) Math.hypot(x - fromX, y - fromY) / speed;
			x = target.position.x + target.velocity.x * time;
			y = target.position.y + target.velocity.y * time;
		}
		shoot(player, (float) Math.toDegrees(Math.atan2(y - fromY, x - fromX)));
	}
}
