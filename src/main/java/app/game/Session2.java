package app.game;

import android.app.Activity;
import android.content.Intent;

import app.util.ResultDetails;

import java.util.Hashtable;

/**
 * A store session for one activity: the key purchases are checked against, the listener told of
 * results, and the proxy of the bound service (null until the service connects). It is a
 * stand-in: nothing is ever bought, so there are no owned products and every purchase request is
 * answered as not paid.
 */
public class Session2 {
    public static final int NOT_PAID = 1;
    public Activity activity;
    public String key;
    public ResultListener listener;
    public ServiceProxy proxy;
    public Hashtable owned = new Hashtable();
    public boolean started;

    public Session2(Activity activity, String key, ResultListener listener) {
        this.activity = activity;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Starts the session. There is no store service to bind to, so the proxy stays null and the
     * setup never reports done.
     */
    public void start() {
        this.started = true;
    }

    public static boolean hasListener(Session2 session) {
        return session.listener != null;
    }

    public static ResultListener getListener(Session2 session) {
        return session.listener;
    }

    public static void clearListener(Session2 session) {
        session.listener = null;
    }

    /**
     * Readies the session for a new connection: nothing is owned yet.
     */
    public void prepare() {
        this.owned.clear();
    }

    /**
     * The purchase details of an owned product, or null.
     */
    public ResultDetails lookup(String productId) {
        return productId == null ? null : (ResultDetails) this.owned.get(productId);
    }

    /**
     * Asks to buy the product; the stand-in answers that it was not paid.
     */
    public void update(Activity activity, String productId) {
        if (this.listener != null) {
            this.listener.onError(NOT_PAID, null);
        }
    }

    /**
     * Uses up (consumes) an owned product.
     */
    public void send(String productId) {
        if (productId != null) {
            this.owned.remove(productId);
        }
    }

    /**
     * No purchase screen is ever started, so no activity result is the store's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void close() {
        this.listener = null;
        this.proxy = null;
        this.owned.clear();
    }
}
