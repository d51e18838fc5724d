/*
 * Keeps the buffs in effect in one shared static list, and offers a copy of it, its size, a
 * per-unit count and a text summary. All methods read the same list, so adding or removing buffs
 * changes every later result.
 */
package game;

/**
 * All buffs in effect.
 */
public class BuffTable {
    public static ObjectList buffs = new ObjectList();

    public static Buff[] all() {
        Buff[] result = new Buff[buffs.size()];
        // The array is sized to the list first, so copyInto fills it exactly with no trailing
        // nulls.
        buffs.copyInto(result);
        return result;
    }

    public static int count() {
        return buffs.size();
    }

    /**
     * How many of the buffs in effect the unit carries.
     */
    public static int countFor(Unit unit) {
        int n = 0;
        for (int i = 0; i < buffs.size(); i++) {
            // Counts per entry in the table: a buff listed twice here counts twice when the unit
            // carries it.
            if (unit.buffs.contains(buffs.elementAt(i))) {
                n++;
            }
        }
        return n;
    }

    /**
     * The types of the buffs in effect, comma separated.
     */
    public static String summary() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < buffs.size(); i++) {
            // The comma goes before every entry but the first: types 3 and 7 give "3,7", and an
            // empty table gives "".
            if (i > 0) {
                sb.append(',');
            }
            sb.append(((Buff) buffs.elementAt(i)).type);
        }
        return sb.toString();
    }
}
