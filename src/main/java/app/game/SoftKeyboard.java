/*
 * A game-drawn text-entry field that keeps a word, a caret, a horizontal scroll offset and several
 * tick timers, and draws them as a framed box with the text or a placeholder and a blinking
 * cursor. handleKey turns key codes into edits, caret moves, pending keys or dismissal, and update
 * counts the timers down each tick, which later hides the character just revealed and steadies the
 * cursor. In input mode 2, refreshWord builds a masked copy of the word in displayText, and draw
 * and updateScroll show that copy instead of the word. show opens a native InputView placed at the
 * field's scaled position, and onEditorAction copies the native text back and hides the field.
 * Most reads go through static accessors that return the field only when an external guard value
 * passes its test; otherwise they return null, 0 or false.
 */
package app.game;

import android.view.KeyEvent;

import android.widget.TextView;

import game.TextInputTarget;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import game.InputView;

public class SoftKeyboard implements EventSink, TextInputTarget {
    /**
     * Frame number stored by update after an accepted tap inside the box. wordLimitOf returns it
     * so that a second release in the same frame is ignored.
     */
    static int modeValue;
    /**
     * Reset to 0 by initState and by handleKey whenever a letter code from 65 to 122 arrives.
     */
    public static int tickCount;
    public static int layoutMode = 2;
    /**
     * Set by handleKey for codes 65 to 122, the ASCII range 'A' through 'z'. Nothing in this class
     * clears it.
     */
    public static boolean letterTyped;
    /**
     * Encoded data served by codes(). The decode calls here take slices of it: offset 0 and offset
     * 28, each 28 long, for the two icons, and offset 56, one long, for the mask character.
     */
    private static final short[] encodedShorts = {2817, 2883, 2895, 2887, 2880, 2919, 2883, 2895, 2889, 2891, 2817, 2883, 2903, 2938, 2891, 2902, 2906, 2907, 2908, 2891, 2844, 2890, 2891, 2908, 2816, 2910, 2880, 2889, 3246, 3308, 3296, 3304, 3311, 3272, 3308, 3296, 3302, 3300, 3246, 3308, 3320, 3285, 3300, 3321, 3317, 3316, 3315, 3300, 3251, 3301, 3317, 3303, 3247, 3313, 3311, 3302, 2131};
    /**
     * Thresholds picked by AndroidCallHelper.limitIndex(). A second shifted code 45 turns into '_'
     * only while holdTimer is below the chosen entry.
     */
    private static final int[] wordLimits = {18, 14, 11, 9, 6, 4, 2};
    /**
     * Set to 20 by initState. draw reads it through pendingTicks as the cursor height in pixels.
     */
    private static int idleTicks = 0;
    /**
     * Text size for the Paint that getTextWidth creates.
     */
    public static int textSize = 11;
    public static ImageBitmap defaultIcon = ActivityHelper.loadImage(BillingState.decode(codes(), 0, 28, 2862));
    public static ImageBitmap icon;
    public int x;
    public boolean pendingRedraw;
    public int startTime;
    public boolean shifted;
    public Handler2 handler;
    public boolean visible;
    public int y;
    public int width;
    public int height;
    public InputView keyboard;
    public boolean locked;
    public String text;
    public String hint;
    /**
     * The real typed text. The other String fields hold views of it for display.
     */
    private String word;
    /**
     * displayText is the masked form built in mode 2. shownWord is whichever form draw and
     * updateScroll last picked, masked or plain.
     */
    private String displayText, shownWord;
    /**
     * Index in the word before which the next edit applies, from 0 to the word length.
     */
    private int caret;
    private int tickCounter;
    /**
     * repeatDelay becomes the native view's length limit in show. scrollOffset is the text's
     * horizontal shift in pixels and is kept at or below 0. pendingKey uses -1984 to mean no key.
     * holdTimer counts down in update. repeatTimer keeps the cursor solid while it is above 0.
     */
    private int repeatDelay, scrollOffset, pendingKey, holdTimer, repeatTimer;
    public int pauseTicks;
    public int repeatCount;

