package app.battle;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import game.GameView;

import app.game.ActivityHelper;
import app.game.TextCodec;
import app.game.MenuScreen;
import app.game.EventSink;
import app.game.BoardView3;
import app.game.ImageBitmap;
import app.game.MenuScreen2;
import app.game.MainScreen2;

public class GameScreen extends GameView implements EventSink {
	public static boolean clickPending;
	int gauge = 0;
	long nextCheckTime = CallDispatcher.uptimeMillis() + 1000L;
	public static int downX;
	public static int downY;
	public static int startX;
	public static int startY;
	public static int touchX;
	public static int touchY;
	public static boolean dragging;
	public static boolean pressed;
	public static int rollValue;

	public void loadFrames() {
		if (!Boards.isReady()) {
			// Three frames are loaded, and each name is built from a prefix, the frame index and a
			// suffix. Nothing loads once Boards reports ready.
			GameScreen.frames = new ImageBitmap[3];
			for (int i = 0; i < 3; i++) {
				ImageBitmap[] frameArray = _u6e7u6e1u6e6u6e6._۟ۥۢۨۨ();
				StringBuilder sb = new StringBuilder();
				Boards.appendText(sb, CallDispatcher.decodeText(getKey(), 431, 4, 2258));
				ActivityHelper.appendInt(sb, i);
				Boards.appendText(sb, AndroidCallHelper.decode(getKey(), 435, 4, 1290));
				frameArray[i] = ActivityHelper.loadBitmap(AppUtils.toText(sb));
			}
			// Both slots start at -1, which updateSlots treats as inactive and skips.
			int[] initialSlots = slots = new int[2];
			initialSlots[1] = -1;
			initialSlots[0] = -1;
		}
	}

	@Override
	public void onTouchDown(int x, int y) {
		// A new press clears any drag and arms a click. Down, start and touch positions are set
		// equal, so the movement delta is zero until the first move.
		dragging = false;
		pressed = true;
		clickPending = true;
		GameScreen.touchActive = true;
		armed = false;
		downTime = CallDispatcher.uptimeMillis();
		downX = x;
		downY = y;
		startX = x;
		startY = y;
		touchX = x;
		touchY = y;
	}

	@Override
	public void onTouchMove(int x, int y) {
		// Any move cancels the pending click and clears the selection by setting the index to -1.
		clickPending = false;
		dragging = true;
		armed = false;
		MainScreen2.selectedIndex = -1;
		touchX = x;
		touchY = y;
	}

	public void updateSlots() {
		if (!Boards.isReady()) {
			int i;
			for (i = 0; i < 2; i = i + 1) {
				int[] slots = CallGate.getSlots(this);
				if (slots[i] == -1) continue;
				int n = i;
				slots[n] = slots[n] + 1;
				// An active slot steps 0..4 and goes back to -1 once it reaches 5, so it takes
				// five updates at most before it deactivates.
				if (slots[i] >= 5) {
					slots[i] = -1;
				}
				int[] offsets = ActivityHelper.getOffsets(this);
				// Slot 0 shifts its offset down and slot 1 shifts it up by one per step, so the
				// two move in opposite directions.
				if (i == 0 ) offsets[i] = offsets[i] - 1;
                else offsets[i] = offsets[i] + 1;
				int[] counts = StringDecoder.getCounts(this);
				// The count drops by one on every step a slot is active, including the step that
				// deactivates it.
				counts[i] = counts[i] - 1;
			}
		}
	}

