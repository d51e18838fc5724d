/*
 * Holds one global flag, inputActive, shared through a static field.
 */
package game;

/**
 * A text-input job (MainActivity.showInput); inputActive is true while text is being typed.
 */
public class Job {
    public static boolean inputActive;
}
