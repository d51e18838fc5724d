/*
 * Exposes the game instance obtained from CallGate through a static getter.
 */
package app.game;

import app.util.CallGate;

public class SettingsProvider {

    public SettingsProvider() {
    }

    public static BubbleGame getGame() {
        return CallGate.getGame();
    }
}
