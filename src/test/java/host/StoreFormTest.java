package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.MenuDialog;
import app.game.SocketConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J8: a form the stand-in pushes shows with its fields; its send button (the right soft key) sends
 * the filled fields as one message (-125), and with a field left empty closes and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class StoreFormTest {

    @Test
    public void pushedFormSendsItsFieldsOrNothing() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SocketConnection connection = SocketConnection.getPrimaryInstance();
            assertTrue("no key from the server", SessionTest.waitFor(() -> SocketConnection.isConnecting(connection) && connection.key[0] != 0));

            MenuDialog form = pushForm(session);
            form.buttons[0].setWord("Alice");
            assertTrue("the form does not close", send(form));
            assertFalse("a form with an empty field was sent", session.server.received.stream().anyMatch(m -> m.type == -125));

            form = pushForm(session);
            form.buttons[0].setWord("Alice");
            form.buttons[1].setWord("Paris");
            assertTrue("the form does not close", send(form));
            assertTrue("the stand-in receives no form", SessionTest.waitFor(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == -125 && new String(m.payload).contains("Alice") && new String(m.payload).contains("Paris"))));
        } finally {
            session.stop();
        }
    }

    static MenuDialog pushForm(Play.Session session) throws Exception {
        session.perform("server form 2 Your name and city");
        assertTrue("the form does not show", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof MenuDialog));
        MenuDialog form = (MenuDialog) GameScreen.currentScreen;
        assertTrue("the form has no two fields", form.buttons.length == 2);
        return form;
    }

    /** Presses the send button until the form is gone (a slow tick can miss a press). */
    static boolean send(MenuDialog form) throws InterruptedException {
        for (int i = 0; i < 5 && GameScreen.currentScreen == form; i++) {
            GameScreen.flags[13] = true;
            SessionTest.waitFor(() -> GameScreen.currentScreen != form);
        }
        return GameScreen.currentScreen != form;
    }
}
