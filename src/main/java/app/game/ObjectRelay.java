/*
 * Stores a menu screen in MenuScreen's static instance slot and forwards integer-tagged events
 * with a payload to a handler.
 */
package app.game;

import app.util.StringDecoder;

import com.bradetro.dragonball.CallGuards;

public class ObjectRelay {
    public static void setInstance(MenuScreen screen) {
        MenuScreen.instance = screen;
    }

    public static void dispatchEvent(int i, Object o) {
        CallGuards.dispatch(StringDecoder.getHandler(), i, o);
    }
}
