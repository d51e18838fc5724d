/*
 * Tallies sightings in one static Hashtable keyed by the record itself; count returns the new
 * total, 1 on a first sighting, then 2, 3 and so on.
 */
package app.game;

import java.util.Hashtable;

/**
 * Counts how often each record has been seen.
 */
public class RecordCounter {
    public static Hashtable counts = new Hashtable();

    public static int count(Record record) {
        Integer n = (Integer) counts.get(record);
        int value = n == null ? 1 : n.intValue() + 1;
        counts.put(record, Integer.valueOf(value));
        return value;
    }
}
