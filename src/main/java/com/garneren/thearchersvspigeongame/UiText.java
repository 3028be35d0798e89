/*
 * Turns labels, amounts and goal rows into glyph quads. Each public method builds its string from
 * the loaded ResourceStrings or a number and hands it to drawText. drawText looks each character
 * up in GlyphSet.characters and draws the matching GameAssets glyph through the shared batch.
 * setBatch and setStrings must be called before any drawing, and calls must fall between the
 * batch's beginBatch and endBatch so the glyphs get drawn. Each text's own scale from the strings
 * is multiplied by the shared font.scale.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.graphics.SpriteBatch;

/**
 * Draws the game's texts with the glyph sprites of GameAssets, in the batch Main hands in. x is
 * where a text starts, is centred or ends (align 0, 1, 2), y its middle; font picks the glyph
 * row set. Each character advances ADVANCE * font.scale * scale units. Texts drawn without an
 * x are centred on the 720-wide screen.
 */
public class UiText {
	/**
	 * The horizontal step per character at scale 1; it is smaller than GLYPH_SIZE, so neighbouring
	 * glyph quads overlap.
	 */
	static final float ADVANCE = 20;
	/**
	 * The side of each square glyph quad at scale 1.
	 */
	static final float GLYPH_SIZE = 32;
	/**
	 * A character's position in this string is its column in GameAssets.glyphs; characters not in
	 * it are skipped when drawing.
	 */
	static final String glyphOrder = new String(GlyphSet.characters);

	public static ResourceStrings strings;
	/**
	 * A shared base scale of 0.75, applied to every text on top of its own scale.
	 */
	public static GlyphSet font = new GlyphSet(0.75f);
	static SpriteBatch batch;

	public static void setBatch(SpriteBatch spriteBatch) {
		batch = spriteBatch;
	}

	public static void setStrings(ResourceStrings resourceStrings) {
		strings = resourceStrings;
	}

	/**
	 * Width of the text at scale 1, before font.scale.
	 */
	public static float measureText(String text) {
		// Every character counts the same width, so "Play" measures 80; multiply by font.scale and
		// the draw scale to get screen units.
		return text.length() * ADVANCE;
	}

	/**
	 * Returns the x where the text ends.
	 */
	static float drawText(String text, float x, float y, int align, int glyphFont, float scale) {
		// With font.scale 0.75 and scale 1, each character steps 15 units and is drawn 24 units
		// square.
		float advance = ADVANCE * font.scale * scale;
		float size = GLYPH_SIZE * font.scale * scale;
		// Shifts left by half the text width (align 1) or all of it (align 2); four characters at
		// a step of 15, centred on 360, start at 330.
		x -= text.length() * advance * align / 2;
		// x is the left edge of the current character; its glyph is drawn half a step further
		// right, because drawSprite takes centres.
		for (int i = 0; i < text.length(); i++, x += advance) {
			// indexOf gives -1 for characters outside the glyph set; they still take up a step but
			// draw nothing.
			int index = glyphOrder.indexOf(text.charAt(i));
			if (index >= 0)
				batch.drawSprite(x + advance / 2, y, size, size, GameAssets.glyphs[glyphFont][index]);
		}
		// After the loop x is one step past the last character, so it is where the text ends and
		// where a following text can start.
		return x;
	}

	static void drawCentred(String text, float y, float scale) {
		// 360 is half of the 720-unit screen width; font 0 selects the first glyph set.
		drawText(text, 360, y, 1, 0, scale);
	}

	// Numbers and amounts

	public static void drawNumber(int value, float x, float y, int align, int glyphFont, float scale) {
		// Digits only, with a leading minus for negative values.
		drawText(String.valueOf(value), x, y, align, glyphFont, scale);
	}

	public static void drawCounter(int value, float x, float y, int align, int glyphFont, float scale) {
		// A value of 3 draws "3x".
		drawText(value + "x", x, y, align, glyphFont, scale);
	}

	public static void drawCoinCount(int value, float x, float y, int align, int glyphFont, float scale) {
		// The second pay text is the currency word shared by the play cost and the shop prices.
		drawText(value + " " + strings.selectPayTexts[1], x, y, align, glyphFont, scale);
	}

	public static void drawAppleCount(int value, float x, float y, int align, int glyphFont, float scale) {
		// The amount is followed by the second gem pay text, the same word the unlock text ends
		// with.
		drawText(value + " " + strings.selectPayGemsTexts[1], x, y, align, glyphFont, scale);
	}

	// Daily bonus panel (PlayScreen)

	public static void drawDailyBonusTitle(float y) {
		drawCentred(strings.dailyBonusTitle, y, strings.dailyBonusTitleScale);
		// The earned line sits 50 units under the title, whatever the title's scale.
		drawCentred(strings.dailyBonusEarned, y - 50, strings.dailyBonusEarnedScale);
	}

