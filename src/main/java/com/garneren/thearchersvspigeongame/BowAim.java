/*
 * Turns a touch drag into a launch angle for an arrow. startDrag stores the anchor point, each
 * updateDrag recomputes the angle from the anchor minus the current touch, and release computes
 * the final angle, launches the given Arrow and enters the fired phase. update must run every
 * frame: 0.5 s after firing it calls reset, which returns to idle with a zero angle.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.math.Point2D;

public class BowAim {
    Point2D lastVector, aimVector, restVector, dragVector;

    float phaseTime;

    public float angle;
    int recentDirection;

    int phase;
    static final int
    		PHASE_IDLE = 0, PHASE_DRAG = 1,
            PHASE_TENSION = 2, PHASE_FIRED = 3;

    public BowAim() {
        this.phase = PHASE_IDLE;
        this.phaseTime = 0f;

        this.aimVector = new Point2D();
        this.restVector = new Point2D();
        this.dragVector = new Point2D();
        this.lastVector = new Point2D();

        this.angle = 0f;
        this.recentDirection = 1;
    }

    /**
     * Keeps the angle in 0–180: 200 becomes 180 and 300 becomes 0. recentDirection is 1 below 90
     * and -1 otherwise, so 180 gives -1.
     */
    private void normalizeAngle() {
        if (angle > 180f && angle < 270f) {
            angle = 180f;
        } else if (angle > 270f) {
            angle = 0f;
        }
        if (angle < 90f) {
            recentDirection = 1;
        } else {
            recentDirection = -1;
        }
    }

    public void reset() {
        phase = PHASE_IDLE;
        phaseTime = 0f;
        aimVector.set(0f, 0f);
        lastVector.set(0f, 0f);
        angle = 0f;
    }

    public void update(float deltaTime) {
        phaseTime += deltaTime;
        if (phase == PHASE_FIRED && phaseTime > 0.5f) {
            reset();
        }
    }

    public void startDrag(Point2D touchPoint) {
        phase = PHASE_DRAG;
        phaseTime = 0f;
        aimVector.set(touchPoint);
    }

    public void release(Point2D touchPoint, Arrow bullet) {
        lastVector.set(touchPoint);

        angle = aimVector.minus(lastVector).angle();
        normalizeAngle();

        bullet.launch(angle);
        phase = PHASE_FIRED;
        phaseTime = 0f;
        aimVector.set(0f, 0f);
        // The caller's touch point is zeroed too, not just the internal copies.
        touchPoint.set(0f, 0f);
    }

    public void updateDrag(Point2D touchPoint) {
        phase = PHASE_TENSION;
        dragVector.set(touchPoint);

        restVector.set(aimVector);
        angle = restVector.minus(touchPoint).angle();
        normalizeAngle();
    }
}
