/*
 * Holds a rectangle, score and status flags for one entry, and init attaches a Fighter whose
 * selection indices are cleared and whose hp is set to 20 of 20.
 */
package app.game;

import app.util.CallGate;

import com.android.billingclient.api.GameBridges;

public class Bounds2 {
   public int x;
   public int y;
   public int w;
   public int h;
   public int count;
   public int score;
   public Fighter fighter;
   public int rank;
   public int lowX = -999;
   public int lowY = -999;
   public boolean ready = true;
   public boolean active = false;
   public boolean done = false;

   /**
    * The indices, stamp and hp are set on the Fighter returned by GameBridges.createFighter(this),
    * which need not be the one just stored in this.fighter.
    */
   public void init() {
      this.fighter = new Fighter();
      // The new fighter's dragIndex is a negative value drawn from CallGate.randomInt(-999, -800).
      this.fighter.dragIndex = CallGate.randomInt(-999, -800);
      Fighter created = GameBridges.createFighter(this);
      created.selectedIndex = -1;
      created.targetIndex = -1;
      created.actionIndex = -1;
      created.itemIndex = -1;
      created.spawnStamp = CallGate.newStamp();
      created.hp = 20;
      created.maxHp = 20;
   }

    public int dx;
    public int dy;
    public int gridY;
    public boolean landed;
    public boolean marked;
    public int pathIndex;
    public int target;
    public int ticks;
    public short type;
    public int targetY;
    public Object data;
    public Fighter createFighter() { return null; }
}
