/*
 * Sets the saved flag the scene needs and has the server open the transition scene. It then raises
 * the centre key flag directly so the scene shows the game's dialog. Finally it presses inside the
 * dialog's handlerA and waits for the scene to give way.
 */
package host;

import static org.junit.Assert.assertTrue;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.game.BubbleGame;
import app.game.Handler2;
import app.game.Strings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The stand-in opens the transition scene; its prompt (widget 1's event) shows the game's
 * dialog with two buttons, and a tap on the second ends the scene: the screen before it is back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class TransitionTest {

    @Test
    public void promptButtonEndsTheScene() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.waitForKey();
            // The scene shows its prompt key only once the game's saved flag is set.
            CallDispatcher.settingsStore().edit().putInt(Strings.flagKey, 1).commit();
            // Mode 0, with a bar running to 10.
            session.perform("server transition 0 10");
            assertTrue("the scene does not open", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof BubbleGame));
            // The prompt is the screen's centre key (key flag 5).
            GameScreen.flags[5] = true;
            // Only the dialog check is waited for; the instanceof check runs once after it and
            // confirms that the scene is still the current screen while the dialog shows.
            assertTrue("no prompt", SessionTest.waitFor(() -> GameScreen.currentScene == GameScreen.dialog)
                    && GameScreen.currentScreen instanceof BubbleGame);
            Handler2 end = GameScreen.dialog.handlerA;
            // Ten pixels right and five down from the handler's corner lands inside it; success is
            // any current screen other than the scene.
            assertTrue("the scene does not end", LineupTest.press(session, end.x + 10, end.y + 5,
                    () -> !(GameScreen.currentScreen instanceof BubbleGame)));
        } finally {
            session.stop();
        }
    }
}
