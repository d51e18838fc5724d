/*
 * Forwards pause state, music, sound release, a timer stamp, slot drawing, a profile and an icon
 * to the game's statics. Each call is guarded by StringDecoder.gate(): the real branch runs only
 * when it returns above zero, and otherwise reads give false or null and actions do nothing.
 * decode alone skips the guard. The guard is read afresh on every call, so one method can take
 * different branches on different calls.
 */
package lib.core.base.common.calls;

import app.game.ActivityHelper;
import app.game.GameWorld;
import app.game.Graphics;
import app.game.ImageBitmap;
import app.game.SoundManager;
import app.game.SoundPlayer;
import app.util.StringDecoder;
import game.GameProfile;

/**
 * Static bridges for engine.AppHelper; each call checks the gate first.
 */
public class GameCalls {
    private static long timerStart;
    private static ImageBitmap primaryIcon;

    public static boolean isPaused() { return StringDecoder.gate() > 0 ? GameWorld.paused : false; }
    public static void setMusic(int o) { if (StringDecoder.gate() > 0) { SoundManager.getInstance().playMusic(); } }
    public static void release() { if (StringDecoder.gate() > 0) { SoundPlayer.release(); } }
    public static void resetTimer() { if (StringDecoder.gate() > 0) { timerStart = System.currentTimeMillis(); } }
    public static String decode(short[] data, int offset, int length, int key) { return ActivityHelper.decode(data, offset, length, key); }
    /**
     * Passes null as the last drawSlot argument, which CoreCalls.drawSlotWithBadge lets its caller
     * supply.
     */
    public static void drawSlot(Object image, Object graphics, String label, Object style, Object badge, int slotX) { if (StringDecoder.gate() > 0) { ((Graphics) graphics).drawSlot((ImageBitmap) image, label, style, badge, slotX, null); } }
    public static ImageBitmap getPrimaryIcon() { return StringDecoder.gate() > 0 ? primaryIcon : null; }
    public static String getSeparator() { return StringDecoder.gate() > 0 ? "," : null; }
    public static GameProfile getProfile() { return StringDecoder.gate() > 0 ? GameProfile.current : null; }
}
