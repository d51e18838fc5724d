package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

/**
 * Coordinates and sizes are multiplied by StringDecoder.density() before reaching the canvas.
 */
public class Graphics {

    public Canvas canvas;

    public Graphics(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * -65536 is 0xFFFF0000, opaque red; it replaces any color set earlier.
     */
    public void drawHighlight(int x, int y, int size) {
        CallDispatcher.applyColor(CallGuards.getCanvasOf(this), -65536);
        _u6e7u6e1u6e6u6e6._ۨۧۦۥ(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), 3.0f);
        AppHelper.setShader(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), _u6e7u6e1u6e6u6e6._ۣۥ۟ۦ());
        Boards.setRgb(
                AppHelper.getNativeBitmap(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))),
                StringDecoder.density() * x,
                StringDecoder.density() * y,
                StringDecoder.density() * size,
                CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))));
    }

    public void setColor(int color) {
        CallDispatcher.applyColor(CallGuards.getCanvasOf(this), color);
    }

    /**
     * With density 2, fillRect(10, 10, 5, 5) passes 20, 20, 10, 10.
     */
    public void fillRect(int x, int y, int width, int height) {
        _u6e7u6e1u6e6u6e6._ۨۧۦۥ(CallDispatcher.getPaint(AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this))), 3.0f);
        AndroidCallHelper.fillScaledRect(
                AppUtils.unwrapCanvas(CallGuards.getCanvasOf(this)),
                StringDecoder.density() * x,
                StringDecoder.density() * y,
                StringDecoder.density() * width,
                StringDecoder.density() * height);
    }
}