	public static void drawDailyBonusApples(int apples, float y) {
		// Centred with the second glyph set at twice the earned-text scale.
		drawAppleCount(apples, 360, y, 1, 1, 2 * strings.dailyBonusEarnedScale);
	}

	public static void drawDailyBonusTomorrow(float firstY, float secondY) {
		drawCentred(strings.dailyBonusTomorrowTexts[0], firstY, strings.dailyBonusTomorrowScale);
		drawCentred(strings.dailyBonusTomorrowTexts[1], secondY, strings.dailyBonusTomorrowScale);
	}

	// Level menu (GameScreen)

	public static void drawScreenTitle(float y) {
		drawCentred(strings.selectTitle, y, strings.selectTitleScale);
	}

	public static void drawLockedTitle(float y) {
		drawCentred(strings.selectLocked, y, strings.selectLockedScale);
	}

	public static void drawUnlockText(float y) {
		// The cost is read from GameState at each draw, so the label shows its current value.
		drawCentred(strings.selectPayGemsTexts[0] + " " + GameState.getSlotCost() + " " + strings.selectPayGemsTexts[1],
				y, strings.selectButtonUnlockScale);
	}

	public static void drawLevelTitle(float y, int level) {
		// Levels are counted from 0 but shown from 1, so level 0 reads as level 1.
		drawCentred(strings.selectLevelTitle + " " + (level + 1), y, strings.selectLevelTitleScale);
	}

	public static void drawFreePlayText(float y) {
		drawCentred(strings.selectPlay, y, strings.selectButtonPlayScale);
	}

	public static void drawPlayCost(float y, int cost) {
		drawCentred(strings.selectPayTexts[0] + " " + cost + " " + strings.selectPayTexts[1], y, strings.selectButtonPayScale);
	}

	public static void drawShopText(float y) {
		drawCentred(strings.selectShop, y, strings.selectButtonPlayScale);
	}

	public static void drawGoalsText(float y) {
		drawCentred(strings.selectAchievements, y, strings.selectButtonAchievementsScale);
	}

	public static void drawGoalsHeader(float y, int level) {
		// The level number goes between the two title parts, again shown from 1.
		drawCentred(strings.selectAchievementsTitles[0] + " " + (level + 1) + " " + strings.selectAchievementsTitles[1],
				y, strings.selectAchievementsTitleScale);
	}

	// Goal rows: the goal's text around its target, and the progress where the goal has one

	static float drawGoal(String[] texts, float x, float y, String target, String progress, int align) {
		// A goal row is built as the first text, target, second text, then the progress, in font 0
		// at the challenges scale; the end x is returned so a suffix can follow.
		return drawText(texts[0] + " " + target + " " + texts[1] + progress, x, y, align, 0, strings.challengesScale);
	}

	public static void drawNoGoalText(float y, int align) {
		// Drawn from the fixed x 168, whatever the caller's other rows use.
		drawText(strings.challengeCompleted, 168, y, align, 0, strings.challengeCompletedScale);
	}

	public static float drawGoalText(float x, float y, String target, int align) {
		return drawGoal(strings.challengeTexts[0], x, y, target, "", align);
	}

	public static float drawScoreGoalText(float x, float y, String target, String reached, int align) {
		// Progress is added as " (reached/target)", for example " (40/100)".
		return drawGoal(strings.challengeTexts[1], x, y, target, " (" + reached + "/" + target + ")", align);
	}

	public static float drawStarGoalText(float x, float y, String target, String reached, int align) {
		return drawGoal(strings.challengeTexts[2], x, y, target, " (" + reached + "/" + target + ")", align);
	}

	public static float drawCountGoalText(float x, float y, String target, int align) {
		return drawGoal(strings.challengeTexts[3], x, y, target, "", align);
	}

	public static float drawTypeAGoalText(float x, float y, String target, int align) {
		return drawGoal(strings.challengeTexts[4], x, y, target, "", align);
	}

	public static float drawTypeCGoalText(float x, float y, String target, int align) {
		return drawGoal(strings.challengeTexts[5], x, y, target, "", align);
	}

	public static float drawTimeGoalText(float x, float y, String target, int align) {
		return drawGoal(strings.challengeTexts[6], x, y, target, "", align);
	}

	public static float drawTimeGoalSuffix(float x, float y, String reached, String target, int align) {
		// The same bracket form as the score goals, drawn on its own so it can start at the x that
		// drawTimeGoalText returned.
		return drawText("(" + reached + "/" + target + ")", x, y, align, 0, strings.challengesScale);
	}

	// Pause menu, results, video offer and rate dialog (LevelScreen)

	public static void drawResumeLabel(float y) {
		drawCentred(strings.gamePausedResume, y, strings.gamePausedButtonsScale);
	}

	public static void drawGoalsLabel(float y) {
		drawCentred(strings.gamePausedAchievements, y, strings.gamePausedButtonsScale);
	}

