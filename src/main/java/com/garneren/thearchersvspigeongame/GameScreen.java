/*
 * Runs the level-select screen in two modes: a picker that shows the four boards of the selected
 * slot, and a detail panel for one picked level with start, shop and goals buttons. update()
 * consumes input and reacts to touches, and render() draws whichever mode is active. Fade and zoom
 * animations run through updateTransition(), which blocks all touch handling until they finish.
 * The picker and the panel share levelPicked, GameState.currentLevel and GameState.selectedSlot,
 * and a zoom animates between the two modes before levelPicked changes.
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

public class GameScreen extends com.garneren.gameview.GameScreen {
	/**
	 * Centres of the four small boards in the picker, in slot order. Index k belongs to level
	 * selectedSlot * 4 + k, and the zoom starts from this point.
	 */
	public static final int[] boardX =  {232,488,232,488};
	public static final int[] boardY =  {296,296,112,112};
	
	String label;
	String secondLabel;
	
	/**
	 * Reused by every draw helper, so they must all run between beginBatch and endBatch in
	 * render().
	 */
	SpriteBatch batch = activity.spriteBatch;
	boolean levelPicked;
	Camera camera;
	Point2D touchPoint;
	
	Rect menuButton;
	
	Rect prevButton;
	Rect nextButton;
	Rect[] levelButtons;
	
	Rect startButton;
	Rect shopButton;
	Rect goalsButton;
	
	Rect unlockButton;
	
	boolean showingGoals;
	boolean firstVisit;
	boolean zoomingIn;
	boolean zoomingOut;
	/**
	 * Ranges from 0 to 0.25 s; the zoom helpers multiply it by 4 to get a 0..1 progress value.
	 */
	float zoomTime;
	
	boolean openShop;
	
	/**
	 * Set to 0.1 s on an arrow press and counted down to exactly 0 by updateTimers; while it is
	 * non-zero the arrow is drawn pushed in.
	 */
	float leftPressTimer;
	float rightPressTimer;
	
	/**
	 * Set by the start button and acted on at the next update call rather than inside the touch
	 * loop.
	 */
	boolean pendingStart;
	
	public GameScreen(Game game, boolean levelPicked, boolean fading) {
		super(game);
		
		this.levelPicked = levelPicked;
		camera = new Camera(glInfo, 720.0f, 480.0f);
		touchPoint = new Point2D();
		
		menuButton = new Rect(0.0f, 380.0f, 150.0f, 100.0f);
		
		prevButton = new Rect(0.0f,80.0f,124.0f,228.0f);
		nextButton = new Rect(596.0f,80.0f,124.0f,228.0f);
		
		levelButtons = new Rect[] {
			new Rect(104.0f,204.0f,256.0f,184.0f),
			new Rect(360.0f,204.0f,256.0f,184.0f),
			new Rect(104.0f,20.0f,256.0f,184.0f),
			new Rect(360.0f,20.0f,256.0f,184.0f)
		}; 
		
		startButton = new Rect(192.0f,250.0f,336.0f,72.0f);
		shopButton = new Rect(192.0f,150.0f,336.0f,72.0f);
		goalsButton = new Rect(192.0f,50.0f,336.0f,72.0f);
		
		unlockButton = new Rect(192.0f,40.0f,336.0f,72.0f);
		
		showingGoals = false;
		firstVisit = true;
		zoomingIn = false;
		zoomingOut = false;
		zoomTime = 0.0f;
		
		openShop = false;
		leftPressTimer = 0.0f;
		rightPressTimer = 0.0f;
		pendingStart = false;
		
		// A fade-out started here makes updateTransition return true, so no input is handled until
		// the fade-out ends.
		if(fading) {
			FadeTransition.startFadeOut();
		}
		
		UpgradeTable.selectNextUpgrades();
	}
	
	/**
	 * Draws goal row i at (x, y). label holds the row's target, and secondLabel holds the player's
	 * best for that level where the row shows one. Rows 4 to 6 draw an icon right after the text.
	 * The text call returns its end x, one space is added to give endX, and a 72x24 icon (times
	 * the font scale) centred at endX + 36·scale so that its left edge sits at endX. Row 6 then
	 * draws its suffix past the icon, at endX + 72·scale + space.
	 */
	private void drawGoalRow(int i, float x, float y) {
		label = String.valueOf(UpgradeTable.selectedUpgrades[GameState.currentLevel][i].target);
		
		float scaleFactor = UiText.font.scale;
		float spaceWidth = UiText.measureText(" ") * scaleFactor;
		float endX;
		
		switch(i) {
		case 0:
			UiText.drawGoalText(x,y,label,0);
			break;
		case 1:
			secondLabel = String.valueOf(GameState.bestScores[GameState.currentLevel]);
			UiText.drawScoreGoalText(x,y,label,secondLabel,0);
			break;
		case 2:
			secondLabel = String.valueOf(GameState.bestStars[GameState.currentLevel]);
			UiText.drawStarGoalText(x,y,label,secondLabel,0);
			break;
		case 3:
			UiText.drawCountGoalText(x,y,label,0);
			break;
		case 4:
			endX = UiText.drawTypeAGoalText(x,y,label,0) + spaceWidth;
			batch.drawSprite(endX + 36.0f * scaleFactor, y, 72.0f * scaleFactor, 24.0f * scaleFactor, GameAssets.itemIcons[LevelFactory.typeA[GameState.currentLevel]]);
			break;
		case 5:
			endX = UiText.drawTypeCGoalText(x,y,label,0) + spaceWidth;
			batch.drawSprite(endX + 36.0f * scaleFactor, y, 72.0f * scaleFactor, 24.0f * scaleFactor, GameAssets.itemIcons[LevelFactory.typeC[GameState.currentLevel]]);
			break;
		case 6:
			secondLabel = String.valueOf(GameState.bestTimes[GameState.currentLevel]);
			endX = UiText.drawTimeGoalText(x,y, label,0) + spaceWidth;
			batch.drawSprite(endX + 36.0f * scaleFactor, y, 72.0f * scaleFactor, 24.0f * scaleFactor, GameAssets.itemIcons[8]);
			UiText.drawTimeGoalSuffix(72.0f * scaleFactor + spaceWidth + endX, y, secondLabel, label, 0);
			break;
		}
	}
	
	/**
	 * Draws level's background and its row of ten 72-wide ground tiles, all scaled about the
	 * centre (cx, cy). offsetX and offsetY are the board's lower-left corner; with scale 0.3 and
	 * cx 232 the board spans 124 to 340, and tile i is centred at offsetX + 72·scale·i + 36·scale.
	 */
	private void drawBoard(int level, float cx, float cy, float scale) {
		batch.drawSprite(cx,cy, 720.0f * scale, 480.0f * scale, GameAssets.backgrounds[level]);
		
		float offsetX = cx - 360.0f * scale;
		float offsetY = cy - 240.0f * scale;
		float tileW = 72.0f * scale;
		float tileH = 72.0f * scale;
		float halfW = 36.0f * scale;
		float halfH = 36.0f * scale;
		
		boolean[] flags = LevelFactory.getMask(level);
		
		// Each tile is drawn in three layers: a full ground tile, an edge piece when the cell's
		// flag is set, and a tile two-thirds high that sits on the bottom (centre 24·scale, height
		// 48·scale). The third layer is drawn later in the batch, so only the top third of the
		// edge piece stays visible.
		for(int i = 0; i < 10; i++) {
			batch.drawSprite(i * 72 * scale + offsetX + 36.0f * scale, offsetY + halfH, tileW, tileH, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[level]]);
			// Piece 1 is for a set cell with both neighbours unset, 2 for an unset left neighbour,
			// 3 for an unset right neighbour, and 0 otherwise. The checks skip i-1 at cell 0 and
			// i+1 at cell 9, so the board border counts as a set neighbour.
			if(flags[i]) {
				// Pick the tile piece by which neighbours are also set
				if(i > 0 && i < 9 && !flags[i-1] && !flags[i+1])
					batch.drawSprite(offsetX + tileW * i + halfW, offsetY + halfH, tileW, tileH, GameAssets.groundEdges[GameState.selectedSlot][1]);
				else if(i > 0 && !flags[i-1])
					batch.drawSprite(offsetX + tileW * i + halfW, offsetY + halfH, tileW, tileH, GameAssets.groundEdges[GameState.selectedSlot][2]);
				else if(i < 9 && !flags[i+1])
					batch.drawSprite(offsetX + tileW * i + halfW, offsetY + halfH, tileW, tileH, GameAssets.groundEdges[GameState.selectedSlot][3]);
				else
					batch.drawSprite(offsetX + tileW * i + halfW, offsetY + halfH, tileW, tileH, GameAssets.groundEdges[GameState.selectedSlot][0]);
			}
			batch.drawSprite(offsetX + tileW * i + halfW, offsetY + halfH / 3.0f * 2.0f, tileW, tileH / 3.0f * 2.0f, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[level]]);
		}
	}
	
	// Returns true while a fade or zoom animation is running
	private boolean updateTransition(float delta) {
		// While updateFadeOut returns true the frame ends here. On the frame it returns false,
		// control falls through to the zoom checks below.
		if(FadeTransition.fadingOut) {
			if(FadeTransition.updateFadeOut(delta)) {
				return true;
			}
		} else if(FadeTransition.fadingIn) {
			// When the fade-in ends, the screen is switched. openShop true leads to
			// LevelSelectScreen and false leads to PlayScreen.
			if(!FadeTransition.updateFadeIn(delta)) {
				if(openShop) {
					game.setScreen(new LevelSelectScreen(game));
				} else {
					game.setScreen(new PlayScreen(game));
				}
			}
			// True even on the frame that switches screens, so this screen never handles touches
			// after it has asked for a new one.
			return true;
		}
		
		// A zoom lasts 0.25 s. zoomTime rises from 0 when zooming in and falls from 0.25 when
		// zooming out, and levelPicked flips only when it ends.
		if(zoomingIn) {
			zoomTime += delta;
			if(zoomTime >= 0.25f) {
				zoomingIn = false;
				levelPicked = true;
			}
			return true;
		} else if(zoomingOut) {
			zoomTime -= delta;
			if(zoomTime <= 0.0f) {
				zoomingOut = false;
				levelPicked = false;
			}
			return true;
		}
		
		return false;
	}
	
	/**
	 * Charges the level cost and opens the level. Without enough coins it only plays a sound. The
	 * first attempt with enough coins may show an interstitial instead and return without
	 * charging; firstVisit is then false, so the next press goes straight through.
	 */
	private void startLevel() {
		if(GameState.coins >= GameState.getLevelCost()) {
			if(firstVisit) {
				firstVisit = false;
				if(AdManager.showInterstitial()) {
					return;
				}
			}
			
			// The coins are deducted before the new screen is built.
			GameState.coins -= GameState.getLevelCost();
			GameAssets.playSound(GameAssets.keySound);
			game.setScreen(new LevelScreen(game, new GameLevel()));
		} else {
			GameAssets.playSound(GameAssets.knockSoundAlt);
		}
	}
	
	/**
	 * Both timers are clamped to exactly 0, because drawButtons compares them with 0.0f for
	 * equality.
	 */
	private void updateTimers(float delta) {
		if(leftPressTimer > 0.0f) {
			leftPressTimer -= delta;
			if(leftPressTimer < 0.0f) leftPressTimer = 0.0f;
		}
		if(rightPressTimer > 0.0f) {
			rightPressTimer -= delta;
			if(rightPressTimer < 0.0f) rightPressTimer = 0.0f;
		}
	}
	
	/**
	 * Covers the 720x480 camera with a 6 by 4 grid of 120-pixel frames centred at 60 + 120·k.
	 */
	private void drawGrid() {
		for(int y = 0; y < 4; y++) {
			for(int x = 0; x < 6; x++) {
				batch.drawSprite(60 + x * 120, 60 + y * 120, 120.0f, 120.0f, GameAssets.portraitFrames[GameState.selectedSlot]);
			}
		}
	}
	
	/**
	 * A pressed arrow is drawn 3 px right and 3 px down. An unlocked slot shows its four boards,
	 * using the same centres as boardX and boardY. A locked slot shows only its first board and
	 * the unlock banner.
	 */
	private void drawButtons() {
		if(leftPressTimer == 0.0f)
			batch.drawSprite(57.0f,194.0f,64.0f,128.0f,GameAssets.quiverLeft);
		else
			batch.drawSprite(60.0f,191.0f,64.0f,128.0f,GameAssets.quiverLeft);
		
		if(rightPressTimer == 0.0f)
			batch.drawSprite(663.0f,194.0f,64.0f,128.0f,GameAssets.quiverRight);
		else
			batch.drawSprite(666.0f,191.0f,64.0f,128.0f,GameAssets.quiverRight);
		
		if(GameState.slotUnlocked[GameState.selectedSlot]) {
			batch.drawSprite(240.0f,288.0f,240.0f,160.0f,GameAssets.signPanel);
			drawBoard(GameState.selectedSlot * 4, 232.0f, 296.0f, 0.3f);
			if(GameState.levelCosts[GameState.selectedSlot * 4] > 0) {
				UiText.drawCoinCount(GameState.levelCosts[GameState.selectedSlot * 4],232.0f, 296.0f, 1, 1, 1.0f);
			}
			
			batch.drawSprite(496.0f,288.0f,240.0f,160.0f,GameAssets.signPanel);
			drawBoard(GameState.selectedSlot * 4 + 1, 488.0f, 296.0f, 0.3f);
			UiText.drawCoinCount(GameState.levelCosts[GameState.selectedSlot * 4 + 1],488.0f, 296.0f, 1, 1, 1.0f);
			
			batch.drawSprite(240.0f,104.0f,240.0f,160.0f,GameAssets.signPanel);
			drawBoard(GameState.selectedSlot * 4 + 2, 232.0f, 112.0f, 0.3f);
			UiText.drawCoinCount(GameState.levelCosts[GameState.selectedSlot * 4 + 2],232.0f, 112.0f, 1, 1, 1.0f);
			
			batch.drawSprite(496.0f,104.0f,240.0f,160.0f,GameAssets.signPanel);
			drawBoard(GameState.selectedSlot * 4 + 3, 488.0f, 112.0f, 0.3f);
			UiText.drawCoinCount(GameState.levelCosts[GameState.selectedSlot * 4 + 3], 488.0f, 112.0f, 1, 1, 1.0f);
		} else {
			batch.drawSprite(360.0f, 200.0f, 480.0f, 360.0f, GameAssets.dialogBackground);
			UiText.drawLockedTitle(330.0f);
			
			drawBoard(GameState.selectedSlot * 4, 360.0f, 207.0f, 0.3f);
			
			batch.drawSprite(360.0f,76.0f, 336.0f, 72.0f, GameAssets.wideBannerLeft);
			UiText.drawUnlockText(76.0f);
			
			// The dark banner overlay uses the same apple check as the purchase, so it appears
			// exactly when the unlock would fail for lack of apples.
			if(GameState.apples < GameState.getSlotCost()) {
				batch.drawSprite(360.0f,76.0f, 336.0f, 72.0f, GameAssets.wideBannerRight);
			}
		}
	}
	
	private void drawZoomIn() {
		// Position of the level within its slot (0 to 3), used to look up its small-board centre.
		int index = GameState.currentLevel - GameState.selectedSlot * 4;
		// Moves linearly from the small-board centre to the screen centre (360, 240) while the
		// scale goes from 0.3 to 1. For example, index 0 with zoomTime 0.125 gives progress 0.5, x
		// = 232 + 128·0.5 = 296, and scale 0.65.
		float x = boardX[index] + (360 - boardX[index]) * zoomTime * 4.0f;
		float y = boardY[index] + (240 - boardY[index]) * zoomTime * 4.0f;
		drawBoard(GameState.currentLevel, x, y, 0.3f +0.7f * zoomTime * 4.0f);
	}
	
	private void drawZoomOut() {
		int index = GameState.currentLevel - GameState.selectedSlot * 4;
		// zoomTime falls from 0.25 here, so the same formula plays the zoom backwards.
		float x = boardX[index] + (360 - boardX[index]) * zoomTime * 4.0f;
		float y = boardY[index] + (240 - boardY[index]) * zoomTime * 4.0f;
		drawBoard(GameState.currentLevel, x, y, 0.3f +0.7f * zoomTime * 4.0f);
	}
	
	private void drawLevelPanel() {
		drawBoard(GameState.currentLevel, 360.0f, 240.0f, 1.0f);
		
		if(showingGoals) {
			batch.drawSprite(360.0f, 240.0f, 480.0f, 416.0f, GameAssets.dialogBackground);
			
			UiText.drawGoalsHeader(410.0f, GameState.currentLevel);
			
			// Seven rows 48 high, with row i centred at 362 − 48·i: row 0 at 362 and row 6 at 74.
			// A target of 99999 shows the no-goal text in place of drawGoalRow.
			for(int i = 0; i < 7; i++) {
				batch.drawSprite(360.0f, 338 - (i*48) + 24, 408.0f, 48.0f, GameAssets.scoreBar);
				if(UpgradeTable.selectedUpgrades[GameState.currentLevel][i].target == 99999) {
					UiText.drawNoGoalText(338 - (i * 48) + 24, 0);
				} else {
					drawGoalRow(i, 168.0f, 338 - (i*48) + 24);
				}
			}
		} else {
			batch.drawSprite(68.0f, 428.0f, 96.0f, 48.0f, GameAssets.buttonWide);
			UiText.drawCoinCount(GameState.coins,710.0f, 455.0f, 2, 1, 1.0f);
			UiText.drawAppleCount(GameState.apples,710.0f, 420.0f, 2, 1, 1.0f);
			
			UiText.drawLevelTitle(400.0f, GameState.currentLevel);
			
			batch.drawSprite(360.0f,286.0f, 336.0f, 72.0f, GameAssets.wideBannerLeft);
				
			// Level 0 shows the free-play text and is never greyed out. Other levels get the dark
			// banner when coins fall short of the cost that startLevel checks.
			if(GameState.currentLevel == 0) {
				UiText.drawFreePlayText(289.0f);
			} else {
				UiText.drawPlayCost(289.0f, GameState.getLevelCost());
				
				if(GameState.coins < GameState.getLevelCost()) {
					batch.drawSprite(360.0f,286.0f, 336.0f, 72.0f, GameAssets.wideBannerRight);
				}
			}
			
			batch.drawSprite(360.0f,186.0f, 336.0f, 72.0f, GameAssets.wideBannerLeft);
			UiText.drawShopText(189.0f);
			
			
			batch.drawSprite(360.0f,86.0f, 336.0f, 72.0f, GameAssets.wideBannerLeft);
			UiText.drawGoalsText(89.0f);
			
		}
	}
	
	@Override
	public void pause() {
	}

	@Override
	public void update(float delta) {
		// Timers and input polling run before the transition check, so touches made during a fade
		// or zoom are drained and dropped rather than queued.
		updateTimers(delta);
		
		game.getInputProvider().pollKeys();
		List<TouchEvent> events = game.getInputProvider().pollTouches();
		
		if(updateTransition(delta)) return;
		
		// startLevel runs after the transition check, so a press made just before a fade or zoom
		// began is not acted on until that animation ends.
		if(pendingStart) {
			pendingStart = false;
			startLevel();
		}
		
		for(TouchEvent event : events) {
			touchPoint.set(event.x,event.y);
			camera.touchToWorld(touchPoint);
			
			// Only events of type 1 are handled; each is first mapped into the 720x480 world by
			// the camera.
			if(event.type == 1) {
				if(!levelPicked) {
					if(OverlapTester.pointInRectangle(menuButton,touchPoint)) {
						// Fades in with openShop false, which makes updateTransition switch to
						// PlayScreen when the fade ends.
						GameAssets.playSound(GameAssets.keySound);
						FadeTransition.startFadeIn();
						openShop = false;
						return;
					}
					
					if(OverlapTester.pointInRectangle(prevButton,touchPoint)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameState.selectPreviousSlot();
						leftPressTimer = 0.1f;
						return;
					}
					
					if(OverlapTester.pointInRectangle(nextButton,touchPoint)) {
						GameAssets.playSound(GameAssets.clickSound);
						GameState.selectNextSlot();
						rightPressTimer = 0.1f;
						return;
					}
					
					if(GameState.slotUnlocked[GameState.selectedSlot]) {
						for(int j = 0; j < 4; j++) {
							if(OverlapTester.pointInRectangle(levelButtons[j],touchPoint)) {
								GameAssets.playSound(GameAssets.whipSound);
								// With lower-left rectangles, levelButtons[j] covers the small
								// board at boardX[j] and boardY[j]; for example, 104 + 256/2 = 232
								// and 204 + 184/2 = 296. The level is slot·4 + j, and the zoom
								// starts from 0.
								GameState.currentLevel = GameState.selectedSlot * 4 + j;
								zoomingIn = true;
								zoomTime = 0.0f;
							}
						}
					} else {
						if(OverlapTester.pointInRectangle(unlockButton,touchPoint)) {
							if(GameState.tryBuySlot()) {
								GameAssets.playSound(GameAssets.unlockSound);
							} else {
								GameAssets.playSound(GameAssets.knockSound);
							}
							return;
						}
					}
				} else {
					// While the goals dialog is open, any handled touch closes it.
					if(showingGoals) {
						GameAssets.playSound(GameAssets.keySound);
						showingGoals = false;
					} else {
						if(OverlapTester.pointInRectangle(menuButton,touchPoint)) {
							GameAssets.playSound(GameAssets.whipSound);
							// Starts from 0.25 so that updateTransition counts down to 0 and then
							// clears levelPicked.
							zoomingOut = true;
							zoomTime = 0.25f;
							return;
						}
						
						if(OverlapTester.pointInRectangle(startButton,touchPoint)) {
							pendingStart = true;
							return;
						}
						
						if(OverlapTester.pointInRectangle(shopButton,touchPoint)) {
							GameAssets.playSound(GameAssets.keySound);
							FadeTransition.startFadeIn();
							openShop = true;
							// continue, unlike the other buttons, keeps handling the rest of this
							// frame's events after the fade-in starts.
							continue;
						}
						
						if(OverlapTester.pointInRectangle(goalsButton,touchPoint)) {
							GameAssets.playSound(GameAssets.keySound);
							showingGoals = true;
						}
					}
				}
			}
		}
	}

	@Override
	public void resume() {
	}

	@Override
	public void render(float delta) {
		GL10 gl = glInfo.getGl();
		camera.setViewportAndMatrices();
		
		// Blending with source alpha is what lets the overlays and the fade show through.
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		batch.beginBatch(GameAssets.atlasMain);
		
		drawGrid();
		
		UiText.drawScreenTitle(420.0f);
		drawButtons();
		
		// During a zoom only the moving board is drawn; the panel or the counters appear once it
		// ends.
		if(zoomingIn) {
			drawZoomIn();
		} else if(zoomingOut) {
			drawZoomOut();
		} else if(levelPicked) {
			drawLevelPanel();
		} else {
			batch.drawSprite(68.0f, 428.0f, 96.0f, 48.0f, GameAssets.buttonWide);
			UiText.drawCoinCount(GameState.coins,710.0f, 455.0f, 2, 1, 1.0f);
			UiText.drawAppleCount(GameState.apples,710.0f, 420.0f, 2, 1, 1.0f);
		}
		
		// Drawn last in the batch so that the fade covers everything else.
		FadeTransition.drawFade(activity);
		
		batch.endBatch();
		
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void dispose() {
	}

}