	@Override
	public void update() {
		try {
			StringDecoder.waitFor(getLevel(this));
		}
		catch (InterruptedException interruptedException) {
		}
		if (CallGuards.tickCount() % 5 == 0) {
			lastCheckTime = CallDispatcher.uptimeMillis();
		}
		long now = CallGuards.nowMillis();
		long deadline = getDeadline(this);
		if (now > deadline) {
			// Move the gauge up or down at most once per second
			nextCheckTime = deadline + 1000L;
			rollValue = CallGuards.nextRandom();
			// A roll above 34 raises the gauge to one over the current level. Otherwise it lowers
			// it only while the level is above 1, so this branch never sets it below 1.
			if (rollValue > 34) {
				gauge = getLevel(this) + 1;
			} else {
				int level = getLevel(this);
				if (level > 1) {
					gauge = level - 1;
				}
			}
			tick = 0;
		}
		tick = CallGuards.nextRandom() + 1;
		Boards.setState(Boards.getState());
		long now2 = CallDispatcher.uptimeMillis();
		if (ActivityHelper.needsRefresh()) {
			CallGuards.flushAll();
		}
		try {
			// The fast poll is due only after 780 ms have passed since the last poll and while not
			// blocked. For example, a last poll at 1000 and now2 at 1500 gives 500 < 780, so it is
			// not due.
			if (now2 - AppUtils.getLastPoll() < 780 || AndroidCallHelper.isBlocked()) {
				GameScreen.pollDue = false;
			} else {
				GameScreen.lastFastPoll = now2;
				GameScreen.pollDue = true;
			}
			// The slow poll uses the same rule with a 7800 ms window and a pause flag instead of
			// the block flag.
			if (!(now2 - AppHelper.getLastSlow() < 7800L || StringDecoder.isPaused())) {
				GameScreen.lastSlowPoll = now2;
				GameScreen.slowPollDue = true;
			} else {
				slowPollDue = false;
			}
			int pending = CallDispatcher.countPending();
			// pendingCount is written only when something is pending, so this line never makes it
			// negative. With nothing pending it keeps its old value.
			if (pending > 0) {
				pendingCount = pending - 1;
			}
			frameCounter = CallGuards.tickCount() + 1;
			// Past 10000 the counter is reset whether or not the restore ran. The restore needs
			// more than 20 s since start and the active item equal to the default id.
			if (frameCounter > 10000) {
				if (CallDispatcher.uptimeMillis() - getStartTime() > 20000L && AndroidCallHelper.activeItem() == ActivityHelper.defaultId()) {
					AppUtils.restore(CallGate.getSnapshot());
				}
				frameCounter = 0;
			}
			CallGuards.setStatus(CallGuards.decode(getKey(), 439, 1, 2448), 0);
			// Only one source is handled per update, in this priority order: a queued menu, a
			// stored menu, a dialog, a pending id, then the board queue.
			if (AndroidCallHelper.activeItem() != null) {
				MenuScreen menuScreen = StringDecoder.peekMenu();
				if (menuScreen != null) {
					AppUtils.setMenu(menuScreen);
					MenuScreen next = StringDecoder.peekMenu();
					CallGate.setNextMenu(next);
				} else {
					MenuScreen pendingMenu = AppUtils.getMenu();
					if (pendingMenu != null) {
						AppUtils.setMenu(pendingMenu);
						MenuScreen next = AppUtils.getMenu();
						CallGate.setNextMenu(next);
					} else if (AppUtils.getDialog() != null) {
						CallGuards.setStatus(Boards.decode(getKey(), 447, 1, 2583), 0);
						CallGuards.showDialog(AppUtils.getDialog());
					} else if (AppHelper.hasPendingId(ActivityHelper.getPendingId())) {
						CallGuards.setStatus(ActivityHelper.decode(getKey(), 448, 1, 401), 0);
						AndroidCallHelper.select(ActivityHelper.getPendingId());
						CallGuards.setStatus(_u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(getKey(), 449, 1, 2942), 0);
						ActivityHelper.clearPending(ActivityHelper.getPendingId());
					} else {
						BoardView3 board = AndroidCallHelper.takeBoard();
						if (Boards.isPlayable(board)) {
							CallDispatcher.pushBoard(board);
							BoardView3 nextBoard = CallGate.peekBoard();
							if (nextBoard != null && Boards.isPlayable(nextBoard)) {
								CallDispatcher.pushBoard(nextBoard);
							}
							board = AndroidCallHelper.takeBoard();
							MenuScreen2 col = CallGuards.asMenu2(board);
							if (col != null && StringDecoder.canShow(col)) {
								CallGuards.removeBoard(board);
							} else {
								BoardView3 peeked = CallGate.peekBoard();
								MenuScreen2 col2;
								if (peeked != null && (col2 = CallGuards.asMenu2(peeked)) != null && StringDecoder.canShow(col2)) {
									CallGuards.removeBoard(peeked);
								} else if (!ActivityHelper.isInRect(AndroidCallHelper.getX(board), _u6e7u6e1u6e6u6e6._۟ۥۦ۟(board), CallGate.getWidth(board), _u6e7u6e1u6e6u6e6._ۤ۟ۥۧ(board)) || CallGate.peekBoard() == null) {
									BoardView3 candidate = CallGate.peekBoard();
									if (candidate != null) {
										if (candidate != null && Boards.isPlayable(candidate) && ActivityHelper.isInRect(AndroidCallHelper.getX(candidate), _u6e7u6e1u6e6u6e6._۟ۥۦ۟(candidate), CallGate.getWidth(candidate), _u6e7u6e1u6e6u6e6._ۤ۟ۥۧ(candidate))) {
											BoardView3 target = CallGate.peekBoard();
											CallDispatcher.setTarget(target);
										}
									} else {
										BoardView3 target = AndroidCallHelper.takeBoard();
										CallDispatcher.setTarget(target);
									}
								} else {
									BoardView3 target = AndroidCallHelper.takeBoard();
									CallDispatcher.setTarget(target);
								}
							}
							board = AndroidCallHelper.takeBoard();
							int x = AndroidCallHelper.getX(board);
							int width = CallGate.getWidth(board);
							// The board is taken again inside the condition only after the rect
							// and enabled checks pass, so applyBoard gets that latest board.
							if (ActivityHelper.isInRect(x + width, _u6e7u6e1u6e6u6e6._۟ۥۦ۟(board), _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ() - width * 2, _u6e7u6e1u6e6u6e6._ۤ۟ۥۧ(board)) && Navigator.isEnabled() && AppHelper.canApply(board = AndroidCallHelper.takeBoard())) {
								CallGuards.applyBoard(board);
							}
						}
					}
				}
				CallGuards.setStatus(ActivityHelper.decode(getKey(), 440, 1, 1294), 0);
				if (!AppUtils.isIdle()) {
					StringDecoder.handleMenu(AndroidCallHelper.activeItem());
				}
				CallGuards.setStatus(StringDecoder.decode(getKey(), 441, 1, 1084), 0);
				// The active item is queued again only when there is neither a playable board nor
				// a waiting menu.
				if (!Boards.isPlayable(AndroidCallHelper.takeBoard()) && StringDecoder.peekMenu() == null) {
					CallDispatcher.enqueue(AndroidCallHelper.activeItem());
				}
				AppHelper.refresh();
				AndroidCallHelper.markDone(Navigator.getId());
			}
			CallGuards.setStatus(StringDecoder.decode(getKey(), 442, 2, 758), 0);
			StringDecoder.flush();
			CallGuards.setStatus(AndroidCallHelper.decode(getKey(), 444, 2, 3267), 0);
			CallGate.advance();
			CallGuards.setStatus(TextCodec.decode(getKey(), 446, 1, 2399), 0);
			if (Navigator.shouldRun(this)) {
				requestPending = false;
				Boards.attach(this, StringDecoder.getMode());
			}
		}
		catch (Exception exception) {
			// Any failure waits one second before update returns, so repeated failures do not spin
			// every frame.
			try {
				CallGuards.sleepMillis(1000L);
			}
			catch (InterruptedException interruptedException) {
			}
		}
	}

	public boolean requestPending;
	static long downTime = 0L;
	public static int tick;
	public static boolean pollDue;
	public static boolean slowPollDue;
	public static int slots[];
	public static int pendingCount;
	public static int frameCounter;
	public static long lastFastPoll;
	public static long lastSlowPoll;
	public static boolean touchActive;
	public static long lastCheckTime;
	public static ImageBitmap[] frames;
	public static boolean armed;
}
