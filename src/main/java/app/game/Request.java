/*
 * A SyncVector that gets the name as its constructor argument and also in the name field; cancel
 * empties the entries but leaves every flag as it is, and send only sets sent, keeping the
 * entries.
 */
package app.game;

/**
 * A named list of entries (characters, items, table rows) that the game keeps and sends.
 */
public class Request extends SyncVector {
    public String name;
    public boolean enabled = true;
    public boolean blocked;
    public boolean sent;

    public Request(String name) {
        super(name);
        this.name = name;
    }

    /**
     * Drops every queued entry.
     */
    public void cancel() {
        removeAllElements();
    }

    /**
     * Marks the list as handed on.
     */
    public void send() {
        this.sent = true;
    }
}
