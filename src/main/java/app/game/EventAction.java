/*
 * Passes its text, listener, event code and payload unchanged to the Handler2 constructor.
 */
package app.game;

/**
 * The action of a popup: a Handler2 without text that sends its event code and payload to the
 * listener when triggered.
 */
public class EventAction extends Handler2 {
    public EventAction(String text, EventSink listener, int code, Object payload) {
        super(text, listener, code, payload);
    }
}
