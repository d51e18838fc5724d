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
import app.battle.GameScreen;

public class MainScreen2 {
    public static boolean entered;
    public Widget dragWidget, hoverWidget;
    public static int panelHeight = CallGate.getFontHeight(CallGate.getFont()) + 8;
    // dropSlot: -1 = none, 0 = left, 1 = center, 2 = right
    public static int slotWidth = 68, slotHeight = 26, dropSlot = -1;
    public Widget dropWidget;

    /**
     * Returns true only when the pointer is inside the matching slot rectangle while a touch is
     * active and has just been released. It sets dropSlot as a side effect even when it returns
     * false. Widgets outside the index/zero case go straight to CallGate.canDrop.
     */
    public static boolean canDropItem(Widget widget) {
        if (widget == null) return false;
        if (AppHelper.getIndex(widget) < 0 || GameBridges.buttonY(widget) == 0) {
            Scene scene = AppUtils.getCurrentScene();
            if (scene != null) {
                // The scene slots are checked centre, then left, then right. A later match
                // overwrites dropSlot, so the last hit rectangle wins.
                if (CallGate.getCenterSlot(scene) != null) {
                    int gw = GameBridges.screenWidth(), iw = AndroidCallHelper.getSlotWidth(), gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    // The x of the centred slot is (gw - iw) >> 1, because shift binds looser than
                    // minus. For example, gw 240 and iw 68 give 86. The band starts 5 px above the
                    // bottom bar and is ih + 10 tall, so it reaches 5 px past the screen bottom.
                    if (AppHelper.isPointerInRect(gw - iw >> 1, gh - ih - 5, AndroidCallHelper.getSlotWidth(), ih + 10)) {
                        // dropSlot is set from the pointer position alone, before the widget
                        // identity is checked, so a hover over the wrong widget still marks the
                        // slot.
                        dropSlot = 1;
                        if (widget == CallGate.getCenterSlot(AppUtils.getCurrentScene()) && CallDispatcher.isTouchActive() && Navigator.isTouchReleased())
                            return true;
                    }
                }
                if (CallGate.getLeftSlot(AppUtils.getCurrentScene()) != null) {
                    int gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    if (AppHelper.isPointerInRect(0, gh - ih - 5, AndroidCallHelper.getSlotWidth(), ih + 10)) {
                        dropSlot = 0;
                        if (widget == CallGate.getLeftSlot(AppUtils.getCurrentScene()) && CallDispatcher.isTouchActive() && Navigator.isTouchReleased())
                            return true;
                    }
                }
                if (AppUtils.getRightSlot(AppUtils.getCurrentScene()) != null) {
                    int gw = GameBridges.screenWidth(), iw = AndroidCallHelper.getSlotWidth(), gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    if (AppHelper.isPointerInRect(gw - iw, gh - ih - 5, AndroidCallHelper.getSlotWidth(), ih + 10)) {
                        dropSlot = 2;
                        // The right slot returns its result directly, so no further checks run
                        // after a right-slot hit. It also accepts the panel's right widget.
                        return (widget == AppUtils.getRightSlot(AppUtils.getCurrentScene())
                                || widget == Boards.getPanelRightWidget(CallGuards.getPanel()))
                                && CallDispatcher.isTouchActive() && Navigator.isTouchReleased();
                    }
                }
            } else {
                if (widget == StringDecoder.getLeftWidget(AndroidCallHelper.getMainScreen())) {
                    int gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    if (AppHelper.isPointerInRect(0, gh - ih - 5, AndroidCallHelper.getSlotWidth(), ih + 10)) {
                        dropSlot = 0;
                        if (CallDispatcher.isTouchActive() && Navigator.isTouchReleased()) return true;
                    }
                }
                if (widget == CallDispatcher.getRightWidget(AndroidCallHelper.getMainScreen())) {
                    int gw = GameBridges.screenWidth(), iw = AndroidCallHelper.getSlotWidth(), gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    if (AppHelper.isPointerInRect(gw - iw, gh - ih - 5, AndroidCallHelper.getSlotWidth(), ih + 10)) {
                        dropSlot = 2;
                        if (CallDispatcher.isTouchActive() && Navigator.isTouchReleased()) return true;
                    }
                }
                // This also matches when any overlay exists, whatever the widget, so the centre
                // slot can be reported for widgets other than the centre one.
                if (widget == CallGuards.getCenterWidget(AndroidCallHelper.getMainScreen()) || AppUtils.getOverlay() != null) {
                    int gw = GameBridges.screenWidth(), iw = AndroidCallHelper.getSlotWidth(), gh = AppUtils.getScreenHeight(), ih = GameBridges.rowHeight();
                    if (AppHelper.isPointerInRect(gw - iw >> 1, gh - ih - 5, AndroidCallHelper.getSlotWidth(),
                            ih + 10)) {
                        dropSlot = 1;
                        if (CallDispatcher.isTouchActive() && Navigator.isTouchReleased()) return true;
                    }
                }
            }
            // Reached when no slot matched or the touch was not released, and also when the scene
            // is null and no main-screen widget matched.
            return false;
        }
        return CallGate.canDrop(widget);
    }

