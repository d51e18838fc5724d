/*
 * Static pass-throughs for panel drawing, layers and request dispatch, plus one direct translucent
 * fill. post does nothing.
 */
package app.game;

import app.util.AppUtils;

import app.battle.CallDispatcher;

public class NotificationHelper {
    public NotificationHelper() {
    }

    public static void drawPanel(CanvasDrawer2 drawer2, int x, int y, int w, int h, int flags) {
        AppUtils.drawPanel(drawer2, x, y, w, h, flags);
    }

    public static Layer[] getLayers() {
        return AppUtils.getLayers();
    }

    public static void dispatch(int request) {
        CallDispatcher.dispatch(request);
    }

    public static void draw(CanvasDrawer2 canvas, int x, int y, int width, int height, int alpha) {
        // Only the alpha comes from the caller. The fifth argument to fillRectAlpha is fixed at 0.
        canvas.fillRectAlpha(x, y, width, height, 0, alpha);
    }

    public static void post(int arg0) { }
}