    static {
        CallGate.defaultFont();
        // The icon is decoded from the second 28-entry slice of the encoded data.
        icon = ActivityHelper.loadImage(Navigator.decode(codes(), 28, 28, 3201));
    }

    public SoftKeyboard() {
        this.locked = false;
        this.text = CallGate.emptyText();
        this.hint = CallGate.emptyText();
        this.word = CallGate.emptyText();
        this.displayText = CallGate.emptyText();
        this.shownWord = CallGate.emptyText();
        this.caret = 0;
        this.tickCounter = 0;
        this.repeatDelay = 500;
        this.scrollOffset = 0;
        // -1984 is the "no pending key" value, which update, handleKey and the shifted code-45
        // path all restore.
        this.pendingKey = -1984;
        this.holdTimer = 0;
        this.repeatTimer = 10;
        this.pauseTicks = 0;
        this.repeatCount = 0;
        this.word = CallGate.emptyText();
        // initOf runs initState only when Navigator's guard value is negative, so the handler, the
        // registration and startTime depend on that guard.
        initOf(this);
    }

    /**
     * Each static accessor like this one casts its argument to SoftKeyboard. If the guard test
     * fails it returns a neutral value, here null, so callers must expect a null word.
     */
    public static String wordOf(Object x0) {
        return GuardState.value() >= 0 ? ((SoftKeyboard) x0).word : null;
    }

    /**
     * Forwards a digit code to onKeyAccepted, but only when Navigator's guard value is not
     * positive.
     */
    public static void notifyCode(Object x0, int x1) {
        if (Navigator.guardValue() <= 0) {
            ((SoftKeyboard) x0).onKeyAccepted(x1);
        }
    }

    /**
     * Returns the cursor height, idleTicks, only when the guard value is negative. Otherwise it
     * returns 0, which draws a zero-height cursor.
     */
    public static int pendingTicks() {
        return ActivityHelper.guardValue() < 0 ? idleTicks : 0;
    }

    public static String prefixOf(Object x0) {
        return AppUtils.guardValue() >= 0 ? ((SoftKeyboard) x0).displayText : null;
    }

    public static boolean checkActive(Object x0) {
        return AppHelper.guardValue() < 0 ? ((SoftKeyboard) x0).isActive() : false;
    }

    /**
     * Re-masks the word through refreshWord when Navigator's guard value is not positive.
     */
    public static void rebuild(Object x0) {
        if (Navigator.guardValue() <= 0) {
            ((SoftKeyboard) x0).refreshWord();
        }
    }

    public static int tickCounterOf(Object x0) {
        return AppHelper.guardValue() <= 0 ? ((SoftKeyboard) x0).tickCounter : 0;
    }

    public static int repeatTimerOf(Object x0) {
        return Boards.guardValue() >= 0 ? ((SoftKeyboard) x0).repeatTimer : 0;
    }

    /**
     * The decode calls in this class receive null when AppUtils' guard value is not positive.
     */
    public static short[] codes() {
        return AppUtils.guardValue() > 0 ? encodedShorts : null;
    }

    public static void initOf(Object x0) {
        if (Navigator.guardValue() < 0) {
            ((SoftKeyboard) x0).initState();
        }
    }

    /**
     * Forwards a code to onKeyRejected, but only when AndroidCallHelper's guard value is positive.
     */
    public static void holdOf(Object x0, int x1) {
        if (AndroidCallHelper.guardValue() > 0) {
            ((SoftKeyboard) x0).onKeyRejected(x1);
        }
    }

    public static int repeatDelayOf(Object x0) {
        return ActivityHelper.guardValue() <= 0 ? ((SoftKeyboard) x0).repeatDelay : 0;
    }

    public static int holdTimerOf(Object x0) {
        return BillingState.guardValue() <= 0 ? ((SoftKeyboard) x0).holdTimer : 0;
    }

