/*
 * Holds a start, end and step together with the GameThread it was made for; the thread reference
 * is final, while the three ints can be changed later.
 */
package app.game;

class Span {
  public int end;
  public int start;
  public int step;
  final GameThread thread;

  public Span(GameThread paramGameThread, int paramInt1, int paramInt2, int paramInt3) {
    this.thread = paramGameThread;
    this.start = paramInt1;
    this.end = paramInt2;
    this.step = paramInt3;
  }
}
