package com.garneren.thearchersvspigeongame;

public class Accumulator {
	
	public final int index;

    public boolean used;
	public Accumulator(int index) {
		this.index=index;
		this.used=false;
		
	}
	


/**
 * Coins grow by the arrow count before defaultCount is added to the arrows.
 */
public void activate()
{
	this.used=true;
	GameState.coins+=GameState.arrows;
	GameState.arrows+=GameState.defaultCount;
	
}
}