    public static int caretOf(Object x0) {
        return CallGate.guardValue() < 0 ? ((SoftKeyboard) x0).caret : 0;
    }

    public static int pendingKeyOf(Object x0) {
        return AppUtils.guardValue() >= 0 ? ((SoftKeyboard) x0).pendingKey : 0;
    }

    /**
     * Returns the frame stored after the last accepted tap, which update compares with the current
     * frame.
     */
    public static int wordLimitOf() {
        return GuardState.value() > 0 ? modeValue : 0;
    }

    public static String shownWordOf(Object x0) {
        return AppHelper.guardValue() <= 0 ? ((SoftKeyboard) x0).shownWord : null;
    }

    public static int scrollOffsetOf(Object x0) {
        return AndroidCallHelper.guardValue() >= 0 ? ((SoftKeyboard) x0).scrollOffset : 0;
    }

    // Masks the word when the input mode is 2, optionally revealing the last typed character.
    private void refreshWord() {
        // Masking happens only in mode 2. In other modes displayText keeps whatever it held
        // before.
        if (CallDispatcher.getMode(this) == 2) {
                this.displayText = CallGate.emptyText();
                // The loop appends one mask character per character of the word, rebuilding from
                // the current displayText each pass. A three-letter word gives three mask
                // characters.
                for (int i = 0; i < AndroidCallHelper.length(wordOf(this)); i += 1) {
                        StringBuilder builder = new StringBuilder();
                        Boards.append(builder, prefixOf(this));
                        Boards.append(builder, AppHelper.decode(codes(), 56, 1, 2169));
                        this.displayText = AppUtils.asString(builder);
                }
                // While holdTimer is running and the caret is past the start, the character just
                // before the caret is shown unmasked. For example, word "abc" with caret 2 becomes
                // mask, 'b', mask until update lets holdTimer reach 0.
                if ((holdTimerOf(this) > 0) && (caretOf(this) > 0)) {
                        StringBuilder builder = new StringBuilder();
                        Boards.append(builder, Boards.substring(prefixOf(this), 0, caretOf(this) - 1));
                        Boards.appendChar(builder, BillingState.charAt(wordOf(this), caretOf(this) - 1));
                        String masked = prefixOf(this);
                        Boards.append(builder, Boards.substring(masked, caretOf(this), AndroidCallHelper.length(masked)));
                        this.displayText = AppUtils.asString(builder);
                }
        }
    }

    private void initState() {
        idleTicks = 20;
        // The handler is built with this object as its sink and type 1000, the same type onEvent
        // answers by dismissing the field.
        this.handler = new Handler2(StringDecoder.getEventSource(), this, 1000, null);
        tickCount = 0;
        // Registers this field with the activity's keyboard list and records the time it starts.
        BillingState.register(ActivityHelper.getKeyboards(), this);
        this.startTime = BillingState.getTime();
    }

    private void onKeyRejected(int code) {
    }

    private void onKeyAccepted(int code) {
    }

    private boolean isActive() {
        return StringDecoder.isVisible(this);
    }

    public static int[] wordLimits() {
        return CallGuards.guardValue() > 0 ? wordLimits : null;
    }

    /**
     * Opens the native input view over the field. For example, width 100 and scale 2 give a 200 by
     * 60 pixel view at twice the field's x and y.
     */
    public void show() {
        AppHelper.prepareInput(this);
        this.visible = true;
        InputView.keyboardOn = true;
        MainActivity activity = AppHelper.getActivity();
        int fieldWidth = CallGate.getWidth(this);
        int scale = StringDecoder.scale();
        InputView view = this.keyboard = new InputView(activity, fieldWidth * scale, scale * 30);
        int left = ActivityHelper.getX(this);
        int positionScale = StringDecoder.scale();
        CallGate.setPosition(view, left * positionScale, positionScale * CallGuards.getY(this));
        // A hint is copied only when one is set. The mode, the repeatDelay length limit,
        // single-line entry and focus follow.
        if (BillingState.hintOf(this) != null) {
            StringDecoder.setHint(BillingState.keyboardOf(this), BillingState.hintOf(this));
        }
        BillingState.setInputMode(BillingState.keyboardOf(this), CallDispatcher.getMode(this));
        Navigator.setLimit(BillingState.keyboardOf(this), repeatDelayOf(this));
        CallGuards.setSingleLine(BillingState.keyboardOf(this), true);
        ActivityHelper.setFocusable(BillingState.keyboardOf(this), true);
        InputView current = BillingState.keyboardOf(this);
        current.content = CallGate.contentOf(this);
        current.setOnEditorActionListener(new EditorActionHandler(this));
        // The view is added to the activity only after it is fully set up, including the
        // editor-action listener that ends input.
        ActivityHelper.addView(AppHelper.getActivity(), 1, current);
    }

