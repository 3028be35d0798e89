/*
 * Runs one level of the game. Each update polls input, routes each touch by the current phase
 * (playing, pause menu, level-complete dialogs, rewarded-video offer), and advances the level
 * model only while phase is 0; render draws the playfield and then the overlay for that phase in
 * one sprite batch. The constructor puts a LevelScreenListener into the level's sounds slot and
 * counts screen openings to decide whether the rate dialog may appear. checkLevelComplete moves to
 * phase 2 after a delay and a defeated boss moves to phase 3. In phase 2, subState steps from 0 to
 * 1, then to 2 and/or 3.
 */
package com.garneren.thearchersvspigeongame;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import com.garneren.framework.Game;
import com.garneren.framework.TouchEvent;
import com.garneren.framework.graphics.Camera;
import com.garneren.framework.graphics.SpriteBatch;
import com.garneren.framework.math.OverlapTester;
import com.garneren.framework.math.Point2D;
import com.garneren.framework.math.Rect;

public class LevelScreen extends com.garneren.gameview.GameScreen {
	/**
	 * Set by a type 0 event in phase 3; a type 1 event there only acts after it is set, so a
	 * release counts only after a press seen in that phase.
	 */
	boolean touchDown;
	/**
	 * Scratch strings rewritten by drawStatRow on every call.
	 */
	String levelLabel = new String();
	String tempText = new String();
	GameLevel gameState;
	GameListener stateListener;
	Camera camera;
	SpriteBatch renderer;
	Point2D touchPoint;
	Rect backButton, menuButtonTop, menuButtonSecond, menuButtonThird, menuButtonBottom,
		yesButton, laterButton, noButton, adAcceptButton, adDismissButton, adCompleteButton;
	boolean showingPopup;
	/**
	 * Adds frame time only while every arrow has state 3 and the level model's gameState is 1;
	 * phase 2 starts once it passes 2.
	 */
	float completeTimer;	
	/**
	 * Adds frame time only in phase 0, so time spent paused or in dialogs is left out; it is sent
	 * to analytics truncated to int.
	 */
	float playingTime;
	// 0 bonus list, 1 level goals, 2 bonus count, 3 rate dialog
	int subState;
	// 0 playing, 1 paused, 2 level completed, 3 rewarded video offer
	int phase;
	/**
	 * Decided once in the constructor; it chooses between the rate dialog and leaving the screen
	 * when the phase-2 dialogs end.
	 */
	boolean rateAllowed;
	/**
	 * While the flash runs, update returns before handling touches; flashTimer also scales the
	 * bonus-count panel from 0 up to 1.
	 */
	boolean flashActive;
	float flashTimer;	
	/**
	 * nextInt(10) gives 0..9, so the interval is 15..24; blinkTimer wraps to 0 on reaching it.
	 */
	int blinkInterval;
	float blinkTimer;
	/**
	 * True once showRewardedVideo has returned true; it switches the phase-3 dialog to a single OK
	 * button.
	 */
	boolean adReady;
	/**
	 * Set by the accept tap and consumed at the start of the next update, which then calls
	 * checkAdReady.
	 */
	boolean adShown;
	
