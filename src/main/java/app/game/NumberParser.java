/*
 * Static helpers that parse text into boxed numbers, returning null when the parse throws any
 * exception, plus a distance measure between two grid points.
 */
package app.game;

import app.util.AppUtils;
import app.util.StringDecoder;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.AndroidCallHelper;

public class NumberParser {

    /**
     * Any exception from the parse yields null. Only a successfully parsed value is boxed through
     * AndroidCallHelper, and the integer and long versions follow the same pattern.
     */
    public static Float parseFloatOrNull(String value) {
        Float result = null;
        float parsed;
        try {
            parsed = AppUtils.parseFloat(value);
        } catch (Exception ignored) {
            return result;
        }
        result = AndroidCallHelper.boxFloat(parsed);
        return result;
    }

    public static Integer parseIntOrNull(String value) {
        Integer result = null;
        int parsed;
        try {
            parsed = AppUtils.parseInt(value);
        } catch (Exception ignored) {
            return result;
        }
        result = AndroidCallHelper.boxInt(parsed);
        return result;
    }

    public static Long parseLongOrNull(String value) {
        Long result = null;
        long parsed;
        try {
            parsed = Boards.parseLong(value);
        } catch (Exception ignored) {
            return result;
        }
        result = StringDecoder.boxLong(parsed);
        return result;
    }

    /**
     * Returns the larger of the two absolute differences. For example, (1, 2) to (4, 8) gives dx 3
     * and dy 6, so the result is 6. When the differences are equal, dy is returned.
     */
    public static int maxDistance(int x1, int y1, int x2, int y2) {
        int dx = Boards.abs(x2 - x1);
        int dy = Boards.abs(y2 - y1);
        return (dx > dy) ? dx : dy;
    }
}