    @Override
    public void onEvent(int type, Object arg) {
        // Only event type 1000, the type given to the handler in initState, dismisses the field.
        // Other types are ignored.
        if (type == 1000) {
            CallGuards.dismiss(this);
        }
    }

    public void drawBox(CanvasDrawer2 canvas, boolean focused, int left, int top, int boxWidth, int boxHeight, int textX,
            int textY, String value, String placeholder) {
        String placeholderText = placeholder;
        String shown = value;
        int i = 0;
        CallDispatcher.setColor(canvas, 0);
        ImageBitmap frame = CallGuards.frameImage();
        // The frame is cut into 29 by 27 tiles. Focused boxes use the rows at 81, 108 and 135, and
        // unfocused boxes use the rows at 0, 27 and 54, for the left cap, middle and right cap.
        if (focused) {
            AppHelper.drawRegion(canvas, frame, 0, 81, 29, 27, 0, left, top, 0);
            ImageBitmap rightFrame = CallGuards.frameImage();
            int right = left + boxWidth;
            AppHelper.drawRegion(canvas, rightFrame, 0, 135, 29, 27, 0, right - 29, top, 0);
            AppHelper.drawRegion(canvas, CallGuards.frameImage(), 0, 108, 29, 27, 0, right - 58, top, 0);
            // The middle tiles start at left+29. With boxWidth 150, (150-58)/29 = 3 tiles cover
            // left+29 to left+116, the extra tile at right-58 (left+92) closes the gap, and the
            // right cap sits at left+121.
            for (; i < (boxWidth - 58) / 29; i++) {
                AppHelper.drawRegion(canvas, CallGuards.frameImage(), 0, 108, 29, 27, 0, i * 29 + (left + 29), top, 0);
            }
        } else {
            AppHelper.drawRegion(canvas, frame, 0, 0, 29, 27, 0, left, top, 0);
            ImageBitmap rightFrame = CallGuards.frameImage();
            int right = left + boxWidth;
            AppHelper.drawRegion(canvas, rightFrame, 0, 54, 29, 27, 0, right - 29, top, 0);
            AppHelper.drawRegion(canvas, CallGuards.frameImage(), 0, 27, 29, 27, 0, right - 58, top, 0);
            for (int j = 0; j < (boxWidth - 58) / 29; j++) {
                AppHelper.drawRegion(canvas, CallGuards.frameImage(), 0, 27, 29, 27, 0, j * 29 + (left + 29), top, 0);
            }
        }
        // The text clip is inset 3 pixels from the left and 1 from the top, so text never overlaps
        // the frame's left edge.
        int innerX = left + 3;
        int innerY = top + 1;
        int innerWidth = boxWidth - 4;
        Navigator.setClip(canvas, innerX, innerY, innerWidth, boxHeight);
        Boards.beginText(canvas);
        Boards.drawBorder(canvas, innerX, innerY, innerWidth, boxHeight);
        GameFont font;
        // A non-empty value is drawn in the default font. Only when the value is null or empty
        // does the placeholder show, in the focused font or the hint font.
        if (value != null && !StringDecoder.sameText(value, CallGate.emptyText())) {
            font = CallGate.defaultFont();
            AndroidCallHelper.drawString(font, canvas, shown, textX, textY, 0);
        } else if (placeholder != null) {
            font = focused ? Navigator.focusedFont() : AppUtils.hintFont();
            shown = placeholderText;
            AndroidCallHelper.drawString(font, canvas, shown, textX, textY, 0);
        }
        AndroidCallHelper.flushTexts(canvas);
        ActivityHelper.flush(canvas);
    }

