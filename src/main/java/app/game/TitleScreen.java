/*
 * Runs the base enter logic first, then starts the sound manager if one exists, then points the
 * next screen at the game layer.
 */
package app.game;

import app.battle.GameScreen;

/**
 * The first screen shown after boot (GameApp.bootGame hands it to GameScreen.nextScreen). Entering
 * it starts the sound manager, which creates the login layer, and queues that layer as the next
 * screen.
 */
public class TitleScreen extends MainScreen2 {
    public TitleScreen() {
    }

    @Override
    public void onEnter() {
        super.onEnter();
        SoundManager manager = SoundManager.getInstance();
        if (manager != null) {
            manager.init();
        }
        // The layer is queued only if it already exists, so init must run first; otherwise
        // nextScreen is left as it was.
        if (GameScreen.gameLayer != null) {
            GameScreen.nextScreen = GameScreen.gameLayer;
        }
    }
}
