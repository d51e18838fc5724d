/*
 * Holds a column and row count set by the constructor; matches tests a size through gridWidth and
 * heightOf instead of reading those fields directly.
 */
package app.game;

import com.android.billingclient.api.GameBridges;

import app.battle.CallDispatcher;

public class Grid2 {
  public int cols;
  public int rows;

  public Grid2(int paramInt1, int paramInt2) {
    this.cols = paramInt1;
    this.rows = paramInt2;
  }

  public boolean matches(int paramInt1, int paramInt2) {
    return GameBridges.gridWidth(this) == paramInt1 && CallDispatcher.heightOf(this) == paramInt2;
  }

    /**
     * height and width are separate from cols and rows; the constructor sets neither, so they
     * start at 0.
     */
    public int height;
    public int width;
}