    /**
     * Called once per tick. It advances the blink counter and runs the hold and repeat countdowns.
     */
    public void update() {
        this.pendingRedraw = true;
        this.tickCounter = tickCounterOf(this) + 1;
        int hold = holdTimerOf(this);
        if (hold > 0) {
            hold--;
            this.holdTimer = hold;
            // When the hold ends, the pending key is cleared and the word is re-masked, which
            // hides the character refreshWord had revealed. A repeat count of 1 is reset unless
            // the pending key was the back key.
            if (hold == 0) {
                if (AppHelper.repeatCountOf(this) == 1 && pendingKeyOf(this) != CallDispatcher.getBackKey()) {
                    this.repeatCount = 0;
                }
                this.pendingKey = -1984;
                rebuild(this);
            }
        }
        int timer = repeatTimerOf(this);
        // repeatTimer only counts down to 0. While it is above 0, draw keeps the cursor visible.
        if (timer > 0) {
            timer--;
            this.repeatTimer = timer;
        }
        // On a pointer release the field is hidden. A tap inside its rectangle calls onTapped,
        // once per frame at most.
        if (Navigator.isPointerDown() && CallDispatcher.isPointerReleased()) {
            this.visible = false;
            if (wordLimitOf() != CallGuards.currentFrame()
                    && AppHelper.checkRange(ActivityHelper.getX(this), CallGuards.getY(this), CallGate.getWidth(this),
                    Boards.getHeight(this))) {
                AppUtils.onTapped(this);
                modeValue = CallGuards.currentFrame();
            }
        }
    }

    public void draw(CanvasDrawer2 canvas) {
        Navigator.setClip(canvas, 0, 0, BillingState.getWidthLimit(), AppUtils.getBackColor());
        boolean active = checkActive(this);
        // In mode 2 the masked text is drawn, so the typed characters stay hidden.
        this.shownWord = CallDispatcher.getMode(this) == 2 ? prefixOf(this) : wordOf(this);
        int x = ActivityHelper.getX(this);
        int y = CallGuards.getY(this);
        // The box is 23 pixels high. Text starts at x+4 plus the scroll offset, and it is centred
        // vertically: with line height 13, textY = (23-13)/2 + y + 2 = y+7.
        CallDispatcher.drawBox(this, canvas, active, x, y, CallGate.getWidth(this), 23, scrollOffsetOf(this) + 4 + x, (23 - CallGate.lineHeightOf(CallGate.defaultFont())) / 2 + y + 2, shownWordOf(this), BillingState.getFlag(this));
        Navigator.setClip(canvas, ActivityHelper.getX(this) + 3, CallGuards.getY(this) + 1, CallGate.getWidth(this) - 4, 21);
        Boards.beginText(canvas);
        Boards.drawBorder(canvas, ActivityHelper.getX(this) + 3, CallGuards.getY(this) + 1, CallGate.getWidth(this) - 4, 21);
        CallDispatcher.setColor(canvas, 0);
        // Blinking text cursor
        if (checkActive(this) && Boards.canShowCursor(this) && holdTimerOf(this) == 0 && (repeatTimerOf(this) > 0 || tickCounterOf(this) / 5 % 3 == 0)) {
            CallDispatcher.setColor(canvas, -7833737);
            int scroll = scrollOffsetOf(this);
            int left = ActivityHelper.getX(this);
            int textWidth = CallGuards.measure(CallGate.defaultFont(), Boards.substring(shownWordOf(this), 0, caretOf(this)));
            int top = CallGuards.getY(this);
            int cursorHeight = pendingTicks();
            // The cursor x is the box text origin plus the width of the shown text up to the
            // caret. With height 20 it spans from top+4 down to top+24, since (23-20)/2 = 1.
            CallGuards.fillArea(canvas, scroll + 5 + left + textWidth - 1, (23 - cursorHeight) / 2 + top + 3, 1, cursorHeight);
        }
        AndroidCallHelper.flushTexts(canvas);
        ActivityHelper.flush(canvas);
        CallGate.drawBackground(canvas);
        String value = wordOf(this);
        // The hint glyph near the right edge appears only for a non-empty word in an active field.
        if (value != null && (AndroidCallHelper.length(value) > 0) && StringDecoder.canDraw() && active) {
                Navigator.drawHint(canvas, Navigator.getHintFont(), ActivityHelper.getX(this) + CallGate.getWidth(this) - 13, CallGuards.getY(this) + 11 + 3, 3);
        }
    }

