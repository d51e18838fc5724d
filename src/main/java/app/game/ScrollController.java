/*
 * Turns touch input into pixel scrolling for a list or grid, with drag, fling, eased following and
 * item selection. Each frame, compute (vertical) or computeAlt (horizontal) reads the touch state
 * and moves the scroll position by the finger's movement, tracked in a three-entry history. On
 * release, it either selects the item under the finger or starts a fling. tick then slows the
 * fling and moves the target coordinates toward the scroll position in sixteenths of a pixel. init
 * sets the geometry and limits before use, and getCurrentState picks the axis and returns the
 * outcome as a ScrollState.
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

public class ScrollController {
    public int mScrollX;        // current scroll X (pixels)
    public int mScrollY;        // current scroll Y (pixels)
    public int mTargetY;        // eased scroll Y that follows mScrollY
    public int mTargetX;        // eased scroll X that follows mScrollX
    public int mDeltaX;         // (scroll X - eased X) << 2
    public int mDeltaY;         // (scroll Y - eased Y) << 2
    public int mFracX;          // fractional part X: (deltaX + fraction) & 0xf
    public int mFracY;          // fractional part Y: (deltaY + fraction) & 0xf
    public int mTargetOffset;   // selected item index, -1 when none
    public int mHeight;
    public int mItemSize;
    public int mLeft;
    public int mWidth;
    /**
     * Largest allowed scroll in pixels; init sets it and replaces a negative result with zero.
     */
    public int mMaxScrollY;
    public int mMaxScrollX;
    public int mTop;
    public int mSpan;           // columns
    public boolean mVertical = true;

    private int mFrameCount;    // frames counted while dragging
    private int mDownPos;       // touch position at press, -1000 once the press is handled
    private int mVelocity;      // scroll velocity (fling)
    private int[] mHistory = new int[3];  // touch position history
    public boolean mDragging;     // true while finger is down

    /**
     * Set at press when a fling velocity was still nonzero; as read through hasVelocity, it blocks
     * hold and tap selection and the start of a new fling for that press.
     */
    public boolean mHasVelocity;


    /**
     * Static entry points such as this one, and the field readers below, act only when their guard
     * check passes; otherwise they return null or 0 instead of touching the instance.
     */
    public static ScrollState computeState(Object data, boolean drag) {
        if (ScrollGuard.guard() > 0)
            return ((ScrollController) data).compute(drag);
        return null;
    }

    public static int getDownPos(Object data) {
        if (AndroidCallHelper.guard() >= 0)
            return ((ScrollController) data).mDownPos;
        return 0;
    }

    public static int[] getHistory(Object data) {
        if (AppHelper.guard() <= 0)
            return ((ScrollController) data).mHistory;
        return null;
    }

    public static int getFrameCount(Object data) {
        if (Boards.guard() >= 0)
            return ((ScrollController) data).mFrameCount;
        return 0;
    }

    public static int getVelocity(Object data) {
        if (BillingState.guard() < 0)
            return ((ScrollController) data).mVelocity;
        return 0;
    }

    public static ScrollState computeAltState(Object data) {
        if (StringDecoder.guard() >= 0)
            return ((ScrollController) data).computeAlt();
        return null;
    }

    /**
     * Handles one frame of the vertical axis; drag true makes the selection follow the finger's
     * row while dragging, and the selection is not cleared on press.
     */
    private ScrollState compute(boolean drag) {
        boolean didUpdate = false;
        int a = Boards.getLeft(this);
        int b = StringDecoder.getTop(this);
        int w = ScrollAccess.getWidth(this);
        int h = AppHelper.getHeight(this);
        // A new press counts only inside the rectangle read as left, top, width and height;
        // filling the history with the press Y makes the first frame's delta zero.
        if (CallGate.isTouchDown()) {
            if (!BillingState.isDragging(this) && ScrollAccess.isTouchInside(a, b, w, h)) {
                for (int i = 0; i < getHistory(this).length; i++)
                    getHistory(this)[i] = CallGate.getTouchY();
                mDownPos = CallGate.getTouchY();
                mDragging = true;
                if (!drag)
                    mTargetOffset = -1;
                // Remembers whether a fling was running, then stops it so the finger catches the
                // list where it is.
                mHasVelocity = getVelocity(this) != 0;
                mVelocity = 0;
            } else if (BillingState.isDragging(this)) {
                mFrameCount = getFrameCount(this) + 1;
                // Hold-to-select applies only after more than five drag frames with the finger
                // exactly at the press Y; setting mDownPos to -1000 marks the press as handled so
                // it fires once.
                if (mFrameCount > 5) {
                    int downPos = getDownPos(this);
                    int now = CallGate.getTouchY();
                    // finger held still: select the item under it
                    if (downPos == now && !AppHelper.hasVelocity(this)) {
                        mDownPos = -1000;
                        int columns = AppUtils.getColumns(this);
                        if (columns > 1) {
                            int scrollY = Navigator.getScrollY(this);
                            int dbSz = ScrollAccess.getItemSize(this);
                            // Grid index is columns times row plus column; e.g. item size 50, 3
                            // columns, top and left 0, scroll 20, touch (70,130) gives row
                            // 150/50=3, column 70/50=1, index 10.
                            mTargetOffset = columns * ((now + scrollY - b) / dbSz) + (Boards.getScrollX(this) + CallGuards.getTouchX() - a) / dbSz;
                        } else {
                            mTargetOffset = (Navigator.getScrollY(this) + now - b) / ScrollAccess.getItemSize(this);
                        }
                    }
                }
                int touchY = CallGate.getTouchY();
                int[] history = getHistory(this);
                // Movement since the previous frame; a finger moving down by 8 lowers the scroll
                // by 8, so content follows the finger.
                int histDelta = touchY - history[0];
                if (!drag) {
                    if (histDelta != 0 && CallDispatcher.getTargetOffset(this) != -1)
                        mTargetOffset = -1;
                } else {
                    mTargetOffset = (touchY + Navigator.getScrollY(this) - b) / ScrollAccess.getItemSize(this);
                }
                // Shifts older samples back so index 0 always holds the newest touch Y.
                for (int i = history.length - 1; i > 0; i--) {
                    int[] shifted = getHistory(this);
                    shifted[i] = shifted[i - 1];
                }
                getHistory(this)[0] = CallGate.getTouchY();
                mScrollY = Navigator.getScrollY(this) - histDelta;
                // Clamps the new scroll to 0 and the maximum, read through the accessors after the
                // lower clamp.
                if (mScrollY < 0) mScrollY = 0;
                int scrollYLeft = Navigator.getScrollY(this);
                int maxY = CallGate.getMaxScrollY(this);
                if (scrollYLeft > maxY) mScrollY = maxY;
                int tY = BillingState.getTargetY(this);
                // The eased Y moves by the full delta inside the scroll range but only half as far
                // once it is already past either end, e.g. a delta of 10 moves it 5.
                mTargetY = tY - (tY < 0 || tY > maxY ? histDelta / 2 : histDelta);
            }
        }
        if (Navigator.isTouchUp() && BillingState.isDragging(this)) {
            int touchY = CallGate.getTouchY();
            int lastY = getHistory(this)[0];
            GameScreen.touchActive = false;
            // A tap is a release that moved less than 20 pixels since the last frame and from the
            // press, with no fling running at press.
            if (AppUtils.abs(touchY - lastY) < 20
                    && AppUtils.abs(CallGate.getTouchY() - getDownPos(this)) < 20
                    && !AppHelper.hasVelocity(this)) {
                mVelocity = 0;
                // Snaps the scroll to the eased Y before computing the index, so the hit is tested
                // against what was last drawn.
                int scrollY = BillingState.getTargetY(this);
                mScrollY = scrollY;
                mDownPos = -1000;
                int columns = AppUtils.getColumns(this);
                int offset;
                if (columns > 1) {
                    int now = CallGate.getTouchY();
                    int dbSz = ScrollAccess.getItemSize(this);
                    offset = (scrollY + now - b) / dbSz * columns + (Boards.getScrollX(this) + CallGuards.getTouchX() - a) / dbSz;
                } else {
                    offset = (scrollY + CallGate.getTouchY() - b) / ScrollAccess.getItemSize(this);
                }
                mTargetOffset = offset;
                mFrameCount = 0;
                didUpdate = true;
            } else {
                int pos = CallDispatcher.getTargetOffset(this);
                // With no held selection, or five frames or fewer of dragging, the release may
                // fling and reports no selection; otherwise a held selection is confirmed.
                if (pos == -1 || getFrameCount(this) <= 5) {
                    if ((pos == -1 && !AppHelper.hasVelocity(this)) || (drag && pos != -1 && !AppHelper.hasVelocity(this))) {
                        int scrollY = BillingState.getTargetY(this);
                        if (scrollY < 0) mScrollY = 0;
                        else {
                            int scrollYLeft = CallGate.getMaxScrollY(this);
                            if (scrollY > scrollYLeft) mScrollY = scrollYLeft;
                            else {
                                scrollYLeft = CallGate.getTouchY();
                                int[] history = getHistory(this);
                                // The three differences add up to the current Y minus history[2],
                                // the travel over the last three frames; e.g. 25 caps to 10 and
                                // gives velocity -1000, which tick turns into 10 pixels per frame.
                                int dbSz = (scrollYLeft - history[0]) + (history[0] - history[1]) + (history[1] - history[2]);
                                int offset = 0;
                                if (dbSz > 10) offset = 10;
                                else if (dbSz < -10) offset = -10;
                                mVelocity = -offset * 100;
                            }
                        }
                    }
                    didUpdate = false;
                } else {
                    mFrameCount = 0;
                    didUpdate = true;
                }
            }
            // Ends the drag on every release, whatever branch ran, so the next press starts fresh.
            mDragging = false;
            mFrameCount = 0;
            GameScreen.touchActive = false;
        }
        // position carries the current selection or -1, selected is true only on a release that
        // selected, and dragging reflects the state after this frame.
        ScrollState state = new ScrollState();
        state.position = CallDispatcher.getTargetOffset(this);
        state.selected = didUpdate;
        state.dragging = BillingState.isDragging(this);
        return state;
    }

    /**
     * Horizontal counterpart of compute using touch X; it has no drag-select mode and treats the
     * items as one row.
     */
    private ScrollState computeAlt() {
        boolean selected = true;
        boolean didUpdate = false;
        int a = Boards.getLeft(this);
        int b = StringDecoder.getTop(this);
        int w = ScrollAccess.getWidth(this);
        int h = AppHelper.getHeight(this);
        if (CallGate.isTouchDown()) {
            if (!BillingState.isDragging(this) && ScrollAccess.isTouchInside(a, b, w, h)) {
                for (int i = 0; i < getHistory(this).length; i++)
                    getHistory(this)[i] = CallGuards.getTouchX();
                mDownPos = CallGuards.getTouchX();
                mDragging = true;
                mTargetOffset = -1;
                mHasVelocity = getVelocity(this) != 0;
                mVelocity = 0;
            } else if (BillingState.isDragging(this)) {
                mFrameCount = getFrameCount(this) + 1;
                if (mFrameCount > 5) {
                    int downPos = getDownPos(this);
                    int now = CallGuards.getTouchX();
                    // finger held still: select the item under it
                    if (downPos == now && !AppHelper.hasVelocity(this)) {
                        mDownPos = -1000;
                        // Single-row index, e.g. scroll X 100, touch X 30, left 0, item size 50
                        // gives (100+30)/50 = 2.
                        mTargetOffset = (Boards.getScrollX(this) + now - a) / ScrollAccess.getItemSize(this);
                    }
                }
                int touchX = CallGuards.getTouchX();
                int[] history = getHistory(this);
                int tmp = touchX - history[0];
                if (tmp != 0 && CallDispatcher.getTargetOffset(this) != -1)
                    mTargetOffset = -1;
                for (int i = history.length - 1; i > 0; i--) {
                    int[] shifted = getHistory(this);
                    shifted[i] = shifted[i - 1];
                }
                getHistory(this)[0] = CallGuards.getTouchX();
                mScrollX = Boards.getScrollX(this) - tmp;
                if (mScrollX < 0) mScrollX = 0;
                int scrollXLeft = Boards.getScrollX(this);
                int maxX = Navigator.getMaxScrollX(this);
                if (scrollXLeft > maxX) mScrollX = maxX;
                int tX = Navigator.getTargetX(this);
                mTargetX = tX - (tX < 0 || tX > maxX ? tmp / 2 : tmp);
            }
        }
        if (Navigator.isTouchUp() && BillingState.isDragging(this)) {
            int touchX = CallGuards.getTouchX();
            int lastX = getHistory(this)[0];
            GameScreen.touchActive = false;
            if (AppUtils.abs(touchX - lastX) < 20
                    && AppUtils.abs(CallGuards.getTouchX() - getDownPos(this)) < 20
                    && !AppHelper.hasVelocity(this)) {
                mVelocity = 0;
                // Snaps the scroll X to the eased X, then selects using that value.
                int scrollXLeft = mScrollX = Navigator.getTargetX(this);
                mDownPos = -1000;
                mTargetOffset = (scrollXLeft + CallGuards.getTouchX() - a) / ScrollAccess.getItemSize(this);
                mFrameCount = 0;
            } else {
                int pos = CallDispatcher.getTargetOffset(this);
                if (pos == -1 || getFrameCount(this) <= 5) {
                    if (pos == -1 && !AppHelper.hasVelocity(this)) {
                        int scrollX = Navigator.getTargetX(this);
                        if (scrollX < 0) mScrollX = 0;
                        else {
                            int maxX = Navigator.getMaxScrollX(this);
                            if (scrollX > maxX) mScrollX = maxX;
                            else {
                                int now = CallGuards.getTouchX();
                                int[] history = getHistory(this);
                                int dbSz = (now - history[0]) + (history[0] - history[1]) + (history[1] - history[2]);
                                int offset = 0;
                                if (dbSz > 10) offset = 10;
                                else if (dbSz < -10) offset = -10;
                                mVelocity = -offset * 100;
                            }
                        }
                    }
                    // Only the fling-or-nothing path reports no selection; a tap or a held
                    // selection leaves selected true.
                    selected = false;
                } else {
                    mFrameCount = 0;
                }
            }
            mDragging = false;
            mFrameCount = 0;
            GameScreen.touchActive = false;
            // didUpdate changes only on release, so frames without a release report no selection.
            didUpdate = selected;
        }
        ScrollState state = new ScrollState();
        state.position = CallDispatcher.getTargetOffset(this);
        state.selected = didUpdate;
        state.dragging = BillingState.isDragging(this);
        return state;
    }

    /**
     * Must run before scrolling; vertical rows are the count divided by columns, rounded up, e.g.
     * 10 items, 3 columns, size 50, height 150 gives 4*50-150 = 50. The horizontal limit uses
     * columns times size and ignores count.
     */
    public void init(int count, int itemSize, int left, int top, int width, int height, boolean vertical, int columns) {
        mLeft = left;
        mTop = top;
        mItemSize = itemSize;
        mWidth = width;
        mHeight = height;
        mVertical = vertical;
        mSpan = columns;
        if (vertical) {
            int base = count / columns;
            mMaxScrollY = (count % columns != 0 ? base + 1 : base) * itemSize - height;
        } else {
            mMaxScrollX = columns * itemSize - width;
        }
        // Content smaller than the view yields a negative limit, which becomes 0 so no scrolling
        // is allowed.
        if (CallGate.getMaxScrollY(this) < 0) mMaxScrollY = 0;
        if (Navigator.getMaxScrollX(this) < 0) mMaxScrollX = 0;
    }

    /**
     * Per-frame update, separate from touch handling: first it advances any fling, then it eases
     * both target coordinates unless a drag is active.
     */
    public void tick() {
        int deltaTarget;
        int newTarget;
        int vel = getVelocity(this);
        if (vel != 0 && !BillingState.isDragging(this)) {
            if (Boards.isVertical(this)) {
                // Fling moves velocity/100 pixels per frame; at either end the scroll clamps and
                // the target is left for the easing below.
                mScrollY = Navigator.getScrollY(this) + vel / 100;
                if (mScrollY < 0) mScrollY = 0;
                else {
                    deltaTarget = CallGate.getMaxScrollY(this);
                    if (mScrollY > deltaTarget) mScrollY = deltaTarget;
                    else mTargetY = mScrollY;
                }
            } else {
                mScrollX = Boards.getScrollX(this) + vel / 100;
                if (mScrollX < 0) mScrollX = 0;
                else {
                    deltaTarget = Navigator.getMaxScrollX(this);
                    if (mScrollX > deltaTarget) mScrollX = deltaTarget;
                    else mTargetX = mScrollX;
                }
            }
            // Decays by a tenth each frame, 1000, 900, 810, and so on, and stops once the
            // magnitude falls below 100.
            mVelocity = vel * 9 / 10;
            if (mVelocity < 100 && mVelocity > -100) mVelocity = 0;
        }
        deltaTarget = Navigator.getTargetX(this);
        int tgt = Boards.getScrollX(this);
        if (deltaTarget != tgt && !BillingState.isDragging(this)) {
            // Moves a quarter of the remaining gap, kept in sixteenths with a remainder; e.g.
            // target 0, scroll 40: (40<<2)=160, 160>>4=10 pixels, remainder 0.
            mDeltaX = (tgt - deltaTarget) << 2;
            newTarget = mDeltaX + AppUtils.getFracX(this);
            mFracX = newTarget;
            mTargetX = deltaTarget + (mFracX >> 4);
            // Keeps the low four bits so sub-pixel progress carries to the next frame; with a gap
            // of 5 each step is 20 sixteenths, so the target moves 1 pixel and keeps 4 toward the
            // next step.
            mFracX &= 15;
        }
        deltaTarget = BillingState.getTargetY(this);
        tgt = Navigator.getScrollY(this);
        if (deltaTarget != tgt && !BillingState.isDragging(this)) {
            mDeltaY = (tgt - deltaTarget) << 2;
            newTarget = mDeltaY + AndroidCallHelper.getFracY(this);
            mFracY = newTarget;
            mTargetY = deltaTarget + (mFracY >> 4);
            mFracY &= 15;
        }
    }

    /**
     * Chooses the vertical or horizontal handler by orientation and always passes drag false for
     * the vertical one.
     */
    public ScrollState getCurrentState() {
        return Boards.isVertical(this) ? computeState(this, false) : computeAltState(this);
    }

    /**
     * Resets positions, easing remainders, limits and view size, but leaves item size, origin,
     * columns, velocity, drag state and history as they were.
     */
    public void clear() {
        mScrollX = 0;
        mScrollY = 0;
        mTargetY = 0;
        mTargetX = 0;
        mDeltaX = 0;
        mDeltaY = 0;
        mFracX = 0;
        mFracY = 0;
        mMaxScrollX = 0;
        mMaxScrollY = 0;
        mWidth = 0;
        mHeight = 0;
    }

    /**
     * Places the given pixel offset in the middle of the view, e.g. height 300 and item size 50
     * give 125, so offset 500 scrolls to 375 before clamping to the range.
     */
    public void centerOn(int dragonballOffset) {
        if (Boards.isVertical(this)) {
            int halfView = (AppHelper.getHeight(this) - ScrollAccess.getItemSize(this)) / 2;
            mScrollY = dragonballOffset - halfView;
            if (mScrollY < 0) mScrollY = 0;
            int scrollY = Navigator.getScrollY(this);
            int maxScroll = CallGate.getMaxScrollY(this);
            if (scrollY > maxScroll) mScrollY = maxScroll;
        } else {
            int halfView = (ScrollAccess.getWidth(this) - ScrollAccess.getItemSize(this)) / 2;
            mScrollX = dragonballOffset - halfView;
            if (mScrollX < 0) mScrollX = 0;
            int scrollX = Boards.getScrollX(this);
            int maxScroll = Navigator.getMaxScrollX(this);
            if (scrollX > maxScroll) mScrollX = maxScroll;
        }
    }

    /**
     * True while a fling runs or either eased coordinate has not reached its scroll position.
     */
    public boolean isScrolling() {
        return mVelocity != 0 || mTargetX != mScrollX || mTargetY != mScrollY;
    }

    /**
     * Stores the caller's array reference as given.
     */
    public void setSteps(int[] steps) {
        this.steps = steps;
    }

    public int offset;
    public int[] offsets;
    public int position;
    public int[] steps;
    public int targetOffset;
    public int fracY;
    public int columns;
}
