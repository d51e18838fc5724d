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
import app.game.EventSink;
import app.game.CanvasDrawer2;

/**
 * 遊戲畫面
 */
public class GameScreen extends GameView implements EventSink {

    // 繪製遊戲
    public static void render(CanvasDrawer2 g) {

        // The black clear happens before the pause and lock checks, so a paused or locked frame
        // still shows a cleared screen instead of stale pixels.
        if (!_u6e7u6e1u6e6u6e6._ۣ۟۠ۢ۠()) {

            // 黑色
            CallDispatcher.setColor(g, 0);

            // 塗滿
            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());
        }

        // Nothing below runs while paused or locked; only the clear above is drawn in that case.
        if (!StringDecoder.isPaused() && !AppHelper.isLocked(g)) {

            // Read once per frame and reused as a width argument by the sprite draws in cases 1, 3
            // and 10 and by the ground band.
            int h = StringDecoder.getHeight();

            // Called before the scroll translate below, so the frame starts before any offset is
            // applied.
            AppUtils.beginFrame();

            // 重設偏移
            CallGuards.translate(g, -CallGuards.getScrollX(g), -ActivityHelper.getScrollY(g));

            // Any exception thrown while drawing is caught at the end and reported through
            // logError, so one bad frame does not end the render loop.
            try {
                // Boards must be active and not busy to use the mode switch; otherwise the else
                // branch draws the plain background with the tiled sprite.
                if (Boards.isActive() && !Boards.isBusy()) {

                    // The key code overrides below apply only when the helper state matches the
                    // current id.
                    boolean b = (AndroidCallHelper.getState() == CallGuards.getCurrentId());

                    if (b) {
                        // Key codes 137, 115, 117, 118 and 120, or a highlighted helper, blank the
                        // screen to black and end the frame before any layer is drawn.
                        int keyCode = Navigator.getKeyCode();
                        if (keyCode == 137 ||
                            keyCode == 115 ||
                            keyCode == 117 ||
                            keyCode == 118 ||
                            keyCode == 120 ||
                            AndroidCallHelper.isHighlighted()) {

                            // 黑色
                            CallDispatcher.setColor(g, 0);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                            // Returning here skips the mode switch completely, so no layers are
                            // drawn over the black fill.
                            return;
                        }

                        else if (Navigator.getKeyCode() == 138) {

                            // Key code 138 gives a flat grey fill instead of black, and also skips
                            // all layers.
                            CallDispatcher.setColor(g, 0x676767);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                            return;
                        }
                    }

                    // 檢查模式
                    switch (AppHelper.getMode()) {

                        // The setFrame calls run from the highest layer index down to 1, which
                        // means later calls paint over earlier ones. Changing this order changes
                        // what ends up on top.
                        case 0:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 1:

                            StringDecoder.setFrame(g, 4, 6, -1, -1);

                            StringDecoder.setFrame(g, 3, 3, -1, -1);

                            // The x offset is minus one thirty-second of the screen width. For
                            // example, a width of 640 gives an offset of -20.
                            AndroidCallHelper.drawSprite(g, AndroidCallHelper.getSpriteIds()[2], 0, -((ActivityHelper.getScreenWidth() >> 5)), h, CallDispatcher.getOffsets()[2], 5);

                            // The x position is offset[2] + span[2] - width/8. With a width of
                            // 640, that is offset + span - 80.
                            AndroidCallHelper.drawSprite(g, AppHelper.getFrameIds()[2], 0, (CallDispatcher.getOffsets()[2] + CallDispatcher.getSpans()[2] - ((ActivityHelper.getScreenWidth() >> 3))), h, 70, 3);

                            StringDecoder.setFrame(g, 2, 2, -1, -1);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 2:

                            StringDecoder.setFrame(g, 5, 10, AndroidCallHelper.getSpriteIds()[4], AppHelper.getFrameIds()[4]);

                            StringDecoder.setFrame(g, 4, 8, -1, AndroidCallHelper.getSpriteIds()[2]);

                            StringDecoder.setFrame(g, 3, 5, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            _u6e7u6e1u6e6u6e6._۟ۡۡۤۢ(g);

                            break;

                        case 3:

                            // The vertical shift depends on the board offset. For example, a width
                            // of 640 with a board offset of 25 gives x = 640 - 300 = 340.
                            int x = ActivityHelper.getScreenWidth() - (325 - Boards.getBoardOffset());

                            // 偏移
                            CallGuards.translate(g, 0, - x);

                            int bodyColor;

                            // The current id's own sprite is used only when it is selected, or
                            // when the id check passes. Otherwise the default sprite id [2] is
                            // used.
                            if (!ActivityHelper.isSelected(CallGuards.getCurrentId()) &&
                                !_u6e7u6e1u6e6u6e6._ۡۦۣۢ(CallGuards.getCurrentId())) {

                                bodyColor = AndroidCallHelper.getSpriteIds()[2];
                            }

                            else {

                                bodyColor = _u6e7u6e1u6e6u6e6._ۨۤ۟ۥ(CallGuards.getCurrentId());
                            }

                            // The start is x - width/8, and the length adds that same amount back
                            // plus 100, so the sprite still reaches offset[2] + 100 after the
                            // shift.
                            AndroidCallHelper.drawSprite(g, bodyColor, 0, x - ((ActivityHelper.getScreenWidth() >> 3)), h, CallDispatcher.getOffsets()[2] - x + ((ActivityHelper.getScreenWidth() >> 3)) + 100, 2);

                            StringDecoder.setFrame(g, 3, 2, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 0, -1, -1);

                            StringDecoder.setFrame(g, 1, 0, -1, AppHelper.getFrameIds()[0]);

                            // 偏移
                            CallGuards.translate(g, 0, -ActivityHelper.getScrollY(g));

                            // The translate just above resets y to the scroll position, undoing
                            // the shift of -x before the next frame.
                            break;

                        case 4:

                            StringDecoder.setFrame(g, 4, 7, AndroidCallHelper.getSpriteIds()[3], -1);

                            StringDecoder.setFrame(g, 3, 3, -1, Boards.isHighlighted() ? AppHelper.getFrameIds()[2] : AndroidCallHelper.getSpriteIds()[1]);

                            StringDecoder.setFrame(g, 2, 2, AndroidCallHelper.getSpriteIds()[1], AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 5:

                            StringDecoder.setFrame(g, 4, 15, AndroidCallHelper.getSpriteIds()[3], -1);

                            // pushLayer is called once before the (100, 10) shift and once during
                            // it. The shift is then undone at once, so later layers draw at the
                            // normal origin.
                            AppUtils.pushLayer(g);

                            // 偏移
                            CallGuards.translate(g, 100, 10);

                            AppUtils.pushLayer(g);

                            // 恢復
                            CallGuards.translate(g, -100, -10);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 3, 10, -1, -1);

                            StringDecoder.setFrame(g, 2, 6, -1, -1);

                            StringDecoder.setFrame(g, 1, 4, -1, -1);

                            // 偏移
                            CallGuards.translate(g, 0, 27);

                            // Layer 1 is drawn twice: once at +27 and once at a further +20. Only
                            // the second draw passes a frame id.
                            StringDecoder.setFrame(g, 1, 2, -1, -1);

                            CallGuards.translate(g, 0, (int) (2 * 10));

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            // 恢復
                            CallGuards.translate(g, -CallGuards.getScrollX(g), -ActivityHelper.getScrollY(g));

                            break;

                        case 6:

                            StringDecoder.setFrame(g, 5, 10, AndroidCallHelper.getSpriteIds()[4], AppHelper.getFrameIds()[4]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            // The second beginLayer is taken at (60, 40), and the shift is undone
                            // right after. endLayer is called only once, after layer 4.
                            CallGuards.translate(g, (int) (2 * 30), (int) (2 * 20));

                            CallDispatcher.beginLayer(g);

                            // 恢復
                            CallGuards.translate(g, -(int) (2 * 30), -(int) (2 * 20));

                            StringDecoder.setFrame(g, 4, 7, -1, AppHelper.getFrameIds()[3]);

                            CallDispatcher.endLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, -1);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 7:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            StringDecoder.setFrame(g, 3, 5, -1, -1);

                            StringDecoder.setFrame(g, 2, 4, -1, -1);

                            StringDecoder.setFrame(g, 1, 3, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 8:
                            StringDecoder.setFrame(g, 4, 8, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            // 取得按下的鍵
                            int keyCode = Navigator.getKeyCode();

                            // Key codes 92 to 96, 51 and 52 stop the frame before layer 1 is
                            // drawn, but only when the helper state differs from the expected
                            // state.
                            if (((keyCode >= 92 && keyCode <= 96) ||
                                 (keyCode == 51) ||
                                 (keyCode == 52)) &&

                                AndroidCallHelper.getState() != ActivityHelper.getExpectedState()) {

                                // 結束
                                return;
                            }

                            StringDecoder.setFrame(g, 1, 1, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 9:

                            StringDecoder.setFrame(g, 4, 8, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            // 偏移
                            CallGuards.translate(g, (int) (2 * -40), (int) (2 * 10));

                            // This mirrors case 6, but with a (-80, 20) shift that is reversed
                            // immediately afterwards.
                            CallDispatcher.beginLayer(g);

                            // 恢復
                            CallGuards.translate(g, (int) (2 * 40), (int) (2 * -10));

                            CallDispatcher.endLayer(g);

                            StringDecoder.setFrame(g, 3, 5, -1, -1);

                            StringDecoder.setFrame(g, 2, 3, -1, -1);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 10:

                            // This matches case 3, but uses 380 and a quarter of the width. The
                            // selection test is the reverse: the id's sprite is used only when it
                            // is selected.
                            int y = ActivityHelper.getScreenWidth() - (380 - Boards.getBoardOffset());

                            // 偏移
                            CallGuards.translate(g, 0, - y);

                            int n;

                            if (ActivityHelper.isSelected(CallGuards.getCurrentId())) {

                                n = _u6e7u6e1u6e6u6e6._ۨۤ۟ۥ(CallGuards.getCurrentId());
                            }

                            else {

                                n = AndroidCallHelper.getSpriteIds()[1];
                            }

                            AndroidCallHelper.drawSprite(g, n, 0, y - ((ActivityHelper.getScreenWidth() >> 2)), h, CallDispatcher.getOffsets()[1] - y + ((ActivityHelper.getScreenWidth() >> 2)) + 100, 2);

                            StringDecoder.setFrame(g, 2, 2, -1, AppHelper.getFrameIds()[1]);

                            AppUtils.pushLayer(g);

                            CallDispatcher.beginLayer(g);

                            StringDecoder.setFrame(g, 1, 0, -1, -1);

                            // 偏移
                            CallGuards.translate(g, 0, -ActivityHelper.getScrollY(g));

                            // The y reset happens after all of this case's draws, so any translate
                            // added above it would carry into the next frame.
                            break;

                        case 11:

                            StringDecoder.setFrame(g, 3, 6, AndroidCallHelper.getSpriteIds()[2], AppHelper.getFrameIds()[2]);

                            AppUtils.pushLayer(g);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 12:

                            CallDispatcher.setColor(g, 0x8bcaff);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                            // In cases 12 and 13 the last argument is a literal color rather than
                            // a frame id, matching the flat fill drawn first.
                            StringDecoder.setFrame(g, 3, 4, -1, 0xdbffff);

                            StringDecoder.setFrame(g, 2, 3, -1, 0xdbffff);

                            StringDecoder.setFrame(g, 1, 2, -1, 0xdbffff);

                            _u6e7u6e1u6e6u6e6._۟ۡۡۤۢ(g);

                            break;

                        case 13:

                            CallDispatcher.setColor(g, 0xe8f8f8);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                            StringDecoder.setFrame(g, 1, 5, -1, 0xe8f8f8);

                            break;

                        // No case exists for 14, so mode 14 falls through to the default branch.
                        case 15:

                            CallDispatcher.setColor(g, 0x282848);

                            // 塗滿
                            CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        case 16:

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            // 依序
                            for (int i = 0; i < AndroidCallHelper.getFrames().length; i++) {

                                // 繪製
                                Navigator.drawBitmap(g, AndroidCallHelper.getFrames()[i], CallDispatcher.getXs()[i], StringDecoder.getYs()[i], 33);
                            }

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;

                        default:

                            // The default branch draws a sprite from offset[3] + span[3] out to
                            // offset[2] + span[2] before drawing the layers.
                            int offset4 = CallDispatcher.getOffsets()[3];

                            AndroidCallHelper.drawSprite(g, AppHelper.getFrameIds()[3], 0, offset4 + CallDispatcher.getSpans()[3], StringDecoder.getHeight(), CallDispatcher.getOffsets()[2] + CallDispatcher.getSpans()[2], 6);

                            StringDecoder.setFrame(g, 4, 6, AndroidCallHelper.getSpriteIds()[3], AppHelper.getFrameIds()[3]);

                            AppUtils.pushLayer(g);

                            StringDecoder.setFrame(g, 3, 4, -1, AppHelper.getFrameIds()[2]);

                            StringDecoder.setFrame(g, 2, 3, -1, AppHelper.getFrameIds()[1]);

                            StringDecoder.setFrame(g, 1, 2, -1, AppHelper.getFrameIds()[0]);

                            break;
                    }
                }

                // 背景
                else {

                    CallDispatcher.setColor(g, 0x235653);

                    // 塗滿
                    CallGuards.fillRect(g, 0, 0, _u6e7u6e1u6e6u6e6._ۣ۟ۧ۠ۢ(), AppUtils.getSlotHeight());

                    // If no current sprite is set, only the flat fill is drawn.
                    if (AppUtils.getCurrentSprite() != null) {

                        // The parallax moves at a quarter of the scroll speed, wrapped by the tile
                        // step. For example, a scroll of 1000 with a step of 64 gives -(250 % 64)
                        // = -58. A step of zero would throw, and the catch below would log it.
                        int x1 = -((CallGate.getScrollOffset() >> 2) % AppUtils.getStep(AppUtils.getCurrentSprite()));

                        // 橫向平鋪
                        while (x1 < StringDecoder.getHeight()) {

                            // Tiles are laid from a start at or below zero, so the left edge is
                            // always covered.
                            Navigator.drawBitmap(g, AppUtils.getCurrentSprite(), x1, (ActivityHelper.getScreenWidth() >> 3) + AppUtils.getSlotHeight() / 2 - 50, 0);

                            // 遞增
                            x1 += AppUtils.getStep(AppUtils.getCurrentSprite());
                        }

                        CallDispatcher.setColor(g, 0x4d9677);

                        // The ground band starts at the tile row plus the sprite's offset and
                        // fills down to the slot height.
                        CallGuards.fillRect(g, 0, ((ActivityHelper.getScreenWidth() >> 3) + AppUtils.getSlotHeight() / 2 - 50 + AppUtils.getSpriteOffset(AppUtils.getCurrentSprite())), h, AppUtils.getSlotHeight());
                    }
                }

            } catch (Exception e) {

                // 顯示錯誤
                CallDispatcher.logError(CallGuards.getActivity(), Navigator.decodeText(getContext(), 402, 15, 2588));
            }
        }
    }
}
