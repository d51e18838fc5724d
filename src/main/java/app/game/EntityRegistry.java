/*
 * Keeps animation players in the shared list from AppHelper.entities(), and lets callers add,
 * advance, draw, find and remove them. updateAll advances every entry once. The draw methods walk
 * the whole list and draw only entries of one kind. drawAll runs kinds one to four in that order,
 * so kind four elements are drawn last. Lookups return the first match in list order.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class EntityRegistry {
    //下面是加密后的字符串数据
    private static final short[] encodedChars = new short[]{2518, 2533, 2502, 2502};

    /**
     * The request is built once, when the class loads, from a string decoded out of the table
     * above.
     */
    public static Request request = new Request(Navigator.decodeRange(getEncodedChars(), 0, 4, 2464));

    /**
     * Entries are appended to the end of the list, so list order, and with it the order within
     * each kind when drawing, follows the order of insertion.
     */
    public static void add(AnimationPlayer animationPlayer) {
        AppHelper.addItem(AppHelper.entities(), animationPlayer);
    }

    public static void updateAll() {
        // The size is read again on each pass, so entries added during an advance are also visited
        // in the same loop.
        for (int i = 0; i < AndroidCallHelper.listSize(AppHelper.entities()); i++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i);
            CallGuards.advance(animationPlayer);
        }
    }

    public static void drawKindFour(CanvasDrawer2 canvasDrawer2) {
        for (int i = 0; i < AndroidCallHelper.listSize(AppHelper.entities()); i++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i);
            // Each kind pass scans the full list; drawing all four kinds costs four walks over it.
            int Kind = CallDispatcher.kindOf(animationPlayer);
            if (Kind == 4) {
                Boards.drawElement(animationPlayer, canvasDrawer2);
            }
        }
    }

    public static void drawKindThree(CanvasDrawer2 canvasDrawer2) {
        for (int i = 0; i < AndroidCallHelper.listSize(AppHelper.entities()); i++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i);
            int Kind = CallDispatcher.kindOf(animationPlayer);
            if (Kind == 3) {
                Boards.drawElement(animationPlayer, canvasDrawer2);
            }
        }
    }

    public static void drawKindTwo(CanvasDrawer2 canvasDrawer2) {
        for (int i = 0; i < AndroidCallHelper.listSize(AppHelper.entities()); i++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i);
            int Kind = CallDispatcher.kindOf(animationPlayer);
            if (Kind == 2) {
                Boards.drawElement(animationPlayer, canvasDrawer2);
            }
        }
    }

    public static void drawKindOne(CanvasDrawer2 canvasDrawer2) {
        for (int i = 0; i < AndroidCallHelper.listSize(AppHelper.entities()); i++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i);
            int Kind = CallDispatcher.kindOf(animationPlayer);
            if (Kind == 1) {
                Boards.drawElement(animationPlayer, canvasDrawer2);
            }
        }
    }


    /**
     * An element is drawn only when its kind equals the negation of i3; passing 2 draws the
     * elements whose kind is -2, at the given coordinates.
     */
    public static void drawKindAt(CanvasDrawer2 canvasDrawer2, int i, int i2,int i3) {
        for (int i5 = 0; i5 < AndroidCallHelper.listSize(AppHelper.entities()); i5++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i5);
            int Kind = CallDispatcher.kindOf(animationPlayer);
            if (Kind == -(i3)) {
                ActivityHelper.drawAt(animationPlayer, canvasDrawer2, i, i2);
            }
        }
    }

    /**
     * Does nothing when the id matches no entry; otherwise it looks the entry up a second time and
     * removes that result from the list.
     */
    public static void remove(int i) {
        if (AndroidCallHelper.findById(i) != null) {
            Navigator.removeFrom(AppHelper.entities(), AndroidCallHelper.findById(i));
        }
    }

    /**
     * Compares through CallGuards.getKind rather than the kindOf used by the draw passes, and
     * returns null when nothing matches or the list is empty.
     */
    public static AnimationPlayer findByKind(int i) {
        for (int i2 = 0; i2 < AndroidCallHelper.listSize(AppHelper.entities()); i2++) {
            AnimationPlayer animationPlayer = (AnimationPlayer) AndroidCallHelper.listGet(AppHelper.entities(), i2);
            if (CallGuards.getKind(animationPlayer) == i) {
                return animationPlayer;
            }
        }
        return null;
    }

    public static short[] getEncodedChars() {
        if (BillingState.gate() > 0) {
            return null;
        }
        return encodedChars;
    }

  /**
   * The order sets the layering: kinds 1 to 4 are drawn in turn, each over the ones before it.
   */
  public static void drawAll(CanvasDrawer2 canvasDrawer2) {
    drawKindOne(canvasDrawer2);
    drawKindTwo(canvasDrawer2);
    drawKindThree(canvasDrawer2);
    drawKindFour(canvasDrawer2);
  }

  /**
   * Treats the id as a kind and returns the first entry of that kind, or null.
   */
  public static Object findById(int id) {
    return findByKind(id);
  }
}
