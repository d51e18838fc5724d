package app.game;

/**
 * Receives widget and menu events: code and payload.
 */
public interface EventListener {
    void onEvent(int code, Object payload);
}
