/*
 * Models a shot arrow as a small state machine: 0 is free at the bow, 1 flies in a straight line,
 * 2 falls under GameLevel.gravity after a hit, and 3 is finished. launch turns an angle in degrees
 * and the bow range into a velocity, markHit slows the arrow, and updatePhysics moves it each
 * frame.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.DynamicGameObject;
import com.garneren.framework.math.Point2D;

public class Arrow extends DynamicGameObject {
	public int state;
	float angle;
	float speed;

	public Arrow(float x, float y) {
		super(x, y, 1.0f, 1.0f);
		this.state = 0;
		speed = GameState.getBowRange();
	}

	public void updatePhysics(float delta) {
		if (state == 1) {
			position.add(delta * velocity.x, delta * velocity.y);
			updateBounds();
		} else if (state == 2) {
			velocity.add(delta * GameLevel.gravity.x, delta
					* GameLevel.gravity.y);
			position.add(delta * velocity.x, delta * velocity.y);
			updateBounds();
		}
	}

	public void resetAt(float x, float y) {
		position.set(x, y);
		updateBounds();
		this.state = 0;
		speed = GameState.getBowRange();
	}

	public void markHit() {
		state = 2;
		// Divides both velocity parts by bowLevel*0.2+3; e.g. bowLevel 5 gives a divisor of 4, so
		// 400 units/s drops to 100.
		velocity.x /= GameState.bowLevel * 0.2f + 3f;
		velocity.y /= GameState.bowLevel * 0.2f + 3f;
	}

	public void launch(float angle) {
		this.angle = angle;
		this.state = 1;
		float heading = Point2D.TO_RADIANS * angle;
		velocity.x = (float) (Math.cos(heading) * speed);
		velocity.y = (float) (Math.sin(heading) * speed);
	}

	public void markFinished() {
		this.state = 3;
	}
}
