/*
 * Fixed pools of 100 pigeons and 30 arrows, allocated once and reused; spawnPigeon reuses the
 * first pigeon whose state is 4 and returns null when there is none.
 */
package com.garneren.thearchersvspigeongame;

public class ObjectPool 
{
	public final Pigeon[] sprites;
	public final Arrow[] bullets;

	public ObjectPool() 
	{
		sprites = new Pigeon[100];
		for(int i = 0; i < 100; i++)
		{
			sprites[i] = new Pigeon(0, 5);
			// Each pigeon goes through startFall at creation, as freePigeons later does for all
			// 100.
			sprites[i].startFall();
		}
		
		bullets = new Arrow[30];
		for(int i = 0; i < 30; i++)
		{
			bullets[i] = new Arrow(0, 0);
			bullets[i].markFinished();
		}
	}

	public Pigeon spawnPigeon(int type, int spriteIndex) 
	{
		for(int i = 0; i < 100; i++) 
		{
			if(sprites[i].state == 4) 
			{
				sprites[i].setup(type, spriteIndex);
				return sprites[i];
			}
		}
		
		return null;
	}

	public void freePigeons()
	{
		for(int i = 0; i < 100; i++)
		{
	    	sprites[i].startFall();
		}
	}
	
	public void freeArrows()
	{
		for(int i = 0; i < 30; i++)
		{
	    	bullets[i].markFinished();
		}
	}
}
