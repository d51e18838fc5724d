/*
 * Counts a fighter's non-empty moves, derives its rank from level, and returns a shared, initially
 * empty record array.
 */
package app.game;

/**
 * Figures about fighters: the number of moves, the rank, and the stored records.
 */
public class FighterStats {
    private static Record[] records = new Record[0];

    public static Record[] loadRecords() {
        return records;
    }

    public static int moveCount(Fighter fighter) {
        if (fighter.moves == null) {
            return 0;
        }
        int count = 0;
        for (int i = 0; i < fighter.moves.length; i++) {
            if (fighter.moves[i] != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Rank from the fighter's level: one rank per ten levels.
     */
    public static int rankOf(Fighter fighter) {
        // Integer division: levels 0 to 9 give rank 0 and level 25 gives rank 2.
        return fighter.level / 10;
    }
}
