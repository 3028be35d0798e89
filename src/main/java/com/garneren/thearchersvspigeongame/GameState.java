package com.garneren.thearchersvspigeongame;

import com.garneren.framework.FileStorage;
import com.garneren.gameview.GameActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Calendar;
import java.util.Random;

/**
 * Keeps the persistent state of the game: currencies, purchases, upgrades and level results.
 */
public class GameState {

    /**
     * tracker used to report daily bonus events
     */
    public static GameActivity analytics;
    /**
     * shared Random used around the game
     */
    public static Random random = new Random();
    /**
     * apples given for the first daily bonus or after one or more missed days
     */
    public static int minBonus = 1;
    /**
     * apples given when the daily bonus is claimed on consecutive days
     */
    public static int maxBonus = 5;

    /**
     * coins to start each of the 16 levels
     */
    public static int[] levelCosts = {0, 5, 6, 8, 11, 13, 16, 21, 26, 29, 34, 42, 55, 68, 76, 89};

    /**
     * initial value of arrows
     */
    public static int defaultCount = 3;
    public static int videoReward = 2;
    /**
     * apples needed to unlock each slot
     */
    public static int[] slotCosts = {0, 5, 10, 20};
    /**
     * highest bow level
     */
    public static int maxLevel = 5;
    public static int lastBonus = 5;
    /**
     * bow range for each bow level
     */
    public static int[] bowRanges = {600, 651, 706, 766, 831, 902};
    /**
     * arrows for each arrow level
     */
    public static int[] arrowCounts = {10, 13, 16, 19, 22, 25};
    public static int bonusShotCount = 3;
    /**
     * toggle game sound on/off, on by default
     */
    public static boolean soundEnabled = true;
    /**
     * coins spent in the shop
     */
    public static int coins = 0;
    /**
     * apples, earned as daily bonus and used to unlock slots
     */
    public static int apples = 0;
    public static int arrows = defaultCount;
    public static boolean tutorialDone = true;

    /**
     * index of the current level
     */
    public static int currentLevel = 0;
    /**
     * which of the four slots are unlocked; only the first one by default
     */
    public static boolean slotUnlocked[] = {true, false, false, false};
    /**
     * temporary boosts bought in the shop
     */
    public static boolean[] shopBought = new boolean[6];
    /**
     * permanent upgrades owned; 0 and 1 are set once bow and arrow are fully upgraded
     */
    public static boolean[] upgradeBought = new boolean[7];
    /**
     * current bow upgrade level
     */
    public static int bowLevel = 0;
    /**
     * current arrow upgrade level
     */
    public static int arrowLevel = 0;
    /**
     * day (seconds at local midnight) on which the daily bonus was last claimed, -1 if never
     */
    public static long lastBonusDay = -1;
    /**
     * best score of each level
     */
    public static int[] bestScores = new int[16];
    /**
     * best stars of each level
     */
    public static int[] bestStars = new int[16];
    /**
     * best time of each level
     */
    public static int[] bestTimes = new int[16];
    /**
     * currently selected slot
     */
    public static int selectedSlot = 0;

    /**
     * returns the cost of the current level
     */
    public static int getLevelCost() {
        // currentLevel must be within 0..15, the 16 entries of levelCosts.
        return levelCosts[currentLevel];
    }

    /**
     * adds the given number of apples
     */
    public static void addApples(int value) {
        // No bounds are applied; a negative value takes apples away.
        apples += value;
    }

