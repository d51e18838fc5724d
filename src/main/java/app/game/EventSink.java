/*
 * Callback for receiving an integer event code with an accompanying object.
 */
package app.game;

public interface EventSink {
    void onEvent(int i, Object obj);
}
