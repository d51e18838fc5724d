/*
 * Holds game settings that a static initializer fills once, at class load, from a packed short
 * array. Two context strings are resolved through CallDispatcher and an integer limit is read
 * through CallGate, each from its own slice with its own key. Every slice is read through
 * loadValues.
 */
package app.game;

import app.util.AppHelper;
import app.util.CallGate;
import app.util.StringDecoder;

import app.battle.CallDispatcher;

/**
 * 游戏常量配置类
 */
public class Constants {

    /** 加密的常量数据 */
    private static final short[] encodedValues = {
        2668, 2670, 2670, 2622, 2607, 2621, 2621, 1919, 1914, 1919,
        1897, 1888, 1897, 1903, 1912
    };

    /** 上下文头部（由数据的第 0 至 2 项解码） */
    public static String ctxHead;

    /** 上下文尾部（由数据的第 3 至 6 项解码） */
    public static String ctxTail;

    /** 解码得到的整数值（由数据的第 7 至 14 项解码） */
    public static int limit;

    /** 标志位 */
    public static boolean enabled;

    /**
     * 加载加密数据
     */
    public static short[] loadValues() {
        // Gives null instead of the array whenever TextCodec.state() is negative, and each decode
        // below is handed that value.
        if (TextCodec.state() < 0) return null;
        return encodedValues;
    }

    static {
        // Runs once on class load. The (start, count) slices are (0, 3), (3, 4) and (7, 8), so
        // together they cover all 15 entries with no overlap.
        ctxHead = CallDispatcher.resolve(StringDecoder.decodeRange(loadValues(), 0, 3, 2573));
        ctxTail = CallDispatcher.resolve(StringDecoder.decodeRange(loadValues(), 3, 4, 2638));
        limit = CallGate.readInt(AppHelper.decodeSlice(loadValues(), 7, 8, 1804));
    }

    public static boolean requestSent;
}