    public String getWord() {
        return wordOf(this);
    }

    public void setDelay(int ticks) {
        this.pauseTicks = ticks;
        // Besides storing the pause, it resets a delay on this field to 500 through
        // AndroidCallHelper.
        AndroidCallHelper.resetDelay(this, 500);
    }

    public void setRepeatDelay(int ticks) {
        // The same field that configure sets, and show passes it to the native view as its limit.
        this.repeatDelay = ticks;
    }

    public void setWord(String value) {
        // A null value is ignored. Otherwise the caret moves to the end of the new word.
        if (value != null) {
            this.word = value;
            this.shownWord = value;
            rebuild(this);
            this.caret = AndroidCallHelper.length(value);
            AndroidCallHelper.moveCursor(this);
        }
    }

    public void clearWord() {
        this.word = CallGate.emptyText();
        this.caret = 0;
        AndroidCallHelper.moveCursor(this);
        rebuild(this);
    }

    public boolean handleKey(int code) {
        boolean handled = false;
        // Codes 8, -8 and 204 dismiss the field and report the key as handled.
        if (code != 8 && code != -8 && code != 204) {
            if (code >= 65 && code <= 122) {
                letterTyped = true;
                tickCount = 0;
            }
            // While shift is on, any code from 32 up is passed to holdOf and not handled, except a
            // repeated code 45, which replaces the character before the caret with '_'.
            if (AndroidCallHelper.isShift()) {
                if (code == 45) {
                    // A second code 45 counts only when the first is still pending and holdTimer
                    // is below the threshold. That path assumes the caret is past the start,
                    // because it uses caret-1.
                    if (code == pendingKeyOf(this) && holdTimerOf(this) < wordLimits()[AndroidCallHelper.limitIndex()]) {
                        StringBuilder builder = new StringBuilder();
                        Boards.append(builder, Boards.substring(wordOf(this), 0, caretOf(this) - 1));
                        Boards.appendChar(builder, '_');
                        String tail = wordOf(this);
                        Boards.append(builder, Boards.substring(tail, caretOf(this), AndroidCallHelper.length(tail)));
                        this.shownWord = this.word = AppUtils.asString(builder);
                        rebuild(this);
                        AndroidCallHelper.moveCursor(this);
                        this.pendingKey = -1984;
                        return handled;
                    }
                    this.pendingKey = 45;
                }
                if (code >= 32) {
                    holdOf(this, code);
                    return handled;
                }
            }
            // Each back key raises repeatCount, cycling 1, 2, 3 and then wrapping to 0. It sets a
            // one-tick hold, so update clears the pending key on the next tick.
            if (code == CallDispatcher.getBackKey()) {
                if ((this.repeatCount = AppHelper.repeatCountOf(this) + 1) > 3) {
                    this.repeatCount = 0;
                }
                this.holdTimer = 1;
                this.pendingKey = code;
            } else {
                // Code 42 ('*') becomes 58 and code 35 ('#') becomes 59, so both fall into the
                // 48–59 range handled with the digits.
                if (code == 42) {
                    code = 58;
                }
                if (code == 35) {
                    code = 59;
                }
                if (code >= 48 && code <= 59) {
                    // Modes 0, 2 and 3 pass the code to notifyCode. Mode 1 passes it to holdOf and
                    // starts a one-tick hold. Any other mode drops the digit but still reports it
                    // as handled.
                    int state = CallDispatcher.getMode(this);
                    if (state != 0 && state != 2 && state != 3) {
                        if (state == 1) {
                            holdOf(this, code);
                            this.holdTimer = 1;
                        }
                    } else {
                        notifyCode(this, code);
                    }
                } else {
                    this.pendingKey = -1984;
                    // Codes 14 and 15 move the caret left or right unless the field is locked, and
                    // they hold the cursor steady for 10 ticks. A successful move returns false.
                    // At either end nothing moves and the key counts as handled.
                    if (code == 14 && !BillingState.isLocked(this)) {
                        int position = caretOf(this);
                        if (position > 0) {
                            this.caret = position - 1;
                            AndroidCallHelper.moveCursor(this);
                            this.repeatTimer = 10;
                            return handled;
                        }
                    } else if (code == 15 && !BillingState.isLocked(this)) {
                        if (caretOf(this) < AndroidCallHelper.length(wordOf(this))) {
                            this.caret = caretOf(this) + 1;
                            AndroidCallHelper.moveCursor(this);
                            this.repeatTimer = 10;
                            return handled;
                        }
                    } else {
                        // Code 19 dismisses the field without reporting the key as handled. Any
                        // other code becomes the pending key.
                        if (code == 19) {
                            CallGuards.dismiss(this);
                            return handled;
                        }
                        this.pendingKey = code;
                    }
                }
                handled = true;
            }
        } else {
            CallGuards.dismiss(this);
            handled = true;
        }
        return handled;
    }

