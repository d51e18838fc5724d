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
import app.game.Widget;
import app.game.EventSink;
import app.game.Fighter;
import app.game.Scene;
import app.game.FighterProxy;
import app.game.TimedMessageDialog;
import app.game.ImageBitmap;
import app.game.CanvasDrawer2;

public class GameScreen extends GameView implements EventSink {
    public static Scene currentScene;

    public static void trace(String s, int p) {
    }

    // Draws background layer "layer" (1-based): tiles its image across the row width,
    // fills the shadow bands above and below it, and adds the extra scenery of some states.
    public static void drawLayers(CanvasDrawer2 g, int layer, int trans_scale,
                                  int shaw_x, int shaw_y) {
        int index = 0;
        try {
            index = layer - 1;
            // The last layer draws a panel in place of its image while covered or while the
            // billing check holds, then returns before any tiling.
            if (index == StringDecoder.images().length - 1 && (
                    ActivityHelper.isCovered(CallGuards.current())
                            || _u6e7u6e1u6e6u6e6._ۡۦۣۢ(CallGuards.current()))) {
                CallDispatcher.dispatch(g, _u6e7u6e1u6e6u6e6._ۨۤ۟ۥ(CallGuards.current()));
                CallGuards.drawPanel(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.maxHeight());

                int gameState = AppHelper.state();
                // Only states 2, 4 and 7 add the header over the panel.
                if (gameState == 2 || gameState == 4 || gameState == 7) {
                    AppUtils.drawHeader(g);
                    CallDispatcher.finish(g);
                }
                if (_u6e7u6e1u6e6u6e6._ۡۦۣۢ(CallGuards.current()) && !AppHelper.isReady()) {
                    AndroidCallHelper.finishFrame(g);
                }

                return;
            }
            if (StringDecoder.images() == null) {
                return;
            }
            if (StringDecoder.images()[index] == null) {
                return;
            }
            // A non-zero offset marks a scrolling layer: it advances by that layer's speed each
            // frame, and a zero offset stays still.
            if (CallDispatcher.offsets()[index] != 0) {
                CallDispatcher.offsets()[index] += ActivityHelper.speeds()[index];
            }
            // The lift applied to sprites is based on baseY, capped at maxHeight.
            int clipHeight = ActivityHelper.baseY();
            if (ActivityHelper.baseY() > AppUtils.maxHeight()) {
                clipHeight = AppUtils.maxHeight();
            }
            // A non-zero shift scrolls the layer: the start goes negative by the shifted scroll
            // position modulo the step, so tiles wrap seamlessly. A zero shift tiles from x = 0.
            if (Boards.shifts()[index] != 0) {
                // A zero step would never advance j, so every layer with an image needs a positive
                // step.
                for (int j = -((CallGate.baseX() + CallDispatcher.offsets()[index]) >> Boards.shifts()[index]) % Boards.steps()[index]; j < StringDecoder.rowWidth(); j += Boards.steps()[index]) {
                    Navigator.drawSprite(g, StringDecoder.images()[index], j, CallDispatcher.positions()[index] - (trans_scale > 0 ? (clipHeight >> trans_scale) : 0), 0);
                }
            } else {
                for (int j = 0; j < StringDecoder.rowWidth(); j += Boards.steps()[index]) {
                    Navigator.drawSprite(g, StringDecoder.images()[index], j, CallDispatcher.positions()[index] - (trans_scale > 0 ? (clipHeight >> trans_scale) : 0), 0);
                }
            }
            // -1 means no upper shadow. The top layer fills from above the screen down to its own
            // row, and the others fill the gap under the layer before.
            if (shaw_x != -1) {
                if (index == ActivityHelper.layers() - 1) {
                    AndroidCallHelper.drawPiece(g, shaw_x, 0, -(clipHeight >> trans_scale), StringDecoder.rowWidth(), CallDispatcher.positions()[index], trans_scale);
                } else {
                    AndroidCallHelper.drawPiece(g, shaw_x, 0, CallDispatcher.positions()[(index - 1)] + CallDispatcher.lengths()[(index - 1)], StringDecoder.rowWidth(), CallDispatcher.positions()[index] - (CallDispatcher.positions()[(index - 1)] + CallDispatcher.lengths()[(index - 1)]), trans_scale);
                }
            }
            // -1 means no lower shadow. Layer 0 fills down to the screen height, and the others
            // fill down to the previous layer's row plus 80.
            if (shaw_y != -1) {
                if (index == 0) {
                    AndroidCallHelper.drawPiece(g, shaw_y, 0, CallDispatcher.positions()[index] + CallDispatcher.lengths()[index], StringDecoder.rowWidth(), AppUtils.height() - (CallDispatcher.positions()[index] + CallDispatcher.lengths()[index]), trans_scale);
                } else {
                    AndroidCallHelper.drawPiece(g, shaw_y, 0, CallDispatcher.positions()[index] + CallDispatcher.lengths()[index], StringDecoder.rowWidth(), CallDispatcher.positions()[(index - 1)] - (CallDispatcher.positions()[index] + CallDispatcher.lengths()[index]) + 80, trans_scale);
                }
            }

            // The extra scenery is only drawn while idle. Layers 1 and 3 each get their own props
            // in particular states.
            if (AndroidCallHelper.state() == StringDecoder.idleCode()) {
                if (layer == 1 && AppHelper.state() == 11 && Navigator.phase() == 0) {
                    Navigator.drawSprite(g, ActivityHelper.icon(), -(CallGate.baseX() >> Boards.shifts()[0]) + 400, CallDispatcher.positions()[0] + 30 - (clipHeight >> 2), StringDecoder.layer());
                }
                if (layer == 1 && AppHelper.state() == 13) {
                    Navigator.drawSprite(g, StringDecoder.images()[1], -(CallGate.baseX() >> Boards.shifts()[0]) + 200, CallDispatcher.positions()[0] - (clipHeight >> 3) + 30, 0);
                    AppHelper.drawTile(g, StringDecoder.images()[1], 0, 0, Boards.steps()[1], CallDispatcher.lengths()[1], 2, (-(CallGate.baseX() >> Boards.shifts()[0])) + 200 + Boards.steps()[1], CallDispatcher.positions()[0] - (clipHeight >> 3) + 30, 0);
                }
                if (layer == 3 && Navigator.mode() == 1) {
                    // The repeat count is span divided by the frame bitmap's width, so a zero
                    // width would throw here; that throw is reported by the catch below.
                    for (int j = 0; j < AppHelper.span() / AppUtils.widthOf(CallDispatcher.frameBitmap()); j++) {
                        Navigator.drawSprite(g, CallDispatcher.frameBitmap(), -(CallGate.baseX() >> Boards.shifts()[2]) + 300, AppUtils.widthOf(CallDispatcher.frameBitmap()) * j - (clipHeight >> 3), 0);
                    }
                }
            }
            AndroidCallHelper.drawBase(g, -((CallGate.baseX() + CallDispatcher.offsets()[index]) >> Boards.shifts()[index]), CallDispatcher.positions()[index] + CallDispatcher.lengths()[index] - (clipHeight >> trans_scale), index);
        } catch (Exception e) {
            Boards.report(e);
        }
    }

