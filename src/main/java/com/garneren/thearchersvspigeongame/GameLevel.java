/*
 * Runs one level of the archery game. The constructor lets LevelFactory set up the level, parks
 * each pigeon off screen and applies bought power-ups. Touch input goes through fire, holdArrow
 * and releaseArrow, and BowAim gets a free arrow on release. update runs each frame: it spawns at
 * most one waiting pigeon per second, moves arrows and tests them against flying pigeons, then
 * moves pigeons and scores those that fall onto an obstacle. Hits and scores feed GameState
 * counters and UpgradeTable checks, which can start an achievement message, and gameState becomes
 * 1 once every arrow is finished.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.GameObject;
import com.garneren.framework.math.OverlapTester;
import com.garneren.framework.math.Point2D;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GameLevel {
	/**
	 * Arrow.updatePhysics adds this to a hit arrow's velocity, so a falling arrow speeds up
	 * downward by 450 units/s each second.
	 */
	public static final Point2D gravity = new Point2D(0.0f, -450.0f);

	GameListener sounds;

	GameObject bow;
	GameObject[] obstacles;
	boolean[] flags;

	Pigeon leftPigeon;
	Pigeon rightPigeon;

	boolean hasSight;
	boolean hasFrenzy;
	int bonusShots;

	int screenWidth = 720;
	int screenHeight = 480;
	/**
	 * Read from GameState as a field initializer, which runs before the constructor body, so
	 * setupLevel receives it.
	 */
	int arrowsLeft = GameState.getArrowCount();

	List pigeons = new ArrayList();
	List arrows = new ArrayList();

	BowAim bowAim = new BowAim();
	/**
	 * Round-robin cursor into pigeons. It is kept between spawn ticks, so each tick carries on
	 * where the last one stopped.
	 */
	int pigeonIndex;
	float spawnTimer;
	int pigeonCount;
	int score;
	/**
	 * These arrays are indexed by pigeon type. Type 9 is handled on its own and never stored,
	 * which leaves slots 0 to 8.
	 */
	int[] hitsPerType;
	int[] countPerType;
	int[] scorePerType;
	/**
	 * Raised on each hit of a non-9 pigeon, and reset to 0 only when an arrow leaves the screen
	 * with no bonus shot left.
	 */
	int missStreak;
	boolean firstFrame;
	int shotCount;
	boolean showingMessage;
	int messageType;
	float messageTime;
	boolean allFinished;
	boolean bossDefeated;
	boolean specialHit;
	int gameState;

	public GameLevel() {
		// Runs before the placement loop and before pigeonCount is taken, so both see the pigeons
		// list as setupLevel leaves it.
		LevelFactory.setupLevel(this, arrowsLeft);

		for (Pigeon pigeon : (List<Pigeon>) this.pigeons)
			placePigeon(pigeon);

		this.pigeonIndex = 0;
		this.spawnTimer = 0;
		this.pigeonCount = this.pigeons.size();
		this.score = 0;
		this.hitsPerType = new int[9];
		this.countPerType = new int[9];
		this.scorePerType = new int[9];
		this.missStreak = 0;
		this.firstFrame = true;
		this.shotCount = 0;
		this.showingMessage = false;
		this.messageType = 0;
		this.messageTime = 0;
		this.allFinished = false;
		this.bossDefeated = false;
		this.specialHit = false;
		this.gameState = 0;
		// Runs last because it changes the points and speeds of pigeons that are already in the
		// list.
		applyPowerUps();
	}

	/**
	 * Plays the achievement sound, counts the message in shotCount and restarts its timer at 0.
	 */
	private void showMessage(int type) {
		sounds.onAchievement();
		shotCount++;
		showingMessage = true;
		messageType = type;
		messageTime = 0;
	}

	private void arrowHitPigeon(Arrow arrow, Pigeon pigeon) {
		sounds.onHit(pigeon.index);
		// Type 9 only starts a chase and slows the arrow, with no counters. Every other type bumps
		// GameState totals and runs UpgradeTable checks, each of which may show a message, before
		// the same chase and slowdown.
		if (pigeon.index == 9) {
			pigeon.startChase(arrow);
			arrow.markHit();
		} else {
			hitsPerType[pigeon.index]++;
			if (pigeon.index == 8) {
				specialHit = true;
				GameState.bestTimes[GameState.currentLevel]++;
				if (UpgradeTable.unlockSlot6IfLevelReached())
					showMessage(6);
			}
			// Because of the else-if, a hit is checked for slot 4 or for slot 5, never both. If
			// typeA and typeC were equal for a level, only slot 4 would be checked.
			if (pigeon.index == LevelFactory.typeA[GameState.currentLevel]) {
				if (UpgradeTable.unlockSlot4IfValueReached(hitsPerType[LevelFactory.typeA[GameState.currentLevel]]))
					showMessage(4);
			} else if (pigeon.index == LevelFactory.typeC[GameState.currentLevel])
				if (UpgradeTable.unlockSlot5IfValueReached(hitsPerType[LevelFactory.typeC[GameState.currentLevel]]))
					showMessage(5);
			GameState.bestStars[GameState.currentLevel]++;
			if (UpgradeTable.unlockSlot2IfLevelReached())
				showMessage(2);
			missStreak++;
			if (UpgradeTable.unlockSlot3IfValueReached(missStreak))
				showMessage(3);
			pigeon.startChase(arrow);
			arrow.markHit();
		}
	}

	private void placePigeon(Pigeon pigeon) {
		// Puts the pigeon just past the edge it flies in from: direction -1 starts past the right
		// edge, any other direction past the left.
		if (pigeon.direction == -1)
			pigeon.position.x = screenWidth + pigeon.bounds.width;
		else
			pigeon.position.x = 0 - pigeon.bounds.width;
		// frame picks a height; e.g. frame 1 gives 240+120 = 360 on the 480 high screen, and then
		// bobPhase is taken off. A frame outside 0 to 2 keeps its old y, minus bobPhase.
		switch (pigeon.frame) {
		case 0:
			pigeon.position.y = screenHeight - (pigeon.bounds.height / 2) - 15;
			break;
		case 1:
			pigeon.position.y = ((screenHeight / 2) + (screenHeight / 4));
			break;
		case 2:
			pigeon.position.y = (screenHeight / 2) + pigeon.bounds.height;
		}
		pigeon.position.y -= pigeon.bobPhase;
	}

	private void collideWithObstacle(Pigeon pigeon, GameObject obstacle) {
		if (OverlapTester.overlapRectangles(pigeon.bounds, obstacle.bounds)) {
			sounds.onMoney();
			// Puts the pigeon's centre half a height above obstacle.top, so it rests on it, then
			// lands and scores it.
			pigeon.position.y = obstacle.top + pigeon.bounds.height / 2.0F;
			pigeon.land();
			scorePigeon(pigeon);
		}
	}

	private boolean isOutOfBounds(Arrow arrow) {
		// The 75-unit margin lets an arrow leave the view completely first; e.g. on the 720 wide
		// screen, left must pass 795.
		return arrow.bottom > screenHeight + 75 || arrow.top < -75
				|| arrow.left > screenWidth + 75 || arrow.right < -75;
	}

	private void checkArrowCollision(Arrow arrow) {
		for (Pigeon pigeon : (List<Pigeon>) pigeons)
			if (pigeon.state == 1
					&& OverlapTester.overlapRectangles(arrow.bounds, pigeon.bounds)) {
				if (pigeon.index == 9)
					sounds.onBonusBirdGone();
				arrowHitPigeon(arrow, pigeon);
				break;
			}
	}

	private void pigeonLeftScreen(Pigeon pigeon) {
		// A flying pigeon counts as gone once it is 75 units past the far edge for its direction;
		// it then goes back to wandering and is parked at its start edge again.
		if (pigeon.state == 1
				&& (pigeon.direction == 1 && pigeon.left > screenWidth + 75
						|| pigeon.direction == -1 && pigeon.right < -75)) {
			pigeon.startWander();
			if (pigeon.index == 9)
				sounds.onBonusBirdGone();
			placePigeon(pigeon);
		}
	}

	private void applyPowerUps() {
		// Each power-up comes from either a shop purchase or an upgrade, always paired as shop
		// index i with upgrade index i+1.
		hasSight = GameState.shopBought[1]
				|| GameState.upgradeBought[2];
		hasFrenzy = GameState.shopBought[5]
				|| GameState.upgradeBought[6];
		// Either purchase grants GameState.bonusShotCount bonus shots for the level.
		bonusShots = (GameState.shopBought[2]
				|| GameState.upgradeBought[3]) ? GameState.bonusShotCount
				: 0;
		if (GameState.shopBought[3]
				|| GameState.upgradeBought[4])
			doublePigeonSpeed();
		if (GameState.shopBought[4]
				|| GameState.upgradeBought[5])
			slowDownPigeons();
	}

	private void scorePigeon(Pigeon pigeon) {
		// Type 9 only sets bossDefeated and earns nothing. Other types add their points to
		// GameState.coins and the level score, then the running score is checked against the slot
		// 0 unlock.
		if (pigeon.index == 9) {
			pigeon.startHit();
			bossDefeated = true;
		} else {
			pigeon.startHit();
			GameState.coins += pigeon.points;
			score += pigeon.points;
			countPerType[pigeon.index]++;
			scorePerType[pigeon.index] += pigeon.points;
			if (UpgradeTable.unlockSlot0IfValueReached(score)) {
				showMessage(0);
			}
		}
	}

	/**
	 * Returns the first arrow in state 0, or null when every arrow is in use; releaseArrow passes
	 * that result on to BowAim.
	 */
	private Arrow findFreeArrow() {
		Iterator iterator = arrows.iterator();
		Arrow arrow;
		while (iterator.hasNext()) {
			arrow = (Arrow) iterator.next();
			if (arrow.state == 0) {
				return arrow;
			}
		}
		return null;
	}

	public void slowDownPigeons() {
		for (Pigeon pigeon : (List<Pigeon>) pigeons) {
			// Halves each pigeon's baseSpeed (e.g. 200 becomes 100) and sets its speed to 0.5.
			pigeon.baseSpeed = pigeon.baseSpeed / 2;
			pigeon.speed = 0.5f;
		}
	}

	public void update(float delta) {
		// Caps the step at 0.03 s, so one long frame cannot move arrows or pigeons far past each
		// other.
		if (delta > 0.03f)
			delta = 0.03f;
		// On the first frame only, counts a play of this level in GameState.bestScores and checks
		// the slot 1 unlock.
		if (firstFrame) {
			firstFrame = false;
			GameState.bestScores[GameState.currentLevel]++;
			if (UpgradeTable.unlockSlot1IfLevelReached())
				showMessage(1);
		}
		spawnTimer += delta;
		if (spawnTimer > 1) {
			spawnTimer = 0;
			// Walks at most one full round from pigeonIndex and dashes the first pigeon still in
			// state 0; e.g. with 4 pigeons and index 3 it checks 3, 0, 1, 2. If none is waiting,
			// nothing spawns and the index ends where it started.
			for (int i = 0; i < pigeonCount; ++i) {
				Pigeon pigeon = (Pigeon) pigeons.get(pigeonIndex);
				pigeonIndex++;
				if (pigeonIndex >= pigeonCount)
					pigeonIndex = 0;
				if (pigeon.state == 0) {
					if (pigeon.index == 9)
						sounds.onBonusBirdFlies();
					pigeon.startDash();
					break;
				}
			}
		}
		bowAim.update(delta);
		// Starts as true and is cleared by any arrow not in state 3; with no arrows at all,
		// gameState becomes 1 at once.
		allFinished = true;
		for (Arrow arrow : (List<Arrow>) arrows) {
			arrow.updatePhysics(delta);
			if (arrow.state == 1) {
				if (isOutOfBounds(arrow))
					if (bonusShots > 0) {
						bonusShots--;
						arrowsLeft++;
						arrow.resetAt(bow.position.x, 119.0f);
						sounds.onCroc();
					} else {
						missStreak = 0;
						arrow.markFinished();
					}
				 else
					checkArrowCollision(arrow);
			} else if (arrow.state == 2 && arrow.top < -150)
				arrow.markFinished();
			if (arrow.state != 3)
				allFinished = false;
		}
		if (allFinished)
			gameState = 1;
		for (Pigeon pigeon : (List<Pigeon>) pigeons) {
			pigeon.update(delta);
			if (pigeon.state == 1) {
				pigeonLeftScreen(pigeon);
			} else if (pigeon.state == 2) {
				// Falling pigeons (state 2) are tested against obstacles only below y 80. One that
				// reaches y 0 without landing splashes; with frenzy it still scores, otherwise it
				// goes to state 4.
				if (pigeon.position.y < 80)
					for (GameObject obstacle : obstacles)
						collideWithObstacle(pigeon, obstacle);
				// State 2 is checked again because the obstacle test above can land and score the
				// pigeon.
				if (pigeon.state == 2 && pigeon.position.y < 0) {
					sounds.onSplash();
					if (hasFrenzy)
						scorePigeon(pigeon);
					else
						pigeon.state = 4;
				}
			}
		}
	}

	public void fire(Point2D p) {
		// A drag can start only in BowAim phase 0 or 3 and only while arrows remain; holdArrow
		// updates the drag and releaseArrow shoots from phase 2.
		if ((bowAim.phase == 0 || bowAim.phase == 3)
				&& arrowsLeft > 0)
			bowAim.startDrag(p);
	}

	public void doublePigeonSpeed() {
		Iterator iterator = pigeons.iterator();
		while (iterator.hasNext()) {
			Pigeon pigeon = (Pigeon) iterator.next();
			// Doubles each pigeon's points (e.g. 10 becomes 20) and leaves speeds as they are.
			pigeon.points *= 2;
		}
	}

	public void holdArrow(Point2D p) {
		if (bowAim.phase != 0 && arrowsLeft > 0) {
			// The draw sound plays on each hold event until BowAim reaches phase 2.
			if (bowAim.phase != 2)
				sounds.onBowRetain();
			bowAim.updateDrag(p);
		}
	}

	public void releaseArrow(Point2D p) {
		// An arrow is spent only when released in phase 2; a release in any other phase just
		// resets the aim.
		if (bowAim.phase == 2 && arrowsLeft > 0) {
			arrowsLeft--;
			bowAim.release(p, findFreeArrow());
			sounds.onArrowShot();
		} else
			bowAim.reset();
	}
}
