/*
 * Holds one global screen-fade state in static fields that any screen can use. A caller starts a
 * fade, calls the matching update every frame until it returns false, and calls drawFade while
 * rendering. Both directions share fadeTimer, and drawFade shows the fade-out frames if both flags
 * are set.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.gameview.GameActivity;

public class FadeTransition {
    static public boolean fadingOut = false;
    static public boolean fadingIn = false;

    static public float fadeTimer;

    static public void startFadeOut() {
        fadingOut = true;
        fadeTimer = 0;
    }

    static public void drawFade(GameActivity activity) {
        if (fadingOut) {
            activity.spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.dotsReverse.getKeyFrame(fadeTimer, 1));
        } else if (fadingIn) {
            activity.spriteBatch.drawSprite(360, 240, 720, 480, GameAssets.dotsForward.getKeyFrame(fadeTimer, 1));
        }
    }

    static public boolean updateFadeOut(float deltaTime) {
        fadeTimer += deltaTime;

        // The fade ends after 0.3 s of summed deltas. With 0.1 s frames, the third call finishes
        // it and returns false.
        if (fadeTimer >= 0.3f) {
            fadeTimer = 0;
            fadingOut = false;
        }

        return fadingOut;
    }

    static public void startFadeIn() {
        fadingIn = true;
        fadeTimer = 0;
    }

    static public boolean updateFadeIn(float deltaTime) {
        fadeTimer += deltaTime;

        if (fadeTimer >= 0.3f) {
            fadeTimer = 0;
            fadingIn = false;
        }

        return fadingIn;
    }
}
