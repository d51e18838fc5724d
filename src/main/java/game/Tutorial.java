package game;

/**
 * Whether the tutorial has been done.
 */
public class Tutorial {
    public static boolean done;
}