    /**
     * reads the saved state from storage, line by line
     */
    public static void load(FileStorage fileStorage) {
        BufferedReader reader = null;

        try {
            // Load and save must use this same file name, or a saved state is never read back.
            reader = new BufferedReader(new InputStreamReader(fileStorage.openRead(".archersVSpigeons")));

            // Values are read one per line in exactly the order save writes them, 744 lines in
            // all. Any change to one method must be made in the other. At end of file readLine
            // yields null, which parses as false for booleans but throws for numbers.
            soundEnabled = Boolean.parseBoolean(reader.readLine());
            coins = Integer.parseInt(reader.readLine());
            apples = Integer.parseInt(reader.readLine());
            arrows = Integer.parseInt(reader.readLine());
            tutorialDone = Boolean.parseBoolean(reader.readLine());
            shopBought[0] = Boolean.parseBoolean(reader.readLine());
            shopBought[1] = Boolean.parseBoolean(reader.readLine());
            shopBought[2] = Boolean.parseBoolean(reader.readLine());
            shopBought[3] = Boolean.parseBoolean(reader.readLine());
            shopBought[4] = Boolean.parseBoolean(reader.readLine());
            shopBought[5] = Boolean.parseBoolean(reader.readLine());
            bowLevel = Integer.parseInt(reader.readLine());
            arrowLevel = Integer.parseInt(reader.readLine());
            upgradeBought[0] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[1] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[2] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[3] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[4] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[5] = Boolean.parseBoolean(reader.readLine());
            upgradeBought[6] = Boolean.parseBoolean(reader.readLine());

            // Slot 0 is always unlocked and is not stored, so only slots 1 to 3 are read.
            for (int i = 1; i < 4; ++i)
                slotUnlocked[i] = Boolean.parseBoolean(reader.readLine());

            // Each of the 16 levels takes 45 lines: score, stars and time, then 6 rows of the
            // seven upgrade tables. 16 × 45 = 720 lines.
            for (int i = 0; i < 16; ++i) {
                bestScores[i] = Integer.parseInt(reader.readLine());
                bestStars[i] = Integer.parseInt(reader.readLine());
                bestTimes[i] = Integer.parseInt(reader.readLine());

                for (int j = 0; j < 6; ++j) {
                    // The seven tables are read interleaved per row j, not one table after
                    // another, matching the order save writes them.
                    UpgradeTable.firstUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.secondUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.thirdUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.fourthUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.fifthUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.sixthUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                    UpgradeTable.seventhUpgradeTiers[i][j].used = Boolean.parseBoolean(reader.readLine());
                }
            }

            // The bonus day is the last line of the file.
            lastBonusDay = Long.parseLong(reader.readLine());

            // This is reached only when every line parsed. After a failure the fields read so far
            // keep their new values, the rest keep their old ones, and this is not run.
            UpgradeTable.selectNextUpgrades();
        } catch (IOException e) {
            // Errors are swallowed; the game continues with whatever state is in memory.
            logMessage("Load error: IOException");
        } catch (NumberFormatException e) {
            logMessage("Load error: NumberFormatException");
        } finally {
            // Closing in finally releases the file even when parsing stopped early.
            try {
                if (reader != null)
                    reader.close();
            } catch (IOException e) {
                logMessage("Load closingFile error: IOException");
            }
        }
    }

    /**
     * logging hook; does nothing
     */
    public static void logMessage(String message) {

    }

    /**
     * returns the apples needed to unlock the selected slot
     */
    public static int getSlotCost() {
        return slotCosts[selectedSlot];
    }

    /**
     * writes the state to storage, one value per line, in the order read by load
     */
    public static void save(FileStorage fileStorage) {
        BufferedWriter writer = null;

        try {
            // Same file name as load.
            writer = new BufferedWriter(new OutputStreamWriter(fileStorage.openWrite(".archersVSpigeons")));

            // The order of writes is the file format; it must mirror load line for line.
            writer.write(Boolean.toString(soundEnabled) + "\n");
            writer.write(Integer.toString(coins) + "\n");
            writer.write(Integer.toString(apples) + "\n");
            writer.write(Integer.toString(arrows) + "\n");
            writer.write(Boolean.toString(tutorialDone) + "\n");
            writer.write(Boolean.toString(shopBought[0]) + "\n");
            writer.write(Boolean.toString(shopBought[1]) + "\n");
            writer.write(Boolean.toString(shopBought[2]) + "\n");
            writer.write(Boolean.toString(shopBought[3]) + "\n");
            writer.write(Boolean.toString(shopBought[4]) + "\n");
            writer.write(Boolean.toString(shopBought[5]) + "\n");
            writer.write(Integer.toString(bowLevel) + "\n");
            writer.write(Integer.toString(arrowLevel) + "\n");
            writer.write(Boolean.toString(upgradeBought[0]) + "\n");
            writer.write(Boolean.toString(upgradeBought[1]) + "\n");
            writer.write(Boolean.toString(upgradeBought[2]) + "\n");
            writer.write(Boolean.toString(upgradeBought[3]) + "\n");
            writer.write(Boolean.toString(upgradeBought[4]) + "\n");
            writer.write(Boolean.toString(upgradeBought[5]) + "\n");
            writer.write(Boolean.toString(upgradeBought[6]) + "\n");

            for (int i = 1; i < 4; ++i)
                writer.write(Boolean.toString(slotUnlocked[i]) + "\n");

            for (int i = 0; i < 16; ++i) {
                writer.write(Integer.toString(bestScores[i]) + "\n");
                writer.write(Integer.toString(bestStars[i]) + "\n");
                writer.write(Integer.toString(bestTimes[i]) + "\n");

                for (int j = 0; j < 6; ++j) {
                    writer.write(Boolean.toString(UpgradeTable.firstUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.secondUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.thirdUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.fourthUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.fifthUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.sixthUpgradeTiers[i][j].used) + "\n");
                    writer.write(Boolean.toString(UpgradeTable.seventhUpgradeTiers[i][j].used) + "\n");
                }
            }

            // Written last, so it is the last line load reads.
            writer.write(Long.toString(lastBonusDay) + "\n");
        } catch (IOException e) {
            logMessage("Save error: IOException");
        } catch (NumberFormatException e) {
            logMessage("Save error: NumberFormatException");
        } finally {
            try {
                // Closing flushes the buffered writer; until then most of the data may not have
                // reached the file. A failure here is only logged, so the file can be left
                // incomplete.
                if (writer != null)
                    writer.close();
            } catch (IOException e) {
                logMessage("Save closingFile error: IOException");
            }
        }
    }

