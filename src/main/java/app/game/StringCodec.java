/*
 * Helpers that read values from a SpriteController. Most of them pass straight through to another
 * class. readFlags builds a string from the sprite's parts, with a one-entry suffix after each
 * part, and passes the result to ActivityHelper.finish.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;

public class StringCodec {
    public static short[] getEncodedBytes() {
        // Returns null when CallGate.getState() is positive, which would hand decode a null array.
        return CallGate.getState() <= 0 ? encodedBytes : null;
    }

    public static int readLength(SpriteController sprite) {
        return AppUtils.lengthOf(sprite);
    }

    public static int readCount(SpriteController sprite) {
        return CallDispatcher.count(sprite);
    }

    /**
     * Starts from CallGate.getText() and appends each part, followed by the suffix from
     * encodedBytes at offset 0, length 1. For parts ["a","b"] and suffix s, the text before finish
     * is start+"a"+s+"b"+s.
     */
    public static String readFlags(SpriteController sprite) {
        String value = CallGate.getText();
        // The parts array is fetched again on every loop test and on every append.
        for (int i = 0; i < Boards.toArray(BillingState.getParts(sprite)).length; i++) {
            StringBuilder builder = new StringBuilder();
            Boards.append(builder, value);
            Boards.append(builder, Boards.toArray(BillingState.getParts(sprite))[i]);
            Boards.append(builder, AppHelper.decode(getEncodedBytes(), 0, 1, 3177));
            value = AppUtils.build(builder);
        }
        return ActivityHelper.finish(value);
    }

    public static int flags(SpriteController sprite) {
        return CallDispatcher.flags(sprite);
    }

    private static final short[] encodedBytes = {3145};
}
