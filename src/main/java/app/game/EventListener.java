package app.game;

/**
 * A screen that receives widget and menu events (code and payload) as the EventSink of its
 * handlers.
 */
public interface EventListener extends EventSink {
}