    /**
     * Adjusts scrollOffset so that the caret stays inside the field, then clamps the offset to 0
     * or below.
     */
    public void updateScroll() {
        this.shownWord = CallDispatcher.getMode(this) == 2 ? prefixOf(this) : wordOf(this);
        if (scrollOffsetOf(this) < 0) {
            int textWidth = CallGuards.measure(CallGate.defaultFont(), shownWordOf(this));
            int scroll = scrollOffsetOf(this);
            int fieldWidth = CallGate.getWidth(this);
            int pad = ActivityHelper.pad();
            // When scrolled text no longer reaches the right edge, it is right-aligned. With width
            // 100, pad 0, text 60 and scroll -20, 40 < 83 gives 100-10-60 = 30, which the final
            // clamp turns into 0.
            if (textWidth + scroll < fieldWidth - 4 - 13 - pad) {
                this.scrollOffset = fieldWidth - 10 - pad
                        - CallGuards.measure(CallGate.defaultFont(), shownWordOf(this));
            }
        }
        // If the caret falls at or left of the box start, the text is shifted so the caret sits 40
        // pixels in. With a caret width of 80 and scroll -90, -10 <= 0 gives -80+40 = -40.
        if (scrollOffsetOf(this) + CallGuards.measure(CallGate.defaultFont(),
                Boards.substring(shownWordOf(this), 0, caretOf(this))) <= 0) {
            this.scrollOffset = (this.scrollOffset = -CallGuards.measure(CallGate.defaultFont(),
                    Boards.substring(shownWordOf(this), 0, caretOf(this)))) + 40;
        } else {
            int scroll = scrollOffsetOf(this);
            int textWidth = CallGuards.measure(CallGate.defaultFont(),
                    Boards.substring(shownWordOf(this), 0, caretOf(this)));
            int fieldWidth = CallGate.getWidth(this);
            int pad = ActivityHelper.pad();
            // Near the right edge the caret is pulled back. With width 100, pad 0, a caret width
            // of 90 and scroll 0, 90 >= 68 gives 100-20-90-8 = -18.
            if (scroll + textWidth >= fieldWidth - 32 - pad) {
                this.scrollOffset = fieldWidth - 20 - pad - CallGuards.measure(CallGate.defaultFont(),
                        Boards.substring(shownWordOf(this), 0, caretOf(this))) - 8;
            }
        }
        if (scrollOffsetOf(this) > 0) {
            this.scrollOffset = 0;
        }
    }

