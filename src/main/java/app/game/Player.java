/*
 * Holds the one player figure, current, and the shared player data: animations, picture and
 * profile. advance moves the figure once per tick: sideways only while running, and vertically
 * only while airborne. jump starts the rise and land ends it, and nothing in advance sets
 * onGround, so the caller decides when to land. reset returns the figure to its start point with
 * motion cleared, and respawn does the same after spending a life.
 */
package app.game;

/**
 * The player's figure: position, size, lives and gold, moved by advance/jump/land.
 */
public class Player {
    /** The player's animations by number (0 to 13), each a list of frame numbers: one frame each. */
    public static int[][] animations = new int[14][];
    public static boolean loggedIn;
    public static int maxLevel;
    public static Picture picture;
    public static Profile profile;
    /** The player: there is one from the start, in and out of a stage. */
    public static Player current = new Player();
    static {
        // Every animation starts as the single frame 0, so no entry is null before real frames are
        // set.
        for (int i = 0; i < animations.length; i++) {
            animations[i] = new int[] {0};
        }
    }
    public static int defaultAction;
    public boolean canMove = true;
    public byte gender;
    public int gold;
    public int gems;
    public int tickets;
    /** The items the player holds: none until something gives them. */
    public Unit2[] items = new Unit2[0];
    public int percentBase = 100;
    public boolean busy;
    public int mode;
    public int state;
    public int hudValue;
    public Object action;
    public int actionCount;
    public int[] animation;
    public int frame;
    public int x;
    public int y;
    public int width;
    public int height;
    public int lives;
    public Request request;
    public boolean running;
    public boolean attacking;
    public int speedX;
    public int speedY;
    public boolean onGround = true;
    public int startX;
    public int startY;

    /**
     * One tick of movement; gravity pulls while in the air.
     */
    public void advance() {
        // A frozen figure skips both sideways and vertical motion.
        if (!this.canMove) {
            return;
        }
        if (this.running) {
            this.x += this.speedX;
        }
        if (!this.onGround) {
            this.y += this.speedY;
            // Gravity adds one to the vertical speed per airborne tick.
            this.speedY++;
        }
    }

    public void attack() {
        this.attacking = true;
    }

    public void jump() {
        if (this.onGround && this.canMove) {
            this.onGround = false;
            // From speedY -8 the ticks move y by -8, -7 and so on to -1, then 0, then +1. The
            // figure rises 36 over eight ticks, then falls faster each tick.
            this.speedY = -8;
        }
    }

    public void land() {
        this.onGround = true;
        this.speedY = 0;
        this.attacking = false;
    }

    public void draw(Painter painter) {
        // Without a decoded picture, the figure is drawn as a filled box of its width and height.
        if (picture != null && picture.image != null) {
            painter.drawScaledBitmapAt(picture.image, this.x, this.y, 0);
        } else {
            painter.fillRect(this.x, this.y, this.width, this.height);
        }
    }

    public void reset() {
        // Only position and motion are restored; lives, gold and items stay.
        this.x = this.startX;
        this.y = this.startY;
        this.speedX = 0;
        this.speedY = 0;
        this.onGround = true;
        this.running = false;
        this.attacking = false;
        this.canMove = true;
    }

    /**
     * Uses up one life and puts the player back at the start.
     */
    public void respawn() {
        // Lives stop at 0: with none left, respawn still resets but spends nothing.
        if (this.lives > 0) {
            this.lives--;
        }
        reset();
    }

    /**
     * Queues an action to be done count times.
     */
    public void apply(Object action, int count) {
        this.action = action;
        this.actionCount = count;
    }

    /** Places the player at x, y (the draw's spot). */
    public void setBounds(int x, int y, int mode) {
        this.x = x;
        this.y = y;
        this.mode = mode;
    }

    /**
     * Plays the animation (a list of frame numbers) from the given frame.
     */
    public void setAnimation(int[] animation, int frame) {
        this.animation = animation;
        this.frame = frame;
    }
}