    public void onPause() {
    }

    public void onResume() {
    }

    /**
     * Sets the static entered flag and makes this instance GameScreen.currentScreen. Input and
     * selection are reset first, so stale presses are not handled on the new screen.
     */
    public void onEnter() {
        entered = true;
        CallGate.resetInput();
        AndroidCallHelper.resetSelection();
        MainScreen2 screen = AndroidCallHelper.getMainScreen();
        if (screen != null) GameBridges.activateScreen(screen);
        GameScreen.currentScreen = this;
        StringDecoder.setVisible(ActivityHelper.getInstance(), true);
    }

    /**
     * Each handler clears its pressed flag before acting, so one press is handled once. It also
     * clears dropSlot and dragging, so an ongoing drag does not drop after the activation.
     */
    public void update() {
        final boolean[] touches = CallGate.getPressedFlags();
        // The tap is looked at once a frame: one that lands while the keys are checked waits for
        // the next frame, so a tap on two overlapping keys goes to the first one checked only.
        final boolean tap = Navigator.isTapped();
        if (touches[5] || tap && CallDispatcher.isClicked(CallGuards.getCenterWidget(AndroidCallHelper.getMainScreen()))) {
            CallGate.getPressedFlags()[5] = false;
            dropSlot = -1;
            GameScreen.dragging = false;
            Handler2 w = CallGuards.getCenterWidget(this);
            if (w != null) CallDispatcher.activate(w);
        }
        // While the panel is open, the left action goes to the panel's left widget instead of this
        // screen's.
        if (CallGate.getPressedFlags()[12] || tap && CallDispatcher.isClicked(StringDecoder.getLeftWidget(AndroidCallHelper.getMainScreen()))) {
            CallGate.getPressedFlags()[12] = false;
            dropSlot = -1;
            GameScreen.dragging = false;
            if (StringDecoder.isPanelOpen(CallGuards.getPanel())) {
                if (CallDispatcher.getPanelLeftWidget(CallGuards.getPanel()) != null) {
                    final Widget w = CallDispatcher.getPanelLeftWidget(CallGuards.getPanel());
                    CallDispatcher.activate(w);
                }
            } else {
                final Handler2 w = StringDecoder.getLeftWidget(this);
                if (w != null) CallDispatcher.activate(w);
            }
        }
        if (CallGate.getPressedFlags()[13] || tap && CallDispatcher.isClicked(CallDispatcher.getRightWidget(AndroidCallHelper.getMainScreen()))) {
            CallGate.getPressedFlags()[13] = false;
            dropSlot = -1;
            GameScreen.dragging = false;
            Handler2 widget;
            if (StringDecoder.isPanelOpen(CallGuards.getPanel())) {
                // This return leaves update entirely. That is harmless only because this is the
                // last handler.
                if (Boards.getPanelRightWidget(CallGuards.getPanel()) == null) return;
                widget = Boards.getPanelRightWidget(CallGuards.getPanel());
            } else {
                widget = CallDispatcher.getRightWidget(this);
                if (widget == null) return;
            }
            CallDispatcher.activate(widget);
        }
    }

    public void draw(CanvasDrawer2 g) {
        // Undoes the current translation so drawing starts at the screen origin. The clip is one
        // pixel taller than the screen.
        CallGuards.translate(g, -AndroidCallHelper.getTranslateX(g), -ActivityHelper.getTranslateY(g));
        Navigator.setClip(g, 0, 0, GameBridges.screenWidth(), AppUtils.getScreenHeight() + 1);
        // The slot widgets are not drawn while a panel, scene or active popup covers the screen.
        if (StringDecoder.isPanelOpen(CallGuards.getPanel()) || AppUtils.getCurrentScene() != null
                || AppHelper.isActive(ActivityHelper.getPopup()))
            return;
        CallGuards.drawWidgets(StringDecoder.getRenderer(), g, StringDecoder.getLeftWidget(this),
                CallGuards.getCenterWidget(this), CallDispatcher.getRightWidget(this));
    }

