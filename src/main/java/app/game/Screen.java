/*
 * Abstract base for game screens: subclasses supply draw and update, and both process and addEntry
 * just forward to update. Static fields such as shown, offset, mode and background are shared by
 * every screen. When the class loads, six Request objects are built from consecutive slices of one
 * encoded table, each slice with its own key.
 */
package app.game;

import app.util.AppHelper;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;
import android.graphics.Canvas;

public abstract class Screen {

	private static final short[] encoded = {1228, 1279, 1244, 1244, 1247, 1241, 1230, 1161,
			1428, 1447, 1412, 1412, 1415, 1409, 1430, 1488,
			3307, 3279, 3320, 3312, 3314, 3307, 3320, 3288, 3323, 3323, 3247,
			1239, 1252, 1223, 1223, 1220, 1218, 1237, 1171,
			1262, 1236, 1237, 1057, 1046, 1081, 1086, 1082, 1078, 1059, 1074,
			390, 437, 406, 406, 405, 403, 388, 438, 405, 405, 388};
	// Returns the encoded string table, or null when the guard check fails.
	public static short[] encodedTable() { return GameBridges.gate() < 0 ? encoded : null; }
	/**
	 * Static initializers run in declaration order, so the table above is ready here. The slices
	 * start at 0, 8, 16, 27, 38 and 46 with lengths 8, 8, 11, 11, 8 and 11, covering all 57
	 * entries without overlap.
	 */
	public static Request part1 = new Request(ActivityHelper.sliceShorts(encodedTable(), 0, 8, 1210));
	public static Request part2 = new Request(CallGuards.sliceWords(encodedTable(), 8, 8, 1506));
	public static Request part3 = new Request(Navigator.sliceValues(encodedTable(), 16, 11, 3229));
	public static Request part4 = new Request(AndroidCallHelper.sliceCodes(encodedTable(), 27, 11, 1185));
	public static Request part5 = new Request(ActivityHelper.sliceShorts(encodedTable(), 38, 8, 1111));
	public static Request part6 = new Request(AppHelper.sliceChars(encodedTable(), 46, 11, 496));

	public abstract void draw(CanvasDrawer2 g);

	public abstract void update();

    /**
     * Shared by all screens; show sets it, and no method in this class clears it again.
     */
    public static boolean shown;

    public static void show() {
        shown = true;
    }

    public static boolean isVisible() {
        return shown;
    }

    /**
     * Only value is kept, stored in the static offset shared by all screens; x and y are ignored.
     */
    public static void update(int x, int y, int value) {
        offset = value;
    }

    public void playSound(int type) {
        SoundManager.playEffect(type);
    }

    public void release() {
        // Drops this screen's canvas reference, so code that uses canvas after release sees null.
        canvas = null;
    }

    public void process(Object event) {
        update();
    }

    public void addEntry() {
        update();
    }

    public Canvas canvas;
    public static Picture background;
    public static int density;
    public static byte mode;
    public static int offset;
    public boolean covered;
}