    public void backspace() {
        // Removes the character before the caret. It does nothing at caret 0 or on an empty word.
        if (caretOf(this) > 0 && AndroidCallHelper.length(wordOf(this)) > 0) {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, Boards.substring(wordOf(this), 0, caretOf(this) - 1));
            String current = wordOf(this);
            Boards.append(builder, Boards.substring(current, caretOf(this), AndroidCallHelper.length(current)));
            this.word = AppUtils.asString(builder);
            this.caret = caretOf(this) - 1;
            AndroidCallHelper.moveCursor(this);
            rebuild(this);
        }
    }

    public void commit() {
        // Focus and visibility are set only when the field's rectangle passes checkRange.
        if (AppHelper.checkRange(ActivityHelper.getX(this), CallGuards.getY(this), CallGate.getWidth(this), Boards.getHeight(this))) {
                CallDispatcher.setFocus(this);
                InputView.keyboardOn = true;
                this.visible = true;
        }
    }

    public void onPause() {
    }

    public static int frame;

    public int mode;

    public void hide() {
        this.visible = false;
        InputView.keyboardOn = false;
    }

    // The native field's action key ends the input: its text becomes this field's word.
    public void onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The native text is copied in before the field is hidden and the native input is closed.
        CallGate.setText(this, view.getText().toString());
        game.Job.inputActive = false;
        hide();
        AppHelper.getActivity().closeInput();
    }

    /**
     * Sets the longest word the field accepts.
     */
    public void configure(int maxLength) {
        this.repeatDelay = maxLength;
    }

    public void finishInput() {
        // commit may set focus, but the hide that follows leaves the field not visible and the
        // keyboard flag off.
        commit();
        hide();
    }

    /**
     * Puts the caret after the last character.
     */
    public void moveCursor() {
        this.caret = this.word == null ? 0 : this.word.length();
    }

    public void reset() {
        clearWord();
        // clearWord already puts the caret at 0. Resetting the scroll also puts the text back at
        // the left edge.
        this.caret = 0;
        this.scrollOffset = 0;
    }

    public void tick() {
        this.tickCounter++;
    }

    public String getText() {
        // Returns the word directly, without the guard test that wordOf applies.
        return this.word;
    }

    public int getTextWidth() {
        // Measures the masked displayText, not the word. Outside mode 2 that is whatever
        // refreshWord last built, empty at first, and a null displayText gives 0.
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(textSize);
        return this.displayText == null ? 0 : (int) paint.measureText(this.displayText);
    }

    /**
     * Draws one key: a filled box (darker while shifted) with its label centred in it.
     */
    public void drawKeyButton(CanvasDrawer2 canvas, boolean shift, int x, int y, int width, int height, int fontSize, int icon, String label, String altLabel) {
        canvas.setColor(shift ? 0x808080 : 0xC0C0C0);
        canvas.fillRect(x, y, width, height);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setTextSize(fontSize);
        // altLabel replaces label only while shifted and when it is not null.
        canvas.drawScaledText(shift && altLabel != null ? altLabel : label, x + width / 2, y + height / 2, 0, paint);
    }

    public void setWord(int value) {
        // The number is converted with String.valueOf, so 42 becomes "42" with the caret at 2.
        setWord(String.valueOf(value));
    }

    public boolean active;
    public int baseX;
    public String bitmap;
    public boolean editable;
    public boolean focused;
    public int imageId;
    public int keyCount;
    public String label;
    public boolean selected;
    public long timer;
    public static boolean enabled;
    public static int keyHeight;
    public static int layout;
    public boolean paused;
    public int keyWidth;
    public int rowHeight;
    public boolean modal;
    public static int defaultPad;
    public String tag;
    public static boolean shift;
    public static int limitIndex;
}
