/*
 * Static match settings read through getters: isStrict, maxTurns and startCell return the fields
 * as they were set, while rangeOf asks the fighter through getRange and scoreOf reads its score
 * field directly.
 */
package app.game;

/**
 * The rules of a match: strict mode, the turn limit, the start cell, and a fighter's range and
 * score.
 */
public class Rules {
    public static boolean strict;
    public static int turnLimit;
    public static Cell start;

    public static boolean isStrict() {
        return strict;
    }

    public static int maxTurns() {
        return turnLimit;
    }

    public static int rangeOf(Fighter fighter) {
        return fighter.getRange();
    }

    public static int scoreOf(Fighter fighter) {
        return fighter.score;
    }

    public static Cell startCell() {
        return start;
    }
}
