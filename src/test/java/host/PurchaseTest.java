/*
 * Checks that an unpaid purchase grants nothing. A session starts without a game server, the test
 * waits until the store's billing session is finished, and then it asks MainActivity for "gems".
 * The billing service's received list must hold exactly the owned query followed by the buy.
 * ShopState.currentItem must still be null afterwards.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.game.ActivityBridge;
import app.game.ShopState;

import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Navigator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Once the store session has bound the billing stand-in and read the owned products, a
 * purchase reaches the stand-in, which answers it not paid: nothing is granted or consumed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class PurchaseTest {

    @Test
    public void aPurchaseIsNotPaid() throws Exception {
        Play.Session session = Play.Session.start();
        try {
            assertTrue("the store session is not ready", waitReady(session));
            MainActivity.purchase("gems");
            assertTrue("the purchase does not reach the billing service",
                    SessionTest.waitFor(() -> session.billing.received.contains("buy gems")));
            // Extra time so a late grant or a second request would show in the checks below.
            session.pause(500);
            // List equality, so both order and count matter: a repeated owned query fails it too.
            assertEquals(Arrays.asList("owned", "buy gems"), session.billing.received);
            assertNull("an unpaid purchase is granted", ShopState.currentItem);
        } finally {
            session.stop();
        }
    }

    static boolean waitReady(Play.Session session) throws InterruptedException {
        // Up to 100 pauses of 50 ms, about five seconds, which also idle the main looper. The
        // result is read once more after the loop, so a finish during the last pause still counts.
        for (int i = 0; i < 100 && !ActivityBridge.isFinished(Navigator.getBilling()); i++) {
            session.pause(50);
        }
        return ActivityBridge.isFinished(Navigator.getBilling());
    }
}
