/*
 * Registers CooldownIcon records by short code on CallGuards.table(). store files each record
 * under CallDispatcher.keyOf, and lookup boxes a code as a Short and casts the match. add puts
 * Node objects into the static table instead.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;

import com.bradetro.dragonball.CallGuards;

public class ShopTable {
	private static final short[] STRING_DATA = { 1661, 1656, 1632, 1634, 1639, 1639 };

	public static SyncHashtable table;
	static  {
		// Built at class load from six decoded words, which stringData supplies whenever
		// CallGuards.level() is zero or above.
		table = new SyncHashtable(AppHelper.decodeWords(stringData(), 0, 6, 1579));
	}

    // Encoded string data; null when the guard check fails.
    public static short[] stringData() { return CallGuards.level() >= 0 ? STRING_DATA : null; }
	public static CooldownIcon lookup(short code) {
		return (CooldownIcon) CallGuards.lookup(CallGuards.table(), new Short(code));
	}

	public static void store(CooldownIcon record) {
		CallDispatcher.put(CallGuards.table(), new Short(
				CallDispatcher.keyOf(record)), record);
	}

    public static Object current;

    public static void add(Node node) {
        // Keys the node by its id boxed as a Short.
        table.put(Short.valueOf(node.id), node);
    }
}
