package com.garneren.thearchersvspigeongame;

import com.garneren.framework.graphics.Sprite;
import com.garneren.gameview.GameActivity;

/**
 * Prices, items and purchase logic of the shop.
 */
public class Shop {

    /**
     * SHOP_CATEGORY_TEMP temporary boosts
     */
    private static final int SHOP_CATEGORY_TEMP = 0;
    /**
     * SHOP_CATEGORY_UPGRADES permanent upgrades
     */
    private static final int SHOP_CATEGORY_UPGRADES = 1;
    /**
     * SHOP_CATEGORY_SPECIAL buying and selling apples
     */
    private static final int SHOP_CATEGORY_SPECIAL = 2;

    /**
     * number of items in each shop category
     */
    public static final int[] categorySizes = {6, 7, 2};
    /**
     * coin cost of each temporary boost
     */
    public static final int[] tempBoostCosts = {50, 20, 200, 150, 150, 100};
    /**
     * coin cost of each bow upgrade level
     */
    public static final int[] bowUpgradeCosts = {500, 1000, 4000, 8000, 12000};
    /**
     * coin cost of each arrow upgrade level
     */
    public static final int[] arrowUpgradeCosts = {500, 1000, 4000, 8000, 12000};
    /**
     * coin cost of the other permanent upgrades
     */
    public static final int[] defenseUpgradeCosts = {2000, 10000, 15000, 15000, 10000};

