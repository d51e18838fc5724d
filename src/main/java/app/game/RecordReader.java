/*
 * Reads counts, sizes, keys and labels from a Unit2 through helper classes, writes one flag, and
 * maps a SceneEntry to a Slot2. buildLabel starts from the unit's name and appends the text for
 * each label part in order. The members at the end return fixed results of null, false or 0.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class RecordReader {
  public static int getCount(Unit2 paramUnit2) {
    return AndroidCallHelper.countOf(paramUnit2);
  }

  public static int getLength(Unit2 paramUnit2) {
    return Boards.lengthOf(AndroidCallHelper.keyOf(paramUnit2));
  }

  public static int getLevel(Unit2 paramUnit2) {
    return Boards.levelOf(paramUnit2);
  }

  public static int getIndex(Unit2 paramUnit2) {
    return CallGate.indexOf(paramUnit2);
  }

  public static int getBits(Unit2 paramUnit2) {
    return AndroidCallHelper.bitsOf(AndroidCallHelper.keyOf(paramUnit2));
  }

  public static void setFlag(int paramInt) {
    // Only the low eight bits of paramInt reach writeFlag, because the cast to byte drops the
    // rest; for example, 260 is written as 4.
    AppHelper.writeFlag(AppHelper.handle(), (byte) 0, (byte) 1, (byte) paramInt, (short) -1);
  }

  public static Slot2 toInfo(SceneEntry paramSceneEntry) {
    return GameBridges.slotOf(paramSceneEntry);
  }

  public static int getSize(Unit2 paramUnit2) {
    return StringDecoder.sizeOf(paramUnit2);
  }

  public static SceneEntry[] getEntries(Unit2 paramUnit2) {
    return AppHelper.entriesOf(paramUnit2);
  }

  public static String buildLabel(Unit2 paramUnit2) {
    String str = CallDispatcher.nameOf(paramUnit2);
    // labelParts is fetched again for the loop bound and for each element; with no parts, the
    // plain name is returned unchanged.
    for (int i = 0; i < StringDecoder.labelParts(paramUnit2).length; i++) {
      // A new builder per part copies the whole label built so far, so the work grows with the
      // square of the part count.
      StringBuilder localStringBuilder = new StringBuilder();
      Boards.appendTo(localStringBuilder, str);
      Boards.appendTo(localStringBuilder, ActivityHelper.labelText(GameBridges.describeEntry(StringDecoder.labelParts(paramUnit2)[i])));
      str = AppUtils.toText(localStringBuilder);
    }
    return str;
  }

  public static String getLabel(Unit2 paramUnit2) {
    return CallGate.stringOf(AndroidCallHelper.keyOf(paramUnit2));
  }

    public static Object readUnits(Object arg0, int arg1) { return null; }
    public boolean canRead() { return false; }
    public static String labelOf(Unit2 arg0) { return null; }
    public static RecordInfo read(RecordSource arg0) { return null; }
    public static int indexOf(Unit2 arg0) { return 0; }
    public static int sizeOf(Unit2 arg0) { return 0; }
}
