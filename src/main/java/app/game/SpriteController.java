/*
 * Builds a region from two corner points and, unless the current screen or state rules it out,
 * shows a MessagePopup whose EventAction routes back into onEvent with code 1 for plain regions or
 * code 2 for passage or gated ones. Code 1 moves the current object to a point derived from this
 * region and detaches it; code 2 reloads through CallGate or Boards, or else places the object and
 * hands it a code-2 handler.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class SpriteController implements EventSink {

	/**
	 * Corner coordinates: most branches centre the popup between x1 and x2, and y1 or y2 sets its
	 * vertical offset.
	 */
	public short x1, y1, x2, y2;
	public boolean isPassage, isGated;
	public MessagePopup popup;

	public SpriteController(short x1, short y1, short x2, short y2, boolean isPassage, boolean isGated, String text) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		text = ActivityHelper.normalize(text);
		this.isPassage = isPassage;
		this.isGated = isGated;
		int screen = Navigator.currentScreen();
		// On screens 21, 22 and 23 no popup is built when CallDispatcher.left(this) lies in 0..24
		// inclusive; left 10 returns here, left 25 goes on.
		if (screen == 21 || screen == 22 || screen == 23) {
			short left = CallDispatcher.left(this);
			if (left >= 0 && left <= 24) {
				return;
			}
		}
		// gated passages are skipped while the screen and the current state do not match
		if (((screen == 0 && AppHelper.state(StringDecoder.current()) != 0) || (Navigator.currentScreen() == 7 && AppHelper.state(StringDecoder.current()) != 1)
					|| (Navigator.currentScreen() == 14 && AppHelper.state(StringDecoder.current()) != 2)) && isGated) {
			return;
		}

		if (!AppHelper.isLocked() && Navigator.currentScreen() != 47) {
			if (!isPassage && !isGated) {

					popup = new MessagePopup(text, x1, y1 - 24);
					popup.handler = new EventAction(null, this, 1, this);
			}
			else {
				if (AndroidCallHelper.isTablet()) {
					popup = new MessagePopup(text, x1, y1 - 16);
				}
				else {
					// Span centre, e.g. x1 100 and x2 140 give 120; a y1 of 0 places the popup 32
					// below instead of 16 above.
					popup = new MessagePopup(text, (x2 - x1) / 2 + x1, y1 != 0 ? (y1 - 16) : (y1 + 32));
				}
						GameBridges.popupOf(this).handler = new EventAction(null, this, 2, this);
			}
		}
		else {
			// Locked regions below y 150 get no popup; otherwise the popup sits 48 above y2 when
			// x1 is at most 100, else 24 above.
			if (y1 > 150 && AppHelper.isLocked()) {
				return;
			}
			popup = new MessagePopup(text, (x2 - x1) / 2 + x1, x1 <= 100 ? (y2 - 48) : (y2 - 24));
			popup.handler = new EventAction(null, this, 1, this);
		}
		// Each branch that reaches here has built a popup, so the one from GameBridges is shown,
		// registered, and this region is attached to the active layer.
		MessagePopup shown = GameBridges.popupOf(this);
		shown.visible = true;
		shown.flag = false;
		CallGuards.register(shown);
		AppHelper.attach(AppHelper.activeLayer(), this);
	}

	@Override
	public void onEvent(int event, Object data) {
		int otherCenterX, otherTop;
		switch (event) {
		case 1:
			// Midpoint of left edge and centre x, e.g. left 40 and centreX 80 give 60.
			otherCenterX = (CallDispatcher.left(this) + AppUtils.centerX(this)) / 2;
			otherTop = CallDispatcher.top(this);
			short bottom = AppHelper.bottom(this);
			// A top more than 24 below the bottom is pulled to their midpoint, e.g. top 200 and
			// bottom 100 give 150.
			if (otherTop > (bottom + 24)) {
				otherTop = (otherTop + bottom) / 2;
			}
			CallGuards.current().mode = 0;
			StringDecoder.current().position = new Point(otherCenterX, otherTop);
			// Facing is -1 only when distance exceeds the owner's scale; equal values give 1.
			StringDecoder.current().facing = AndroidCallHelper.distance(StringDecoder.current()) - AppHelper.scale(AppUtils.owner(StringDecoder.current())) > 0 ? -1 : 1;
			CallGate.detach(StringDecoder.currentId());
			break;
		case 2:
			CallGuards.current().mode = 0;
			if (CallGate.find(StringDecoder.current()) != null) {
				CallGate.detach(StringDecoder.currentId());
				// Refreshing between detach and attach precedes the scene reload flag.
				AppUtils.refreshAll();
				CallGate.attach(StringDecoder.currentId());
				Fighter.sceneReload = true;
			}
			else if (Boards.find(StringDecoder.current()) != null) {
				CallGate.detach(StringDecoder.currentId());
				CallGate.link(StringDecoder.currentId());
				Fighter.boardReload = true;
				Fighter.sceneReload = true;
				AndroidCallHelper.reset();
				CallGate.flush();
				AppUtils.refreshAll();
			}
		else {
				// Neither lookup matched, so the object is placed as in case 1 without the bottom
				// clamp, and its code-2 handler makes a later event re-enter this case.
				otherCenterX = (CallDispatcher.left(this) + AppUtils.centerX(this)) / 2;
				otherTop = CallDispatcher.top(this);
				StringDecoder.current().position = new Point(otherCenterX, otherTop);
				StringDecoder.current().facing = AndroidCallHelper.distance(StringDecoder.current()) - AppHelper.scale(AppUtils.owner(StringDecoder.current())) > 0 ? -1 : 1;
				StringDecoder.current().handler = new EventAction(null, this, 2, null);
			}
			break;
		}
	}

    public short delay;
    public short frame;
    public int left;
    public int width;
    public int state;
    public int count;
    public int flags;
    /**
     * Returns null for any argument.
     */
    public static Object find(Object arg0) { return null; }
    public Object parts;
}
