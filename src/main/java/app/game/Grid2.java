package app.game;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;

import app.battle.CallDispatcher;

public class Grid2 {
  public int cols;
  public int rows;

  public Grid2(int paramInt1, int paramInt2) {
    this.cols = paramInt1;
    this.rows = paramInt2;
  }

  /**
   * Both values are read back through helpers rather than from the cols and rows fields, and both
   * must match.
   */
  public boolean matches(int paramInt1, int paramInt2) {
    return _u6e7u6e1u6e6u6e6._۟ۥۨۥۢ(this) == paramInt1 && CallDispatcher.heightOf(this) == paramInt2;
  }

    public int height;
    public int width;
}
