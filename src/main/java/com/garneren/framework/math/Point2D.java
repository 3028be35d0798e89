/*
 * A mutable 2D vector; set, add and minus change it in place and return it, so calls chain, as in
 * p.set(q).minus(r).
 */
package com.garneren.framework.math;

public class Point2D {
	public static final float TO_RADIANS = (float) Math.PI / 180.0f;
	public float x, y;

	public Point2D() {
	}

	public Point2D(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Point2D set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Point2D set(Point2D other) {
		return set(other.x, other.y);
	}

	public Point2D add(float x, float y) {
		this.x += x;
		this.y += y;
		return this;
	}

	public Point2D minus(Point2D other) {
		this.x -= other.x;
		this.y -= other.y;
		return this;
	}

	/**
	 * Direction in degrees, 0 along +x, counter-clockwise, in 0..360.
	 */
	public float angle() {
		float angle = (float) Math.toDegrees(Math.atan2(y, x));
		// atan2 gives -180 to 180; negative angles gain 360, so -90 becomes 270.
		if (angle < 0)
			angle += 360;
		return angle;
	}
}
