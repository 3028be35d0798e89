/*
 * Box tests on Rect: edges that only touch do not count as overlapping, but a point on an edge
 * counts as inside.
 */
package com.garneren.framework.math;

public class OverlapTester {
	public static boolean overlapRectangles(Rect r1, Rect r2) {
		return r1.x < r2.x + r2.width && r1.x + r1.width > r2.x
				&& r1.y < r2.y + r2.height && r1.y + r1.height > r2.y;
	}

	public static boolean pointInRectangle(Rect r, Point2D p) {
		return r.x <= p.x && r.x + r.width >= p.x && r.y <= p.y && r.y + r.height >= p.y;
	}
}
