/*
 * Draws cooldown timers, decides whether a cooldown is ready, and saves and loads the quick-slot
 * bar as bytes. drawTimeText and isReady compare CallDispatcher.now with an icon's base time and
 * duration. remaining and draw instead compare the icon's endTime with the system clock. saveState
 * stores one byte per quick slot under a key decoded from table entries 11 to 15. loadState
 * continues only if a key decoded from entries 1 to 5 yields bytes, and then fills the slots from
 * a key decoded from entries 6 to 10. getEncodedChars returns null unless TextCodec.count() is
 * positive.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

public class TimeOverlay {
    private static final short[] encodedChars;

    static {
        encodedChars = new short[] {
            (short) 2009, (short) 690, (short) 682, (short) 680, (short) 685,
            (short) 685, (short) 523, (short) 531, (short) 529, (short) 532,
            (short) 532, (short) 3323, (short) 3299, (short) 3297, (short) 3300,
            (short) 3300
        };
    }

    public TimeOverlay() {
    }

    public static short[] getEncodedChars() {
        if (TextCodec.count() > 0) {
            return encodedChars;
        }
        return null;
    }

    public static void drawTimeText(int x, int y, CanvasDrawer2 drawer2, CooldownIcon cooldownIcon) {
        long duration = CallDispatcher.durationOf(cooldownIcon);
        long now = CallDispatcher.now();
        // Time left is base + duration - now. For example, base 5000, duration 3000 and now 6000
        // give 2000 ms.
        long effectiveCooldown = ActivityHelper.getBaseTime(cooldownIcon) + (duration - now);
        Location location = AppUtils.currentLocation();
        String text;
        if (effectiveCooldown > 0L) {
            StringBuilder sb = new StringBuilder();
            // Whole seconds are shown after integer division, so 2500 ms shows as 2, followed by
            // one character decoded from table index 0.
            CallGuards.appendSeconds(sb, effectiveCooldown / 1000L);
            Boards.append(sb, CallGuards.decodeText(getEncodedChars(), 0, 1, 1962));
            text = AppUtils.buildString(sb);
        } else {
            // At zero or below, no count is shown and the text from CallGate.emptyText is drawn
            // instead.
            text = CallGate.emptyText();
        }
        // The text is drawn 3 pixels above y.
        CallDispatcher.drawTextLine(location, drawer2, text, x, y - 3, 2, CallGuards.textColor());
    }

    public static long getQuantity(CooldownIcon cooldownIcon) {
        return AppUtils.cooldownMs(cooldownIcon);
    }

    public static int getSpawnId(Spawn spawn) {
        return Navigator.spawnId(spawn);
    }

    public static long getEndTime(CooldownIcon cooldownIcon) {
        return ActivityHelper.getEndTime(cooldownIcon);
    }

    public static void loadState() {
        if (StringDecoder.currentPlayer() == null) {
            return;
        }
        StringBuilder sb1 = new StringBuilder();
        Boards.append(sb1, TextCodec.decodeSlice(getEncodedChars(), 1, 5, 705));
        Boards.append(sb1, Boards.separator());
        byte[] byteArray = CallGuards.toBytes(AppUtils.buildString(sb1));
        // Loading stops here when the first key yields no bytes, which leaves the quick slots
        // unchanged.
        if (byteArray == null) {
            return;
        }
        StringBuilder sb2 = new StringBuilder();
        Boards.append(sb2, CallDispatcher.decodeRange(getEncodedChars(), 6, 5, 632));
        Boards.append(sb2, Boards.separator());
        byte[] byteArray2 = CallGuards.toBytes(AppUtils.buildString(sb2));
        // Slot i is rebuilt from byte i of the second key's data, so that data needs at least one
        // byte per slot.
        for (int i = 0; i < GameBridges.quickSlots().length; i++) {
            GameBridges.quickSlots()[i] = AppUtils.fromByte(byteArray2[i]);
        }
    }

    public static void saveState() {
        if (StringDecoder.currentPlayer() == null) {
            return;
        }
        if (GameBridges.quickSlots() == null) {
            return;
        }
        // Stores one byte per slot, with -1 for an empty slot. A three-slot bar with only the
        // middle slot filled becomes {-1, b, -1}.
        byte[] bArr = new byte[GameBridges.quickSlots().length];
        for (int i = 0; i < GameBridges.quickSlots().length; i++) {
            if (GameBridges.quickSlots()[i] != null) {
                bArr[i] = (byte) CallGate.toByte(GameBridges.quickSlots()[i]);
            } else {
                bArr[i] = (byte) -1;
            }
        }

        StringBuilder sb1 = new StringBuilder();
        Boards.append(sb1, CallGate.decodeText(getEncodedChars(), 11, 5, 3208));
        Boards.append(sb1, Boards.separator());
        String content1 = AppUtils.buildString(sb1);
        CallGate.saveBytes(content1, bArr);
    }

    public static int getKey(CooldownIcon cooldownIcon) {
        return Navigator.keyOf(AndroidCallHelper.fighterKey(cooldownIcon));
    }

    public static boolean isReady(CooldownIcon cooldownIcon) {
        if (cooldownIcon == null) {
            return false;
        }
        // The cost depends on the fighter key's type. Type 2 costs 1. Type 1 costs power ×
        // percentBase / 100 with integer division, so power 50 at 30 percent costs 15. Any other
        // type costs the full power.
        int requiredYens;
        if (StringDecoder.typeOf(AndroidCallHelper.fighterKey(cooldownIcon)) == 2) {
            requiredYens = 1;
        } else if (StringDecoder.typeOf(AndroidCallHelper.fighterKey(cooldownIcon)) == 1) {
            requiredYens = AndroidCallHelper.power(cooldownIcon) * AndroidCallHelper.percentBase(StringDecoder.currentPlayer()) / 100;
        } else {
            requiredYens = AndroidCallHelper.power(cooldownIcon);
        }

        // Ready only when the time since the base time strictly exceeds the duration and the
        // player's count reaches the cost. Elapsed time exactly equal to the duration is not
        // ready.
        return CallDispatcher.now() - ActivityHelper.getBaseTime(cooldownIcon) > CallDispatcher.durationOf(cooldownIcon)
                && Boards.countOf(StringDecoder.currentPlayer()) >= requiredYens;
    }

    public static int getLevel(CooldownIcon cooldownIcon) {
        return AndroidCallHelper.level(cooldownIcon);
    }

    public static int rankOf(CooldownIcon cooldownIcon) {
        return StringDecoder.rankOf(cooldownIcon);
    }

    /**
     * Returns the cooldown of the first non-null fighter whose key equals the given key, or null
     * if none does.
     */
    public static CooldownIcon findCooldown(int key) {
        for (int i = 0; i < AppUtils.getFighters().length; i++) {
            if (AppUtils.getFighters()[i] != null && key == Navigator.keyOf(AppUtils.getFighters()[i])) {
                return GameBridges.cooldownOf(AppUtils.getFighters()[i]);
            }
        }
        return null;
    }

    /**
     * Milliseconds left before the cooldown ends, never negative.
     */
    public static long remaining(CooldownIcon icon) {
        long left = icon.endTime - System.currentTimeMillis();
        return left < 0 ? 0 : left;
    }

    public static void draw(int x, int y, CanvasDrawer2 canvas, CooldownIcon icon) {
        // The 20 by 20 overlay at alpha 128 is drawn only while time remains. Once remaining
        // clamps to 0, nothing is drawn.
        if (remaining(icon) > 0) {
            canvas.fillRectAlpha(x, y, 20, 20, 0, 128);
        }
    }

    public static boolean isActive(Node node) {
        // A null node counts as inactive. A node is active while scrollY differs from index.
        return node != null && node.scrollY != node.index;
    }

    public static int remaining(Node node) {
        // Gives index - scrollY. This is negative once scrollY passes index, and there is no null
        // check here, unlike isActive.
        return node.index - node.scrollY;
    }

    public static long elapsed(Node node) {
        return node.scrollY;
    }

    public static CooldownIcon[] icons;
}