	public static void drawSoundLabel(float y) {
		// The label follows GameState.soundEnabled at every draw, so toggling the sound changes it
		// on the next frame.
		drawCentred(GameState.soundEnabled ? strings.gamePausedSoundOn : strings.gamePausedSoundOff, y,
				strings.gamePausedButtonsScale);
	}

	public static void drawMenuLabel(float y) {
		drawCentred(strings.gamePausedQuit, y, strings.gamePausedButtonsScale);
	}

	public static void drawLevelCompleteTitle(float y) {
		drawCentred(strings.gameScore, y, strings.gameScoreScale);
	}

	public static void drawTotalLabel(float x, float y) {
		// Align 2 right-aligns the label so that it ends at x.
		drawText(strings.gameTotal, x, y, 2, 0, strings.gameTotalScale);
	}

	public static void drawGoalsTitle(float y) {
		drawCentred(strings.gameAchievements, y, strings.gameAchievementsScale);
	}

	public static void drawBonusTitle(float y, float scale) {
		// The caller's scale multiplies the configured bonus scale; 0.5 halves it.
		drawCentred(strings.gameBonus, y, strings.gameBonusScale * scale);
	}

	public static void drawAdTitle(float y) {
		drawCentred(strings.videoBonus, y, strings.videoBonusScale);
	}

	public static void drawAdRewardText(float y) {
		drawCentred(strings.videoAfterWatch, y, strings.videoAfterWatchScale);
	}

	public static void drawAdOfferText(float firstY, float secondY) {
		drawCentred(strings.videoBeforeWatchTexts[0], firstY, strings.videoBeforeWatchScale);
		drawCentred(strings.videoBeforeWatchTexts[1], secondY, strings.videoBeforeWatchScale);
	}

	public static void drawOkLabel(float x, float y) {
		drawText(strings.videoButtonBack, x, y, 1, 0, strings.videoButtonsScale);
	}

	public static void drawAcceptLabel(float x, float y) {
		drawText(strings.videoButtonWatch, x, y, 1, 0, strings.videoButtonsScale);
	}

	public static void drawDismissLabel(float x, float y) {
		drawText(strings.videoButtonDont, x, y, 1, 0, strings.videoButtonsScale);
	}

	public static void drawRateTitle(float y) {
		drawCentred(strings.rateTitle, y, strings.rateTitleScale);
	}

	public static void drawRateText(float firstY, float secondY, float thirdY) {
		drawCentred(strings.rateTexts[0], firstY, strings.rateTextScale);
		drawCentred(strings.rateTexts[1], secondY, strings.rateTextScale);
		drawCentred(strings.rateTexts[2], thirdY, strings.rateTextScale);
	}

	public static void drawYesLabel(float x, float y) {
		drawText(strings.rateButtonRate, x, y, 1, 0, strings.rateButtonsScale);
	}

	public static void drawLaterLabel(float x, float y) {
		drawText(strings.rateButtonLater, x, y, 1, 0, strings.rateButtonsScale);
	}

	public static void drawNoLabel(float x, float y) {
		drawText(strings.rateButtonNo, x, y, 1, 0, strings.rateButtonsScale);
	}

	// Shop (LevelSelectScreen)

	public static void drawShopTitle(float y) {
		drawCentred(strings.shopTitle, y, strings.shopTitleScale);
	}

	public static void drawItemDescription(float x, float firstY, float secondY, int category, int item) {
		// Each item has two description lines, indexed first by category and then by item.
		drawText(strings.shopDescs[category][item][0], x, firstY, 1, 0, strings.shopItemDescScale);
		drawText(strings.shopDescs[category][item][1], x, secondY, 1, 0, strings.shopItemDescScale);
	}

	public static void drawArrowCount(int arrows, float x, float y, int align, int glyphFont, float scale) {
		// The caller's scale multiplies the configured bow level scale.
		drawText(strings.shopBowLevel + " " + arrows, x, y, align, glyphFont, scale * strings.shopBowLevelScale);
	}

	public static void drawPrice(float x, float y, int price) {
		// Prices use the second glyph set and the currency word from the pay texts.
		drawText(strings.shopPrice + " " + price + " " + strings.selectPayTexts[1], x, y, 1, 1, strings.shopItemDescScale);
	}

	public static void drawSellPrice(float x, float y, int coins) {
		drawText(strings.shopEarn + " " + coins + " " + strings.selectPayTexts[1], x, y, 1, 1, strings.shopItemDescScale);
	}

	public static void drawBuyLabel(float x, float y) {
		drawText(strings.shopBuy, x, y, 1, 0, strings.shopButtonsScale);
	}

	public static void drawSellLabel(float x, float y) {
		drawText(strings.shopSell, x, y, 1, 0, strings.shopButtonsScale);
	}
}
