/*
 * Reads the game's localized strings, string arrays and text scale factors from the Android
 * resources once, in the constructor, and exposes them as public fields for drawing code. Single
 * strings and scales are final. The arrays are plain fields, and each one is filled in one of two
 * ways: by replacing the whole array, or by storing a loaded array into a slot of a preallocated
 * outer array. Each scale is an integer resource divided by 100, so the resources hold
 * percentages. Construction needs a live activity, because every lookup goes through its
 * Resources.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.gameview.GameActivity;

public class ResourceStrings {
    /**
     * Java requires each blank final field to be assigned exactly once by the end of the
     * constructor, so any new final string here also needs its lookup there.
     */
    public final String backPressedText;
    public final String backPressedYes;
    public final String backPressedNo;
    public final String dailyBonusTitle;
    public final String dailyBonusEarned;
    /**
     * This String[2] is only a placeholder. The constructor replaces it with the resource array,
     * so the length comes from the resource. The same holds for rateTexts, videoBeforeWatchTexts,
     * selectAchievementsTitles, selectPayTexts and selectPayGemsTexts.
     */
    public String[] dailyBonusTomorrowTexts = new String[2];
    public final String rateTitle;
    public String[] rateTexts = new String[3];
    public final String rateButtonRate;
    public final String rateButtonLater;
    public final String rateButtonNo;
    public final String videoBonus;
    public final String videoAfterWatch;
    public String[] videoBeforeWatchTexts = new String[2];
    public final String videoButtonWatch;
    public final String videoButtonDont;
    public final String videoButtonBack;
    /**
     * Only the outer length of 7 is fixed here, because the constructor replaces each row with a
     * whole resource array. Storing an eighth row would throw ArrayIndexOutOfBoundsException
     * unless this 7 is raised.
     */
    public String[][] challengeTexts = new String[7][2];
    public final String challengeCompleted;
    /**
     * Indexed as [category][item]. The constructor fills items 0 to 5 of category 0, items 0 to 6
     * of category 1, and only items 0 and 1 of category 2. Every other slot keeps the array of two
     * null entries created here. A fourth category or an item index of 7 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public String[][][] shopDescs = new String[3][7][2];
    public final String shopPrice;
    public final String shopEarn;
    public final String shopTitle;
    public final String shopBuy;
    public final String shopSell;
    public final String shopShare;
    public final String shopBowLevel;
    public final String selectTitle;
    public String[] selectAchievementsTitles = new String[2];
    public final String selectLevelTitle;
    public final String selectPlay;
    public String[] selectPayTexts = new String[2];
    public final String selectShop;
    public final String selectAchievements;
    public final String selectLocked;
    public String[] selectPayGemsTexts = new String[2];
    public final String gameScore;
    public final String gameTotal;
    public final String gameAchievements;
    public final String gamePausedResume;
    public final String gamePausedAchievements;
    public final String gamePausedSoundOn;
    public final String gamePausedSoundOff;
    public final String gamePausedQuit;
    public final String gameBonus;

    /**
     * Text size multipliers, set once in the constructor from integer resources divided by 100;
     * for example, 120 gives 1.2f.
     */
    public final float dailyBonusTitleScale;
    public final float dailyBonusEarnedScale;
    public final float dailyBonusTomorrowScale;
    public final float rateTitleScale;
    public final float rateTextScale;
    public final float rateButtonsScale;
    public final float videoBonusScale;
    public final float videoAfterWatchScale;
    public final float videoBeforeWatchScale;
    public final float videoButtonsScale;
    public final float challengesScale;
    public final float challengeCompletedScale;
    public final float shopItemDescScale;
    public final float shopTitleScale;
    public final float shopButtonsScale;
    public final float shopBowLevelScale;
    public final float selectTitleScale;
    public final float selectAchievementsTitleScale;
    public final float selectLevelTitleScale;
    public final float selectButtonPlayScale;
    public final float selectButtonPayScale;
    public final float selectButtonAchievementsScale;
    public final float selectButtonUnlockScale;
    public final float selectLockedScale;
    public final float gameScoreScale;
    public final float gameTotalScale;
    public final float gameAchievementsScale;
    public final float gamePausedButtonsScale;
    public final float gameBonusScale;

    GameActivity activity;

    /**
     * The activity is kept in a field, but every value is read during construction. The fields
     * therefore reflect the resources and configuration in effect at that moment, and nothing in
     * this class reloads them later.
     */
    public ResourceStrings(GameActivity activity) {
        this.activity = activity;

        // Resources.getString throws Resources.NotFoundException for an id with no value, so a
        // missing entry makes construction fail here.
        backPressedText = activity.getResources().getString(R.string.onBackPressedText);
        backPressedYes = activity.getResources().getString(R.string.onBackPressedYes);
        backPressedNo = activity.getResources().getString(R.string.onBackPressedNo);

        dailyBonusTitle = activity.getResources().getString(R.string.dailyBonusTitle);
        dailyBonusEarned = activity.getResources().getString(R.string.dailyBonusEarned);
        dailyBonusTomorrowTexts = activity.getResources().getStringArray(R.array.dailyBonusTomorrow);

        rateTitle = activity.getResources().getString(R.string.rateTitle);
        rateTexts = activity.getResources().getStringArray(R.array.rateText);
        rateButtonRate = activity.getResources().getString(R.string.rateButtonRate);
        rateButtonLater = activity.getResources().getString(R.string.rateButtonLater);
        rateButtonNo = activity.getResources().getString(R.string.rateButtonNo);

        videoBonus = activity.getResources().getString(R.string.videoBonus);
        videoAfterWatch = activity.getResources().getString(R.string.videoAfterWatch);
        videoBeforeWatchTexts = activity.getResources().getStringArray(R.array.videoBeforeWatch);
        videoButtonWatch = activity.getResources().getString(R.string.videoButtonWatch);
        videoButtonDont = activity.getResources().getString(R.string.videoButtonDont);
        videoButtonBack = activity.getResources().getString(R.string.videoButtonBack);

        // Rows are stored in this order, from challengeScore at row 0 to challengeRainbowBird at
        // row 6. Code that indexes challengeTexts by number depends on this order.
        challengeTexts[0] = activity.getResources().getStringArray(R.array.challengeScore);
        challengeTexts[1] = activity.getResources().getStringArray(R.array.challengeComplete);
        challengeTexts[2] = activity.getResources().getStringArray(R.array.challengeKills);
        challengeTexts[3] = activity.getResources().getStringArray(R.array.challengeKillsInRow);
        challengeTexts[4] = activity.getResources().getStringArray(R.array.challengeKillsBird1);
        challengeTexts[5] = activity.getResources().getStringArray(R.array.challengeKillsBird3);
        challengeTexts[6] = activity.getResources().getStringArray(R.array.challengeRainbowBird);
        challengeCompleted = activity.getResources().getString(R.string.challengeCompleted);

        // Category 0 runs from shopDesc5Arrows at item 0 to shopDescFishingRod at item 5, leaving
        // item 6 unfilled.
        shopDescs[0][0] = activity.getResources().getStringArray(R.array.shopDesc5Arrows);
        shopDescs[0][1] = activity.getResources().getStringArray(R.array.shopDescSight);
        shopDescs[0][2] = activity.getResources().getStringArray(R.array.shopDescArrowRecover);
        shopDescs[0][3] = activity.getResources().getStringArray(R.array.shopDescLuck);
        shopDescs[0][4] = activity.getResources().getStringArray(R.array.shopDescClock);
        shopDescs[0][5] = activity.getResources().getStringArray(R.array.shopDescFishingRod);
        // Category 1 starts with its two upgrade entries. It then loads the same five arrays as
        // category 0 items 1 to 5, shifted one index up to items 2 to 6.
        shopDescs[1][0] = activity.getResources().getStringArray(R.array.shopDescBowUpgrade);
        shopDescs[1][1] = activity.getResources().getStringArray(R.array.shopDescArrowUpgrade);
        shopDescs[1][2] = activity.getResources().getStringArray(R.array.shopDescSight);
        shopDescs[1][3] = activity.getResources().getStringArray(R.array.shopDescArrowRecover);
        shopDescs[1][4] = activity.getResources().getStringArray(R.array.shopDescLuck);
        shopDescs[1][5] = activity.getResources().getStringArray(R.array.shopDescClock);
        shopDescs[1][6] = activity.getResources().getStringArray(R.array.shopDescFishingRod);
        // Slot 1 is filled before slot 0. The order has no effect, because each assignment writes
        // its own slot.
        shopDescs[2][1] = activity.getResources().getStringArray(R.array.shopDescShare);
        shopDescs[2][0] = activity.getResources().getStringArray(R.array.shopDescSellGems);

        shopPrice = activity.getResources().getString(R.string.shopPrice);
        shopEarn = activity.getResources().getString(R.string.shopEarn);
        shopTitle = activity.getResources().getString(R.string.shopTitle);
        shopBuy = activity.getResources().getString(R.string.shopBuy);
        shopSell = activity.getResources().getString(R.string.shopSell);
        shopShare = activity.getResources().getString(R.string.shopShare);
        shopBowLevel = activity.getResources().getString(R.string.shopBowLevel);

        selectTitle = activity.getResources().getString(R.string.selectTitle);
        selectAchievementsTitles = activity.getResources().getStringArray(R.array.selectAchievementsTitle);
        selectLevelTitle = activity.getResources().getString(R.string.selectLevelTitle);
        selectPlay = activity.getResources().getString(R.string.selectPlay);
        selectPayTexts = activity.getResources().getStringArray(R.array.selectPay);
        selectShop = activity.getResources().getString(R.string.selectShop);
        selectAchievements = activity.getResources().getString(R.string.selectAchievements);
        selectLocked = activity.getResources().getString(R.string.selectLocked);
        selectPayGemsTexts = activity.getResources().getStringArray(R.array.selectPayGems);

        gameScore = activity.getResources().getString(R.string.gameScore);
        gameTotal = activity.getResources().getString(R.string.gameTotal);
        gameAchievements = activity.getResources().getString(R.string.gameAchievements);
        gamePausedResume = activity.getResources().getString(R.string.gamePausedResume);
        gamePausedAchievements = activity.getResources().getString(R.string.gamePausedAchievements);
        gamePausedSoundOn = activity.getResources().getString(R.string.gamePausedSoundOn);
        gamePausedSoundOff = activity.getResources().getString(R.string.gamePausedSoundOff);
        gamePausedQuit = activity.getResources().getString(R.string.gamePausedQuit);
        gameBonus = activity.getResources().getString(R.string.gameBonus);

        // The int is cast to float before dividing. Without the cast, 85 / 100 would be integer
        // division and give 0; here it gives 0.85f. A value of 100 gives exactly 1.0f.
        dailyBonusTitleScale = (float)activity.getResources().getInteger(R.integer.modDailyBonusTitle) / 100;
        dailyBonusEarnedScale = (float)activity.getResources().getInteger(R.integer.modDailyBonusEarned) / 100;
        dailyBonusTomorrowScale = (float)activity.getResources().getInteger(R.integer.modDailyBonusTomorrow) / 100;
        rateTitleScale = (float)activity.getResources().getInteger(R.integer.modRateTitle) / 100;
        rateTextScale = (float)activity.getResources().getInteger(R.integer.modRateText) / 100;
        rateButtonsScale = (float)activity.getResources().getInteger(R.integer.modRateButtons) / 100;
        videoBonusScale = (float)activity.getResources().getInteger(R.integer.modVideoBonus) / 100;
        videoAfterWatchScale = (float)activity.getResources().getInteger(R.integer.modVideoAfterWatch) / 100;
        videoBeforeWatchScale = (float)activity.getResources().getInteger(R.integer.modVideoBeforeWatch) / 100;
        videoButtonsScale = (float)activity.getResources().getInteger(R.integer.modVideoButtons) / 100;
        challengesScale = (float)activity.getResources().getInteger(R.integer.modChallenges) / 100;
        challengeCompletedScale = (float)activity.getResources().getInteger(R.integer.modChallengeCompleted) / 100;
        shopItemDescScale = (float)activity.getResources().getInteger(R.integer.modShopItemDesc) / 100;
        shopTitleScale = (float)activity.getResources().getInteger(R.integer.modShopTitle) / 100;
        shopButtonsScale = (float)activity.getResources().getInteger(R.integer.modShopButtons) / 100;
        shopBowLevelScale = (float)activity.getResources().getInteger(R.integer.modShopBowLevel) / 100;
        selectTitleScale = (float)activity.getResources().getInteger(R.integer.modSelectTitle) / 100;
        selectAchievementsTitleScale = (float)activity.getResources().getInteger(R.integer.modSelectAchievementsTitle) / 100;
        selectLevelTitleScale = (float)activity.getResources().getInteger(R.integer.modSelectLevelTitle) / 100;
        selectButtonPlayScale = (float)activity.getResources().getInteger(R.integer.modSelectButtonPlay) / 100;
        selectButtonPayScale = (float)activity.getResources().getInteger(R.integer.modSelectButtonPay) / 100;
        selectButtonAchievementsScale = (float)activity.getResources().getInteger(R.integer.modSelectButtonAchievements) / 100;
        selectButtonUnlockScale = (float)activity.getResources().getInteger(R.integer.modSelectButtonUnlock) / 100;
        selectLockedScale = (float)activity.getResources().getInteger(R.integer.modSelectLocked) / 100;
        gameScoreScale = (float)activity.getResources().getInteger(R.integer.modGameScore) / 100;
        gameTotalScale = (float)activity.getResources().getInteger(R.integer.modGameTotal) / 100;
        gameAchievementsScale = (float)activity.getResources().getInteger(R.integer.modGameAchievements) / 100;
        gamePausedButtonsScale = (float)activity.getResources().getInteger(R.integer.modGamePausedButtons) / 100;
        gameBonusScale = (float)activity.getResources().getInteger(R.integer.modGameBonus) / 100;
    }
}
