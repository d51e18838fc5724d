/*
 * Holds a unit's state in public fields and offers queries and copies of it. containsKind looks
 * through the unit's scene entries for one whose slot maps to a given kind, and hasFlag simply
 * reuses it. snapshot builds a new Unit2 from values read through helpers, rebuilding the entry
 * list with fresh SceneEntry objects. clone and copy both delegate to CallGate.cloneOf.
 */
package app.game;

import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;
import java.util.Vector;

public class Unit2 {

	public int type;
	public boolean alive;
	public String label;
	public int hp;
	public int level;
	public String name;
	public int rank;
	public int power;
	public long time;
	public int gold;
	public boolean flag;
	public int count;
	public boolean ready;
	public int width;
	public int height;
	public byte direction;
	public SceneEntry[] entries;
	public ItemDef item;
	public int cost;
	public int index;
	public boolean active;
	public int exp;
	private static final short[] encoded = {1833, 1844, 1829, 1837, 1902, 1839, 1840, 1844, 1833, 1839, 1838, 1843};
	// Returns the encoded string table, or null when the guard check fails.
	public static short[] encodedTable() { return CallGuards.randomPositive() > 0 ? encoded : null; }
	public Request data;
	public int score;
	public int scale;
	/**
	 * The -1 values for code, mode and the four bounds mark them as unset until assigned, for
	 * example by setBounds.
	 */
	public short code = ((short) -1);
	public int offsetX;
	public int offsetY;
	public byte mode = ((byte) -1);
	public boolean enabled = false;
	public String tag = CallGate.emptyString();
	public int left = -1;
	public int top = -1;
	public int right = -1;
	public int bottom = -1;

	@Override
	public Object clone() {
		return CallGate.cloneOf(this);
	}

	/**
	 * Fetches the entries again through the helper on each pass and skips null slots. It stops at
	 * the first entry whose kind matches, so an empty array or one with no match gives false.
	 */
	public boolean containsKind(int k) {
		int i = 0;
		boolean found = false;
		SceneEntry[] all;
		while (i < (all = AppHelper.getEntries(this)).length) {
			SceneEntry s = all[i];
			if (s != null) {
				if (CallDispatcher.kindOf(GameBridges.slotOf(s)) == k) {
					found = true;
					break;
				}
			}
			i++;
		}
		return found;
	}

	public boolean isMoving() {
		byte mod = AndroidCallHelper.normalize(AndroidCallHelper.getMode(this));
		// True when the normalized mode is in 0 to 5 or is exactly 32; for example, 3 gives true
		// and 6 gives false.
		return mod >= 0 && mod < 6 || mod == 32;
	}

	/**
	 * The list and data are rebuilt only when this unit has a list; otherwise the copy keeps both
	 * as null. Fields not set here, such as the bounds and tag, keep their constructor defaults,
	 * for example left = -1.
	 */
	public Unit2 snapshot() {
		Unit2 c = new Unit2();
		c.item = AndroidCallHelper.getMode(this);
		if (ActivityHelper.getList(this) != null) {
			// Uses all 12 entries of this class's table, with its own key.
			c.data = new Request(CallDispatcher.sliceBytes(encodedTable(), 0, 12, 1856));
			// Gives the copy its own empty Vector before the loop adds entries, so the copy never
			// shares the source's list object.
			c.list = new Vector();
			for (int i = 0; i < AndroidCallHelper.sizeOf(ActivityHelper.getList(this)); i++) {
				SceneEntry r = new SceneEntry();
				// Each copied entry is a new object holding only the kind, narrowed to a byte, and
				// the slot taken from the source entry at the same index.
				r.kind = (byte) CallDispatcher.kindOf(GameBridges.slotOf(((SceneEntry) AndroidCallHelper.get(ActivityHelper.getList(this), i))));
				r.slot = AndroidCallHelper.getSlot(((SceneEntry) AndroidCallHelper.get(ActivityHelper.getList(this), i)));
				AppHelper.addEntry(ActivityHelper.getList(c), r);
			}
		}
		c.offsetY = AppHelper.getOffsetY(this);
		c.hp = Navigator.getHp(this);
		c.power = AndroidCallHelper.getPower(this);
		c.index = StringDecoder.getIndex(this);
		c.flag = CallGate.isFlagged(this);
		c.level = GameBridges.unitLevel(this);
		c.rank = CallGuards.getRank(this);
		c.exp = Boards.getExp(this);
		c.score = ActivityHelper.getScore(this);
		c.gold = CallGate.getGold(this);
		c.width = Boards.getWidth(this);
		c.scale = CallGate.getScale(this);
		c.cost = Navigator.getCost(this);
		c.ready = StringDecoder.isReady(this);
		return c;
	}

	public void refresh() {
		// Recomputes height from the current tick, so its value depends on when refresh is called.
		height = AppHelper.resolveHeight(AndroidCallHelper.currentTick(), this);
	}

	public void setBounds(int l, int t, int r, int b) {
		left = l;
		top = t;
		right = r;
		bottom = b;
	}

	public Object copy() {
		// Delegates to clone, so it returns whatever CallGate.cloneOf produces.
		return clone();
	}

	public boolean hasFlag(int flag) {
		return containsKind(flag);
	}

    public int kind;
    public int size;
    public String[] labelParts;
    public Vector list;
    public int cell;
    public int key;
    public int mp;
}