    /**
     * A non-zero "need" raises the panel top by clipHeight >> need and grows its height by the
     * same amount, so the bottom edge stays put.
     */
    public static void drawPanelAt(CanvasDrawer2 g, int dis, int x, int y, int w, int h, int need) {
        CallDispatcher.dispatch(g, dis);
        int clipHeight = ActivityHelper.baseY();
        if (ActivityHelper.baseY() > AppUtils.maxHeight()) {
            clipHeight = AppUtils.maxHeight();
        }

        CallGuards.drawPanel(g, x, y - (need == 0 ? 0 : (clipHeight >> need)), w,
                h + (need == 0 ? 0 : (clipHeight >> need)));
    }

    /**
     * This runs only once per flag: show() is expected to set flagKey, and later calls then do
     * nothing.
     */
    public static void reportState() {
        if (!ActivityHelper.isSet(CallGuards.flagKey())) {
            StringBuilder data = new StringBuilder();
            Boards.append(data, Boards.pick(key(), 8, 5, 1004));
            Boards.append(data, Navigator.message());
            Boards.append(data, CallGuards.pickText(key(), 13, 9, 1162));
            ActivityHelper.appendLine(data, CallDispatcher.text());
            AppHelper.logText(AppUtils.toText(data));
            AppUtils.show(CallGuards.flagKey(), Navigator.message(), CallDispatcher.text());
        }
    }

    /**
     * Both edges are inclusive. Vertically the range reaches 30 past the screen height below
     * baseY.
     */
    public static boolean isInRange(int x, int y) {
        if (x < CallGate.baseX() || x > CallGate.baseX() + StringDecoder.rowWidth()) {
            return false;
        }
        if (y < ActivityHelper.baseY() || y > ActivityHelper.baseY() + AppUtils.height() + 30) {
            return false;
        }
        return true;
    }

    public static void enableFighter() {
        Fighter.ready = true;
    }

    public static boolean canContinue() {
        return true;
    }

    public static boolean shouldSkip() {
        // With a frame limit above 1 in split mode, nothing is skipped; otherwise the disabled
        // flag decides.
        return StringDecoder.frameLimit() > 1 && AppUtils.isSplit() ? false : Boards
                .isDisabled();
    }

    public static GameScreen getInstance() {
        return ActivityHelper.instance();
    }

    public static void showInfo(String s) {
        ActivityHelper.openDialog(AppHelper.newDialog(), s, null,
                new Widget(Boards.defaultType(), ActivityHelper.instance(), 8882, null), null);
        currentScene = AppHelper.newDialog();
    }

    /**
     * This is like showInfo but uses the alert type and marks the dialog modal, so it must be set
     * after currentScene is assigned.
     */
    public static void showModal(String s) {
        ActivityHelper.openDialog(AppHelper.newDialog(), s, null,
                new Widget(CallGuards.alertType(), ActivityHelper.instance(), 8882, null), null);
        TimedMessageDialog dialog = AppHelper.newDialog();
        currentScene = dialog;
        dialog.modal = true;
    }

    public static void hideDialog() {
        FighterProxy proxy = CallDispatcher.proxy();
        if (proxy != null) {
            // The proxy is rescheduled 500 ms later before the scene is cleared; without a proxy,
            // only the clearing happens.
            AndroidCallHelper.schedule(AndroidCallHelper.unwrap(proxy), 500);
        }
        currentScene = null;
        CallDispatcher.clear();
    }
}
