/*
 * Holds a start coordinate set at construction and a count that starts at 0 and is not set here.
 */
package app.game;

public class Point2 {
  public int count;
  public int startX;
  public int startY;

  public Point2(int paramInt1, int paramInt2) {
    this.startX = paramInt1;
    this.startY = paramInt2;
  }
}
