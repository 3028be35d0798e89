/*
 * Fills a GameLevel for GameState.currentLevel from fixed per-level tables. levelRects, columnX
 * and cellFlags have four rows and are indexed by the level's position within the selected slot
 * (currentLevel − selectedSlot·4). maskA, maskB and the three type tables have 16 entries and are
 * indexed by the absolute level. setupLevel first frees the pooled pigeons and arrows, then adds
 * obstacles, the bow, shuffled pigeons and arrows.
 */
package com.garneren.thearchersvspigeongame;

import java.util.Collections;

import com.garneren.framework.GameObject;

public class LevelFactory {
	public static final GameObject[][] levelRects = {
		{new GameObject(360.0f,36.0f,432.0f,72.0f)},
		{new GameObject(720.0f,36.0f,720.0f,72.0f)},
		{new GameObject(0.0f,36.0f,432.0f,72.0f),new GameObject(720.0f,36.0f,432.0f,72.0f)},
		{new GameObject(0.0f,36.0f,288.0f,72.0f),new GameObject(360.0f,36.0f,144.0f,72.0f),new GameObject(720.0f,36.0f,288.0f,72.0f)}
	};
	
	public static final int[][] columnX = {
		{243,348,518},
		{373,477,581},
		{96,175,526},
		{106,348,589}
	};
	
	/**
	 * Each row has ten flags, one per 72-wide ground tile drawn by GameScreen.drawBoard.
	 */
	public static final boolean[][] cellFlags = {
		{false,false,true,true,true,true,true,true,false,false},
		{false,false,false,false,false,true,true,true,true,true},
		{true,true,true,false,false,false,false,true,true,true},
		{true,true,false,false,true,true,false,false,true,true}
	};
	
	public static final int[] maskA = {
		0,1,0,1,0,1,1,0,0,0,1,1,0,1,0,1
	};
	
	public static final int[] maskB = {
		0,1,0,0,0,0,0,1,0,0,1,1,1,1,0,0	
	};
	
	public static final int[] typeA = {
		0,0,0,1,2,2,2,3,3,4,4,4,5,5,6,6
	};
	
	public static final int[] typeB = {
		0,1,1,2,2,3,3,4,4,4,5,5,6,6,6,7	
	};
	
	public static final int[] typeC = {
		1,1,2,2,3,3,4,4,5,5,5,6,6,7,7,7
	};
	
	public static final ObjectPool spawner = new ObjectPool();
	
	public static void setupLevel(GameLevel level, int arrowCount) {
		spawner.freePigeons();
		spawner.freeArrows();
		
		int levelInSlot = GameState.currentLevel - (GameState.selectedSlot * 4);
		
		level.obstacles = levelRects[levelInSlot];
		level.flags = getMask(GameState.currentLevel);
		// The bow must be set before addArrows runs, because every arrow is built at
		// level.bow.position.x. Its x is one of the three columnX entries for this level, picked
		// at random.
		level.bow = new GameObject(columnX[levelInSlot][GameState.random.nextInt(3)],90.0f,24.0f,48.0f);
		
		addPigeons(level, arrowCount, typeA[GameState.currentLevel], 5);
		addPigeons(level, arrowCount, typeB[GameState.currentLevel], 1);
		addPigeons(level, arrowCount, typeC[GameState.currentLevel], 0);
		
		level.rightPigeon = spawner.spawnPigeon(8, 0);
		level.pigeons.add(level.rightPigeon);
		level.leftPigeon = spawner.spawnPigeon(9, 1);
		level.pigeons.add(level.leftPigeon);
		
		// Mixes the type groups and the two extra pigeons so that the list is not ordered by type.
		Collections.shuffle(level.pigeons);
		
		addArrows(level, arrowCount);
	}
	
	private static void addPigeons(GameLevel level, int count, int type, int spriteIndex) {
		for(int i = 0; i < count; i++) {
			level.pigeons.add(spawner.spawnPigeon(type,spriteIndex));
		}
	}
	
	/**
	 * Only valid for a level in the selected slot, because the row index must fall between 0 and
	 * 3.
	 */
	public static boolean[] getMask(int level) {
		return cellFlags[level - (GameState.selectedSlot * 4)];
	}
	
	public static void addArrows(GameLevel level, int count) {
		for(int i = 0; i < count; i++) {
			// Every arrow starts at the bow's x and at the same height.
			level.arrows.add(new Arrow(level.bow.position.x, 119.0f));
		}
	}
}
