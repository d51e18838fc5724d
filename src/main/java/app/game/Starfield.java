package app.game;

import app.util.CallGate;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import java.util.Random;
import java.util.Vector;

/**
 * Set of coloured trail effects that are drawn each frame.
 */
public class Starfield {

  Random          random  = new Random();

  Vector          stars   = new Vector();

  int[]           palette = new int[] { 0xFF0000, 0xFFFF00, 0x00FF00, 0xFFFFFF, 0x0000FF, 0x00FFFF, 0xF0F0F0,
      0xC0C0C0, };
/**
 * Creates count trails, each with a random palette colour.
 *
 * Parameters:
 * 	x – horizontal position passed to each trail
 * 	y – vertical position passed to each trail
 * 	spacing – multiplied by the trail index for each trail's offset
 * 	count – number of trails
 */
  public Starfield(int x, int y, int spacing, int count) {
    for (int i = 0; i < count; i++) {
      // Speed is abs(nextInt % 8) + 3, giving 3..10; the offset for trail i is i * spacing, e.g.
      // spacing 5 gives 0, 5, 10.
      Navigator.addElement(getStars(this), new TrailEffect(x, y,
          Boards.abs(LocalAccess.nextInt(getRandom(this)) % 8) + 3, i * spacing,
          getPalette(this)[Boards.abs(LocalAccess.nextInt(getRandom(this)) % getPalette(this).length)]));
    }
  }

  // Field accessors: each returns the field only while its guard value allows it.
  public static Vector getStars(Object o) {
    return CallGate.guardLevel() <= 0 ? ((Starfield) o).stars : null;
  }

  public static int getTrailX(Object o) {
    return LocalAccess.guardSign() < 0 ? ((TrailEffect) o).x : 0;
  }

  public static Random getRandom(Object o) {
    return Boards.guardCount() > 0 ? ((Starfield) o).random : null;
  }

  public static int[] getPalette(Object o) {
    return AppUtils.guardIndex() >= 0 ? ((Starfield) o).palette : null;
  }

/**
 * Draws all trails, removing those whose position is below -200.
 */
  public void draw(CanvasDrawer2 canvas) {
    TrailEffect trailEffect;
    // Size is re-read on every pass, so removals shorten the loop.
    for (int i = 0; i < AndroidCallHelper.size(getStars(this)); i++) {
      trailEffect = (TrailEffect) AndroidCallHelper.elementAt(getStars(this), i);
      // A removed trail is still drawn once more in this frame.
      if (getTrailX(trailEffect) < -200) {
        AndroidCallHelper.removeElementAt(getStars(this), i);
      }
      CallGuards.drawTrail(trailEffect, canvas);
    }
  }

    public void render(Graphics arg0) { }
}
