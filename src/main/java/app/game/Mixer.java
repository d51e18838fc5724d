/*
 * Fills or adds a scaled value across a sample buffer, clamped to the short range.
 */
package app.game;

/**
 * Mixes a sample into a buffer. Mode 0 overwrites, any other mode adds; the result is scaled by
 * level (0..256) and clamped to the short range.
 */
public class Mixer {
    public void mix(short[] samples, byte mode, int value, short level) {
        for (int i = 0; i < samples.length; i++) {
            // The scaled value is the same for every sample; level 256 keeps the value whole.
            // Value 20000 at level 128 gives 10000, and adding that to a sample of 30000 clamps to
            // 32767.
            int v = (value * level) >> 8;
            if (mode != 0) {
                v += samples[i];
            }
            if (v > Short.MAX_VALUE) {
                v = Short.MAX_VALUE;
            } else if (v < Short.MIN_VALUE) {
                v = Short.MIN_VALUE;
            }
            samples[i] = (short) v;
        }
    }
}