    /**
     * buys (or, for the first special item, sells) an item of the shop
     *
     * @param category shop category
     * @param idx    item index in the category
     * @return true if the transaction was made
     */
    public static boolean purchase(GameActivity gameActivity, int category, int idx) {
        boolean bought = false;

        switch (category) {
            case SHOP_CATEGORY_TEMP:
                switch (idx) {
                    case 0: // buy 5 arrows
                        // Coins are checked before they are taken, so a purchase never makes them
                        // negative. purchase does not consult isOwned, so rebuying an owned boost
                        // charges again.
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            // Temporary items use the same index in shopBought as in the category.
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "temp5Arrows", 1);
                            bought = true;
                        }
                        break;
                    case 1: // buy temp sight
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "tempSight", 1);
                            bought = true;
                        }
                        break;
                    case 2: // buy temp arrow recover
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "tempArrowRecover", 1);
                            bought = true;
                        }
                        break;
                    case 3: // buy temp luck
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "tempLuck", 1);
                            bought = true;
                        }
                        break;
                    case 4: // buy temp clock
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "tempClock", 1);
                            bought = true;
                        }
                        break;
                    case 5: // buy submarine usage
                        if (GameState.coins >= tempBoostCosts[idx]) {
                            GameState.coins -= tempBoostCosts[idx];
                            GameState.shopBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "tempSubmarine", 1);
                            bought = true;
                        }
                        break;
                }
                break;
            case SHOP_CATEGORY_UPGRADES:
                switch (idx) {
                    case 0: // buy bow
                        // The price comes from the level before upgrading. Level 0 costs 500 and
                        // the step from 4 to 5 costs 12000. The table has five entries, so this
                        // needs bowLevel below 5.
                        if (GameState.coins >= bowUpgradeCosts[GameState.bowLevel]) {
                            GameState.coins -= bowUpgradeCosts[GameState.bowLevel];
                            GameState.upgradeBow();
                            // The reported value is the new level.
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "bow", GameState.bowLevel);
                            bought = true;
                        }
                        break;
                    case 1: // buy arrow
                        // Same rule as the bow: the price is taken at the current arrowLevel,
                        // which must be below 5.
                        if (GameState.coins >= arrowUpgradeCosts[GameState.arrowLevel]) {
                            GameState.coins -= arrowUpgradeCosts[GameState.arrowLevel];
                            GameState.upgradeArrow();
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "arrow", GameState.arrowLevel);
                            bought = true;
                        }
                        break;
                    case 2: // buy defense sight
                        // Items 2..6 map to defenseUpgradeCosts 0..4, so item 4 costs 15000. The
                        // item index is also its index in upgradeBought.
                        if (GameState.coins >= defenseUpgradeCosts[idx - 2]) {
                            GameState.coins -= defenseUpgradeCosts[idx - 2];
                            GameState.upgradeBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "defSight", 1);
                            bought = true;
                        }
                        break;
                    case 3: // buy defense arrow recover
                        if (GameState.coins >= defenseUpgradeCosts[idx - 2]) {
                            GameState.coins -= defenseUpgradeCosts[idx - 2];
                            GameState.upgradeBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "defArrowRecover", 1);
                            bought = true;
                        }
                        break;
                    case 4: // buy defense luck
                        if (GameState.coins >= defenseUpgradeCosts[idx - 2]) {
                            GameState.coins -= defenseUpgradeCosts[idx - 2];
                            GameState.upgradeBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "defLuck", 1);
                            bought = true;
                        }
                        break;
                    case 5: // buy defense clock
                        if (GameState.coins >= defenseUpgradeCosts[idx - 2]) {
                            GameState.coins -= defenseUpgradeCosts[idx - 2];
                            GameState.upgradeBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "defClock", 1);
                            bought = true;
                        }
                        break;
                    case 6: // buy defense submarine
                        if (GameState.coins >= defenseUpgradeCosts[idx - 2]) {
                            GameState.coins -= defenseUpgradeCosts[idx - 2];
                            GameState.upgradeBought[idx] = true;
                            AdManager.activeActivity.trackEvent("SHOP", "upgraded", "defSubmarine", 1);
                            bought = true;
                        }
                        break;
                }
                break;
            case SHOP_CATEGORY_SPECIAL:
                switch (idx) {
                    case 0: // sell apple
                        // Selling gives 500 and buying costs 1000. getPrice repeats these
                        // constants, so change both together.
                        if (GameState.apples > 0) {
                            --GameState.apples;
                            GameState.coins += 500;
                            AdManager.activeActivity.trackEvent("SHOP", "sold", "apple", 1);
                            bought = true;
                        }
                        break;
                    case 1: // buy apple
                        if (GameState.coins >= 1000) {
                            GameState.coins -= 1000;
                            ++GameState.apples;
                            AdManager.activeActivity.trackEvent("SHOP", "bought", "apple", 1);
                            bought = true;
                        }
                        break;
                }
                break;
        }

        return bought;
    }

    /**
     * index of the previous item in the category, wrapping to the last one
     */
    public static int previousIndex(int category, int idx) {
        // Wraps backwards: in category 1, item 0 goes to item 6.
        return idx == 0 ? categorySizes[category] - 1 : idx - 1;
    }

    /**
     * index of the next item in the category, wrapping to the first one
     */
    public static int nextIndex(int category, int idx) {
        // Wraps forwards: in category 2, item 1 goes to item 0.
        return idx == categorySizes[category] - 1 ? 0 : idx + 1;
    }

    /**
     * price of an item, 0 if unknown
     *
     * @param category shop category
     * @param idx    item index in the category
     */
    public static int getPrice(int category, int idx) {
        switch (category) {
            case SHOP_CATEGORY_TEMP:
                return tempBoostCosts[idx];
            case SHOP_CATEGORY_UPGRADES:
                // Bow and arrow prices follow the current level. The other items use the same idx
                // - 2 offset as purchase.
                if (idx == 0)
                    return bowUpgradeCosts[GameState.bowLevel];
                else if (idx == 1)
                    return arrowUpgradeCosts[GameState.arrowLevel];
                else
                    return defenseUpgradeCosts[idx - 2];
            case SHOP_CATEGORY_SPECIAL:
                // An out-of-range idx here falls out of the switch and returns 0.
                if (idx == 0)
                    return 500;
                else if (idx == 1)
                    return 1000;
        }

        return 0;
    }

    /**
     * sprite shown for an item, null if unknown
     *
     * @param category shop category
     * @param idx    item index in the category
     */
    public static Sprite getSprite(int category, int idx) {
        switch (category) {
            case SHOP_CATEGORY_TEMP:
                return GameAssets.levelIconsTop[idx];
            case SHOP_CATEGORY_UPGRADES:
                // At maxLevel the bow shows the sprite for level 4, so the index stays within
                // 0..4.
                if (idx == 0)
                    return GameAssets.starIcons[GameState.bowLevel == GameState.maxLevel ? GameState.bowLevel - 1 : GameState.bowLevel];
                else
                    return GameAssets.levelIconsBottom[idx - 1];
            case SHOP_CATEGORY_SPECIAL:
                return GameAssets.lockIcons[idx];
        }

        return null;
    }

    /**
     * whether an item is already owned; a temporary boost also counts as owned when its permanent upgrade is
     *
     * @param category shop category
     * @param idx    item index in the category
     */
    public static boolean isOwned(int category, int idx) {
        switch (category) {
            case SHOP_CATEGORY_TEMP:
                // Temporary item k (1..5) is paired with permanent upgrade k+1, so item 1 pairs
                // with upgradeBought[2]. Item 0 has no permanent counterpart.
                return idx == 0 ? GameState.shopBought[0] : GameState.shopBought[idx] || GameState.upgradeBought[idx + 1];
            case SHOP_CATEGORY_UPGRADES:
                // Bow and arrow count as owned only once they reach level 5, when upgradeBow or
                // upgradeArrow sets their flag.
                return GameState.upgradeBought[idx];
        }

        // Special items are never owned.
        return false;
    }
}
