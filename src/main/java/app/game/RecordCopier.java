/*
 * Builds a new Record carrying level, rowIndex and colIndex from the given one; any other field is
 * left as a new Record has it.
 */
package app.game;

/**
 * Makes copies of records.
 */
public class RecordCopier {
    public static Record copy(Record record) {
        Record copy = new Record();
        copy.level = record.level;
        copy.rowIndex = record.rowIndex;
        copy.colIndex = record.colIndex;
        return copy;
    }
}
