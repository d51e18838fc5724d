/*
 * Flushes the log by forwarding to CallDispatcher.flush and holds no state.
 */
package app.game;

import app.battle.CallDispatcher;

public class LogFlusher {
  public static void flushLog() {
    CallDispatcher.flush();
  }
}
