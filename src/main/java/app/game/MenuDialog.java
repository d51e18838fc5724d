/*
 * Shows a modal text dialog over the screen that was current when it was created, with one input
 * field per mode count. showText stores the mode and message, and layout uses them to wrap the
 * text, size and centre the panel, and place the fields and the two event handlers. update moves
 * focus between the fields, draw paints the panel, text and fields, and onEvent handles the two
 * handlers' events, checking that every field holds a word before passing them on. The static
 * getters return a field only while their guard flag allows it, otherwise 0 or null.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class MenuDialog extends MainScreen2 implements EventSink {
	/**
	 * Set by getInstance when CallDispatcher.current() is null, and cleared by dismiss, which
	 * applyValue and onExit both call.
	 */
	public static MenuDialog instance;
	/**
	 * Read only through getCharCodes, where decodeSegment takes 7 entries from index 0 with 2345;
	 * the result goes before the message passed to AppHelper.show.
	 */
	private static final short[] charCodes = {2397, 2368, 2397, 2373, 2380, 2324, 2313};
	String text;
	private int dialogWidth;
	private int dialogHeight;
	/**
	 * Index of the focused field, wrapped by update at both ends of the field array.
	 */
	int selected;
	private int offsetX;
	private int offsetY;
	public SoftKeyboard[] buttons;
	public MenuScreen2 screen;
	/**
	 * Number of fields that layout creates, so it must be stored before layout runs.
	 */
	int mode;
	String[] lines;

	/**
	 * Precondition: mode is already set, because getMode fixes the field count; showText sets it
	 * before calling applyText.
	 */
	private void layout(String msg) {
		text = msg;
		// Width is the screen width less a 10 px margin on each side, capped at 320: a 480 px
		// screen gives 320 and a 300 px screen gives 280.
		dialogWidth = BillingState.screenWidth() - 20;
		if (dialogWidth > 320) dialogWidth = 320;
		StringBuilder sb = new StringBuilder();
		Boards.appendText(sb, BillingState.decodeSegment(getCharCodes(), 0, 7, 2345));
		Boards.appendText(sb, msg);
		AppHelper.show(AppUtils.toText(sb));
		// Wrapping at the width less 20 leaves the same 10 px inset the fields get at x offsetX +
		// 10.
		lines = Navigator.wrapText(CallGuards.textPaint(), msg, getDialogWidth(this) - 20);
		// Centres the panel: on a 480 px screen with width 320, offsetX is 80.
		offsetX = (BillingState.screenWidth() - getDialogWidth(this)) / 2;
		buttons = new SoftKeyboard[getMode(this)];
		// Each field takes 35 px and each extra text line takes 20, plus 40: two fields and three
		// lines give 70 + 40 + 40 = 150.
		dialogHeight = buttons.length * 35 + (lines.length - 1) * 20 + 40;
		// Extra lines lift the panel again here, so with a screen height of 800 the same example
		// gives 800 - 150 - 40 - 40 = 570.
		offsetY = AppUtils.screenHeight() - dialogHeight - 40 - (lines.length - 1) * 20;
		for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++) {
			AndroidCallHelper.buttons(this)[i] = new SoftKeyboard();
			AndroidCallHelper.buttons(this)[i].label = CallGate.emptyValue();
			AndroidCallHelper.buttons(this)[i].x = getOffsetX(this) + 10;
			// Fields stack 35 px apart, starting 35 px below the panel top plus 20 px for each
			// text line after the first.
			AndroidCallHelper.buttons(this)[i].y = getOffsetY(this) + 35 + (getLines(this).length - 1) * 20 + i * 35;
			AndroidCallHelper.buttons(this)[i].width = getDialogWidth(this) - 20;
			AndroidCallHelper.buttons(this)[i].height = AndroidCallHelper.buttonTop() + 2;
			boolean isTablet = StringDecoder.isTablet();
			// Only field 0 is touched, once per pass: it is focused, and its focusIndex recorded,
			// only on a non-tablet.
			if (isTablet) AndroidCallHelper.buttons(this)[0].focused = false;
			else AndroidCallHelper.buttons(this)[0].focused = true;
			if (!isTablet) focusIndex = AppHelper.indexOf(AndroidCallHelper.buttons(this)[0]);
		}
		// The 1 and 2 passed to these handlers match the src values that onEvent checks.
		leftWidget = new Handler2(BillingState.nextId(), this, 1, null);
		Handler2 cancel = new Handler2(Boards.tagFor(), this, 2, null);
		rightWidget = cancel;
		// On a tablet both handlers sit 5 px below the panel around the centre: with a 480 px
		// screen the ok one is at x 155 and the cancel one at x 258.
		if (StringDecoder.isTablet()) {
			int sw = BillingState.screenWidth();
			cancel.x = sw / 2 + 18;
			Handler2 ok = StringDecoder.makeHandler(this);
			ok.x = sw / 2 - 85;
			cancel.y = ok.y = getOffsetY(this) + getDialogHeight(this) + 5;
		}
	}

	/**
	 * A new dialog covers the current screen, which it keeps to draw behind it (a dialog still
	 * closing leaves the screen it covered).
	 */
	public MenuDialog() {
		MainScreen2 screen = AndroidCallHelper.getMainScreen();
		if (!(screen instanceof MenuDialog)) current = screen;
	}

	/**
	 * Creates a dialog only while CallDispatcher.current() is null, then returns whatever that
	 * call gives.
	 */
	public static MenuDialog getInstance() {
		if (CallDispatcher.current()== null) instance = new MenuDialog();
		return CallDispatcher.current();
	}

	public void showText(int mode, String msg) {
		this.mode = mode;
		applyText(this, msg);
		ActivityHelper.notifyChange(this);
	}

	@Override
	public void resetButtons() {
		Boards.applyValue(CallGuards.defaultValue());
		for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++)
			AndroidCallHelper.resetKey(AndroidCallHelper.buttons(this)[i]);
	}

	@Override
	public void activate() {
		int cls = CallDispatcher.kind();
		// When the kind is 5 or 3 and there is a single field, input goes to a new MenuScreen2
		// that carries the message and the field's word, instead of to this dialog's own focus
		// handling.
		if (( cls == 5 && AndroidCallHelper.buttons(this).length == 1 ) || (cls == 3 && AndroidCallHelper.buttons(this).length == 1)) {
			screen = new MenuScreen2();
			screen.message = getText(this);
			SoftKeyboard button = AppUtils.keyFor(screen);
			button.label = AndroidCallHelper.wordFor(AndroidCallHelper.buttons(this)[0]);
			button.text = CallGate.emptyValue();
			screen.pending = true;
			CallGate.activateKey(button, 0);
			if (StringDecoder.isTablet()) AppHelper.selectKey(AppUtils.keyFor(AndroidCallHelper.screenOf(this)));
		}
		else {
			// Every other case restarts focus at the first field.
			selected = 0;
			super.activate();
		}
	}

	public void dismiss() {
		instance = null;
	}

	@Override
	public void update() {
		boolean[] keys = CallGate.keyStates();
		// keys[2] moves focus up and keys[8] down, wrapping: with three fields, moving up from 0
		// gives 2.
		if (keys[2]) {
			selected = getSelected(this) - 1;
			if (selected < 0)
				selected = AndroidCallHelper.buttons(this).length - 1;
		} else if (keys[8]) {
			selected = getSelected(this) + 1;
			if (selected > AndroidCallHelper.buttons(this).length - 1)
				selected = 0;
		}
		if (keys[2] || keys[8]) {
			CallGate.syncKeys();
			for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++) {
				if (getSelected(this) == i) {
					AndroidCallHelper.buttons(this)[i].focused = true;
					if (!StringDecoder.isTablet()) focusIndex = AppHelper.indexOf(AndroidCallHelper.buttons(this)[i]);
				} else {
					AndroidCallHelper.buttons(this)[i].focused = false;
				}
				// In touch mode a tapped field becomes the selection and the loop stops, so the
				// fields after it keep their old focus flag.
				if (Navigator.isTouchMode() && AppHelper.matchesKey(ActivityHelper.tagOf(AndroidCallHelper.buttons(this)[i]), CallGuards.keyLabel(AndroidCallHelper.buttons(this)[i]), CallGate.extentOf(AndroidCallHelper.buttons(this)[i]), Boards.hitOf(AndroidCallHelper.buttons(this)[i]))) {
					selected = i;
					break;
				}
			}
		}
		// The fields take their taps (a tapped one opens the text input).
		for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++) AndroidCallHelper.drawKeyboard(AndroidCallHelper.buttons(this)[i]);
		super.update();
		// Syncs the key states again after the base update has handled them.
		CallGate.syncKeys();
	}

	@Override
	public void draw(CanvasDrawer2 painter) {
		Boards.bind(CallGuards.defaultValue(), painter);
		Navigator.drawPanel(painter, getOffsetX(this), getOffsetY(this), getDialogWidth(this),
				getDialogHeight(this), -1, true);
		for (int i = 0; i < getLines(this).length; i++) {
			// Each wrapped line is centred on the screen, 20 px below the one before it and
			// starting 15 px below the panel top.
			AndroidCallHelper.drawText(CallDispatcher.font(), painter, getLines(this)[i], BillingState.screenWidth() / 2, getOffsetY(this) + 15 + i * 20, 0x02);
		}
		for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++) CallGate.drawKey(AndroidCallHelper.buttons(this)[i], painter);
		super.draw(painter);
	}

	/**
	 * Each static getter casts its argument to MenuDialog and returns 0 or null when its guard
	 * fails.
	 */
	public static int getOffsetX(Object arg) {
		return AppUtils.readyLevel() > 0 ? ((MenuDialog) arg).offsetX : 0;
	}

	public static int getSelected(Object arg) {
		return AndroidCallHelper.indexFlag() >= 0 ? ((MenuDialog) arg).selected : 0;
	}

	public static int getMode(Object arg) {
		return AppHelper.signCode() < 0 ? ((MenuDialog) arg).mode : 0;
	}

	public static String[] getLines(Object arg) {
		return AppUtils.readyLevel() > 0 ? ((MenuDialog) arg).lines : null;
	}

	public static void applyText(Object arg, Object value) {
		// Layout runs only when pendingCount is zero or less; otherwise the text and layout stay
		// unchanged.
		if (ActivityHelper.pendingCount() <= 0) ((MenuDialog) arg).layout((String) value);
	}

	public static String getText(Object arg) {
		return ActivityHelper.pendingCount() <= 0 ? ((MenuDialog) arg).text : null;
	}

	public static int getDialogWidth(Object arg) {
		return Boards.boardFlag() >= 0 ? ((MenuDialog) arg).dialogWidth : 0;
	}

	public static void applyButtons(Object arg, Object value) {
		// The argument is cast to Message2, and the field array is written into it as one batch.
		if (MessageGate.msgFlag() >= 0) ((Message2) arg).writeBatch((SoftKeyboard[]) value);
	}

	public static int getDialogHeight(Object arg) {
		return AppHelper.signCode() <= 0 ? ((MenuDialog) arg).dialogHeight : 0;
	}

	public static int getOffsetY(Object arg) {
		return BillingState.sizeFlag() <= 0 ? ((MenuDialog) arg).offsetY : 0;
	}

	public static short[] getCharCodes() { return CallGuards.sign() > 0 ? charCodes : null; }

	@Override
	public void onEvent(int src, Object arg) {
		// Source 1 restores the normal state and registers the dialog.
		if (src == 1) {
			AppHelper.setState(StringDecoder.normalState());
			ActivityHelper.register(this);
		}
		// Source 2 applies the cancel state and returns early when any field's word is null or
		// empty; otherwise the fields go to applyButtons and the normal state is restored.
		if (src == 2) {
			int cls = CallDispatcher.kind();
			if ( (cls == 5 && AndroidCallHelper.buttons(this).length == 1 ) || (cls == 3 && AndroidCallHelper.buttons(this).length == 1) ) {
				// In the single-field case the word comes from the MenuScreen2 key and is copied
				// into field 0 before the fields are passed on.
				if (BillingState.wordOf(AppUtils.keyFor(AndroidCallHelper.screenOf(this))) == null ||
						StringDecoder.sameValue(BillingState.wordOf(AppUtils.keyFor(AndroidCallHelper.screenOf(this))), CallGate.emptyValue())) {
					StringDecoder.applyState(StringDecoder.cancelState());
					return;
				}
				CallGate.setWord(AndroidCallHelper.buttons(this)[0], BillingState.wordOf(AppUtils.keyFor(AndroidCallHelper.screenOf(this))));
				applyButtons(StringDecoder.selectState(), AndroidCallHelper.buttons(this));
			} else {
				for (int i = 0; i < AndroidCallHelper.buttons(this).length; i++) {
					if (BillingState.wordOf(AndroidCallHelper.buttons(this)[i]) == null ||
							StringDecoder.sameValue(BillingState.wordOf(AndroidCallHelper.buttons(this)[i]), CallGate.emptyValue())) {
						StringDecoder.applyState(StringDecoder.cancelState());
						return;
					}
				}
				applyButtons(StringDecoder.selectState(), AndroidCallHelper.buttons(this));
			}
			AppHelper.setState(StringDecoder.normalState());
		}
	}

	public void bind(CanvasDrawer2 canvas) {
		draw(canvas);
	}

	public void applyValue() {
		dismiss();
	}

	/** Closed: the dialog is gone and the screen behind it shows again. */
	@Override
	public void onExit() {
		dismiss();
		Navigator.navigate(CallGuards.defaultValue());
	}

    public CheckBox checkBox;
    public EditText editText;
    public TextView labelView;
    public TextView titleView;
    /** The screen that was current when the dialog came, drawn behind it and shown again after it. */
    public static MainScreen2 current;
    /**
     * Updated only on non-tablets, to the index of the focused field.
     */
    public int focusIndex;
    public static int kind;
    public static int buttonTop;
}
