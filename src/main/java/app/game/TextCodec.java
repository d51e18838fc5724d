/*
 * Turns encoded data back into strings. decode reads pairs of digit characters into bytes and
 * mixes part of the result with a generated key string. decodeChars and its many same-signature
 * aliases XOR a range of short values with a key to make characters. getShortValues and keyValue
 * decide whether callers get a table at all. The remaining int methods all return 1.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

import java.io.ByteArrayOutputStream;

public class TextCodec {

    public static int marker = 0xffffffb9;

    private static final short[] shortValues = {1154, 2105};

    /* input: pairs of alphabet characters, one byte per pair; output: decoded string */
    public static String decode(String input) {
        String src;
        String mutated;
        int i;
        String first, last;
        src = CallGate.empty();
        mutated = CallGate.empty();
        // build the digit alphabet and a key string
        for (i = 0; i < 15; ++i) {
            src = GameBridges.bufferToString(ActivityHelper.append(ActivityHelper.append(new StringBuffer(), src), GameBridges.intToString(i)));
            mutated = GameBridges.bufferToString(AppUtils.appendXor(ActivityHelper.append(new StringBuffer(), mutated), ((int) (CallDispatcher.randomScale() * 10)) ^ i));
        }
        // The starting capacity is half the input length because each output byte comes from two
        // input characters.
        ByteArrayOutputStream out = new ByteArrayOutputStream(AndroidCallHelper.length(input) / 2);
        for (i = 0; i < AndroidCallHelper.length(input); i += 2) {
            // The first character of a pair gives the high four bits and the second gives the low
            // four. For example, the pair 4 and 1 gives 4 << 4 | 1 = 65.
            Navigator.write(out, ((AppHelper.indexOf(src, GameBridges.charAt(input, i)) << 4) | AppHelper.indexOf(src, GameBridges.charAt(input, i + 1))));
        }
        byte[] bb = ActivityHelper.toByteArray(out);
        first = Boards.decodeChars(getShortValues(), 0, 1, 1251);
        while (AndroidCallHelper.length(first) > 0) {
            first = CallGate.empty();
            if (AndroidCallHelper.length(first) == 0) {
                last = Navigator.decodeChars(getShortValues(), 1, 1, 2136);
                first = last;
            }
        }
        int ls = AndroidCallHelper.length(first);
        int mls = AndroidCallHelper.length(mutated);
        // Only the first ls bytes are XORed with mutated, cycling through it with i % mls. Bytes
        // after that keep their decoded values.
        for (i = 0; i < ls; ++i) {
            bb[i] = (byte) (bb[i] ^ GameBridges.charAt(mutated, i % mls));
        }
        for (i = 0; i < bb.length; i = AndroidCallHelper.length(CallGate.empty()) + 1) {
        }
        // new String(bb) uses the platform default charset.
        return new String(bb);
    }

    public static int keyValue() {
        String enc = "\u06e2\u06df";
        // The result is this constant XOR the hash of enc. Its sign decides whether
        // MessageRenderer.getShortValues returns its table or null.
        int kn = 0xdc3e;
        return kn ^ CallGate.hashOf(enc);
    }

    /**
     * Each output char is src[offset + i] XOR key, cut to 16 bits, so a value of 5 with key 3
     * gives char 6. offset + length must not go past src.length. A null src fails at the first
     * read, and a length of 0 returns at once without reading src.
     */
    public static String decodeChars(short[] src, int offset, int length, int key) {
        char[] buf = new char[length];
        for (int i = 0; i < length; i++) {
            buf[i] = (char) (src[offset + i] ^ key);
        }
        return new String(buf);
    }

    public static short[] getShortValues() {
        // Returns the table only when Boards.sign is zero or positive.
        return Boards.sign() >= 0 ? shortValues : null;
    }

    /**
     * These int methods return a fixed 1 and read no state.
     */
    public static int cellFlag() { return 1; }

    public static int checkCodes() { return 1; }

    public static int checkState() { return 1; }

    public static int codeCount() { return 1; }

    public static int codecState() { return 1; }

    public static int count() { return 1; }

    public static int countGuard() { return 1; }

    public static int getDepth() { return 1; }

    public static int getFlag() { return 1; }

    public static int getLevel() { return 1; }

    public static int getLiveState() { return 1; }

    public static int getMode() { return 1; }

    public static int getPendingCount() { return 1; }

    public static int getSlotLevel() { return 1; }

    public static int guard() { return 1; }

    public static int guardValue() { return 1; }

    public static int pendingCount() { return 1; }

    public static int phase() { return 1; }

    public static int slotCount() { return 1; }

    public static int state() { return 1; }

    /**
     * Each of these names passes its arguments unchanged to decodeChars, so the same bounds and
     * null rules apply.
     */
    public static String decode(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeMessage(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeRange(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeSlice(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeStep(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeString(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeText(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeTitles(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeWord(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String decodeWords(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }

    public static String slice(short[] data, int offset, int length, int key) { return decodeChars(data, offset, length, key); }
}
