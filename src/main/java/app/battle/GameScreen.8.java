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
import app.game.Mode;
import app.game.MenuScreen;
import app.game.ScreenPoint;
import app.game.EventSink;
import app.game.Screen;
import app.game.ConfigReader;
import app.game.Fighter;
import app.game.BoardView2;
import app.game.LevelRenderer;
import app.game.BattlePlanner;
import app.game.BoardView3;
import app.game.CanvasDrawer;
import app.game.CanvasDrawer2;
import app.game.MenuScreen2;
import app.game.GameLayer;

/**
 * Per-frame game screen: each update redraws the boards and menus and dispatches pending menus;
 * touch input is kept in static fields shared across the app.
 */
public class GameScreen extends GameView implements EventSink {
  public static int touchX;
  public static int touchY;
  public static boolean touchValid;
  public static int touchSlot;
  public static boolean touchMoved;
  public static boolean touchDragged;
  public static BoardView3 currentView;
  public static int frameAccumulator;
  /**
   * The first one-second window ends one second after construction.
   */
  long lastDrawTime = CallDispatcher.currentTime() + 1000L;

  @Override
  public void update(CanvasDrawer c) {
    _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this).drawer = c;
    long now = CallGuards.nowMillis();
    long last = lastDrawTimeOf(this);
    // start a new one-second window once the current one has passed
    if (now > last) {
      // The window moves forward from the old deadline, not from now, so the boundaries stay on a
      // fixed one-second grid even when a frame arrives late.
      this.lastDrawTime = 1000 + last;
      frameAccumulator = 0;
    }
    // This overwrites the zero set just above, so the counter ends up holding the elapsed-time
    // value plus one, not a running count.
    frameAccumulator = 1 + AndroidCallHelper.elapsedTime();
    // Any exception anywhere in the frame is swallowed, so a failing step skips the rest of that
    // frame's drawing and dispatch without stopping later frames.
    try {
      Boards.add(CallGuards.fetchLevel());
      CallGuards.check(Boards.decodeString(encodedStrings(), 421, 2, 1932), 1);
      Mode mode = AndroidCallHelper.currentMode();
      if (mode != null) {
        Boards.register(mode, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      CallGuards.check(CallDispatcher.decodeText(encodedStrings(), 423, 2, 688), 1);
      CanvasDrawer2 drawer = _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this);
      // Moves the drawer by minus its own width and height before the full-screen rectangle is
      // drawn at 0,0.
      CallGuards.moveTo(drawer, -CallGuards.widthOf(drawer),
              -ActivityHelper.heightOf(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this)));
      Navigator.drawRect(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this), 0, 0,
              _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.screenWidth());
      Boards.release(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      Boards.drawAt(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this), 0, 0,
              _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.screenWidth());
      BoardView3 board = AndroidCallHelper.getBoardView();
      if (Boards.isReady(board)) {
        Boards.attachTo(board, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
        // A second board is attached only when the first is ready; a null or not-ready next board
        // is skipped.
        BoardView3 nextBoard = CallGate.nextBoard();
        if (nextBoard != null && Boards.isReady(nextBoard)) {
          Boards.attachTo(nextBoard, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
        }
        MenuScreen2 boardMenu = CallGuards.toMenu(AndroidCallHelper.getBoardView());
        if (boardMenu != null && StringDecoder.isValid(boardMenu)) {
          ActivityHelper.addTo(boardMenu, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
        }
        BoardView3 otherBoard = CallGate.nextBoard();
        if (otherBoard != null) {
          MenuScreen2 otherMenu = CallGuards.toMenu(otherBoard);
          if (otherMenu != null && StringDecoder.isValid(otherMenu)) {
            ActivityHelper.addTo(otherMenu, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
          }
        }
      }
      if (ActivityHelper.hasPending()) {
        CallDispatcher.tick(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      Navigator.drawTile(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      if (AppUtils.pendingView() != null) {
        CallGuards.check(ActivityHelper.decodeLabel(encodedStrings(), 425, 2, 1337), 1);
        _u6e7u6e1u6e6u6e6.ۦۣ۟ۥ(AppUtils.pendingView(), _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      } else if (AppHelper.isEnabled(ActivityHelper.primary())) {
        CallGuards.check(Boards.decodeString(encodedStrings(), 427, 2, 744), 1);
        Navigator.showMenu(ActivityHelper.primary(), _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      CallDispatcher.bind(AndroidCallHelper.menuHandle(), _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      CallDispatcher.bind(ActivityHelper.mainScreen(), _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      if (AppUtils.lookup(CallGuards.lastSlot()) != null) {
        AppHelper.bindEvent(AppUtils.lookup(CallGuards.lastSlot()), _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      MenuScreen currentMenu = AppUtils.currentMenu();
      if (currentMenu != null) {
        StringDecoder.dispatch(currentMenu, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      // The current menu is dispatched before the clear and the pending menu after it, so the loop
      // below must skip both to avoid handling either twice in one frame.
      AppUtils.clearMenu(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      MenuScreen pendingMenu = StringDecoder.getPending();
      if (pendingMenu != null) {
        StringDecoder.dispatch(pendingMenu, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      // Size and element are fetched again on each pass, so the bound follows the list as it is at
      // each step.
      for (int i = 0; i < AndroidCallHelper.size(Boards.list()); i++) {
        Screen screen = (Screen) AndroidCallHelper.get(Boards.list(), i);
        if ((screen instanceof MenuScreen)
                && !AppUtils.sameNode(screen, AppUtils.currentMenu())
                && !AppUtils.sameNode(screen, StringDecoder.getPending())) {
          StringDecoder.process(screen, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
        }
      }
      CallGuards.check(AndroidCallHelper.defaultBoardText(encodedStrings(), 429, 2, 384), 1);
      if (StringDecoder.hasWork() || AndroidCallHelper.isBusy() || AppUtils.hasCancel()
              || Navigator.needsRedraw()) {
        CallDispatcher.onReady(this, _u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      }
      AndroidCallHelper.onUpdate(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      ActivityHelper.onFrame(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      CallGate.refresh(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      CallGuards.flush(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this));
      // Markers are drawn only when one pause flag is set and the other is not; the y offset is 5
      // for the three listed modes and 20 for the other one.
      if (ActivityHelper.isPaused() && !AppUtils.isPaused()) {
        Mode activeMode = AndroidCallHelper.currentMode();
        if (activeMode == ActivityHelper.defaultMode()
                || activeMode == StringDecoder.summaryMode()
                || activeMode == CallGate.sessionMode()) {
          Navigator.drawMarker(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this),
                  CallDispatcher.frameSize(), 5, 5, 0);
        }
        if (AndroidCallHelper.currentMode() == AppHelper.modeConst()) {
          Navigator.drawMarker(_u6e7u6e1u6e6u6e6._۟ۥۨ۟ۧ(this),
                  CallDispatcher.frameSize(), 5, 20, 0);
        }
      }
    } catch (Exception e) {
    }
  }

  /**
   * Puts the static game state back to its starting values, refills the board list, and then hands
   * the mode to finish. An exception stops the reset partway and is swallowed.
   */
  public void reset(Mode m) {
    try {
      Fighter.flagA = false;
      Fighter.flagB = false;
      AndroidCallHelper.setFlags(Navigator.initialScreen());
      GameLayer.layerReady = false;
      LevelRenderer.renderX = 0;
      LevelRenderer.renderY = 0;
      Navigator.reset();
      CallDispatcher.beginFrame();
      CallGuards.resetLayout();
      CallDispatcher.endFrame();
      CallGuards.resetTo(AndroidCallHelper.menuHandle());
      CallGuards.resetTo(ActivityHelper.mainScreen());
      ActivityHelper.mainScreen().pending = null;
      MenuScreen.cachedMenu = null;
      ConfigReader.dirty = false;
      CallGuards.setClip(true, -1, -1);
      Boards.add(_u6e7u6e1u6e6u6e6._۟ۢۡۤ۠());
      BattlePlanner.speed = 100;
      BoardView3 gm = AndroidCallHelper.getBoardView();
      gm.stepA = 0;
      // stepB starts at -1 in the alternate case and at 0 otherwise.
      gm.stepB = StringDecoder.isAlternate() ? -1 : 0;
      AppUtils.resetSession(gm);
      currentView = null;
      BattlePlanner.active = true;
      // The order of these adds sets the order of the board list that update walks each frame.
      Boards.add(AppHelper.startScreen());
      Boards.add(Boards.defaultBoard());
      Boards.add(CallGate.currentSession());
      Boards.add(AndroidCallHelper.mainList());
      Boards.add(AndroidCallHelper.elapsedBoard());
      Boards.add(Navigator.menuStatus());
      Boards.add(AppHelper.rootView());
      Boards.add(ActivityHelper.statusScreen());
      ActivityHelper.primary().paused = false;
      BoardView3 current = AndroidCallHelper.getBoardView();
      current.paused = false;
      Boards.add(AppHelper.initState(current));
      BoardView2 menuView = AppUtils.findMenu(AndroidCallHelper.getBoardView());
      if (menuView != null) {
        menuView.ready = false;
      }
      if (StringDecoder.phase() == 1) {
        AppUtils.clearSession();
      }
      CallDispatcher.schedule(CallDispatcher.defaultTask());
      CallDispatcher.schedule(CallGuards.rootScreen());
      CallDispatcher.finish(m);
    } catch (Exception e) {
    }
  }

  @Override // EventSink
  public void onTouch(int x, int y) {
    // A move of 10 or more pixels on either axis from the base point turns the touch into a drag.
    // Once set, these flags are never cleared here.
    if (AppUtils.abs(x - CallDispatcher.touchBaseX()) >= 10
            || AppUtils.abs(y - CallGate.baseY()) >= 10) {
      touchValid = false;
      touchMoved = true;
      touchDragged = true;
    }
    touchX = x;
    touchY = y;
    // The slot cycles through 0 to 3. For example, index 3 gives 4, which wraps to 0.
    touchSlot = CallGate.slotIndex() + 1;
    if (touchSlot > 3) {
      touchSlot = 0;
    }
    // The point is stored at the current index, not at the advanced touchSlot.
    AppHelper.touchBuffer()[CallGate.slotIndex()] = new ScreenPoint(x, y);
  }
}
