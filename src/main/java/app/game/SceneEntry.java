/*
 * Links a slot number to a Slot2 entry and builds display text for it. The two-argument
 * constructor decodes the slot table from CallGuards.slotTable and keeps entry i. describe and
 * summary each join three parts: a slot label from GameBridges, a piece cut from the encoded data,
 * and a key from CallGate.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

public class SceneEntry {
	private static final short[] STRING_DATA = { 2482, 2806 };

	public Slot2 entry;
	public int slot;
	public byte kind;

	public SceneEntry() {
	}

	public SceneEntry(int i, int s) {
		slot = s;
		Slot2[] t = StringDecoder.decodeSlots(CallGuards.slotTable());
		// i must be a valid index into the decoded array, or this line throws.
		entry = t[i];
	}

    // Encoded string data; null when the guard check fails.
    public static short[] stringData() { return AppHelper.level() > 0 ? null : STRING_DATA; }
	public String describe() {
		String a = GameBridges.slotLabel(GameBridges.slotOf(this));
		StringBuilder sb = new StringBuilder();
		ActivityHelper.appendText(sb, AndroidCallHelper.nameOf(this));
		Boards.appendWord(sb, CallGate.key());
		// Takes one entry from offset 0 of the encoded data, which stringData supplies only when
		// AppHelper.level() is zero or below.
		String b = Boards.copyRange(stringData(), 0, 1, 2449);
		// The builder's text, this entry's name followed by CallGate's key, becomes the third
		// joined part.
		String c = AppUtils.finish(sb);
		return Boards.join(a, b, c);
	}

	public String summary() {
		String a = GameBridges.slotLabel(GameBridges.slotOf(this));
		// Same shape as describe, but the middle piece comes from offset 1 and the key is used on
		// its own.
		String b = AndroidCallHelper.copyRange(stringData(), 1, 1, 2770);
		String c = CallGate.key();
		return Boards.join(a, b, c);
	}

    public String name;
    public static Object slotTable;
}
