/*
 * One lazily created shared Recorder appends each action as a four-element short array, the three
 * byte codes widened to short and then the value, in call order.
 */
package app.game;

import java.util.Vector;

/**
 * Keeps a log of game actions, each as three codes and a value.
 */
public class Recorder {
    public static Recorder instance;
    public Vector entries = new Vector();
    public int mode;

    public static Recorder getInstance() {
        if (instance == null) {
            instance = new Recorder();
        }
        return instance;
    }

    public void record(byte first, byte second, byte third, short value) {
        this.entries.addElement(new short[] {first, second, third, value});
    }
}
