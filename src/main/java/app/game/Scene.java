/*
 * Serves as the base for displayable scenes that track up to three overlays: active, pause and
 * dialog. Each update checks those overlays in that order. An overlay is closed when its slot in
 * the getFlags array (5, 12 or 13) is set or when the dispatcher reports it ready. Closing clears
 * that slot, resets the fusion and interaction switches and the view state, and evicts the
 * overlay. draw resets the canvas, then passes all three overlays to one drawing call.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import java.util.Vector;

public abstract class Scene implements Displayable {

    public Handler2 handlerA;
    public Handler2 handlerB;
    public Handler2 handlerC;

    /**
     * Each block fetches its overlay again before evicting it, so a null on that second fetch
     * skips only the eviction and the state reset still happens.
     */
    public void update() {

        Handler2 active = CallGate.getActiveScreen(this);
        if (active != null) {
            // A set slot 5 forces this close even when isReady is false, and the slot is written
            // false before anything else.
            if ((CallGate.getFlags()[5]
                  || CallDispatcher.isReady(active))) {
                CallGate.getFlags()[5] = false;
                GameScreen.enableFusionFlag = false;
                MainScreen2.viewState = -1;
                GameScreen.enableInteraction = false;
                Handler2 subScreen = CallGate.getActiveScreen(this);
                if (subScreen != null) {
                    CallDispatcher.safeEvictElement(subScreen);
                }
                // Assigning -1 again after eviction means viewState is -1 when the block ends,
                // whatever the eviction call changed.
                MainScreen2.viewState = -1;
            }
        }

        Handler2 paused = CallGate.getPauseScreen(this);
        if (paused != null) {
            if ((CallGate.getFlags()[12]
                  || CallDispatcher.isReady(paused))) {
                CallGate.getFlags()[12] = false;
                GameScreen.enableFusionFlag = false;
                MainScreen2.viewState = -1;
                GameScreen.enableInteraction = false;
                Handler2 pauseScreen = CallGate.getPauseScreen(this);
                if (pauseScreen != null) {
                    CallDispatcher.safeEvictElement(pauseScreen);
                }
                MainScreen2.viewState = -1;

            }
        }

        Handler2 dialog = AppUtils.getDialogScreen(this);
        if (dialog != null) {
            if ((CallGate.getFlags()[13]
                 || CallDispatcher.isReady(dialog))) {
                CallGate.getFlags()[13] = false;
                GameScreen.enableFusionFlag = false;
                GameScreen.enableInteraction = false;
                MainScreen2.viewState = -1;
                Handler2 dialogScreen = AppUtils.getDialogScreen(this);
                if (dialogScreen != null) {
                    CallDispatcher.safeEvictElement(dialogScreen);
                }
                MainScreen2.viewState = -1;


            }
        }
        // Runs on every update, whether or not any overlay was closed.
        CallGate.clearLastReleased();
        AndroidCallHelper.clearFlag();
    }

    /**
     * Resets the translation and the clip to the whole screen and draws the screen layers.
     */
    public void draw(CanvasDrawer2 canvas) {
        // Subtracting the current offsets brings the translation back to zero before the clip is
        // set to the whole screen.
        CallGuards.translate(canvas, -CallGuards.getTranslateX(canvas), -LocalAccess.getTranslateY(canvas));
        // The clip starts at the origin and takes its width and height from two separate helpers.
        Navigator.rect(canvas, 0, 0, BillingState.getWidth(), AppUtils.getHeight());
        CallGate.applyFont(StringDecoder.getFont(), canvas);
        CallGuards.drawScreens(StringDecoder.getFont(), canvas, CallGate.getPauseScreen(this),
                CallGate.getActiveScreen(this), AppUtils.getDialogScreen(this));
    }

    public Character mainNpc;
    /**
     * Each instance gets its own empty Vector; the base class never adds to it.
     */
    public Vector npcs = new Vector();

    // Hooks scene subclasses (FighterProxy) override; the base versions do nothing.
    public void onEvent(String source, Payload payload, int actionCode) {
    }

    public void onStart() {
    }

    public int state;
}
