/*
 * Shows a randomly chosen unlocked slot and level. A GameLevel runs as an animated background, a
 * touch offers the daily bonus, and otherwise the screen fades into the game's own GameScreen. The
 * constructor stores the player's slot and level before randomizing them, and updateFade restores
 * them just before switching screens. update drives the level and the fade and handles touches;
 * render draws the playfield, panel, bonus dialog and fade in that order.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.Game;
import com.garneren.framework.TouchEvent;
import com.garneren.gameview.GameScreen;
import com.garneren.framework.graphics.Camera;
import com.garneren.framework.graphics.SpriteBatch;
import com.garneren.framework.math.Point2D;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class PlayScreen extends GameScreen
{
	/**
	 * Field initializers run after the GameScreen constructor, so activity and glInfo are already
	 * set here.
	 */
	SpriteBatch renderer = activity.spriteBatch;
	/**
	 * The world is 720 by 480 units; every drawing coordinate below is in this space.
	 */
	Camera camera = new Camera (glInfo, 720, 480);
	Point2D touchPoint = new Point2D();
	int bonus = 0;
	boolean bonusShowing = false;

	int savedSlot;
	int savedLevel;
	GameLevel level;
	GameListener listener;
	
	public PlayScreen (Game game)
	{
		super(game);
		
		savedSlot = GameState.selectedSlot;
		savedLevel = GameState.currentLevel;
		
		// Needs at least one unlocked slot, since nextInt throws on zero; each slot owns four
		// levels, so slot 2 gives a level from 8 to 11.
		GameState.selectedSlot = GameState.random.nextInt(GameState.countUnlockedSlots());
		GameState.currentLevel = GameState.random.nextInt(4) + GameState.selectedSlot * 4;
		level = new GameLevel ();
		listener = new GameEventListener(this);
		level.sounds = listener;

		
		activity.dispatchAnalytics();
		// Marks the game as running, so Main saves state on pause.
		activity.running = true;
		FadeTransition.startFadeOut();
		checkLeftPigeon();
	}
	
	// Returns true while a fade is running; when the fade-in ends the saved slot and level are restored
	private boolean updateFade (float deltaTime)  
	{
		if (FadeTransition.fadingOut)
		{
			// While fading out, each frame returns true; once the fade-out reports done, that
			// frame falls through and touches are handled.
			if (FadeTransition.updateFadeOut(deltaTime))
				return true;
		}
		
		else 
		{
			if (FadeTransition.fadingIn)
			{
				if (FadeTransition.updateFadeIn(deltaTime))
				{
				}

				else
				{
					// The player's own slot and level are restored before the next screen is
					// built, so it never sees the random ones.
					GameState.selectedSlot = savedSlot;
					GameState.currentLevel = savedLevel;
					leave();
					// The fully qualified name picks the game package's GameScreen, since the
					// imported GameScreen is the gameview base class.
					game.setScreen(new com.garneren.thearchersvspigeongame.GameScreen(game, false, true));
				}
				
				return true;				
			}
		}
		
		return false;
	}
	
	private void checkLeftPigeon()
	{
		if (level.leftPigeon != null)
		{
			int state = level.leftPigeon.state;
		}
	}
	
	private void leave ()
	{
				
	}
	
	private void drawPlayfield ()
	{
		drawTiles();
		drawSprites();
		drawFooter();
	}
	
	private void drawTiles ()
	{
		// One full-screen background per level, centred at (360, 240).
		renderer.drawSprite(360, 240, 720, 480, GameAssets.backgrounds[GameState.currentLevel]);		
		// Ten tiles 72 units wide span 720 units; tile i is centred at i*72+36, which is 36 for
		// i=0 and 684 for i=9.
		for (int i = 0; i < 10; i++)
		{		
			renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[GameState.currentLevel]]);		
			if (level.flags[i])
			{
				// The edge piece depends on the neighbours: both unflagged gives index 1, only the
				// left unflagged 2, only the right unflagged 3, otherwise 0. Tile 0 with tile 1
				// unflagged gets 3, and tile 9 with tile 8 unflagged gets 2.
				if (i < 9 && i > 0 && !level.flags[i+1] && !level.flags[i - 1])
				{
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][1]);
				} 
				
				else if (i > 0 && !level.flags[i - 1]) 
				{
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][2]);
				} 
				
				else if (i < 9 && !level.flags[i + 1]) 
				{
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][3]);
				} 
				
				else 
				{
					renderer.drawSprite(i * 72 + 36, 36, 72, 72, GameAssets.groundEdges[GameState.selectedSlot][0]);
				}
			}
		}		
	}
	
	private void drawSprites ()
	{
		for (Pigeon pigeon : (List<Pigeon>) level.pigeons)
		{		
			// State 1 draws the 144-tall animation, states 2 and 3 share the first static frame at
			// 48 tall, and any other state is not drawn. Width is direction times 96, so its sign
			// follows direction.
			switch (pigeon.state)
			{
				case 1:
					renderer.drawSprite(pigeon.position.x, pigeon.position.y, pigeon.direction * 96, 144, 
							GameAssets.characterAnimations[pigeon.index].getKeyFrame(pigeon.stateTime, 0));
					break;
					
				case 2:
					
				case 3:
					renderer.drawSprite(pigeon.position.x, pigeon.position.y, pigeon.direction * 96, 48, 
							GameAssets.characterFrames[pigeon.index][0]);
					break;
				
				default:
					break;
			}
		}
	}
	
	private void drawFooter ()
	{
		// A 48-tall ground row from y 0 to 48, drawn after the sprites so it lies over any sprite
		// reaching that low.
		for (int i = 0; i < 10; i++)
		{		
			renderer.drawSprite(i * 72 + 36, 24, 72, 48, GameAssets.groundTiles[GameState.selectedSlot][LevelFactory.maskA[GameState.currentLevel]]);		
		}		
	}
	
	@Override
	public void resume() 
	{
		
	}

	@Override
	public void update(float deltaTime)
	{
		// Key events are polled only to drain their queue.
		game.getInputProvider().pollKeys();
		List<TouchEvent> touchEvents = game.getInputProvider().pollTouches();
		
		// The level keeps animating even while a fade blocks touch handling.
		level.update(deltaTime);
		
		if (updateFade(deltaTime)) return;
		
		int len = touchEvents.size();
		for(int i = 0; i < len; i++) 
		{
			touchPoint.set(touchEvents.get(i).x, touchEvents.get(i).y);
			camera.touchToWorld(touchPoint);
			
			// Type 1 is a release or cancel; a release while the bonus dialog shows only closes
			// the dialog.
			if (touchEvents.get(i).type == 1) 
			{
				if (bonusShowing)
				{				
					bonusShowing = false;
					GameAssets.playSound(GameAssets.keySound);
					continue;
				}

				bonus = GameState.claimDailyBonus();
				
				// A positive bonus shows the dialog; zero or less starts the fade-in that leads to
				// the game screen.
				if (bonus > 0)
				{
					bonusShowing = true;
					GameAssets.playSound(GameAssets.achievementSound);
				}
				
				else
				{
					GameAssets.playSound(GameAssets.arrowSound);
					FadeTransition.startFadeIn();
				}
			}
		}
	}

	@Override
	public void pause() 
	{
		leave();
	}

	@Override
	public void render(float deltaTime) 
	{
		GL10 gl = glInfo.getGl();
		camera.setViewportAndMatrices();
		
		gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);

        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        
        // Everything up to endBatch is drawn from the main atlas; the fade is added last, so it
        // covers the whole scene.
        renderer.beginBatch(GameAssets.atlasMain);                
        drawPlayfield();
        
        renderer.drawSprite(360, 344, 608, 272, GameAssets.panelLarge);
        
        if (bonusShowing)
        {
        	renderer.drawSprite(360, 240, 480, 360, GameAssets.dialogBackground);
        	UiText.drawDailyBonusTitle(355);
        	UiText.drawDailyBonusApples(bonus, 260);
        	
        	UiText.drawDailyBonusTomorrow(170, 130);
        }
        
        FadeTransition.drawFade(activity);
        renderer.endBatch();
        gl.glDisable(GL10.GL_BLEND);
        gl.glDisable(GL10.GL_TEXTURE_2D);
	}

	@Override
	public void dispose() 
	{
		
	}	
}
