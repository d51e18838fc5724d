/*
 * Holds the plain state of a playing animation; defaultFrame is one static value shared by all
 * instances.
 */
package game;

/**
 * An animation being played: the frame shown and whether it has finished.
 */
public class Motion {
    public int code;
    public static AnimFrame defaultFrame;
    public boolean finished;
    public int frameIndex;
}
