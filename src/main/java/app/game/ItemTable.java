/*
 * Keeps item definitions keyed by a short code, in the table that AppUtils.table returns: store
 * files each ItemDef under the key Boards.keyOf derives from it, and lookup fetches one back by
 * code.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;

public class ItemTable {
	private static final short[] STRING_DATA = { 1391, 1394, 1379, 1387, 1318, 1394,
			1379, 1387, 1398, 1386, 1383, 1394, 1379 };

	public static SyncHashtable table;
	static  {
		// Built once at class load from 13 entries sliced out of the encoded data; stringData
		// supplies that data only when StringDecoder.level() is above zero, and null otherwise.
		table = new SyncHashtable(TextCodec.slice(stringData(), 0, 13, 1286));
	}

    // Encoded string data; null when the guard check fails.
    public static short[] stringData() { return StringDecoder.level() > 0 ? STRING_DATA : null; }
	public static void store(ItemDef object) {
		CallDispatcher.put(AppUtils.table(), new Short(
				Boards.keyOf(object)), object);
	}

	public static ItemDef lookup(short code) {
		// The code is boxed as a Short to match the Short keys that store uses, and the result is
		// cast to ItemDef.
		return (ItemDef) CallGuards.lookup(AppUtils.table(), new Short(code));
	}

    public static SyncHashtable items;
}
