/*
 * Models one flying bird whose type index (0–9) picks its width, dash speed and points from three
 * parallel tables. setup initializes or recycles a bird with a random heading, bob phase, body and
 * wing variant. update advances the current state each frame: a dash moves by velocity, a chase
 * pins the bird to an arrow, and a hit waits one second before startFall. startHit uses the arrow
 * stored by startChase, so startChase must come first.
 */
package com.garneren.thearchersvspigeongame;

import com.garneren.framework.DynamicGameObject;

public class Pigeon extends DynamicGameObject {
    int wingType ;
    int bodyType;
    
    float bobPhase;
    float diveTimer;
    float baseSpeed;
    int direction;
    int verticalDirection;
    int state;
    float chaseOffset;
            Arrow target;
    float stateTime;
    float speed;
    int index;
    int frame;
    int spriteVariant;
    int points;

    /**
     * Parallel tables indexed by type 0–9; an index outside that range throws. Example: type 5 is
     * 48 wide, dashes at 450 and is worth 13.
     */
    public final static int[] frameWidths
            = new int[] {56, 56, 56, 56, 56, 48, 48, 48, 48, 48};

    public final static int[] speeds
            = new int[] {150, 200, 250, 300, 375, 450, 525, 600, 600, 300};
    public final static int[] pointValues
            = new int[] {1, 2, 3, 5, 8, 13, 21, 34, 200, 0};

    static  public final int
            STATE_NORMAL = 0,
            STATE_DASH = 1,
            STATE_CHASE = 2,
            STATE_HIT = 3;

    public Pigeon(int index, int spriteIndex) {
        super(0f, 0f, 
                Pigeon.frameWidths[index],
                24f);
        setup(index, spriteIndex);

    }

  
    private void randomizeDirection() {
        this.direction = (GameState.random.nextInt(2) == 0) ? -1 : 1;
        this.verticalDirection = (GameState.random.nextInt(2) != 0) ? 1 : -1;
    }

    public void update(float deltaTime) {
        stateTime += speed * deltaTime;

        switch (state) {
            case STATE_HIT: {

                diveTimer += deltaTime;
                // diveTimer is zeroed only in setup, so a bird reused after a hit needs setup
                // first.
                if (diveTimer > 1.0f) {
                    startFall();
                }
                break;
            }
            case STATE_DASH: {

                position.add(velocity.x * deltaTime,
                        velocity.y * deltaTime);
                updateBounds();
                break;
            }
            case STATE_CHASE: {

                // Example: captured at x = 300 beside an arrow at x = 290, chaseOffset is 10, so
                // the bird stays 10 units right of the arrow at its exact height.
                position.set(target.position.x + chaseOffset, target.position.y);
                updateBounds();
                break;
            }
            default:
            	// STATE_NORMAL and the falling state (4)
                break;
        }

    }

    public void setSpriteIndex(int spriteIndex) {
        // Cases 3 and 4 pick by wing type (0–1 or 1–2), case 5 by body type (0–2); any other value
        // leaves frame unchanged.
        switch (spriteIndex) {
            case 0:
            case 1:
            case 2: {

                frame = spriteIndex;
                break;
            }
            case 3: {

                frame = wingType;
                break;
            }
            case 4: {

                frame = wingType + 1;
                break;
            }
            case 5: {

                frame = bodyType;
                break;
            }
        }
    }

    public void setup(int index, int spriteIndex) {
        this.position.set(0f, 0f);
        bounds.width = Pigeon.frameWidths[index];
        updateBounds();
        
        this.index = index;
        spriteVariant = spriteIndex;
        points = pointValues[index];
        baseSpeed = speeds[index];
        randomizeDirection();

        state = STATE_NORMAL;
        // An integer 0–9 times a float in [0, 1) times 4, so the phase lies in [0, 36); for
        // example 5 × 0.5 × 4 = 10.
        bobPhase =  GameState.random.nextInt(10) *
        		GameState.random.nextFloat() * 4f;

        bodyType = GameState.random.nextInt(3);
        wingType = GameState.random.nextInt(2);
        speed = 1f;
        stateTime = 0f;
        diveTimer = 0f;
        chaseOffset = 0f;

        // Runs last because cases 3–5 read the wingType and bodyType just drawn.
        setSpriteIndex(spriteIndex);
    }

    public void startChase(Arrow bullet) {

        state = STATE_CHASE;
        stateTime = 0f;
        target = bullet;
        chaseOffset = position.x -bullet.position.x;
    }

    public void startDash() {

        state = STATE_DASH;
        stateTime = 0f;

        // Example: type 2 heading left dashes at (-250, ±10).
        velocity.x = baseSpeed * direction;
        velocity.y = 10 * verticalDirection;
    }

  
    public void startWander() {

        state = STATE_NORMAL;
        stateTime = 0f;
        // Flips heading so the next dash goes the other way, and restores the frame chosen at
        // setup.
        direction *= -1;
        setSpriteIndex(spriteVariant);

        velocity.set(0f, 0f);
    }

    public void startHit() {

        state = STATE_HIT;
        stateTime = 0f;
        // target is set only by startChase; without it this throws NullPointerException.
        target.markFinished();
    }

 
    public void startFall() {

        // State 4 has no named constant; update's default branch leaves the bird where it is.
        state = 4;
        stateTime = 0f;
    }

    /**
     * Stops the bird where it rests, on an obstacle.
     */
    public void land() {
        velocity.set(0f, 0f);
        updateBounds();
    }

}