	public LevelScreen(Game game, GameLevel level) {
		super(game);
		gameState = level;
		stateListener = new LevelScreenListener(this);
		gameState.sounds = stateListener;
		// Fixes a 720x480 world space; every Rect and draw position below uses it.
		camera = new Camera(glInfo, 720, 480);
		renderer = activity.spriteBatch;
		touchPoint = new Point2D();
		backButton = new Rect(0, 0, 72, 72);
		menuButtonTop = new Rect(60, 311, 600, 68);
		menuButtonSecond = new Rect(60, 236, 600, 68);
		menuButtonThird = new Rect(60, 161, 600, 68);
		menuButtonBottom = new Rect(60, 86, 600, 68);
		// Rects take a corner plus width and height, while drawSprite takes a centre: yesButton
		// spans 60..244 by 70..142, whose centre (152,106) is where drawRateDialog draws the Yes
		// button.
		yesButton = new Rect(60, 70, 184, 72);
		laterButton = new Rect(268, 70, 184, 72);
		noButton = new Rect(476, 70, 184, 72);
		adAcceptButton = new Rect(180, 94, 160, 72);
		adDismissButton = new Rect(380, 94, 160, 72);
		adCompleteButton = new Rect(280, 94, 160, 72);		
		showingPopup = false;
		completeTimer = 0;
		playingTime = 0;
		subState = 0;
		phase = 0;
		initLevel();
		activity.trackScreen("GameScreen_Level" + (GameState.currentLevel + 1));
		
		// The counter rises on every level opening. The rate dialog is allowed only when it is
		// exactly 5 after this increment, the tutorial is done and more than one slot is unlocked.
		// The extra increment moves it to 6, so the next opening reaches 7 and does not match
		// again.
		activity.controlRatePopUps++;
		GameState.logMessage("controlRatePopUp = " + activity.controlRatePopUps);
		
		if (GameState.tutorialDone && GameState.countUnlockedSlots() > 1 && activity.controlRatePopUps == 5 ) {
			rateAllowed = true;
			activity.controlRatePopUps++;
		} else {
			rateAllowed = false;
		}
		flashActive = false;
		flashTimer = 0;
		blinkInterval = GameState.random.nextInt(10) + 15;
		blinkTimer = 0;
		adReady = false;
		adShown = false;
		
		// When no rewarded video is available, leftPigeon.startFall runs right away; either way
		// the load status is sent as an event.
		if (!AdManager.isRewardAvailable()) {			
			level.leftPigeon.startFall();
			activity.trackEvent("LEVEL_START", "rewardedVideo", "notLoaded", 1);
		} else {
			activity.trackEvent("LEVEL_START", "rewardedVideo", "loaded", 1);
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {
		// Saves first, then moves play into the pause menu so the level reopens paused; other
		// phases are kept.
		GameState.save(game.getFileStorage());
		reset();
		if (phase == 0) phase = 1;
	}
	
	// Draws one goal row of the current level with its completion mark.
	private void drawStatRow(int row, float x, float y, int align) {
		// row picks the goal kind 0..6 and the label is that row's target; the extra text is the
		// best score, star count or time for the current level.
		levelLabel = String.valueOf(UpgradeTable.selectedUpgrades[GameState.currentLevel][row].target);
		float scale = UiText.font.scale;
		// One space's width at the current scale; it is added to the text width so the icon starts
		// a space after the text.
		float measured = UiText.measureText(" ") * scale;

		switch (row) {
		case 0:
			UiText.drawGoalText(x, y, levelLabel, align);
			break;
		case 1:
			tempText = String.valueOf(GameState.bestScores[GameState.currentLevel]);			
			UiText.drawScoreGoalText(x, y, levelLabel, tempText, align);
			break;
		case 2:
			tempText = String.valueOf(GameState.bestStars[GameState.currentLevel]);
			UiText.drawStarGoalText(x, y, levelLabel, tempText, align);
			break;
		case 3:
			UiText.drawCountGoalText(x, y, levelLabel, align);
			break;
		case 4:
			measured += UiText.drawTypeAGoalText(x, y, levelLabel, align);
			// The icon centre sits half its 72*scale width beyond the text end plus a space, so
			// its left edge is at that point.
			renderer.drawSprite(measured + 36 * scale, y, 72 * scale, 24 * scale, GameAssets.itemIcons[LevelFactory.typeA[GameState.currentLevel]]);
			break;
		case 5:
			measured += UiText.drawTypeCGoalText(x, y, levelLabel, align);
			renderer.drawSprite(measured + 36 * scale, y, 72 * scale, 24 * scale, GameAssets.itemIcons[LevelFactory.typeC[GameState.currentLevel]]);
			break;
		case 6: {
			tempText = String.valueOf(GameState.bestTimes[GameState.currentLevel]);	
			// textEnd is the drawn width plus one space; the suffix goes past the 72*scale icon
			// and one more space.
			float textEnd = UiText.drawTimeGoalText(x, y, levelLabel, align) + measured;
			renderer.drawSprite(36 * scale + textEnd, y, 72 * scale, 24 * scale, GameAssets.itemIcons[8]);			
			UiText.drawTimeGoalSuffix(72 * scale + measured + textEnd, y, tempText, levelLabel, align);
			break;
		}
		}				
		// The mark is always drawn at x 162, whatever x was passed: a check when the row's upgrade
		// is used, a cross otherwise.
		renderer.drawSprite(162, y, 48, 48, UpgradeTable.selectedUpgrades[GameState.currentLevel][row].used ? GameAssets.checkMark : GameAssets.crossMark);		
	}
	
	/**
	 * Returns true while the flash is running. On reaching 0.1 the timer is clamped to exactly
	 * 0.1, so drawBonusCount's scale ends at 1. With 0.016 steps the seventh frame reaches 0.112,
	 * is clamped, and returns false.
	 */
	private boolean tickFlash(float delta) {
		boolean flashing = false;
		
		if (flashActive) {
			flashTimer += delta;

			if (flashTimer >= 0.1f) {
				flashTimer = 0.1f;
				flashActive = false;
			} else {
				flashing = true;
			}
		}
		
		return flashing;
	}	
	
	private void checkAdReady() {
		// Called on the update after the accept tap; when showRewardedVideo returns false, the
		// screen goes straight back to play.
		if (AdManager.showRewardedVideo()) {
			adReady = true;
		} else phase = 0;
	}
	
	private void tickBlink(float delta) {
		blinkTimer += delta;
		if(blinkTimer >= blinkInterval) {
			blinkTimer = 0;
		}
	}
	
	private void initLevel() {
		if (gameState.leftPigeon != null) {
			int state = gameState.leftPigeon.state;
		}
	}

	private void checkLevelComplete(float delta) {
		// An empty arrow list counts as complete. completeTimer is not cleared when an arrow
		// leaves state 3, so time collected earlier still counts. At 0.016 per frame it passes 2.0
		// after about 126 completed frames.
		if (gameState.gameState == 1) {
			boolean completed = true;
			for (Arrow arrow: (List<Arrow>) gameState.arrows) {
				if (arrow.state != 3) {
					completed = false;
					break;
				}
			}
			if (completed) {
				completeTimer += delta;
				if (completeTimer > 2.0f) {
					phase = 2;
					reset();

					activity.trackEvent("LEVEL" + (GameState.currentLevel + 1), "completed", "score", gameState.score);
					// The bonus event is sent only when shotCount is non-zero, and it reports
					// GameState.arrows.
					if (gameState.shotCount != 0)
						activity.trackEvent("LEVEL" + (GameState.currentLevel + 1), "completed", "bonus", GameState.arrows);
					activity.trackEvent("LEVEL" + (GameState.currentLevel + 1), "completed", "playingTime", (int)playingTime);
					if (gameState.specialHit)
						activity.trackEvent("HIT_WHITE_DRAGON", "hit", "whiteDragon", 1);
					activity.dispatchAnalytics();
					GameState.logMessage("playingTime = " + playingTime);
					
					// Temporary boosts are cleared before saving, so the save never holds them.
					GameState.clearTempBoosts();
					
					
					GameState.save(game.getFileStorage());					
				}
			}
		}
	}
	
	private void reset() {	
		
	}
	
	private void drawPlaying(float delta) {
		// Later draws in the batch cover earlier ones, so this order layers ground, archer and
		// arrows, pigeons, then the bottom row.
		drawTiles();
		drawWindIndicator();
		drawEntities();
		drawBottomRow();
		
		// The pause icon and bonus banner appear only while playing; the score bar also stays in
		// the pause menu but is hidden behind the level-complete and ad dialogs.
		if (phase == 0) {
			renderer.drawSprite(32, 32, 48, 48, GameAssets.pauseIcon);
			drawBonusBanner(delta);
		}
		if (phase == 0 || phase == 1) {
			drawScoreBar();
		}
	}
	
	private void drawTiles() {
		renderer.drawSprite(360, 240, 720, 480, GameAssets.backgrounds[GameState.currentLevel]);
		
		// Ten 72-wide tiles span the 720 width.
		for (int i = 0; i < 10; i++) {
			renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[GameState.currentLevel]]);
			// Edge variants: 1 for a flagged tile with both neighbours unflagged, 2 when only the
			// left is unflagged, 3 when the right is unflagged, else 0. Flags at 4 and 5 give tile
			// 4 variant 2 and tile 5 variant 3. Tile 0 never checks a left neighbour and tile 9
			// never checks a right one.
			if (gameState.flags[i]) {
				if (i < 9 && i > 0 && !gameState.flags[i + 1] && !gameState.flags[i - 1])
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][1]);
				else
				if (i > 0 && !gameState.flags[i - 1])
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][2]);
				else
				if (i < 9 && !gameState.flags[i + 1])
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][3]);
				else
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][0]);
			}
		}
	}
	
	private void drawBonusBanner(float delta) {
		if (gameState.showingMessage) {
			// The banner's lifetime advances here in render, not in update, and only while phase
			// is 0; after more than 2 it closes.
			gameState.messageTime += delta;
							
			renderer.drawSprite(360, gameState.screenHeight - 24, 456, 48, GameAssets.messageBanner);
			// The message type selects the goal row, and maskB for the current level is passed as
			// the alignment.
			drawStatRow(gameState.messageType, 194, gameState.screenHeight - 24, LevelFactory.maskB[GameState.currentLevel]);
			
			if (gameState.messageTime > 2) {
				gameState.messageTime = 0;
				gameState.showingMessage = false;
			}
		}
	}
	
	private void drawWindIndicator() {
		float bowSpriteAngle = 0;
		
		// Each width is multiplied by recentDirection, so its sign carries into the drawn size of
		// the archer, bow and head.
		renderer.drawSprite(gameState.bow.position.x, 102, gameState.bowAim.recentDirection * 24, 72, GameAssets.archerBody);
		
		switch (gameState.bowAim.phase) {
		case 0:
		case 1:
			bowSpriteAngle = gameState.bowAim.angle;
			renderer.drawSprite(gameState.bow.position.x, 102, gameState.bowAim.recentDirection * 120, 72, GameAssets.bowRegions[GameState.bowLevel][3]);
			if (gameState.arrowsLeft > 0) {
				renderer.drawSprite(gameState.bow.position.x, 102, gameState.bowAim.recentDirection * 120, 72, GameAssets.bowGlow);
			}
			break;
		case 2:
			// When recentDirection is not 1, 180 is taken off the aim angle for the head. In
			// phases 0 and 1 the head uses the raw angle; any other phase leaves it at 0.
			bowSpriteAngle = gameState.bowAim.recentDirection == 1 ? gameState.bowAim.angle : gameState.bowAim.angle - 180;
			renderer.drawRotatedSprite(gameState.bow.position.x, 117, 120, gameState.bowAim.recentDirection * 72, gameState.bowAim.angle, GameAssets.bowAnimations[GameState.bowLevel].getKeyFrame(gameState.bowAim.phaseTime, 1));
			if (gameState.hasSight) {
				renderer.drawRotatedSprite(gameState.bow.position.x, 117, 3072, 24, gameState.bowAim.angle, GameAssets.aimLine);
			}
			break;
		case 3:
			bowSpriteAngle = gameState.bowAim.recentDirection == 1 ? gameState.bowAim.angle : gameState.bowAim.angle - 180;
			renderer.drawRotatedSprite(gameState.bow.position.x, 117, 120, gameState.bowAim.recentDirection * 72, gameState.bowAim.angle, GameAssets.bowRegions[GameState.bowLevel][4]);			
			break;
		}
		
		for (Arrow arrow: (List<Arrow>) gameState.arrows) {
			// Only arrows in state 1 or 2 are drawn.
			if (arrow.state == 1 || arrow.state == 2) {
				renderer.drawRotatedSprite(arrow.position.x, arrow.position.y, 48, 24, arrow.angle, GameAssets.arrowRegion);
			}
		}
		
		renderer.drawRotatedSprite(gameState.bow.position.x, 122, gameState.bowAim.recentDirection * 32, 32, bowSpriteAngle, GameAssets.archerHead);
	}
	
	private void drawEntities() {
		for (Pigeon p: (List<Pigeon>) gameState.pigeons) {
			// Pigeons in states other than 1 to 3 are not drawn.
			switch (p.state) {
			case 1:
				renderer.drawSprite(p.position.x, p.position.y, p.direction * 96, 144, GameAssets.characterAnimations[p.index].getKeyFrame(p.stateTime, 0));				
				break;
			case 2:
				renderer.drawRotatedSprite(p.target.position.x, p.position.y, 256, 48, p.target.angle, GameAssets.attackAnimation.getKeyFrame(p.stateTime, 1));
				renderer.drawSprite(p.position.x, p.position.y, p.direction * 96, 144, GameAssets.characterFrames[p.index][0]);
				// falls through: the pigeon is drawn once more
			case 3:
				renderer.drawSprite(p.position.x, p.position.y, p.direction * 96, 144, GameAssets.characterFrames[p.index][0]);
			}
		}
	}
	
	private void drawBottomRow() {
		for (int i = 0; i < 10; i++) {
			renderer.drawSprite(i * 72 + 36, 24, 72, 48, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[GameState.currentLevel]]);
		}
	}	
	
	private void drawScoreBar() {
		renderer.drawSprite(360, 24, 288, 48, GameAssets.scoreBar);
		renderer.drawSprite(252, 24, 24, 48, GameAssets.arrowsIcon);
		UiText.drawCounter(gameState.arrowsLeft, 269, 24, 0, 0, 1.0f);
		renderer.drawSprite(332, 24, 24, 48, GameAssets.bonusIcon);
		UiText.drawCounter(gameState.bonusShots, 349, 24, 0, 0, 1.0f);
		UiText.drawNumber(gameState.score, 436, 24, 1, 0, 1.0f);
		
		int[] p = new int[4];
		// Each boost icon picks a row of boostIcons: 0 if the first ownership check passes, else 1
		// if the second passes, else 2. The four icons sit at x 540, 592, 644 and 696.
		p[0] = Shop.isOwned(1, 2) ? 0 : (Shop.isOwned(0, 1) ? 1 : 2);
		p[1] = Shop.isOwned(1, 4) ? 0 : (Shop.isOwned(0, 3) ? 1 : 2);
		p[2] = Shop.isOwned(1, 5) ? 0 : (Shop.isOwned(0, 4) ? 1 : 2);
		p[3] = Shop.isOwned(1, 6) ? 0 : (Shop.isOwned(0, 5) ? 1 : 2);
		
		for (int i = 0; i < 4; i++) {
			renderer.drawSprite(i * 52 + 516 + 24, 24, 48, 48, GameAssets.boostIcons[p[i]][i]);
		}
	}
	
	private void drawState() {		
		if (phase == 0) return;
		switch (phase) {
		case 1:
			// In the pause menu the goals popup replaces the menu labels; the label heights match
			// the centres of the four menu rects (345, 270, 195, 120).
			if (showingPopup) drawLevelList();
			else {
				UiText.drawNumber(GameState.coins, 710, 455, 2, 1, 1);
				UiText.drawAppleCount(GameState.apples, 710, 420, 2, 1, 1);			
				UiText.drawResumeLabel(345);
				UiText.drawGoalsLabel(270);
				UiText.drawSoundLabel(195);
				UiText.drawMenuLabel(120);
			}
			break;
		case 2:			
			switch (subState) {
			case 0:
				drawBonusList();
				break;
			case 1:
				drawLevelList();
				break;
			case 2:
				drawBonusCount();
				break;
			case 3:
				drawRateDialog();
				break;
			}			
			break;
		case 3:
			renderer.drawSprite(360, 240, 480, 360, GameAssets.dialogBackground);			
			UiText.drawAdTitle(360);
			
			//check buttons
			if (adReady) {
				UiText.drawAdRewardText(260);
				renderer.drawSprite(360, 130, 160, 72, GameAssets.button);
				UiText.drawOkLabel(360, 130);
			} else {
				UiText.drawAdOfferText(282, 230);
				renderer.drawSprite(260, 130, 160, 72, GameAssets.button);
				renderer.drawSprite(460, 130, 160, 72, GameAssets.button);
				UiText.drawAcceptLabel(260, 130);
				UiText.drawDismissLabel(460, 130);
			}
			
		}			
	}
	
	private void drawBonusList() {
		renderer.drawSprite(360, 240, 336, 288, GameAssets.dialogBackground);
		UiText.drawLevelCompleteTitle(346);
		renderer.drawSprite(360, 150, 288, 16, GameAssets.separator);
		UiText.drawTotalLabel(350, 123);
		UiText.drawNumber(gameState.score, 408, 123, 0, 0, 1);
		
		int[] rowYPositions = {300, 263, 226, 189};
		
		// Types with a zero count are skipped; p counts the rows drawn and stops after four. If
		// only types 2 and 5 score, they fill rows at y 300 and 263.
		for (int i = 0, p = 0; i < 9 && p <= 3; i++) {
			if (gameState.countPerType[i] == 0) continue;				
			
			UiText.drawCounter(gameState.countPerType[i], 272, rowYPositions[p], 1, 0, 1);
			renderer.drawSprite(341, rowYPositions[p], 72, 24, GameAssets.itemIcons[i]);
			UiText.drawNumber(gameState.scorePerType[i], 408, rowYPositions[p], 0, 0, 1);
		
			p++;
		}
	}
	
	private void drawLevelList() {
		renderer.drawSprite(360, 240, 504, 416, GameAssets.dialogBackground);			
		UiText.drawGoalsTitle(415);
		
		for (int i = 0; i < 7; i++) {
			// Rows with target 99999 are skipped but keep their slot, so gaps stay. Row i is
			// centred at 362 - 48*i, from 362 down to 74.
			if (UpgradeTable.selectedUpgrades[GameState.currentLevel][i].target != 99999) {
				renderer.drawSprite(360, 338 - i * 48 + 24, 456, 48, GameAssets.messageBanner);
				drawStatRow(i, 194, 338 - i * 48 + 24, 0);
			}
		}
	}
	
	private void drawBonusCount() {
		// v runs from 0 to 1 as flashTimer reaches 0.1, growing the panel, title and number
		// together.
		float v = flashTimer * 10;
		renderer.drawSprite(360, 240, 408 * v, 240 * v, GameAssets.bonusBackground);
		UiText.drawBonusTitle(276, v);
		// Each tap in subState 2 lowers shotCount by one and raises this number by defaultCount.
		// With arrows 30, defaultCount 5 and shotCount 3 it shows 15, then 20, then 25.
		UiText.drawNumber(GameState.arrows - gameState.shotCount * GameState.defaultCount, 360, 214, 1, 0, 2 * v);
	}
	
	private void drawRateDialog() {
		renderer.drawSprite(360, 240, 648, 408, GameAssets.dialogBackground);
		
		UiText.drawRateTitle(380);
		UiText.drawRateText(305, 255, 205);
		
		renderer.drawSprite(152, 106, 184, 72, GameAssets.button);
		UiText.drawYesLabel(152, 108);
		renderer.drawSprite(360, 106, 184, 72, GameAssets.button);
		UiText.drawLaterLabel(360, 108);
		renderer.drawSprite(568, 106, 184, 72, GameAssets.button);
		UiText.drawNoLabel(568, 108);
	}

	@Override
	public void update(float deltaTime) {
		// Touches are polled before any early return, so touches polled on a frame that returns
		// early are never handled.
		game.getInputProvider().pollKeys();
		List<TouchEvent> events = game.getInputProvider().pollTouches();
		
		if (tickFlash(deltaTime)) return;
		
		// The ad is requested here, outside the touch loop, on the update after the accept tap.
		if (adShown) {
			adShown = false;
			checkAdReady();
			return;
		} 
		
		for (TouchEvent event: events) {
			touchPoint.set(event.x, event.y);
			camera.touchToWorld(touchPoint);
			
			switch (phase) {
			case 0:
				if (event.type == 0) {
					// Touches on the back button neither fire nor hold; a type 1 event on it opens
					// the pause menu and resets the bow aim instead of releasing the arrow.
					if (!OverlapTester.pointInRectangle(backButton, touchPoint))
						gameState.fire(touchPoint);					
				} else if (event.type == 2) {
					if (!OverlapTester.pointInRectangle(backButton, touchPoint))
						gameState.holdArrow(touchPoint);
				} else if (event.type == 1) {
					if (OverlapTester.pointInRectangle(backButton, touchPoint)) {
						GameAssets.playSound(GameAssets.keySound);
						reset();
						phase = 1;
						gameState.bowAim.reset();
					} else {						
						gameState.releaseArrow(touchPoint);
					}
				}				
				break;
			case 1:
				if (event.type == 1) {
					// A type 1 event while the goals popup is open only closes it and is not also
					// tested against the menu buttons.
					if (showingPopup) {
						GameAssets.playSound(GameAssets.keySound);
						showingPopup = false;
					} else
					if (OverlapTester.pointInRectangle(menuButtonTop, touchPoint)) {
						GameAssets.playSound(GameAssets.keySound);
						phase = 0;
						initLevel();
					} else if (OverlapTester.pointInRectangle(menuButtonSecond, touchPoint)) {
						GameAssets.playSound(GameAssets.keySound);
						showingPopup = true;
					} else if (OverlapTester.pointInRectangle(menuButtonThird, touchPoint)) {
						GameState.soundEnabled = !GameState.soundEnabled;
						GameAssets.playSound(GameAssets.keySound);
					} else if (OverlapTester.pointInRectangle(menuButtonBottom, touchPoint)) {
						GameAssets.playSound(GameAssets.keySound);
						GameState.clearTempBoosts();
						game.setScreen(new GameScreen(game, true, false));
						return;
					}
				}
				break;
			case 2:
				if (event.type == 1) {
					switch (subState) {
					case 0:
						GameAssets.playSound(GameAssets.keySound);
						subState = 1;
						break;
					case 1:
						// With bonus shots left, the bonus count animates; otherwise this step
						// goes to the rate dialog if allowed, or back to the menu screen.
						if (gameState.shotCount != 0) {
							GameAssets.playSound(GameAssets.achievementMoneySound);
							subState = 2;
							flashActive = true;
							flashTimer = 0;
						} else {
							GameAssets.playSound(GameAssets.keySound);
							if (rateAllowed) {
								subState = 3;
							} else {
								game.setScreen(new GameScreen(game, true, false));
								return;
							}
						}
						break;
					case 2:
						// Taps made while the flash runs never get here, because update returns
						// early; the dialog closes once shotCount reaches 0.
						gameState.shotCount--;
						if (gameState.shotCount != 0) {
							GameAssets.playSound(GameAssets.achievementMoneySound);
							flashActive = true;
							flashTimer = 0;
						} else {
							GameAssets.playSound(GameAssets.keySound);
							if (rateAllowed) {
								subState = 3;
							} else {
								game.setScreen(new GameScreen(game, true, false));
								return;
							}
						}
						break;	
					case 3:
						if (OverlapTester.pointInRectangle(yesButton, touchPoint)) {
							GameAssets.playSound(GameAssets.keySound);
							activity.openMarketPage();
							activity.trackEvent("RATE", "rate", "success", 1);
							// Yes and No clear tutorialDone and save; Later leaves both untouched.
							GameState.tutorialDone = false;
							GameState.save(game.getFileStorage());
							game.setScreen(new GameScreen(game, true, false));
							return;
						}
						else
						if (OverlapTester.pointInRectangle(laterButton, touchPoint)) {
							GameAssets.playSound(GameAssets.keySound);
							activity.trackEvent("RATE", "rate", "later", 0);
							game.setScreen(new GameScreen(game, true, false));
							return;
						}
						else
						if (OverlapTester.pointInRectangle(noButton, touchPoint)) {
							GameAssets.playSound(GameAssets.keySound);
							activity.trackEvent("RATE", "rate", "no", 0);
							GameState.tutorialDone = false;
							GameState.save(game.getFileStorage());
							game.setScreen(new GameScreen(game, true, false));
							return;
						}
						break;
					}
				}
				break;
			case 3:
				if (event.type == 0) {
					touchDown = true;
				}
				
				if (event.type == 1 && touchDown) {
					touchDown = false;
					if (!adReady) {
						if (OverlapTester.pointInRectangle(adAcceptButton, touchPoint)) {
							activity.trackEvent("ADCALL", "rewardedVideo", "accepted", 1);
							adShown = true;
							// Returns so the request is made on the next update through adShown.
							return;
						}
						else
						if (OverlapTester.pointInRectangle(adDismissButton, touchPoint)) {
							activity.trackEvent("ADCALL", "rewardedVideo", "dismiss", 1);
							phase = 0;
							return;
						}
					} else if (OverlapTester.pointInRectangle(adCompleteButton, touchPoint)) {
						activity.trackEvent("ADCALL", "rewardedVideo", "completed", 1);
						adReady = false;
						phase = 0;
						return;
					}
				}
				
				break;
			}
		}

		// The level model and both end checks run only while playing. If the level completes and
		// the boss is defeated in the same frame, the phase ends as 3.
		if (phase == 0) {
			playingTime += deltaTime;	
			gameState.update(deltaTime);
			tickBlink(deltaTime);
			checkLevelComplete(deltaTime); 
			if (gameState.bossDefeated) {
				phase = 3;
				gameState.bossDefeated = false;
				gameState.bowAim.reset();
			}
		} 
	}

	@Override
	public void render(float deltaTime) {
		GL10 gl = glInfo.getGl();
		camera.setViewportAndMatrices();
		gl.glEnable(GL10.GL_TEXTURE_2D);
		renderer.beginBatch(GameAssets.atlasMain);
		// Blending is enabled before any sprite is drawn; all layers share one batch on atlasMain
		// and are flushed by endBatch before the GL state is turned off.
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);		
		drawPlaying(deltaTime);
		drawState();
		
		renderer.endBatch();
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void dispose() {

	}

}
