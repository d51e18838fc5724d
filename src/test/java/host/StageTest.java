/*
 * Logs in through a session with the message server, taps the list entry and waits until the level
 * screen reports loaded. It then checks the map lookup against the raw cell array and samples the
 * posted frames for sky, ground, the player's sprite and a leaf. It forces a leaf onto the player
 * to see it stop, drags the player right and decodes the stage event the server received. Pixel
 * checks go through SessionTest.waitFor, so they retry on later frames rather than fail on one.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.battle.GameScreen;
import app.game.EnemyGroup;
import app.game.LevelRenderer;
import app.game.LevelScreen;
import app.game.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import com.bradetro.dragonball.Navigator;

import server.GameServer;

/**
 * The list screen's entry opens its level screen, which loads the entry's stage and draws its
 * layers and enemy groups; a drag moves the player, and a tap sends the stage's event (-56: the entry's code, 1) to
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FrameSurface.class)
public class StageTest {

    @Test
    public void anEntryOpensItsStage() throws Exception {
        Play.Session session = Play.Session.startWithServer();
        try {
            SessionTest.logIn(session);
            assertTrue("the entry does not open", SessionTest.tapAndWait(session, "tap 150 195",
                    () -> GameScreen.currentScreen instanceof LevelScreen));
            LevelScreen stage = (LevelScreen) GameScreen.currentScreen;
            // Both the screen's own flag and the global one must be set before the map and player
            // fields are read.
            assertTrue("the stage does not load", SessionTest.waitFor(() -> stage.loaded && GameScreen.loaded));
            session.pause(500);
            // The map is read by cell: a cell's tile is the map's value there.
            int cell = 0;
            // Finds the first non-zero cell; the loop assumes the map has one. The index splits
            // into column and row by the map width: with a width of 20, cell 45 is column 5, row
            // 2.
            while (LevelRenderer.cells[cell] == 0) {
                cell++;
            }
            assertEquals(LevelRenderer.cells[cell], LevelRenderer.getTileAt(cell % LevelRenderer.mapWidth, cell / LevelRenderer.mapWidth));
            // The back layer's top row gives the sky, filled above the layers; the front layer's
            // bottom row the ground below them. A falling leaf may cover a sampled pixel for a
            // frame, so each is read from the frames that follow until it shows.
            assertTrue("no sky", SessionTest.waitFor(() -> {
                // Near the top middle of the frame, where a sky pixel has blue as its largest
                // channel.
                int sky = session.holder().lastFrame().getPixel(160, 20);
                return Color.blue(sky) > Color.red(sky) && Color.blue(sky) > Color.green(sky);
            }));
            assertTrue("no ground", SessionTest.waitFor(() -> {
                // Near the bottom of the frame, where a ground pixel has green as its largest
                // channel.
                int ground = session.holder().lastFrame().getPixel(160, 460);
                return Color.green(ground) > Color.red(ground) && Color.green(ground) > Color.blue(ground);
            }));
            // Kept before the drag so the later check can tell that the player moved right.
            int x = stage.player.x;
            // The player's sprite (sheet 0, red) is drawn at its position.
            assertTrue("no player", SessionTest.waitFor(() -> {
                // Four pixels inside the sprite's top-left corner, where red must exceed twice
                // each of the other channels.
                int body = session.holder().lastFrame().getPixel(x + 4, stage.player.y + 4);
                return Color.red(body) > 2 * Color.green(body) && Color.red(body) > 2 * Color.blue(body);
            }));
            // The stage's enemy groups (mode 0: falling leaves, yellow placeholders) over the sky.
            assertTrue("no enemy group drawn", SessionTest.waitFor(() -> hasLeaf(session.holder().lastFrame())));
            // A leaf that meets the player is hit: it stops there.
            Object leaves = Navigator.getEnemies().get(0);
            // Eight pixels right and down from the player's position puts the leaf inside the
            // sprite, so a following tick registers the hit.
            EnemyGroup.getXs(leaves)[1] = stage.player.x + 8;
            EnemyGroup.getYs(leaves)[1] = stage.player.y + 8;
            assertTrue("the leaf does not hit the player", SessionTest.waitFor(() -> EnemyGroup.getHit(leaves)[1]));
            // A stopped leaf keeps its y: the value read after the hit must be the same 300 ms
            // later.
            int hitY = EnemyGroup.getYs(leaves)[1];
            session.pause(300);
            assertEquals(hitY, EnemyGroup.getYs(leaves)[1]);
            // Drags from x 100 to x 250 along y 200 over 1000 ms.
            session.perform("drag 100 200 250 200 1000");
            assertTrue("the drag does not move the player", SessionTest.waitFor(() -> stage.player.x > x));
            session.perform("tap 100 100");
            assertTrue("no stage event at the stand-in", SessionTest.waitFor(() -> session.server.received.stream()
                    .anyMatch(m -> m.type == -56)));
            GameServer.Message event = session.server.received.stream().filter(m -> m.type == -56).findFirst().get();
            // The event payload is the first level code as an int, then the byte 1.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(event.payload));
            assertEquals(MainScreen.levelCodes[0], in.readInt());
            assertEquals(1, in.readByte());
        } finally {
            session.stop();
        }
    }

    /**
     * Scans the top 220 rows on a two-pixel grid for a pixel with high red and green and low blue,
     * the leaf's yellow. Every other row and column is skipped, so a mark one pixel wide can be
     * missed, while a 2-by-2 block is always found.
     */
    static boolean hasLeaf(Bitmap frame) {
        for (int y = 0; y < 220; y += 2) {
            for (int x = 0; x < frame.getWidth(); x += 2) {
                int c = frame.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 120) {
                    return true;
                }
            }
        }
        return false;
    }
}
