/*
 * A text-entry prompt that owns a SoftKeyboard, two button Widgets and a pending flag. The pending
 * flag gates drawing and input handling. The constructor builds the keyboard, and createButtons
 * lays the panel and buttons out around it. showMessage and showDialog store the message and set
 * pending. onEvent handles button ids 8000 (submit, throttled to one per 1000 ticks) and 8001
 * (cancel). confirm hands the keyboard text to the stored callback. getInstance lazily creates a
 * shared instance.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class MenuScreen2 implements EventSink {

	public String message;
	/**
	 * lastTick holds the time of the last accepted submit press, which onEvent compares against.
	 * x, y, width and height are the panel bounds set by createButtons. decodedText is computed
	 * once at class load from the first five table entries.
	 */
	long lastTick = 0; public Widget activeWidget = null; public boolean pending = false; int y; int width; public SoftKeyboard keyboard; private static final short[] shortTable = { 1628, 1655, 1662, 1643, 1599, 300, 295, 302, 315, 799, 778, 797, 777, 768, 797, 770, 847, 780, 775, 782, 795, 847, 861, 1182, 1163, 1180, 1160, 1153, 1180, 1155, 1230, 1165, 1158, 1167, 1178, 1230, 1247 }; public Widget primaryWidget; private static MenuScreen2 instance; int x; public Callback callback; int height; public static String decodedText = AndroidCallHelper.decode(getShortTable(), 0, 5, 1567); public Widget secondaryWidget;

	public MenuScreen2() {
		SoftKeyboard softKeyboard = new SoftKeyboard();
		keyboard = softKeyboard;
		softKeyboard.label = CallGate.decode(getShortTable(), 5, 4, 335);
		// The keyboard spans the full screen width, so the centring below gives x of 0 (480/2 -
		// 480/2). Its height is one font line plus 2.
		int keyboardWidth = softKeyboard.width = GameBridges.screenWidth();
		softKeyboard.height = AndroidCallHelper.fontHeight() + 2;
		// centred horizontally on screen
		softKeyboard.x = GameBridges.screenWidth() / 2 - keyboardWidth / 2;
		softKeyboard.visible = true;
		AndroidCallHelper.configure(softKeyboard, 40);
	}

	/**
	 * These static accessors return the cast object's field or a fallback of 0 or null, depending
	 * on a guard value. The direction of the test differs from one accessor to the next, so each
	 * must be read on its own.
	 */
	public static int getY(Object o) { return CallGate.guardValue() > 0 ? 0 : ((MenuScreen2) o).y; }

	public static int getWidth(Object o) { return CallGuards.guardValue() >= 0 ? ((MenuScreen2) o).width : 0; }

	public static short[] getShortTable() { return ActivityHelper.guardValue() > 0 ? null : shortTable; }

	public static MenuScreen2 peekInstance() { return CallGuards.guardValue() > 0 ? instance : null; }

	public static long getLastTick(Object o) { return AndroidCallHelper.guardValue() > 0 ? ((MenuScreen2) o).lastTick : 0; }

	public static int getX(Object o) { return GameBridges.gate() > 0 ? 0 : ((MenuScreen2) o).x; }

	/**
	 * When peekInstance yields null, a new instance is created and stored, replacing any earlier
	 * one.
	 */
	public static MenuScreen2 getInstance() { MenuScreen2 menuScreen2 = peekInstance(); if (menuScreen2 == null) { instance = new MenuScreen2(); menuScreen2 = instance; } return menuScreen2; }

	public static int getHeight(Object o) { return CallGuards.guardValue() > 0 ? ((MenuScreen2) o).height : 0; }

	public void createButtons() {
		// Both buttons sit one row above the screen bottom, plus 1. The secondary button starts 70
		// from the right edge, and its id 8001 is routed back to onEvent here.
		primaryWidget = new Widget(Boards.primaryLabel(), this, 8000, null, 1, AppUtils.screenHeight() - GameBridges.rowHeight() + 1);
		secondaryWidget = new Widget(StringDecoder.secondaryLabel(), this, 8001, null, GameBridges.screenWidth() - 70, AppUtils.screenHeight() - GameBridges.rowHeight() + 1);
		activeWidget = null;

		SoftKeyboard softKeyboard = AppUtils.getKeyboard(this);
		// The panel is 10 wider and taller than the keyboard and is centred. For example, a
		// 480-wide keyboard gives width 490 and x = 240 - 245 = -5.
		x = GameBridges.screenWidth() / 2 - (width = CallGate.getWidth(softKeyboard) + 10) / 2;
		height = Boards.getHeight(softKeyboard) + 10;
		y = CallGuards.getY(softKeyboard);
		Widget primary = CallDispatcher.getPrimaryWidget(this);
		primary.x = x;
		// This places the secondary button 68 in from the panel's right edge: with x -5 and width
		// 490, it lands at 417.
		secondaryWidget.x = width + x - 68;

		// The alternate layout moves the keyboard 5 up, grows the panel 20 upward and 30 taller,
		// and sets both buttons 30 above the bottom. On a 480-wide screen the buttons sit at 167
		// and 245, either side of the centre with a 5 gap each.
		if(StringDecoder.useAltLayout()) {
			softKeyboard.y = y - 5;
			y -= 20;
			height += 30;
			primary.x = GameBridges.screenWidth() / 2 - 68 - 5;
			secondaryWidget.x = GameBridges.screenWidth() / 2 + 5;
			primary.y = AppUtils.screenHeight() - 30;
			secondaryWidget.y = AppUtils.screenHeight() - 30;
		}
	}

	@Override
	public void onEvent(int id, Object data) {
		if(id == 8000) {
			AppHelper.logEvent(CallDispatcher.decode(getShortTable(), 23, 14, 1262));

			if (CallDispatcher.getCallback(this) != null) {
				long now = CallDispatcher.now();
				// ignore repeated presses within one second
				if (now - getLastTick(this) >= 1000) {
					// lastTick is stored before submitting, so a second press within 1000 is
					// dropped.
					lastTick = now;
					CallGuards.submit(CallDispatcher.getCallback(this), GameBridges.getText(AppUtils.getKeyboard(this)), Boards.getMessage(this));
					AppHelper.dismiss(AppUtils.getKeyboard(this));
					Boards.getPrimaryWidget(this).text = GameBridges.closeLabel();
				}
			}
		}
		else if(id == 8001) {
			// The keyboard is reset first. Pending is cleared and the callback cancelled only if
			// the text then equals the default.
			AppHelper.logEvent(ActivityHelper.decode(getShortTable(), 9, 14, 879));
			CallGuards.reset(AppUtils.getKeyboard(this));
			if(StringDecoder.textEquals(GameBridges.getText(AppUtils.getKeyboard(this)), CallGate.defaultText())) {
				pending = false;
				CallGuards.cancel(CallDispatcher.getCallback(this));
			}
		}
	}

	/**
	 * The callback and pending are replaced only when the keyboard holds non-default text and no
	 * dialog is on top. Otherwise only the message and the keyboard mode change.
	 */
	public void showMessage(int mode, Callback newCallback, String text) {
		Boards.getPrimaryWidget(this).text = GameBridges.closeLabel();

		message = text;
		Navigator.setMode(AppUtils.getKeyboard(this), mode);
		if (!StringDecoder.textEquals(GameBridges.getText(AppUtils.getKeyboard(this)), CallGate.defaultText()) && AppUtils.getTopDialog() == null) {
			callback = newCallback;
			pending = true;
		}
	}

	public void showDialog(Callback newCallback, String text) {
		Boards.getPrimaryWidget(this).text = GameBridges.closeLabel();

		message = text;

		// Pending is cleared on the current screen and on the screens of the current and next
		// boards, so this prompt is the only pending one among them. The callback is left
		// unchanged.
		if (AppUtils.getTopDialog() == null) {
			if (StringDecoder.isPending(CallGuards.current()))
				CallGuards.current().pending = false;

			BoardView3 board = AndroidCallHelper.getBoard();

			if (board != null) {
				MenuScreen2 screen = CallGuards.screenOf(board);

				if (screen != null && StringDecoder.isPending(screen))
					screen.pending = false;
			}

			board = CallGate.nextBoard();

			if (board != null) {
				MenuScreen2 screen = CallGuards.screenOf(board);

				if (screen != null && StringDecoder.isPending(screen))
					screen.pending = false;
			}

			pending = true;

			if (StringDecoder.useAltLayout())
				CallDispatcher.activate(AppUtils.getKeyboard(this));
		}
	}

	public void draw(CanvasDrawer2 canvas) {
		if (StringDecoder.isPending(this)) {
			// The panel is drawn 12 below y and 100 taller than height, and the keyboard is drawn
			// over it.
			Navigator.drawPanel(canvas, getX(this), getY(this) + 12, getWidth(this), getHeight(this) + 100, -1, true);
			CallGate.draw(AppUtils.getKeyboard(this), canvas);
		}
	}

	public void setStatus(int mode) {
		if (StringDecoder.isPending(this))
			Navigator.setMode(AppUtils.getKeyboard(this), mode);
		// The primary label reflects whether the keyboard still holds the default text.
		if (StringDecoder.textEquals(GameBridges.getText(AppUtils.getKeyboard(this)), CallGate.defaultText()))
			Boards.getPrimaryWidget(this).text = GameBridges.closeLabel();
		else
			Boards.getPrimaryWidget(this).text = StringDecoder.secondaryLabel();
	}

	public void confirm() {
		if (StringDecoder.isPending(this)) {
			AndroidCallHelper.finishInput(AppUtils.getKeyboard(this));
			SoftKeyboard softKeyboard = AppUtils.getKeyboard(this);
			// Submission happens only if the keyboard is still active after finishInput. Its text
			// is then reset to the default, so a repeat confirm submits nothing new.
			if (CallDispatcher.isActive(softKeyboard)) {
				softKeyboard.active = false;
				CallGuards.submit(CallDispatcher.getCallback(this), GameBridges.getText(softKeyboard), Boards.getMessage(this));
				CallGate.setText(AppUtils.getKeyboard(this), CallGate.defaultText());
				Boards.getPrimaryWidget(this).text = GameBridges.closeLabel();
			}
		}
	}

	public void reset() { CallGate.setText(AppUtils.getKeyboard(this), CallGate.defaultText()); pending = false; }

    public Handler2 handler;
    public int id;
    public Object owner;
    public int textId;
    public boolean paused;
    public int mode;
    /**
     * Draws the prompt and its two buttons while it is pending (the frame hands its drawer here).
     */
    public void add(Object g) {
        draw((CanvasDrawer2) g);
        // The buttons are drawn after the panel, so they appear on top of it.
        if (StringDecoder.isPending(this) && primaryWidget != null) primaryWidget.draw((CanvasDrawer2) g);
        if (StringDecoder.isPending(this) && secondaryWidget != null) secondaryWidget.draw((CanvasDrawer2) g);
    }

    /**
     * The prompt's buttons while it is pending: a touched one fires its event (8000 submits, 8001
     * cancels).
     */
    public void handleInput() {
        if (StringDecoder.isPending(this)) {
            if (CallDispatcher.isClicked(primaryWidget)) CallDispatcher.activate(primaryWidget);
            if (CallDispatcher.isClicked(secondaryWidget)) CallDispatcher.activate(secondaryWidget);
        }
    }
    public boolean notifications;
    public static MenuScreen2 current;
}
