package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import app.battle.GameScreen;
import app.game.BubbleShooterScene;
import app.game.LevelScreen;
import app.game.Player;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The stand-in opens the pick-and-reveal draw, its buttons drawn; a pick past the free ones
 * costs its price, one the balance no longer covers shows the toast and is not taken; button 0,
 * tapped twice (the first tap selects it), ends the picking, the picks reach the stand-in (-40: 2,
 * their number), its reveal comes back and button 0 sends it on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class DrawTest {

    @Test
    public void picksCostAndTheRevealSends() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            // The draw is opened from the stage (its balls are the stage's sprites).
            SessionTest.logIn(session);
            assertTrue("the entry does not open", SessionTest.tapAndWait(session, "tap 150 195",
                    () -> GameScreen.currentScreen instanceof LevelScreen && GameScreen.loaded));
            // No message carries the balance or the spot yet: the player holds 5 coins and
            // stands where the draw puts it.
            Player.current.gold = 5;
            Player.current.y = 408;
            session.perform("server draw 0 4 5 1,2,3 7,8,9");
            assertTrue("the draw does not open", SessionTest.waitFor(() -> GameScreen.currentScreen instanceof BubbleShooterScene));
            BubbleShooterScene draw = (BubbleShooterScene) GameScreen.currentScreen;
            assertTrue("the picking does not start", SessionTest.waitFor(() -> BubbleShooterScene.getStage(draw) == 1));
            // Its two buttons draw, the same image at both bottom corners (16..52 and 280..316, from
            // y 279), which differs from the stage beside them.
            assertTrue("the buttons are not drawn", SessionTest.waitFor(() -> {
                Bitmap frame = session.holder().lastFrame();
                int button = frame.getPixel(18, 281);
                return button == frame.getPixel(282, 281) && button != frame.getPixel(14, 281);
            }));
            key(1);
            assertTrue("the pick does not land", SessionTest.waitFor(() -> BubbleShooterScene.getBalls(draw)[0].landed));
            assertTrue("the pick's price is not shown", SessionTest.waitFor(() -> BubbleShooterScene.getSpread(draw) == 4));
            key(2);
            assertTrue("no toast for the short balance", SessionTest.waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return ShadowToast.getTextOfLatestToast() != null;
            }));
            assertEquals(-999, BubbleShooterScene.getBalls(draw)[1].gridY);
            // Button 0 by touch: the first tap selects it, the second ends the picking.
            assertTrue("button 0 is not selected", SessionTest.tapAndWait(session, "tap 30 297",
                    () -> BubbleShooterScene.getPendingSlot(draw) == 0));
            // The second tap starts the player's animation and sends the picks 2 to 3 s later.
            long confirmed = System.currentTimeMillis();
            session.perform("tap 30 297");
            assertTrue("the picks are not sent", SessionTest.waitFor(() -> sent(session, "[2, 1]")));
            assertTrue("the picks are sent without the pause", System.currentTimeMillis() - confirmed >= 1500);
            assertTrue("the reveal does not come", SessionTest.waitFor(() -> BubbleShooterScene.getStage(draw) == 5
                    && BubbleShooterScene.getAimOffset(draw) == app.util.AppUtils.screenWidth() / 3));
            // The unpicked balls have risen out of the view and are done with.
            assertFalse("an unpicked ball is still in play", BubbleShooterScene.getBalls(draw)[1].active || BubbleShooterScene.getBalls(draw)[2].active);
            // The revealed prizes' row (20-px balls, 30 px apart) is centred over the spread image:
            // its first ball differs from the spread left of it, and the spread from the sky above.
            int rowY = BubbleShooterScene.getAimOffset(draw) + 20;
            int firstBall = GameScreen.centerX - BubbleShooterScene.getQueuedColors(draw).length * 15 + 15;
            assertTrue("the prizes' row is not centred", SessionTest.waitFor(() -> {
                Bitmap frame = session.holder().lastFrame();
                return frame.getPixel(firstBall, rowY) != frame.getPixel(firstBall - 20, rowY)
                        && frame.getPixel(firstBall - 20, rowY) != frame.getPixel(firstBall - 20, rowY - 30);
            }));
            key(12);
            assertTrue("the reveal is not sent", SessionTest.waitFor(() -> sent(session, "[0, 0]")));
            assertNotNull(BubbleShooterScene.getQueuedColors(draw));
        } finally {
            session.stop();
        }
    }

    /** Presses key flag i (1..7 pick balls 0..6, 12 is button 0) and waits until the scene takes it. */
    static void key(int i) throws InterruptedException {
        GameScreen.flags[i] = true;
        SessionTest.waitFor(() -> !GameScreen.flags[i]);
    }

    static boolean sent(Play.Session session, String payload) {
        return session.server.received.stream().anyMatch(m -> m.type == -40 && Arrays.toString(m.payload).equals(payload));
    }
}
