/*
 * Every call reads a product string first; owned answers 0, a buy NOT_PAID, a consume writes no
 * reply, and unknown codes return false.
 */
package billing;

import android.os.Binder;
import android.os.Parcel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the billing service that the store session (app.game.Session2) binds: it owns no
 * products, answers every purchase as not paid (NOT_PAID), so nothing is ever granted, and logs
 * each call. host.Play binds it for every run (the setting billing.service names it).
 */
public class BillingService extends Binder {
    /** The session's calls, as Session2 names them: the owned products, a purchase, a consume. */
    public static final int OWNED = 1;
    public static final int BUY = 2;
    public static final int CONSUME = 3;
    /** The answer for a purchase that is not paid. */
    public static final int NOT_PAID = 1;

    /** Each call received: its name and product id (e.g. "buy gems"). */
    public final List<String> received = new CopyOnWriteArrayList<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        String productId = data.readString();
        switch (code) {
            case OWNED:
                log("owned");
                reply.writeInt(0);
                return true;
            case BUY:
                log("buy " + productId);
                reply.writeInt(NOT_PAID);
                return true;
            case CONSUME:
                log("consume " + productId);
                return true;
            default:
                return false;
        }
    }

    private void log(String call) {
        received.add(call);
        System.out.println("[billing] " + call);
    }
}
