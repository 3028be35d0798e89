/*
 * Each update counts down the arrow press timers and polls input. Once the opening fade-out is
 * over, it tests type 1 touches against the button rectangles in the 720x480 world, then changes
 * the category or item or tries a Shop purchase. The back button saves GameState and starts a
 * fade-in. After that, updateTransition blocks input until the fade ends and replaces this screen
 * with a GameScreen. Render draws the background, the selected item, the coin and apple counts and
 * the fade overlay in one atlasMain batch.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.Game;
import com.garneren.framework.TouchEvent;
import com.garneren.framework.graphics.Camera;
import com.garneren.framework.graphics.SpriteBatch;
import com.garneren.framework.math.OverlapTester;
import com.garneren.framework.math.Point2D;
import com.garneren.framework.math.Rect;
import java.util.Calendar;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The shop: picks one of three categories (selectedCategory 0..2) and an item within it, and
 * buys unowned items through Shop.
 */
public class LevelSelectScreen extends com.garneren.gameview.GameScreen {
    Calendar calendar = Calendar.getInstance();

    /**
     * This is the activity's shared batch, not one owned by this screen. Render opens and closes
     * it each frame.
     */
    SpriteBatch batch = activity.spriteBatch;
    Camera camera = new Camera(glInfo, 720, 480);
    Point2D touchPoint = new Point2D();

    /**
     * Only the category buttons set this index, from 0 to 2. After a purchase it also picks the
     * sound in machineSounds.
     */
    int selectedCategory = 0;
    int selectedItem = 0;

    Rect backButton = new Rect(0, 380, 150, 100);
    Rect prevArrow = new Rect(16, 76, 128, 176);
    Rect nextArrow = new Rect(576, 76, 128, 176);
    Rect categoryButtons[] = {
            new Rect(40, 308, 208, 64),
            new Rect(256, 308, 208, 64),
            new Rect(472, 308, 208, 64)
    };

    Rect buyButton = new Rect(224, 35, 272, 88);

    public LevelSelectScreen(Game game) {
        super(game);

        // The screen opens with a 0.3 s fade-out, and update drops all touches during it.
        FadeTransition.startFadeOut();

        leftArrowPress = 0;
        rightArrowPress = 0;
    }

