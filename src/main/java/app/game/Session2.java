/*
 * start binds the service, and prepare, update and send each go through the private call, which
 * returns a reply parcel the caller must read and then recycle, or null when proxy is unset or the
 * transaction fails. The owned table is the session's local view of purchases: prepare rebuilds
 * it, update adds to it, send removes from it and close empties it. After close the proxy is gone,
 * so every later call gets null and no listener is told anything.
 */
package app.game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.RemoteException;

import app.util.ResultDetails;

import java.util.Hashtable;

/**
 * A store session for one activity, the client of the billing service: the key purchases are
 * checked against, the listener told of results, and the proxy of the bound service (null until
 * the service connects). The service is the one the setting billing.service names (a component,
 * package/class); with none set nothing is bound and the session never becomes ready. Once bound,
 * SetupTask reads the owned products once and tells the listener the session is ready; a purchase
 * asks the service, and an answer other than paid goes to the listener's onError.
 */
public class Session2 {
    /** The service's calls (its stand-in has the same): the owned products, a purchase, a consume. */
    public static final int OWNED = 1;
    public static final int BUY = 2;
    public static final int CONSUME = 3;
    /** The service's answer for a paid purchase; any other answer is an error code. */
    public static final int PAID = 0;
    public Activity activity;
    public String key;
    public ResultListener listener;
    public ServiceProxy proxy;
    /**
     * Keyed by product id; each value is a ResultDetails whose message is that same id.
     */
    public Hashtable owned = new Hashtable();
    /**
     * Set by start whether or not any service is named or bound.
     */
    public boolean started;
    /** The owned products have been read from the service (SetupTask reads them once). */
    public boolean restored;

    public Session2(Activity activity, String key, ResultListener listener) {
        this.activity = activity;
        this.key = key;
        this.listener = listener;
    }

    /**
     * Starts the session: binds the billing service; SetupTask runs once it connects.
     */
    public void start() {
        this.started = true;
        // The component text is read from a JVM system property each time start runs; without it
        // nothing is bound, proxy stays null and every later call answers null.
        String service = System.getProperty("billing.service");
        if (service != null) {
            // unflattenFromString takes the package/class form, so the intent targets exactly that
            // component.
            Intent intent = new Intent().setComponent(ComponentName.unflattenFromString(service));
            activity.bindService(intent, new ServiceConnector(this), Context.BIND_AUTO_CREATE);
        }
    }

    /** Whether the owned products have been read (SetupTask's first-commit name for it). */
    public static boolean hasListener(Session2 session) {
        return session.restored;
    }

    public static ResultListener getListener(Session2 session) {
        return session.listener;
    }

    /** Marks the owned products as read (SetupTask's first-commit name for it). */
    public static void clearListener(Session2 session) {
        session.restored = true;
    }

    /**
     * Reads the owned products from the service.
     */
    public void prepare() {
        // Cleared first, so a second read replaces the set instead of adding to it; when the call
        // gives no reply the set stays empty.
        this.owned.clear();
        Parcel reply = call(OWNED, null);
        if (reply != null) {
            // The reply is an int count followed by that many product id strings; e.g. 2, "a", "b"
            // leaves a and b owned, and a count of zero or less reads nothing more.
            for (int count = reply.readInt(); count > 0; count--) {
                ResultDetails details = new ResultDetails();
                String productId = reply.readString();
                details.message = productId;
                this.owned.put(productId, details);
            }
            // Recycled once fully read, as every caller of call has to do.
            reply.recycle();
        }
    }

    /**
     * The purchase details of an owned product, or null.
     */
    public ResultDetails lookup(String productId) {
        // A null id returns null before the Hashtable is touched, because Hashtable does not
        // accept null keys.
        return productId == null ? null : (ResultDetails) this.owned.get(productId);
    }

    /**
     * Asks the service to buy the product; a paid product becomes owned and the listener has its
     * result, any other answer is the listener's error.
     */
    public void update(Activity activity, String productId) {
        Parcel reply = call(BUY, productId);
        // A missing reply becomes answer -1, so with no service the listener gets onError(-1,
        // null).
        int answer = reply != null ? reply.readInt() : -1;
        if (reply != null) {
            reply.recycle();
        }
        // Only answer 0 counts as paid; e.g. an answer of 7 reaches onError as 7 and owned is left
        // unchanged.
        if (answer == PAID) {
            ResultDetails details = new ResultDetails();
            details.message = productId;
            this.owned.put(productId, details);
            // The listener is null after close, so both branches check it before calling.
            if (this.listener != null) {
                this.listener.onResult(productId, details);
            }
        } else if (this.listener != null) {
            this.listener.onError(answer, null);
        }
    }

    /**
     * Uses up (consumes) an owned product.
     */
    public void send(String productId) {
        // The local entry is removed first, and the consume call goes out only when the product
        // was owned; a null or unknown id sends nothing.
        if (productId != null && this.owned.remove(productId) != null) {
            Parcel reply = call(CONSUME, productId);
            if (reply != null) {
                reply.recycle();
            }
        }
    }

    /**
     * A purchase is answered by the service's call, with no purchase screen, so no activity result
     * is the store's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false: no request code is claimed by the session.
        return false;
    }

    public void close() {
        this.listener = null;
        this.proxy = null;
        this.owned.clear();
    }

    /** One call to the bound service: its reply, or null with no service or when it fails. */
    private Parcel call(int code, String productId) {
        // With no bound proxy no parcels are obtained and null is returned.
        if (this.proxy == null) {
            return null;
        }
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The product id is the only argument written; for OWNED it is null.
            data.writeString(productId);
            this.proxy.binder.transact(code, data, reply, 0);
            // Rewinds the reply so the caller reads from its first value.
            reply.setDataPosition(0);
            return reply;
        } catch (RemoteException e) {
            // On a failed transaction the reply is recycled here, since the caller gets null and
            // cannot recycle it.
            reply.recycle();
            return null;
        } finally {
            // The request parcel is recycled on every path, success or failure; only the reply
            // leaves this method.
            data.recycle();
        }
    }
}