    // The side panel that is open, if any.
    public static KeyboardPanel openPanel = new KeyboardPanel();

    // Soft-key buttons that update() activates and draw() paints: left and right (centre: pending).
    public Handler2 leftWidget, rightWidget;

    // The widget that has focus.
    public Widget activeWidget;

    // The centre soft key (BubbleGame's prompt), which update() activates and draw() paints.
    public Widget pending;

    // The demo timer (GameLayer).
    public int demoTimer;

    public Handler2 handler;
    public String title;
    public int height;
    public boolean visible;
    public int color;
    public ImageBitmap panel;

    public static MainScreen2 instance;
    public static int selection;
    public static int fontHeight;
    public static int selectedIndex = -1;
    public static int smallFontSize;
    public static int viewState;

    // Hooks the screens override; the base versions do nothing.
    protected void handleInput() {
    }

    public void onExit() {
    }

    public void onLoad() {
    }

    public void onShow() {
    }

    public void onUpdate() {
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * The screen's per-frame input, under either name a screen gives it: handleInput (MainScreen,
     * GameBoard, ArenaScreen), onInput (BubbleShooterScene) or onUpdate (MainMenuScreen); then the
     * boards' prompts.
     */
    protected static boolean openingTouch;

    public void tick() {
        // The open popup (GameState, the list screen's choices) takes the input and slides.
        GameState popup = GameScreen.state;
        if (popup != null && popup.ready) {
            if (openingTouch) {
                // The touch that opened the popup stays the screen's: its release is not the
                // popup's (a release outside it closes it).
                openingTouch = GameScreen.pressed;
                CallGate.clearPointerEvent();
            }
            popup.updateState();
            popup.advanceTurn();
            return;
        }
        CallGate.clearPointerEvent();
        handleInput();
        openingTouch = popup != null && popup.ready;
        onInput();
        onUpdate();
        // The boards' text prompts, which the frame draws, take their taps here.
        BoardView3 board = AndroidCallHelper.getBoardView();
        if (board != null && board.menu != null) board.menu.handleInput();
        board = CallGate.nextBoard();
        if (board != null && board.menu != null) board.menu.handleInput();
        // So do the store's quantity prompt (MonitorThread2) and the shared prompt
        // (BattleActions.view()), which paint draws.
        if (MonitorThread2.current() != null && MonitorThread2.current().screen != null) MonitorThread2.current().screen.handleInput();
        if (MenuScreen2.peekInstance() != null) MenuScreen2.peekInstance().handleInput();
    }

    public void activate() {
    }

    public void resetButtons() {
    }

    public void onInput() {
    }

    public void onLeave() {
    }

    public void paint(CanvasDrawer2 g) {
        draw(g);
        if (MonitorThread2.current() != null && MonitorThread2.current().screen != null) MonitorThread2.current().screen.add(g);
        if (MenuScreen2.peekInstance() != null) MenuScreen2.peekInstance().add(g);
        GameState popup = GameScreen.state;
        if (popup != null && popup.ready) popup.draw(g);
    }

    /**
     * Shows this screen: it becomes the current screen (see onEnter).
     */
    public void show() {
        visible = true;
        onEnter();
    }

    /**
     * Hides this screen and leaves it if it is the current one.
     */
    public void hide() {
        visible = false;
        if (GameScreen.currentScreen == this) {
            onLeave();
        }
    }

    public void close() {
        hide();
        onExit();
    }

    /**
     * True when the handler can be delivered: it exists and is visible.
     */
    public static boolean accepts(Handler2 handler) {
        return handler != null && handler.visible;
    }

    /**
     * Shows a prompt with a title and text; the reply goes to the handler as its payload.
     */
    public void showPrompt(String title, String text, Object handler, byte mode) {
        this.title = title;
        MenuScreen.showPagedText(text, 0, null);
    }

    public void showMessage(String text, short duration) {
        MenuScreen.showPagedText(text, duration, null);
    }

    public void showMenu() {
        show();
    }

    public boolean dirty;
    public int indexOf(short arg0) { return 0; }
}
