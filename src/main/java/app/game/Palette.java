/*
 * Holds static integers and a fixed colour table, all set when the class is first loaded. The
 * static block combines helper guard values with bitwise OR into mode, modeFlags, modeMask,
 * flagMask and mixedMask, then builds COLORS. Nothing here assigns modeBits, colors, count or
 * mask, so they keep their defaults of zero or null.
 */
package app.game;

import app.util.CallGate;
import app.util.AppHelper;

import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

public class Palette {

  /**
   * Runs before the static block because static initializers execute in textual order.
   */
  public static int flags = CallGate.guardValue() | CallGate.guardMask();
  public static int mode;
  public static int modeFlags;
  public static int modeMask;
  public static int flagMask;
  public static int mixedMask;
  public static final int[] COLORS;

  static {
    CallGate.guardValue();
    AndroidCallHelper.guardCheck();
    mode = CallGate.guardValue() | AppHelper.guardFlag();
    modeFlags = CallGuards.guardBits() | CallGate.guardMask();
    modeMask = CallGuards.guardBits() | AndroidCallHelper.guardCheck();
    flagMask = CallGuards.guardBits() | AppHelper.guardFlag();
    mixedMask = LocalAccess.guardSeed() | CallGate.guardMask();
    LocalAccess.guardSeed();
    AndroidCallHelper.guardCheck();
    COLORS = new int[]{1618168, 1938102, 43488, 16316528, 1628316, 3270903, 3576979, 6999725, 14594155, 8562616,
        16026508, 1052688, 13952747, 15268088, 1628316, 2631752};
  }

    public static int modeBits;

    public static int[] colors;
    public static int count;
    public static int mask;
}
