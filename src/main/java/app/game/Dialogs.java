/*
 * Builds confirm and cancel requests, both with a null argument, and hands out a shared size
 * array.
 */
package app.game;

/**
 * Makes the requests of the confirm and cancel dialogs, and gives the dialog sizes.
 */
public class Dialogs {
    private static final int[] SIZES = {200, 120};

    public static Request createConfirm() {
        return new Request(null);
    }

    public static Request createCancel() {
        return new Request(null);
    }

    public static int[] sizes() {
        // The same array is returned on every call, so writing into it changes it for every
        // caller.
        return SIZES;
    }
}
