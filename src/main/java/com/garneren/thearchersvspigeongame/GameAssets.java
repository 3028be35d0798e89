/*
 * Holds every texture region, animation and sound of the game in static fields, shared by all code
 * that draws or plays them. loadSplashAtlas builds the splash texture and its single region, and
 * loadAssets then loads the main atlas and all sounds. Each sprite is a rectangle cut from one of
 * the two atlases by pixel coordinates, so an atlas must exist before its sprites are built.
 * disposeAll releases both atlases and every sound, and playSound plays an effect at full volume
 * only while sound is enabled.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.Sound;
import com.garneren.gameview.GameActivity;
import com.garneren.framework.graphics.Animation;
import com.garneren.framework.graphics.Sprite;
import com.garneren.framework.graphics.TextureAtlas;

public class GameAssets {
    public static TextureAtlas atlasSplash;
    public static TextureAtlas atlasMain;

    public static Sprite splashRegion;
    public static Sprite checkMark, crossMark, buttonWide;
    public static Sprite button, panelLarge, badgeLarge;
    public static Sprite titleFrame, sideButtonLeft, sideButtonRight;
    public static Sprite[] menuButtons;
    public static Sprite emblemTop, emblemBottom, levelIconsTop[], levelIconsBottom[], lockIcons[], starIcons[];
    public static Sprite iconLarge, playLabel, quitLabel;
    public static Sprite[] portraitFrames;
    public static Sprite signPanel, quiverLeft, quiverRight, messageBanner, scoreBar;
    public static Sprite wideBannerLeft, wideBannerRight;
    public static Sprite[] dots;
    public static Animation dotsReverse, dotsForward;
    // Sound effects
    public static Sound clickSound, clickSoundAlt, keySound;
    public static Sound whipSound, knockSound, knockSoundAlt;
    public static Sound arrowSound, stabSound, stabSoundAlt;

    public static Sound appleHitSound, moneySound, splashSound, splashSoundAlt;

    static public Sound[] machineSounds;
    public static Sound achievementSound, achievementSoundAlt, unlockSound, bowRetainSound;
    public static Sound crocSound;
    
    // Spritesheet pieces
    public static Sprite[][] glyphs, boostIcons;
    public static Sprite archerBody, archerHead;
    public static Sprite[][] characterFrames;
    public static Animation[] characterAnimations;
    public static Sprite bowGlow, arrowRegion, aimLine;
    public static Sprite[][] groundEdges, groundTiles;
    public static Sprite arrowsIcon, bonusIcon, messageBar, pauseIcon;
    public static Sprite []backgrounds;
    public static Sound achievementMoneySound;
    static public Sprite []attackFrames;
    static public Animation attackAnimation;
    
    static public Sprite[][] bowRegions; 
    static public Animation []bowAnimations;
    
    static public Sprite itemIcons[];
    public static Sprite dialogBackground, bonusBackground, separator;
   
    
    /**
     * Releases only the two textures, and sounds stay loaded. Both atlases must exist, so
     * loadSplashAtlas and loadMainAtlas must both have run.
     */
    public static void disposeAtlases() {
        atlasMain.dispose();
        atlasSplash.dispose();
    }

    /**
     * Independent of loadAssets; splashRegion is an 800x480 region starting at the atlas origin.
     */
    public static void loadSplashAtlas(GameActivity game) {
        atlasSplash = new TextureAtlas(game, "atlasSplashScreen800x480.png");
        splashRegion = new Sprite(atlasSplash, 0f, 0f, 800f, 480f);
    }

    /**
     * With sound disabled nothing is played and the Sound object is not touched.
     */
    public static void playSound(Sound sound) {
        if (GameState.soundEnabled) {
            sound.play(1f);
        }
    }

    public static void emptyInit() {
    }

    /**
     * Does not load the splash atlas; that is a separate call, and disposeAll needs both.
     */
    public static void loadAssets(GameActivity game) {

        loadMainAtlas(game);
        loadSounds(game);
    }

    /**
     * Precondition: both atlases and every sound are loaded, or a null field throws
     * NullPointerException. machineSounds is set to null after its three entries are freed, so a
     * second call fails at machineSounds[0] unless loadSounds ran again in between.
     */
    public static void disposeAll() {
        atlasMain.dispose();
        atlasSplash.dispose();
        
        keySound.dispose();
        achievementSound.dispose();
        clickSound.dispose();
        whipSound.dispose();
        knockSound.dispose();
        unlockSound.dispose();
        clickSoundAlt.dispose();
 
        machineSounds[0].dispose();
        machineSounds[1].dispose();
        machineSounds[2].dispose();
        
        machineSounds = null;

        knockSoundAlt.dispose();
        bowRetainSound.dispose();
        arrowSound.dispose();
        stabSound.dispose();
        stabSoundAlt.dispose();
        appleHitSound.dispose();
        moneySound.dispose();
        splashSound.dispose();
        splashSoundAlt.dispose();
        achievementSoundAlt.dispose();
        crocSound.dispose();
        achievementMoneySound.dispose();
    }

    public static void loadMainAtlas(GameActivity game) {

        // Created first because every Sprite built below cuts its region from atlasMain.
        atlasMain = new TextureAtlas(game, "atlas720x480.png");

        archerBody = new Sprite(atlasMain, 981f, 804f, 24f, 72f);
        archerHead = new Sprite(atlasMain, 1006f, 804f, 32f, 32f);
        // Ten columns on a 97-pixel pitch, rows on a 145-pixel pitch, indexed [column][row]. Only
        // rows 0–2 are filled, so characterFrames[i][3] stays null. Example: characterFrames[2][1]
        // sits at (194, 145).
        characterFrames = new Sprite[10][4];
        for (int i = 0; i < 10; i++) {
            for (int j = 0; j < 3; j++) {
                characterFrames[i][j] = new Sprite(atlasMain, 97 * i, 145 * j, 96, 144);
            } 
        }
        characterAnimations = new Animation[10];
        // Each animation alternates rows 1 and 2 of its column; the duration falls by 0.025 per
        // column from 0.375 to 0.2 at column 7, then 0.17 and 0.05.
        characterAnimations[0] = new Animation(0.375f, characterFrames[0][1], characterFrames[0][2]);
        characterAnimations[1] = new Animation(0.35f, characterFrames[1][1], characterFrames[1][2]);
        characterAnimations[2] = new Animation(0.325f, characterFrames[2][1], characterFrames[2][2]);
        characterAnimations[3] = new Animation(0.3f, characterFrames[3][1], characterFrames[3][2]);
        characterAnimations[4] = new Animation(0.275f, characterFrames[4][1], characterFrames[4][2]);
        characterAnimations[5] = new Animation(0.25f, characterFrames[5][1], characterFrames[5][2]);
        characterAnimations[6] = new Animation(0.225f, characterFrames[6][1], characterFrames[6][2]);
        characterAnimations[7] = new Animation(0.2f, characterFrames[7][1], characterFrames[7][2]);
        characterAnimations[8] = new Animation(0.17f, characterFrames[8][1], characterFrames[8][2]);
        characterAnimations[9] = new Animation(0.05f, characterFrames[9][1], characterFrames[9][2]);
        

        // Six columns from x = 1146 on a 121-pixel pitch, five rows on a 73-pixel pitch. Example:
        // bowRegions[2][4] sits at (1388, 292).
        bowRegions = new Sprite[6][5];
        bowAnimations = new Animation[6];
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 5; j++) {
                bowRegions[i][j] = new Sprite(atlasMain, 1146 + 121 * i, 73 * j, 120, 72);
            }
            // Only rows 0–2 animate; rows 3 and 4 are reachable only as single sprites through
            // bowRegions.
            bowAnimations[i] = new Animation(0.15f, bowRegions[i][0], bowRegions[i][1],
                    bowRegions[i][2]);
        }

        // Ten 72x24 icons in one row at y = 779; itemIcons[9] starts at x = 657.
        itemIcons = new Sprite[10];
        for (int i = 0; i < 10; i++)
            itemIcons[i] = new Sprite(atlasMain, 73 * i, 779f, 72, 24);
        bowGlow = new Sprite(atlasMain, 1872f, 219f, 120f, 72f);
        arrowRegion = new Sprite(atlasMain, 1279f, 699f, 48f, 24f);
        aimLine = new Sprite(atlasMain, 1328f, 699f, 384f, 24f);
        pauseIcon = new Sprite(atlasMain, 0f, 730f, 48f, 48f);
        boostIcons = new Sprite[3][4];
        // Indexed [row][column], unlike characterFrames: three rows, four columns on a 49-pixel
        // pitch. Example: boostIcons[1][3] sits at (1646, 1129).
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                boostIcons[i][j] = new Sprite(atlasMain, 1499 + 49 * j, 1080 + 49 * i, 48f, 48f);
            }
        }
        arrowsIcon = new Sprite(atlasMain, 294f, 730f, 24f, 48f);
        bonusIcon = new Sprite(atlasMain, 1669f, 730f, 24f, 48f);
        messageBar = new Sprite(atlasMain, 417f, 730f, 288f, 48f);

        backgrounds = new Sprite[16];
        groundEdges = new Sprite[4][4];
        groundTiles = new Sprite[4][2];
        // One loop builds three sets. It makes 16 level backgrounds on an 11-pixel pitch. On the
        // first four passes it also fills the 4x4 ground edges and the 4x2 ground tiles on a
        // 75-pixel pitch.
        for (int i = 0; i < 16; i++) {
            // backgrounds[15] starts at x = 1136 and ends before 1144, just left of the bow grid
            // at 1146.
            backgrounds[i] = new Sprite(atlasMain, 971 + i * 11f, 1, 8f, 480f);
            if (i < 4) {
                for (int j = 0; j < 4; j++) {
                    // The +1 starts each row one pixel lower. For example, groundEdges[2][3] sits at
                    // (1372, 516).
                    groundEdges[i][j] = new Sprite(atlasMain, 1147 + 75 * j, 365 + 75 * i + 1, 72f, 72f);
                    if (j < 2) {
                        // Tile columns sit 300 pixels right of the edge columns, at x = 1447 and
                        // 1522.
                        groundTiles[i][j] = new Sprite(atlasMain, 1447 + 75 * j, 365 + 75 * i + 1, 72f, 72f);
                    }
                }
            }
        }
        
        attackFrames = new Sprite[5];
        for (int i = 0; i < 5; i++)
        {
            // Five 256x48 frames sit side by side on a 257-pixel pitch. The animation below shows
            // each one for 0.1 s.
            attackFrames[i] = new Sprite(atlasMain, i*257, 1990, 256, 48);
        }
        attackAnimation = new Animation (0.1f, attackFrames[0],
        		attackFrames[1], attackFrames[2], attackFrames[3],
        		attackFrames[4]); 
        
        dialogBackground = new Sprite(atlasMain, 0f, 877f, 480f, 360f);
        bonusBackground = new Sprite(atlasMain, 1090f, 877f, 408f, 240f);
        separator = new Sprite(atlasMain, 990f, 710f, 288f, 16f);

        messageBanner = new Sprite(atlasMain, 706f, 730f, 456f, 48f);
        checkMark = new Sprite(atlasMain, 319f, 730f, 48f, 48f);
        crossMark = new Sprite(atlasMain, 368f, 730f, 48f, 48f);
        buttonWide = new Sprite(atlasMain, 1572f, 730f, 96f, 48f);
        button = new Sprite(atlasMain, 820f, 804f, 160f, 72f);
        panelLarge = new Sprite(atlasMain, 481f, 877f, 608f, 272f);
        badgeLarge = new Sprite(atlasMain, 493f, 436f, 120f, 120f);
        titleFrame = new Sprite(atlasMain, 0f, 1238f, 640f, 352f);
        sideButtonLeft = new Sprite(atlasMain, 1202f, 1118f, 48f, 96f);
        sideButtonRight = new Sprite(atlasMain, 1251f, 1118f, 48f, 96f);
        emblemTop = new Sprite(atlasMain, 641f, 1231f, 144f, 144f);
        emblemBottom = new Sprite(atlasMain, 641f, 1376f, 144f, 144f);
        menuButtons = new Sprite[3];
        levelIconsTop = new Sprite[6];
        levelIconsBottom = new Sprite[6];
        lockIcons = new Sprite[2];
        starIcons = new Sprite[5];
        // One loop fills four arrays of sizes 6, 5, 3 and 2; the nested i < 5, i < 3 and i < 2
        // guards stop each at its length.
        for (int i = 0; i < 6; i++) {
            // Level icons continue the emblem rows at the same 145-pixel pitch: the emblems cover
            // x 641–784 and the level icons start at 786.
            levelIconsBottom[i] = new Sprite(atlasMain, 786f + 145f * i, 1376f, 144f, 144f);
            levelIconsTop[i] = new Sprite(atlasMain, 786f + 145f * i, 1231f, 144f, 144f);
            if (i < 5) {
                // Lock and star icons share the row at y = 1521: lockIcons fill the slots at 641
                // and 786, and starIcons[0] takes the next slot at 931.
                starIcons[i] = new Sprite(atlasMain, 931f + 145f * i, 1521f, 144f, 144f);
                if (i < 3) {
                    // 208x64 buttons on a 209-pixel pitch from x = 0, so menuButtons[2] starts at
                    // 418.
                    menuButtons[i] = new Sprite(atlasMain, 209f * i, 1591f, 208f, 64f);
                    if (i < 2) {
                        lockIcons[i] = new Sprite(atlasMain, 641f + 145f * i, 1521f, 144f, 144f);
                    }
                }
            }
        }
        iconLarge = new Sprite(atlasMain, 1511f, 1086f, 144f, 144f);
        playLabel = new Sprite(atlasMain, 1300f, 1118f, 192f, 48f);
        quitLabel = new Sprite(atlasMain, 1300f, 1167f, 192f, 48f);
        portraitFrames = new Sprite[4];
        for (int i = 0; i < 4; i++) {
            // For example, frame 3 sits at x = 1 + 123*3 = 370.
            portraitFrames[i] = new Sprite(atlasMain, 1 + 123f * i, 436f, 120f, 120f);
        }
        signPanel = new Sprite(atlasMain, 615f, 435f, 104f, 72f);
        quiverLeft = new Sprite(atlasMain, 1499f, 877f, 64f, 128f);
        quiverRight = new Sprite(atlasMain, 1564f, 877f, 64f, 128f);
        scoreBar = new Sprite(atlasMain, 1163f, 730f, 408f, 48f);
        wideBannerLeft = new Sprite(atlasMain, 146f, 804f, 336f, 72f);
        wideBannerRight = new Sprite(atlasMain, 483f, 804f, 336f, 72f);
        // Ten 8x8 dots on an 11-pixel pitch from x = 1301; dots[9] starts at 1400.
        dots = new Sprite[10];
        for (int i = 0; i < 10; i++) {
            dots[i] = new Sprite(atlasMain, 1301f + i * 11, 1217f, 8f, 8f);
        }
        dotsForward = new Animation(0.030000001f, dots);

        // Same frames and duration as dotsForward, only in reverse order, dots[9] first.
        dotsReverse = new Animation(0.030000001f, dots[9], dots[8], dots[7],
                dots[6], dots[5], dots[4], dots[3], dots[2], dots[1], dots[0]);

        // The fonts
        glyphs = new Sprite[3][GlyphSet.characters.length];
        // Each of three fonts takes two 33-pixel rows of up to 62 glyphs; glyph n lies in row j =
        // n / 62 at column k = n % 62, with y = 1666 + 66*font + 33*j. Example: font 1, glyph 70
        // gives j = 1, k = 8, at (264, 1765).
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 2; j++) {
                for (int k = 0; k < 62; k++) {
                    // Stops at the end of GlyphSet.characters; if it holds more than 124
                    // characters, the entries past index 123 stay null.
                    if (j * 62 + k >= GlyphSet.characters.length) {
                        break;
                    }
                    glyphs[i][j * 62 + k] = new Sprite(atlasMain, 33f * k,
                            1666f + 33f * i * 2 + j * 33, 32f, 32f);
                }
            }
        }
    }

    public static void loadSounds(GameActivity game) {
        // Each call builds its own Sound even when the file repeats: the click, knock, stab,
        // splash and achievement pairs and machineSounds[0] and [1] load one file into separate
        // objects, each disposed separately in disposeAll.
        keySound = game.getScreenContext().loadSound("keyPressed.ogg");
        achievementSound = game.getScreenContext().loadSound("achievedNotice2.ogg");
        clickSound = game.getScreenContext().loadSound("clickButton2.ogg");
        whipSound = game.getScreenContext().loadSound("whipSlow1.ogg");
        knockSound = game.getScreenContext().loadSound("knocknock2.ogg");
        unlockSound = game.getScreenContext().loadSound("unlock1.ogg");
        clickSoundAlt = game.getScreenContext().loadSound("clickButton2.ogg");
        machineSounds = new Sound[3];
        machineSounds[0] = game.getScreenContext().loadSound("registerMachine2.ogg");
        machineSounds[1] = game.getScreenContext().loadSound("registerMachine2.ogg");
        machineSounds[2] = game.getScreenContext().loadSound("earnedMoney2.ogg");
        knockSoundAlt = game.getScreenContext().loadSound("knocknock2.ogg");
        bowRetainSound = game.getScreenContext().loadSound("retainBow.ogg");
        arrowSound = game.getScreenContext().loadSound("arrowShoot.ogg");
        stabSound = game.getScreenContext().loadSound("stab1.ogg");
        stabSoundAlt = game.getScreenContext().loadSound("stab1.ogg");
        appleHitSound = game.getScreenContext().loadSound("hitApple.ogg");
        moneySound = game.getScreenContext().loadSound("earnedMoney1.ogg");
        splashSound = game.getScreenContext().loadSound("waterSplash.ogg");
        splashSoundAlt = game.getScreenContext().loadSound("waterSplash.ogg");
        achievementSoundAlt = game.getScreenContext().loadSound("achievedNotice2.ogg");
        crocSound = game.getScreenContext().loadSound("croc.ogg");
        achievementMoneySound = game.getScreenContext().loadSound(
        	"achievedNotice2EarnedMoney2.ogg");
    }
}
