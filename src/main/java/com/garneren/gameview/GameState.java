/*
 * Render-loop states passed between onPause and the render thread.
 */
package com.garneren.gameview;

enum GameState
{
	Initialized,
	Running,
	Paused,
	Finished,
	Idle
}
