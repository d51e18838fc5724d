/*
 * Runs a menu of entries laid out as a horizontal row of fixed-width items that slide up from the
 * bottom of the screen, scroll by key, drag or fling, and slide back down when the menu closes.
 * load sets the layout and resets state. Each frame, updateState reads keys and pointer, tickScore
 * eases the scroll, advanceTurn moves the item slots and counts down timerState, and draw paints
 * the row. clearSelection then acts on the flags that closing left behind. Scroll targets and the
 * closing flag sit in static fields, so every instance shares them, and most fields are read
 * through the static accessors below.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.battle.GameScreen;

public class GameState {

    /**
     * Sized by load to one int per entry.
     */
    public static int[] slotBuffer;
    public SyncVector entries;
    public int maxTicks;

    public boolean ready;
    /**
     * Index of the highlighted entry; -1 means none, which touch mode starts with and any drag
     * movement sets.
     */
    public int selection;
    public int offsetX;
    /**
     * One flag per entry, sized by load and cleared there; advanceTurn closes the menu when the
     * countdown ends on an entry whose flag is false.
     */
    public boolean[] flags;
    public int offsetY;
    /**
     * Counts frames since a slide began; slot i moves only once this passes i, which staggers the
     * items left to right.
     */
    public int phaseCounter;
    public int fps;
    /**
     * Four times the gap between current and target scroll, computed each tick by tickScore.
     */
    int delta;
    private boolean activeFlag;
    /**
     * Leftover of the eased scroll step in sixteenths, carried to the next tick so small gaps
     * still close.
     */
    int progressValue;
    /**
     * Set when a touch lands while a fling is still moving, so that touch only stops the fling and
     * doesn't select or fling again.
     */
    private boolean hasPendingItem;
    private boolean isOver;
    private boolean flagB;
    public static int levelValue;
    CommandHandler pendingHandler = null;
    public static int timerValue;
    /**
     * Frame countdown: updateState sets it to 1, 2 or 10, and advanceTurn acts when it reaches
     * zero.
     */
    private int timerState;
    /**
     * Frames the pointer has been held during the current drag.
     */
    private int counterB;
    /**
     * Fling velocity in hundredths of a pixel per tick; tickScore adds a hundredth of it to the
     * target scroll and decays it.
     */
    private int hudOffset;
    /**
     * Pointer X at touch-down; -1000 marks that the press has already selected an item.
     */
    private int pressX;
    public static int scoreValue;
    public static int limitValue;
    public int scrollLimit;
    boolean needsRedraw;
    /**
     * Command run by key 12.
     */
    CommandHandler idleHandler = new CommandHandler(ActivityHelper.getIdleSource(), 0);

    // Encoded data for the bitmap paths, decoded by StringDecoder.decode
    private static final short[] encodedData = {
            626, 560, 572, 564, 563, 532, 560, 572, 570, 568, 626, 560, 548, 521, 568, 549, 553, 552, 559, 568, 623, 569, 575, 553, 528, 568,
            563, 552, 620, 627, 557, 563, 570, 1180, 1246, 1234, 1242, 1245, 1274, 1246, 1234, 1236, 1238, 1180, 1246, 1226, 1255, 1238,
            1227, 1223, 1222, 1217, 1238, 1153, 1239, 1233, 1223, 1278, 1238, 1245, 1222, 1153, 1181, 1219, 1245, 1236
    };
    /**
     * Java initialises static fields in textual order, so encodedData must stay above these lines;
     * otherwise getShortTable would return null here. The first bitmap uses entries 0 to 32 of the
     * table and the second uses entries 33 to 65, each decoded with its own key.
     */
    public static ImageBitmap iconBitmap = ActivityHelper.loadImage(StringDecoder.decode(getShortTable(), 0, 33, 605));
    public static ImageBitmap altBitmap = ActivityHelper.loadImage(StringDecoder.decode(getShortTable(), 33, 33, 1203));

    /**
     * Button placed 71 pixels from the right edge and near the bottom; a press on it dismisses the
     * menu just as key 13 does.
     */
    CommandHandler fallbackHandler = new CommandHandler(BillingState.getFallbackSource(),
            0, BillingState.getScreenWidth() - 71,
            AppUtils.getScreenHeight() - BillingState.getBarHeight() + 1);
    public static boolean paused;

    // Field accessors, each guarded by a check in another class
    public static int getPressX(Object obj) {
        return AppHelper.guardValue() > 0 ? 0 : ((GameState) obj).pressX;
    }
    public static boolean isNeedsRedraw(Object obj) {
        return Boards.guardValue() > 0 ? ((GameState) obj).needsRedraw : false;
    }
    public static CommandHandler getPendingHandler(Object obj) {
        return ActivityHelper.guardValue() < 0 ? ((GameState) obj).pendingHandler : null;
    }
    public static CommandHandler getIdleHandler(Object obj) {
        return CallGate.guardValue() > 0 ? null : ((GameState) obj).idleHandler;
    }
    public static short[] getShortTable() {
        // Gives the table that both bitmap paths are decoded from, or null when the guard is
        // negative.
        return AppUtils.guardValue() < 0 ? null : encodedData;
    }
    public static int[] getTokens(Object obj) {
        return TextCodec.guardValue() >= 0 ? ((GameState) obj).tokens : null;
    }
    public static boolean isActive(Object obj) {
        return AndroidCallHelper.guardValue() > 0 ? ((GameState) obj).activeFlag : false;
    }
    public static boolean isOver(Object obj) {
        return Navigator.guardValue() < 0 ? ((GameState) obj).isOver : false;
    }
    public static CommandHandler getFallbackHandler(Object obj) {
        return ActivityHelper.guardValue() > 0 ? null : ((GameState) obj).fallbackHandler;
    }
    public static boolean isPendingItem(Object obj) {
        return CallGate.guardValue() > 0 ? false : ((GameState) obj).hasPendingItem;
    }
    public static int getHudOffset(Object obj) {
        return ActivityHelper.guardValue() < 0 ? ((GameState) obj).hudOffset : 0;
    }
    public static boolean isFlagB(Object obj) {
        return StringDecoder.guardValue() > 0 ? ((GameState) obj).flagB : false;
    }
    public static int getCounterB(Object obj) {
        return Navigator.guardValue() < 0 ? ((GameState) obj).counterB : 0;
    }
    public static int getProgressValue(Object obj) {
        return AppHelper.guardValue() > 0 ? 0 : ((GameState) obj).progressValue;
    }
    public static int getTimerState(Object obj) {
        return BillingState.guardValue() < 0 ? ((GameState) obj).timerState : 0;
    }
    public static boolean isPaused(Object obj) {
        // paused is static, so this reads the flag shared by every instance, whatever object is
        // passed in.
        return StringDecoder.guardValue() > 0 ? ((GameState) obj).paused : false;
    }

    // Applies the fling velocity and eases the scroll position toward its target
    public void tickScore() {
        // A nonzero velocity is a fling in progress; it is applied only while no drag is active.
        int velocity = getHudOffset(this);
        if (velocity != 0 && !isActive(this)) {
            // Velocity 1000 moves the target 10 pixels this tick, then 9, then 8, as the decay
            // below takes effect.
            int offset = ActivityHelper.getTargetScroll() + velocity / 100;
            scoreValue = offset;
            if (offset < 0)
                scoreValue = 0;
            else {
                int viewWidth = CallDispatcher.getMaxScroll();
                if (offset > viewWidth)
                    scoreValue = viewWidth;
                else
                    levelValue = offset;
            }
            // Each tick keeps nine tenths of the speed, so 1000 becomes 900, then 810, and so on.
            // Once it falls inside ±100 it is zeroed, since the pixel step would round to nothing.
            int diff = velocity * 9 / 10;
            hudOffset = diff;
            if (diff < 100 && diff > -100)
                hudOffset = 0;
        }
        int current = BillingState.getCurrentScroll();
        int target = ActivityHelper.getTargetScroll();
        if (current != target && !isActive(this)) {
            // Fixed-point easing in sixteenths that moves a quarter of the gap each tick. With
            // target 100 and current 0: step 400 gives current 25 and remainder 0. Then the gap of
            // 75 gives 300, so current is 43 with remainder 12. Then 57*4+12=240 gives 58.
            delta = target - current << 2;
            int stepSize = delta + getProgressValue(this);
            progressValue = stepSize;
            levelValue = current + (stepSize >> 4);
            progressValue = stepSize & 0xf;
        }
    }

    public void onEvent(int eventType, Object parameter) {

    }

    public void handleRequest(SyncVector entries, int width) {
        CallDispatcher.initMenu(this, entries, width);
        needsRedraw = true;
    }

    public void updateState() {
        // Input is handled while the game is not blocked or not ready, the same test draw uses.
        boolean processing = !StringDecoder.isBlocked(CallGuards.getGame()) || !ActivityHelper.isReady(CallGuards.getGame());
        if (processing && AppHelper.isMenuReady(this) && !StringDecoder.isBusy(this)) {
            boolean interactionHandled = false;
            boolean[] touchPoints = CallGate.getKeyStates();
            // Key states 2 or 4 step the selection back, wrapping from the first entry to the
            // last.
            if (touchPoints[2] || touchPoints[4]) {
                selection = Boards.getSelection(this) - 1;
                interactionHandled = true;
                if (selection < 0)
                    selection = AndroidCallHelper.size(CallGate.getEntries(this)) - 1;
            } else if (touchPoints[8] || touchPoints[6]) {
                interactionHandled = true;
                selection = Boards.getSelection(this) + 1;
                if (selection > AndroidCallHelper.size(CallGate.getEntries(this)) - 1)
                    selection = 0;
            } else if (touchPoints[5]) {
                // With no pending command, the countdown is set to 2 so that advanceTurn acts two
                // frames later. A positive command id is sent to the game when the handler belongs
                // to it, and to this state otherwise.
                CommandHandler pending = getPendingHandler(this);
                if (pending == null)
                    timerState = 2;
                else if (AndroidCallHelper.getCommandId(pending) > 0) {
                    if (Boards.getOwner(pending) == CallGuards.getGame())
                        BillingState.dispatchCommand(CallGuards.getGame(), AndroidCallHelper.getCommandId(getPendingHandler(this)), CallDispatcher.getCommandArg(getPendingHandler(this)));
                    else
                        AppUtils.dispatchCommand(this, AndroidCallHelper.getCommandId(getPendingHandler(this)), CallDispatcher.getCommandArg(getPendingHandler(this)));
                }
            } else if (touchPoints[12] && !CallDispatcher.isLocked(CallGuards.getGame())) {
                if (StringDecoder.isBusy(this))
                    return;
                CommandHandler idle = getIdleHandler(this);
                int idleCommand = AndroidCallHelper.getCommandId(idle);
                if (idleCommand > 0)
                    AppUtils.dispatchCommand(this, idleCommand, CallDispatcher.getCommandArg(idle));
                else {
                    timerState = 2;
                }
                CallDispatcher.playSound(Navigator.getClickSound());
            } else if (!CallDispatcher.isLocked(CallGuards.getGame()) && !isNeedsRedraw(this) && (CallGate.getKeyStates()[13] || AppHelper.isPressed(getFallbackHandler(this)))) {
                if (StringDecoder.isBusy(this))
                    return;
                if (!isFlagB(this)) {
                    flagB = true;
                }
                paused = true;
                CallDispatcher.playSound(Navigator.getClickSound());
            }
            if (interactionHandled) {
                // Scrolls so the selected item lands near mid-screen. With width 240, item width
                // 60 and selection 3: 120-(180+60) gives -120, so the target is 120, capped at the
                // maximum scroll.
                int curLimit = BillingState.getScreenWidth() / 2 - (Boards.getSelection(this) * AppUtils.getItemWidth(this) + AppUtils.getItemWidth(this));
                int viewWidth = CallDispatcher.getMaxScroll();
                scoreValue = -curLimit;
                if (-curLimit > viewWidth)
                    scoreValue = viewWidth;
                if (ActivityHelper.getTargetScroll() < 0)
                    scoreValue = 0;
                // At the first or last item the current scroll jumps straight to the target
                // instead of easing.
                if (Boards.getSelection(this) == AndroidCallHelper.size(CallGate.getEntries(this)) - 1 || Boards.getSelection(this) == 0) {
                    levelValue = ActivityHelper.getTargetScroll();
                }
            }
            Overlay overlay = AppHelper.getOverlay(AndroidCallHelper.getMainView());
            boolean noOverlayHit;
            // A hit on a visible overlay goes to the overlay and stops the release below from
            // dismissing the menu.
            if (overlay != null && AppUtils.isVisible(overlay) &&
                    AppHelper.hitTest(Boards.getBounds(overlay), 0, AppHelper.getOverlayWidth(overlay) + 2, AppUtils.getOverlayHeight(overlay))) {
                CallGate.handleOverlay(AppHelper.getOverlay(AndroidCallHelper.getMainView()));
                noOverlayHit = false;
            } else {
                noOverlayHit = true;
            }
            // Pointer released outside the menu area
            boolean continueNow = !isNeedsRedraw(this) && Navigator.isPointerReleased() && !ActivityHelper.isPointerInside(CallGate.getOffsetX(this), AndroidCallHelper.getOffsetY(this), ActivityHelper.getVisibleWidth(this), CallGate.getItemHeight(this));
            // A release outside the row dismisses the menu only when no drag is active, the game
            // is not locked and no overlay took the hit; the touch state is reset first.
            if (continueNow && !isActive(this) && !CallDispatcher.isLocked(CallGuards.getGame()) && noOverlayHit) {
                if (StringDecoder.isBusy(this))
                    return;
                pressX = 0;
                counterB = 0;
                activeFlag = false;
                AppHelper.resetPointer();
                paused = true;
                flagB = true;
                CallDispatcher.playSound(Navigator.getClickSound());
            } else {
                if (CallGate.hasPointerEvent()) {
                    if (!isActive(this) && ActivityHelper.isPointerInside(CallGate.getOffsetX(this), AndroidCallHelper.getOffsetY(this), ActivityHelper.getVisibleWidth(this), CallGate.getItemHeight(this))) {
                        // Touch-down inside the row starts a drag: the whole X history is filled
                        // with the press position so that the first movement is measured from it,
                        // and any fling in progress is stopped.
                        for (int i = 0; i < getTokens(this).length; i++)
                            getTokens(this)[i] = CallGuards.getPointerX();
                        pressX = CallGuards.getPointerX();
                        activeFlag = true;
                        hasPendingItem = getHudOffset(this) != 0;
                        hudOffset = 0;
                    } else if (isActive(this)) {
                        counterB = getCounterB(this) + 1;
                        // After more than five held frames with the pointer still at its press X,
                        // the item under the pointer is selected. pressX is then set to -1000 so
                        // this happens only once.
                        if (counterB > 5) {
                            int pointerX = CallGuards.getPointerX();
                            if (getPressX(this) == pointerX && !isPendingItem(this)) {
                                pressX = -1000;
                                selection = (ActivityHelper.getTargetScroll() + pointerX - CallGate.getOffsetX(this)) / AppUtils.getItemWidth(this);
                            }
                        }
                        // Movement since the last frame; any movement clears the selection so the
                        // drag scrolls instead of choosing.
                        int temp = CallGuards.getPointerX() - getTokens(this)[0];
                        if (temp != 0 && Boards.getSelection(this) != -1)
                            selection = -1;
                        // Shifts the X history so index 0 holds the newest sample and higher
                        // indexes hold older ones.
                        for (int i = getTokens(this).length - 1; i > 0; i--) {
                            getTokens(this)[i] = getTokens(this)[i - 1];
                        }
                        getTokens(this)[0] = CallGuards.getPointerX();
                        scoreValue = ActivityHelper.getTargetScroll() - temp;
                        if (scoreValue < 0)
                            scoreValue = 0;
                        int viewWidth = CallDispatcher.getMaxScroll();
                        if (ActivityHelper.getTargetScroll() > viewWidth)
                            scoreValue = viewWidth;
                        int current = BillingState.getCurrentScroll();
                        // Past either end the row moves at half the pointer speed, so it lags
                        // behind the finger.
                        if (current < 0 || current > viewWidth)
                            levelValue = current - temp / 2;
                        else
                            levelValue = current - temp;
                        temp = -(AppUtils.getScreenHeight() / 3);
                    }
                }
                if (Navigator.isPointerReleased() && isActive(this)) {
                    int start = CallGuards.getPointerX();
                    int end = getTokens(this)[0];
                    GameScreen.pointerMoved = false;
                    int delta = AppUtils.abs(start - end);
                    // A tap is a release within 20 pixels of both the last sample and the press
                    // point that did not stop a fling. It selects the item under the pointer at
                    // the current scroll, and activation follows ten frames later.
                    if (delta < 20 && AppUtils.abs(CallGuards.getPointerX() - getPressX(this)) < 20 && !isPendingItem(this)) {
                        hudOffset = 0;
                        scoreValue = BillingState.getCurrentScroll();
                        pressX = -1000;
                        selection = (scoreValue + CallGuards.getPointerX() - CallGate.getOffsetX(this)) / AppUtils.getItemWidth(this);
                        counterB = 0;
                        timerState = 10;
                    } else if (Boards.getSelection(this) != -1 && getCounterB(this) > 5) {
                        counterB = 0;
                        timerState = 1;
                    } else if (Boards.getSelection(this) == -1 && !isPendingItem(this)) {
                        // A release out of range snaps the target back to 0 or the maximum;
                        // otherwise the drag becomes a fling.
                        int current = BillingState.getCurrentScroll();
                        if (current < 0) {
                            scoreValue = 0;
                        } else {
                            int viewWidth = CallDispatcher.getMaxScroll();
                            if (current > viewWidth) {
                                scoreValue = viewWidth;
                            } else {
                                // The sum telescopes to pointer X minus the oldest sample, which
                                // is the movement over the last three frames. Moving 30 pixels
                                // left gives -30, which is clamped to -10 and becomes velocity
                                // 1000, so the row keeps scrolling right.
                                int timeDiff = CallGuards.getPointerX() - getTokens(this)[0] + getTokens(this)[0] - getTokens(this)[1] + getTokens(this)[1] - getTokens(this)[2];
                                int offset;
                                if (timeDiff > 10)
                                    offset = 10;
                                else if (timeDiff < -10)
                                    offset = -10;
                                else
                                    offset = 0;
                                hudOffset = -offset * 100;
                            }
                        }
                    }
                    activeFlag = false;
                    counterB = 0;
                    GameScreen.pointerMoved = false;
                }
                // Pointer and key events are consumed here only on this branch, after drag
                // handling.
                CallGate.clearPointerEvent();
                AndroidCallHelper.clearKeys();
            }
        }
    }

    /**
     * The last three pointer X samples; the fling calculation reads indexes 0 to 2, so the array
     * must hold at least three.
     */
    private int[] tokens = new int[3];

    /**
     * Clears the dispatcher state, then selects the highlighted entry again if there is one.
     */
    public void refreshSlot() {
        CallDispatcher.clearState();
        int current = Boards.getSelection(this);
        if (current >= 0) {
            Handler2 entry = (Handler2) AndroidCallHelper.elementAt(CallGate.getEntries(this), current);
            if (entry != null) {
                CallDispatcher.selectEntry(entry);
            }
        }
    }

    public void advanceTurn() {
        StringDecoder.tick(this);
        if (isPaused(this)) {
            phaseCounter = Navigator.getPhaseCounter(this) + 1;
            // Closing: each slot still above the bottom drops by half its distance plus 2. A slot
            // 100 pixels up moves 52.
            for (int i = 0; i < ActivityHelper.getSlotY().length; i++) {
                int diff;
                if (ActivityHelper.getSlotY()[i] < AppUtils.getScreenHeight()) {
                    diff = AppUtils.getScreenHeight() - ActivityHelper.getSlotY()[i];
                    diff = (diff >> 1) + 2;
                    if (diff < 1)
                        diff = 1;
                    if (Navigator.getPhaseCounter(this) > i) {
                        ActivityHelper.getSlotY()[i] += diff;
                    }
                }
            }
            // The last slot starts moving last, so once it reaches the bottom every slot has left
            // the screen and the menu is closed.
            if (ActivityHelper.getSlotY()[ActivityHelper.getSlotY().length - 1] >= AppUtils.getScreenHeight()) {
                phaseCounter = 0;
                Boards.close(this);
            }
        } else {
            phaseCounter = Navigator.getPhaseCounter(this) + 1;
            for (int i = 0; i < ActivityHelper.getSlotY().length; i++) {
                int diff;
                // Opening: each slot rises by half its distance to the row's Y, at least 1 pixel.
                // A gap of 120 goes to 60, then 30, ending in 1-pixel steps, and never overshoots.
                if (ActivityHelper.getSlotY()[i] > AndroidCallHelper.getOffsetY(this)) {
                    diff = ActivityHelper.getSlotY()[i] - AndroidCallHelper.getOffsetY(this);
                    diff = diff >> 1;
                    if (diff < 1)
                        diff = 1;
                    if (Navigator.getPhaseCounter(this) > i) {
                        ActivityHelper.getSlotY()[i] -= diff;
                    }
                }
            }
            if (ActivityHelper.getSlotY()[ActivityHelper.getSlotY().length - 1] <= AndroidCallHelper.getOffsetY(this)) {
                phaseCounter = 0;
            }
        }
        // A nonzero fade value sets timerValue to half of it, floored at 0.
        int delta = CallDispatcher.getFadeValue();
        if (delta != 0) {
            timerValue = delta >> 1;
            if (timerValue < 0)
                timerValue = 0;
        }
        if (!StringDecoder.isBusy(this)) {
            // The countdown runs only while not busy. At zero, an entry whose flag is false starts
            // the closing slide with isOver set; otherwise, or with no selection, the selection is
            // activated.
            if (getTimerState(this) > 0) {
                timerState = getTimerState(this) - 1;
                if (timerState == 0) {
                    if (Boards.getSelection(this) >= 0 && !AppHelper.getFlags(this)[Boards.getSelection(this)]) {
                        paused = true;
                        isOver = true;
                        AndroidCallHelper.getMainView().activeMenu = null;
                    } else {
                        AppHelper.activateSelection(this);
                    }
                }
            }
        }
    }

    /**
     * Reports whether the slide is still running, judged by the last slot alone, since the stagger
     * makes it finish last.
     */
    public boolean hasPendingUpdate() {
        if (isPaused(this)) {
            if (ActivityHelper.getSlotY()[ActivityHelper.getSlotY().length - 1] < AppUtils.getScreenHeight())
                return true;
        } else if (ActivityHelper.getSlotY()[ActivityHelper.getSlotY().length - 1] > AndroidCallHelper.getOffsetY(this)) {
            return true;
        }
        return false;
    }

    public void clearSelection() {
        paused = false;
        ready = false;
        CallDispatcher.clearState();
        // flagB, set by a dismiss, clears the main and secondary menus and the pending fighter
        // action without selecting anything.
        if (isFlagB(this)) {
            AndroidCallHelper.getMainView().activeMenu = null;
            Fighter.pendingAction = null;
            BoardView obj = CallGate.getSecondaryView();
            if (obj != null && AppHelper.getOverlay(obj) != null) {
                obj.activeMenu = null;
            }
        } else {
            // isOver, set when the countdown ends on an entry, clears the menus, plays the click
            // and selects the chosen entry.
            if (isOver(this)) {
                AndroidCallHelper.getMainView().activeMenu = null;
                BoardView obj = CallGate.getSecondaryView();
                if (obj != null && AppHelper.getOverlay(obj) != null) {
                    obj.activeMenu = null;
                }
                if (Boards.getSelection(this) >= 0) {
                    Handler2 entry = (Handler2) AndroidCallHelper.elementAt(CallGate.getEntries(this), Boards.getSelection(this));
                    if (entry != null) {
                        CallDispatcher.playSound(Navigator.getClickSound());
                        CallDispatcher.selectEntry(entry);
                    }
                }
            }
        }
    }

    public void load(SyncVector entries, int targetScore) {
        // An already active menu is left as it is.
        if (AppHelper.isMenuReady(this)) {

        } else {
            paused = false;
            isOver = false;
            flagB = false;
            phaseCounter = 0;

            // A lone entry whose label matches the skip label is selected at once, and the menu is
            // not shown.
            if (AndroidCallHelper.size(entries) == 1) {
                selection = 0;
                Handler2 entry = (Handler2) AndroidCallHelper.elementAt(entries, 0);
                if (entry != null && StringDecoder.matches(Boards.getLabel(entry), CallDispatcher.getSkipLabel())) {
                    CallDispatcher.selectEntry(entry);
                    ready = false;
                    AppUtils.refresh();
                    return;
                }
            }
            AndroidCallHelper.preloadSound(Navigator.getClickSound());
            flags = new boolean[AndroidCallHelper.size(entries)];
            for (int a = 0; a < AppHelper.getFlags(this).length; a++) {
                AppHelper.getFlags(this)[a] = false;
            }
            needsRedraw = false;
            Overlay.active = null;
            Boards.resetAnimation(Boards.getFirstAnimation());
            Boards.resetAnimation(Boards.getSecondAnimation());
            CallDispatcher.clearState();
            if (AndroidCallHelper.size(entries) != 0) {
                this.entries = entries;

                // Each item is 60 x 60: maxTicks is the item width, fps its height.
                maxTicks = 60;
                fps = 60;
                for (int i = 0; i < AndroidCallHelper.size(entries); i++) {
                    Handler2 item = (Handler2) AndroidCallHelper.elementAt(entries, i);
                    item.highlighted = false;
                    CallGuards.prepareText(CallGate.getFont(), Boards.getLabel(item));
                    item.lines = Navigator.wrapText(CallGate.getFont(), Boards.getLabel(item), AppUtils.getItemWidth(this) - 10);
                }

                slotBuffer = new int[AndroidCallHelper.size(entries)];
                // Centres the row and clamps it at 1. With width 240 and item width 60, three
                // items give (240-180)/2=30, while five give -30, which becomes 1.
                offsetX = (BillingState.getScreenWidth() - AndroidCallHelper.size(entries) * AppUtils.getItemWidth(this)) / 2;
                if (offsetX < 1)
                    offsetX = 1;

                offsetY = AppUtils.getScreenHeight() - CallGate.getItemHeight(this) - (AndroidCallHelper.getFontHeight() + 1) - 1;
                if (StringDecoder.isTouchMode())
                    offsetY -= 3;
                offsetY = AndroidCallHelper.getOffsetY(this) + 1 + 26;
                // Every slot starts at the bottom edge so that advanceTurn slides the row up into
                // view.
                for (int i = 0; i < ActivityHelper.getSlotY().length; i++) {
                    ActivityHelper.getSlotY()[i] = AppUtils.getScreenHeight();
                }
                ready = true;
                selection = 0;
                // Scroll range beyond the screen: five items of 60 on a 240-wide screen give 60,
                // and a row that fits gives 0.
                limitValue = AndroidCallHelper.size(CallGate.getEntries(this)) * AppUtils.getItemWidth(this) - BillingState.getScreenWidth();
                if (limitValue < 0)
                    limitValue = 0;
                scoreValue = 0;
                levelValue = 0;
                timerValue = 50;
                // Width of the row less one pixel, capped two pixels short of the screen width.
                scrollLimit = AndroidCallHelper.size(entries) * AppUtils.getItemWidth(this) - 1;
                if (scrollLimit > BillingState.getScreenWidth() - 2)
                    scrollLimit = BillingState.getScreenWidth() - 2;
                if (StringDecoder.isTouchMode())
                    selection = -1;
            }
        }
    }

    public void start(SyncVector entries, int offsetX, int offsetY) {
        CallDispatcher.initMenu(this, entries, 0);
        this.offsetX = offsetX;
        this.offsetY = offsetY;

        // Steps the menu up 2 pixels at a time until AndroidCallHelper.getOffsetY plus the item
        // height fits within the screen height.
        while (AndroidCallHelper.getOffsetY(this) + CallGate.getItemHeight(this) > AppUtils.getScreenHeight())
            this.offsetY = AndroidCallHelper.getOffsetY(this) - 2;
    }

    public void draw(CanvasDrawer2 g) {
        if (!StringDecoder.isBlocked(CallGuards.getGame()) || !ActivityHelper.isReady(CallGuards.getGame())) {
            // Clears any existing translation, then shifts by the current scroll so items can be
            // placed at their row positions.
            CallGuards.translate(g, -CallGuards.getTranslateX(g), -ActivityHelper.getTranslateY(g));
            CallGuards.translate(g, -BillingState.getCurrentScroll(), 0);
            for (int i = 0; i < AndroidCallHelper.size(CallGate.getEntries(this)); i++) {
                ImageBitmap srcImage;
                int x, y;
                if (i == Boards.getSelection(this)) {
                    srcImage = StringDecoder.getSelectedImage();
                    x = CallGate.getOffsetX(this) + AppUtils.getItemWidth(this) * i + 1;
                    y = ActivityHelper.getSlotY()[i];
                } else {
                    srcImage = BillingState.getNormalImage();
                    x = CallGate.getOffsetX(this) + AppUtils.getItemWidth(this) * i + 1;
                    y = ActivityHelper.getSlotY()[i];
                }
                Navigator.drawImage(g, srcImage, x, y + 1, 0);

                String[] labels;
                BitmapFont font;
                String[] items = Boards.getLines((Handler2) AndroidCallHelper.elementAt(CallGate.getEntries(this), i));
                if (items == null) {
                    labels = new String[1];
                    labels[0] = Boards.getLabel((Handler2) AndroidCallHelper.elementAt(CallGate.getEntries(this), i));
                } else {
                    labels = items;
                }

                int yOffset = ActivityHelper.getSlotY()[i];
                // Centres the label lines at 14 pixels each: a 60-pixel item with two lines starts
                // them 16 pixels down.
                yOffset += (CallGate.getItemHeight(this) - labels.length * 14) / 2;
                for (int j = 0; j < labels.length; j++) {
                    if (i == Boards.getSelection(this)) {
                        font = CallDispatcher.getSelectedFont();
                    } else {
                        font = CallGuards.getNormalFont();
                    }
                    // Text is placed at the horizontal centre of its item.
                    AndroidCallHelper.drawString(font, g, labels[j], CallGate.getOffsetX(this) + AppUtils.getItemWidth(this) * i + AppUtils.getItemWidth(this) / 2, yOffset + 1 + j * 14, 2);
                }
            }
            // Undoes both translations so later drawing starts from the origin.
            CallGuards.translate(g, -CallGuards.getTranslateX(g), -ActivityHelper.getTranslateY(g));
        }
    }

    /**
     * Shows the entries as this state's menu (the width is unused, as in load).
     */
    public void initMenu(SyncVector entries, int width) {
        load(entries, width);
    }

    public static void showMenu(String title, SyncVector entries, int width) {
        // Sends the entries to the shared game state's handleRequest, which loads them and sets
        // needsRedraw.
        ScreenManager.getGameState().handleRequest(entries, width);
    }

    public void tick() {
        tickScore();
    }

    public void activateSelection() {
        onEvent(selection, null);
    }

    public void reset() {
        clearSelection();
    }

    public void close() {
        // ready is cleared after clearSelection has run.
        clearSelection();
        ready = false;
    }

    public static boolean isPointerInside(int x, int y, int width, int height) {
        // Half-open bounds test on the touch-down point: with x 10 and width 60, 10 to 69 is
        // inside and 70 is outside.
        return GameScreen.downX >= x && GameScreen.downX < x + width && GameScreen.downY >= y && GameScreen.downY < y + height;
    }

    /**
     * Draws the three header buttons that exist.
     */
    public void drawHeader(CanvasDrawer2 canvas, Handler2 left, Handler2 center, Handler2 right) {
        if (left != null) left.draw(canvas);
        if (center != null) center.draw(canvas);
        if (right != null) right.draw(canvas);
    }

    public int countValue;
    public static int count;
    public static MenuScreen currentMenu;
    public static boolean dialogOpen;
    public static int[] values;
    public EventSink request;
    public boolean blocked;
    public boolean busy;
    public static int fontHeight;
    public static Object firstAnimation;
    public static Object secondAnimation;
    public int stateId;
}