    /**
     * unlocks the selected slot if it is locked and enough apples are available
     */
    public static boolean tryBuySlot() {
        // Slot 0 costs 0 but is already unlocked, so it is never bought. Apples never drop below
        // zero here.
        if (apples >= getSlotCost() && !slotUnlocked[selectedSlot]) {
            apples -= getSlotCost();
            slotUnlocked[selectedSlot] = true;
            return true;
        } else
            return false;
    }

    /**
     * counts the unlocked slots
     */
    public static int countUnlockedSlots() {
        int count = 0;

        for (int i = 0; i < 4; ++i)
            count += slotUnlocked[i] ? 1 : 0;

        return count;
    }

    /**
     * selects the previous slot, wrapping to the first locked one (or the last slot)
     */
    public static void selectPreviousSlot() {
        // With slots 0 and 1 unlocked the count is 2, so going back from slot 0 lands on slot 2,
        // the first locked one. A count of 4 is capped at 3 to stay inside the four slots.
        int last = countUnlockedSlots();
        if (last == 4) last = 3;
        selectedSlot = selectedSlot != 0 ? selectedSlot - 1 : last;
    }

    /**
     * selects the next slot, wrapping to the first one after the first locked one (or the last slot)
     */
    public static void selectNextSlot() {
        // Same bound as selectPreviousSlot. With two unlocked slots, moving forward from slot 2
        // wraps to 0.
        int last = countUnlockedSlots();
        if (last == 4) last = 3;
        selectedSlot = selectedSlot == last ? 0 : selectedSlot + 1;
    }

    /**
     * raises the bow level; marks the bow upgrade as complete at level 5
     */
    public static void upgradeBow() {
        // Level 5 is the last index of the six bowRanges entries and equals maxLevel; calls at 5
        // change nothing.
        if (bowLevel < maxLevel) {
            ++bowLevel;
            if (bowLevel == maxLevel)
                upgradeBought[0] = true;
        }
    }

    /**
     * raises the arrow level; marks the arrow upgrade as complete at level 5
     */
    public static void upgradeArrow() {
        // Capped at 5, the last index of the six arrowCounts entries.
        if (arrowLevel < 5) {
            ++arrowLevel;
            if (arrowLevel == 5)
                upgradeBought[1] = true;
        }
    }

    /**
     * returns the range of the current bow level
     */
    public static int getBowRange() {
        // Level 2 gives a range of 706.
        return bowRanges[bowLevel];
    }

    /**
     * returns the arrows of the current arrow level, plus 5 with the first temporary boost
     */
    public static int getArrowCount() {
        // Level 3 with shopBought[0] set gives 19 + 5 = 24.
        return arrowCounts[arrowLevel] + (shopBought[0] ? 5 : 0);
    }

    /**
     * clears all temporary boosts
     */
    public static void clearTempBoosts() {
        // The temporary category size, 6, matches the length of shopBought.
        for (int i = 0; i < Shop.categorySizes[0]; ++i)
            shopBought[i] = false;
    }

    /**
     * grants the daily bonus in apples once per day and returns the amount given, 0 if already claimed today
     */
    public static int claimDailyBonus() {
        int returnValue = 0;
        // set does not clear milliseconds, but dividing by 1000 drops them, so every call on the
        // same day yields the same local-midnight second.
        Calendar c = Calendar.getInstance();
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
        long dayTimestamp = c.getTimeInMillis() / 1000;
        // Local midnights lie 23 or 25 hours apart across a daylight-saving change, so the gap is
        // counted in whole days.
        long days = Math.round((dayTimestamp - lastBonusDay) / (24 * 3600.0));

        // analytics must be assigned before any bonus is granted. Apples and the day are updated
        // before the event is sent.
        if (lastBonusDay == -1) { // never claimed before - give the minimum bonus
            apples += minBonus;
            lastBonusDay = dayTimestamp;
            analytics.trackEvent("DAILY_BONUS", "earned", "min", 1);
            returnValue = minBonus;
        } else if (days == 1) { // claimed the previous day - give the maximum bonus
            apples += maxBonus;
            lastBonusDay = dayTimestamp;
            analytics.trackEvent("DAILY_BONUS", "earned", "max", 1);
            returnValue = maxBonus;
        } else if (days > 1) { // missed one+ days - give the minimum bonus
            apples += minBonus;
            lastBonusDay = dayTimestamp;
            analytics.trackEvent("DAILY_BONUS", "earned", "min", 1);
            returnValue = minBonus;
        }

        // Same day, or a clock set back, falls through all branches: nothing changes and 0 is
        // returned.
        return returnValue;
    }
}
