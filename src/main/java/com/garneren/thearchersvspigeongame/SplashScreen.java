/*
 * Shows a full-screen splash image, loads the game assets, and replaces itself with PlayScreen
 * once more than 3 seconds of summed frame time have passed. Loading waits for the second update:
 * the first update only sets waitingForLoad, the second calls GameAssets.loadAssets, and each
 * later update checks the timer.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.Game;
import com.garneren.framework.graphics.Camera;
import com.garneren.framework.graphics.SpriteBatch;
import com.garneren.gameview.GameScreen;
import javax.microedition.khronos.opengles.GL10;

public class SplashScreen extends GameScreen {
    boolean firstFrame = true;
    boolean waitingForLoad = false;

    SpriteBatch batch = new SpriteBatch(glInfo, 5);
    Camera camera = new Camera(glInfo, 720, 480);

    float elapsed = 0;

    public SplashScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {
        game.getInputProvider().pollTouches();
        game.getInputProvider().pollKeys();

        // This sum grows on every update, including the first two, so the frames spent before and
        // after loading count toward the 3 seconds.
        elapsed += deltaTime;

        if (firstFrame) {
            firstFrame = false;
            waitingForLoad = true;
        } else if (waitingForLoad) {
            GameAssets.loadAssets(activity);
            waitingForLoad = false;
        } else if (elapsed > 3.0f) {
            game.setScreen(new PlayScreen(game));
        }
    }

    @Override
    public void render(float deltaTime) {
        GL10 gl = glInfo.getGl();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        camera.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);

        batch.beginBatch(GameAssets.atlasSplash);

        batch.drawSprite(360, 240, 720, 480, GameAssets.splashRegion);

        batch.endBatch();
        gl.glDisable(GL10.GL_TEXTURE_2D);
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
