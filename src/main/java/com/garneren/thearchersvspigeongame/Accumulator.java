/*
 * A one-shot bonus: activate() sets used, adds all arrows to coins, then adds
 * GameState.defaultCount arrows.
 */
package com.garneren.thearchersvspigeongame;

public class Accumulator {
	
	public final int target;

    public boolean used;
	public Accumulator(int target) {
		this.target=target;
		this.used=false;
		
	}
	


public void activate()
{
	this.used=true;
	GameState.coins+=GameState.arrows;
	GameState.arrows+=GameState.defaultCount;
	
}
}
