package com.garneren.framework;

import com.garneren.framework.math.Point2D;
import com.garneren.framework.math.Rect;

/**
 * A box given by its centre; bounds and the four edges follow the position.
 */
public class GameObject {
	public final Point2D position;
	public final Rect bounds;
	public float left, right, top, bottom;

	public GameObject(float x, float y, float width, float height) {
		this.position = new Point2D(x, y);
		this.bounds = new Rect(x - width / 2, y - height / 2, width, height);
		moveEdges();
	}

	protected void moveEdges() {
		bounds.x = position.x - bounds.width / 2;
		bounds.y = position.y - bounds.height / 2;
		left = bounds.x;
		right = bounds.x + bounds.width;
		bottom = bounds.y;
		top = bounds.y + bounds.height;
	}
}
