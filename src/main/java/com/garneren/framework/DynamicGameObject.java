package com.garneren.framework;

import com.garneren.framework.math.Point2D;

/**
 * A GameObject that moves: updateBounds brings bounds and edges to the current position.
 */
public class DynamicGameObject extends GameObject {
	public final Point2D velocity;

	public DynamicGameObject(float x, float y, float width, float height) {
		super(x, y, width, height);
		velocity = new Point2D();
	}

	public void updateBounds() {
		moveEdges();
	}
}
