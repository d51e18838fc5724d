/*
 * Holds one unit's state and moves it one step per update toward targetX,targetY. moveTo sets the
 * target and replaces the route with a single node. stop clears both, as does arriving, and
 * respawn returns the unit to spawnX,spawnY through stop. orders is a queue that give fills at
 * either end; this class never removes anything from it.
 */
package game;

/**
 * A unit on the world map: position, stats, state flags, orders and the path it walks.
 */
public class Unit {
    public static ImageData cursor;
    public static ImageData halo;
    public static ImageData shadow;
    public static short[] frameTable;
    public static Npc target;
    public short kind;
    public int team;
    public int posX;
    public int posY;
    public int targetX;
    public int targetY;
    public int direction;
    public int speed = 2;
    public int health;
    public int mana;
    public int attack;
    public int defense;
    public int experience;
    public boolean attacking;
    public boolean dead;
    public boolean moving;
    public boolean selected;
    public boolean stunned;
    public boolean visible = true;
    public Unit leader;
    public Bond bond;
    public ObjectList buffs = new ObjectList();
    public Skill[] skills;
    public Stats stats;
    public String[] lines;
    public ObjectList orders = new ObjectList();
    public ObjectList route = new ObjectList();
    public Party party;
    public int spawnX;
    public int spawnY;

    /**
     * The heading toward the current target, in radians.
     */
    public float angle() {
        // atan2 takes y first: a target 10 to the right gives 0, one 10 along +y gives pi/2, and
        // standing on the target gives 0.
        return (float) Math.atan2(this.targetY - this.posY, this.targetX - this.posX);
    }

    /**
     * Queues an order; a higher priority goes before the orders already queued.
     */
    public void give(Order order, int priority) {
        // Any positive priority jumps to the front, so the most recent urgent order comes first;
        // zero or a negative priority appends.
        if (priority > 0) {
            this.orders.insertElementAt(order, 0);
        } else {
            this.orders.addElement(order);
        }
    }

    public void moveTo(int x, int y) {
        this.targetX = x;
        this.targetY = y;
        // Moving to the current position leaves moving false, so update does nothing.
        this.moving = x != this.posX || y != this.posY;
        PathNode node = new PathNode();
        node.x = x;
        node.y = y;
        // The route is replaced, not extended, with one node.
        this.route.removeAllElements();
        this.route.addElement(node);
    }

    public void stop() {
        this.moving = false;
        // The target snaps to the position, so angle and later updates see no distance.
        this.targetX = this.posX;
        this.targetY = this.posY;
        this.route.removeAllElements();
    }

    /**
     * Steps toward the target by speed on each axis, stopping on arrival.
     */
    public void update() {
        // A dead or stunned unit keeps its target and moving flag and resumes once the flag is
        // cleared.
        if (!this.moving || this.dead || this.stunned) {
            return;
        }
        int dx = this.targetX - this.posX;
        int dy = this.targetY - this.posY;
        // Each axis moves at most speed and lands exactly once within it: with speed 2 and dx 5
        // the steps are 2, 2, then 1. A diagonal step moves both axes at once.
        this.posX += Math.abs(dx) <= this.speed ? dx : (dx < 0 ? -this.speed : this.speed);
        this.posY += Math.abs(dy) <= this.speed ? dy : (dy < 0 ? -this.speed : this.speed);
        // direction changes only on horizontal movement and keeps its last value during purely
        // vertical moves.
        if (dx != 0) {
            this.direction = dx < 0 ? -1 : 1;
        }
        // Arriving calls stop, which clears moving and the route.
        if (this.posX == this.targetX && this.posY == this.targetY) {
            stop();
        }
    }

    public void paint(Painter painter) {
        if (!this.visible) {
            return;
        }
        // Draws the shadow and, when the unit is selected, the cursor at the unit's position;
        // images that are null are skipped.
        if (shadow != null) {
            painter.drawImage(shadow, this.posX, this.posY, 0, false);
        }
        if (this.selected && cursor != null) {
            painter.drawImage(cursor, this.posX, this.posY, 0, false);
        }
    }

    public Party party() {
        return this.party;
    }

    public PathNode[] path() {
        PathNode[] nodes = new PathNode[this.route.size()];
        // copyInto fills a new array, so changing the returned array leaves route untouched,
        // though the nodes themselves are shared.
        this.route.copyInto(nodes);
        return nodes;
    }

    /**
     * Back to the spawn point, alive and idle.
     */
    public void respawn() {
        this.posX = this.spawnX;
        this.posY = this.spawnY;
        this.dead = false;
        this.stunned = false;
        this.attacking = false;
        this.visible = true;
        // stop runs after the position change, so the target matches the spawn point.
        stop();
    }
}