    @Override
    public void update(float deltaTime) {
        updateArrowTimers(deltaTime);
        game.getInputProvider().pollKeys();

        List<TouchEvent> touchEvents = game.getInputProvider().pollTouches();

        // Touches are polled before this check, so taps made during a fade are consumed and
        // dropped rather than handled once it ends.
        if (updateTransition(deltaTime)) return;

        for (TouchEvent event : touchEvents) {
            touchPoint.set(event.x, event.y);
            // Maps the screen position into the 720x480 camera space that the Rects use.
            camera.touchToWorld(touchPoint);

            if (event.type == 1) {

                if (OverlapTester.pointInRectangle(backButton, touchPoint)) {
                    GameAssets.playSound(GameAssets.keySound);
                    GameState.save(game.getFileStorage());
                    // From here, updateTransition returns true on every update until the fade-in
                    // ends and the screen changes. The return skips the rest of this frame's
                    // events.
                    FadeTransition.startFadeIn();
                    return;
                }

                for (int i = 0; i < 3; ++i) {
                    if (OverlapTester.pointInRectangle(categoryButtons[i], touchPoint)) {
                        GameAssets.playSound(GameAssets.keySound);
                        selectedCategory = i;
                        // Resets the item so an index from the previous category is never reused
                        // with the new one.
                        selectedItem = 0;
                        return;
                    }
                }

                if (OverlapTester.pointInRectangle(prevArrow, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSoundAlt);
                    selectedItem = Shop.previousIndex(selectedCategory, selectedItem);
                    // drawMenu draws the left arrow 3 units right and 3 down until
                    // updateArrowTimers brings this back to 0, about 0.1 s later.
                    leftArrowPress = 0.1f;

                    return;
                }

                if (OverlapTester.pointInRectangle(nextArrow, touchPoint)) {
                    GameAssets.playSound(GameAssets.clickSoundAlt);
                    selectedItem = Shop.nextIndex(selectedCategory, selectedItem);
                    rightArrowPress = 0.1f;

                    return;
                }

                // Buy does nothing here for an owned item; it only tries a purchase and picks
                // the sound from the result.
                if (OverlapTester.pointInRectangle(buyButton, touchPoint)) {
                    if (!Shop.isOwned(selectedCategory, selectedItem)) {
                        // machineSounds is indexed by category, so it needs an entry for each of
                        // 0, 1 and 2.
                        if (Shop.purchase(activity, selectedCategory, selectedItem)) {
                            GameAssets.playSound(GameAssets.machineSounds[selectedCategory]);
                        } else {
                            GameAssets.playSound(GameAssets.knockSoundAlt);
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true when update must skip touch handling. A running fade-out blocks input, except
     * on the frame it finishes. For example, a timer of 0.25 plus a delta of 0.1 reaches 0.35,
     * updateFadeOut returns false, and this method falls through to false, so that frame's touches
     * are handled. A fade-in always blocks, and on its last frame it switches screens.
     */
    private boolean updateTransition(float deltaTime) {
        if (FadeTransition.fadingOut) {
            if (FadeTransition.updateFadeOut(deltaTime)) {
                return true;
            }
        } else if (FadeTransition.fadingIn) {
            if (!FadeTransition.updateFadeIn(deltaTime)) {
                game.setScreen(new GameScreen(game, true, true));
            }
            return true;
        }
        return false;
    }

    @Override
    public void render(float deltaTime) {
        GL10 gl = glInfo.getGl();
        camera.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // Blends by source alpha, so later sprites such as the emblem and the label overlays
        // combine with what lies beneath instead of replacing it.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        batch.beginBatch(GameAssets.atlasMain);

        drawMenu();
        drawItem();

        UiText.drawCoinCount(GameState.coins, 710, 455, 2, 1, 1);
        UiText.drawAppleCount(GameState.apples, 710, 420, 2, 1, 1);
        // Drawn last in the batch, so the fade frame covers everything else.
        FadeTransition.drawFade(activity);

        batch.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
    }

    private void drawItem() {
        batch.drawSprite(238, 197, 144, 144, Shop.getSprite(selectedCategory, selectedItem));

        if (selectedCategory == 1 && selectedItem == 1) {
            // Shown only for category 1, item 1. The count is min(arrowLevel + 1, 5) * 3 + 10, so
            // arrowLevel 2 gives 19, and any level from 4 up gives 25.
            UiText.drawArrowCount((GameState.arrowLevel + 1 < 6 ? GameState.arrowLevel + 1 : 5) * 3 + 10, 274, 161, 1, 0, 1);
        }

        if (Shop.isOwned(selectedCategory, selectedItem)) {
            // The emblem is drawn over the item sprite at the same centre and size.
            batch.drawSprite(238, 197, 144, 144, GameAssets.emblemBottom);
            UiText.drawItemDescription(465, 214, 180, selectedCategory, selectedItem);
        } else {
            UiText.drawItemDescription(465, 236, 202, selectedCategory, selectedItem);
            // Centred on buyButton: 224 + 272/2 = 360 and 35 + 88/2 = 79.
            batch.drawSprite(360, 79, 192, 48, GameAssets.playLabel);

            // Only category 2, item 0 sells (an apple for coins); every other item is bought.
            if (selectedCategory == 2 && selectedItem == 0) {
                UiText.drawSellPrice(453, 158, Shop.getPrice(selectedCategory, selectedItem));
                UiText.drawSellLabel(360, 79);

                if (GameState.apples == 0) {
                    // The quit label covers the button when there is no apple to sell. A tap still
                    // reaches Shop.purchase, because the item is not owned.
                    batch.drawSprite(360, 79, 192, 48, GameAssets.quitLabel);
                }
            } else {
                UiText.drawPrice(453, 158, Shop.getPrice(selectedCategory, selectedItem));
                UiText.drawBuyLabel(360, 79);

                if (GameState.coins < Shop.getPrice(selectedCategory, selectedItem)) {
                    batch.drawSprite(360, 79, 192, 48, GameAssets.quitLabel);
                }
            }
        }
    }

    /**
     * Seconds left in an arrow's pressed look. 0 means released, and drawMenu compares against
     * exactly 0.
     */
    float leftArrowPress;
    float rightArrowPress;

    /**
     * Clamps each timer at 0 so the exact comparisons in drawMenu succeed. Starting from 0.1 with
     * 0.016 s frames, the seventh frame gives -0.012, which is stored as 0.
     */
    private void updateArrowTimers(float deltaTime) {
        if (leftArrowPress > 0) {
            leftArrowPress -= deltaTime;
            if (leftArrowPress < 0) {
                leftArrowPress = 0;
            }
        }
        if (rightArrowPress > 0) {
            rightArrowPress -= deltaTime;
            if (rightArrowPress < 0) {
                rightArrowPress = 0;
            }
        }
    }

    private void drawMenu() {
        // Tiles 6 by 4 badges of 120 units, with centres from 60 to 660 and from 60 to 420,
        // covering the whole 720x480 view.
        for (int j = 0; j < 4; ++j) {
            for (int i = 0; i < 6; ++i) {
                batch.drawSprite(i * 120 + 60, j * 120 + 60, 120, 120, GameAssets.badgeLarge);
            }
        }

        batch.drawSprite(64, 418, 96, 48, GameAssets.buttonWide);
        UiText.drawShopTitle(418);

        batch.drawSprite(360, 196, 640, 352, GameAssets.titleFrame);

        // Draw takes a centre while Rect takes a lower-left corner. For example, category 1 gives
        // 1*216 + 144 = 360, the centre of categoryButtons[1] (256 + 208/2).
        batch.drawSprite(selectedCategory * 216 + 40 + 104, 340, 208, 64, GameAssets.menuButtons[selectedCategory]);

        if (leftArrowPress == 0)
            batch.drawSprite(80, 164, 48, 96, GameAssets.sideButtonLeft);
        else
            batch.drawSprite(83, 161, 48, 96, GameAssets.sideButtonLeft);

        if (rightArrowPress == 0)
            batch.drawSprite(640, 164, 48, 96, GameAssets.sideButtonRight);
        else
            batch.drawSprite(643, 161, 48, 96, GameAssets.sideButtonRight);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
