/*
 * Draws a cooldown icon and, while the cooldown is still running, overlays a filled rectangle
 * whose height shrinks as time passes. Once the elapsed time reaches the duration from the
 * helpers, it hides the icon instead.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

public class CooldownIcon {

	public int total;
	public short code;
	public Spawn spawn;
	public long startTime;
	public long endTime;
	public int frame;
	public int count;
	public short width;
	public short height;
	public int offsetX;
	public int offsetY;
	public String label;
	public int scale;
	public boolean visible = false;

	public void draw(int x, int y, CanvasDrawer2 g) {
		AppUtils.drawBitmap(g, GameBridges.iconImage(AndroidCallHelper.getIconId(this)), x, y, 0, AppHelper.defaultColor());
		// Elapsed milliseconds since this icon's start time; it is compared against the
		// helper-supplied duration below.
		long el = (CallDispatcher.nowMillis() - ActivityHelper.getStartTime(this));
		if (el < AppUtils.getSize(this)) {
			CallDispatcher.putCode(g, 2721889);
			// When blinking, a random remainder above 2 switches to the alternate draw code, so
			// the overlay flickers from frame to frame.
			if (Boards.isBlinking(this) && CallGuards.nextRandom() % 6 > 2) {
				CallDispatcher.putCode(g, 876862);
			}
			// Scales elapsed time into 0..20; with duration 1000 and elapsed 250, hh is 5, so the
			// rectangle starts 5 pixels lower and is 15 tall.
			int hh = (int) (el * 20L / AppUtils.getSize(this));
			CallGuards.fillRect(g, x - 10, y - 10 + hh, 20, 20 - hh);
			ActivityHelper.drawCooldown(x, y, g, this);
		} else {
			// Reached only when elapsed is at least the duration, so the finished cooldown stops
			// being shown.
			visible = false;
		}
	}

    public int cooldown;
    public int duration;
    public long timeLong;
    public void update(boolean arg0) { }
    public int rank;
    public long baseTime;
    public short key;
    public int fighterKey;
    public int iconId;
    public int level;
    public int power;
    public boolean blinking;
    public static ImageBitmap icons;
}
