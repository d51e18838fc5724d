/*
 * Runs two flows in one session with the message server. First, the server's form command pushes a
 * two-field form; the fields are filled directly and the send key is tapped, once with one field
 * empty and once with both filled, and the -125 messages are counted. Then the server is given a
 * price and balances. bulkBuy opens the quantity prompt through the store's monitor thread,
 * submits a quantity and waits for its busy flag to rise and fall, after which the buy messages
 * the server received are counted.
 */
package host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.battle.GameScreen;
import app.game.MenuDialog;
import app.game.MenuScreen2;
import app.game.MonitorThread2;
import app.game.Store;
import app.game.Unit2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * A form the stand-in pushes shows with its fields; its send button (the right soft key) sends
 * the filled fields as one message (-125), and with a field left empty closes and sends nothing.
 * A bulk buy asks the quantity in the one-line prompt and buys that many, one buy
 * (message 6) at a time, until the balance the stand-in answers no longer covers the price.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class StoreFormTest {

    @Test
    public void pushedFormAndBulkBuy() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.waitForKey();

            // Only the first field is filled, so send must close the form without any -125
            // message; the check right after relies on the close having been awaited.
            MenuDialog form = pushForm(session);
            form.buttons[0].setWord("Alice");
            assertTrue("the form does not close", send(session, form));
            assertFalse("a form with an empty field was sent", session.server.received.stream().anyMatch(m -> m.type == -125));

            form = pushForm(session);
            form.buttons[0].setWord("Alice");
            form.buttons[1].setWord("Paris");
            assertTrue("the form does not close", send(session, form));
            assertTrue("the stand-in receives no form", SessionTest.waitFor(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == -125 && new String(m.payload).contains("Alice") && new String(m.payload).contains("Paris"))));
            // Exactly one -125 in all also shows that the first, incomplete form sent nothing.
            assertTrue("the form with an empty field was sent", session.server.received.stream().filter(m -> m.type == -125).count() == 1);

            // Item 7 costs 100 on the server; its buys are answered with the balance left.
            session.perform("server store 7 100");
            // 1000 covers three buys at 100, leaving 700, so all three go out.
            bulkBuy(session, 1000, 3);
            assertTrue("three buys are not sent", SessionTest.waitFor(() -> buys(session) == 3));
            // 150 pays for one of ten: the loop stops at the balance the stand-in answers.
            bulkBuy(session, 150, 10);
            // One buy takes 150 to 50; the next is refused at 50, the answer keeps 50, and the
            // client stops well short of ten.
            assertTrue("the balance is not the stand-in's", SessionTest.waitFor(() -> Store.balance == 50));
            assertTrue("the buys go on past the balance", buys(session) < 10);
        } finally {
            session.stop();
        }
    }

    /**
     * Counts only since the last bulkBuy, which clears the received list first.
     */
    static long buys(Play.Session session) {
        return session.server.received.stream().filter(m -> m.type == 6).count();
    }

    /** Sets the balance and buys the quantity of item 7 until the buying ends. */
    static void bulkBuy(Play.Session session, int balance, int quantity) {
        try {
            session.server.received.clear();
            // Sets the balance of every connected account, with level 1, and waits until the
            // client holds it, so the buying starts from a known amount.
            session.perform("server balance " + balance + " 1");
            assertTrue("no balance", SessionTest.waitFor(() -> Store.balance == balance));
            // An item matching the server's price for code 7, handed to the monitor thread as
            // event 1, which opens the quantity prompt.
            Unit2 item = new Unit2();
            item.code = 7;
            item.cost = 100;
            item.level = 1;
            MonitorThread2.getInstance().onEvent(1, item);
            MenuScreen2 prompt = MonitorThread2.getInstance().screen;
            assertTrue("no quantity prompt", prompt != null && prompt.pending);
            prompt.keyboard.setWord(String.valueOf(quantity));
            // The prompt takes one submit a second: a press inside that window is given again.
            for (int i = 0; i < 3 && !MonitorThread2.busy; i++) {
                // Event 8000 submits the prompt. A press inside the one-second window is ignored,
                // so up to three tries are made until the buying starts.
                prompt.onEvent(8000, null);
                SessionTest.waitFor(() -> MonitorThread2.busy);
            }
            assertTrue("the buying does not start", MonitorThread2.busy);
            assertTrue("the buying does not end", SessionTest.waitFor(() -> !MonitorThread2.busy));
        } catch (Exception e) {
            // Checked exceptions become assertion failures, so callers need not declare them.
            throw new AssertionError(e);
        }
    }

    static MenuDialog pushForm(Play.Session session) throws Exception {
        // The server reads 2 as the field count and the rest of the line as the form's text.
        session.perform("server form 2 Your name and city");
        assertTrue("the form does not show", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof MenuDialog));
        MenuDialog form = (MenuDialog) GameScreen.currentScreen;
        assertTrue("the form has no two fields", form.buttons.length == 2);
        return form;
    }

    /** A tap on the send key, the right one under the panel (its label is not loaded, so it is undrawn). */
    static boolean send(Play.Session session, MenuDialog form) throws Exception {
        // Coordinates of the right soft key; the result is true once the current screen is no
        // longer this form, which both a sent and a refused form cause.
        return SessionTest.tapAndWait(session, "tap 200 295", () -> GameScreen.currentScreen != form);
    }
}
