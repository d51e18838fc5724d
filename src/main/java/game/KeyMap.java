/*
 * Translates key codes through a byte table. With the empty default table every code passes
 * through unchanged, so 5 stays 5.
 */
package game;

/**
 * Maps raw key codes to game keys; codes without an entry stay as they are.
 */
public class KeyMap {
    public byte[] map = new byte[0];

    public byte translate(byte key) {
        return key >= 0 && key < this.map.length ? this.map[key] : key;
    }
}
