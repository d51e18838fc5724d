/*
 * Runs session setup on a background thread as an AsyncTask bound to one Session2. doInBackground
 * calls checkAndPrepare, which prepares and connects only when the session has no listener.
 * onPostExecute passes the Boolean to handleResult. On success, that calls Session2.clearListener,
 * then releases and notifies whatever listener the session still returns. Every session and field
 * access goes through static accessors whose result depends on a gate helper's level.
 */
package app.game;

import android.os.AsyncTask;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

class SetupTask extends AsyncTask {
    final Session2 session;

    SetupTask(Session2 store) {
        session = store;
    }

    /**
     * When isBound is false, prepares the session and returns connectAndCheck's result. Otherwise
     * it returns CallGate.alreadyDone() without preparing again.
     */
    protected Boolean checkAndPrepare(Void... voids) {
        Boolean result;
        if (!isBound(getSession(this))) {
            CallGuards.prepare(getSession(this));
            result = CallDispatcher.connectAndCheck();
        } else {
            result = CallGate.alreadyDone();
        }
        return result;
    }

    public static boolean isBound(Object self) {
        // Yields false when the gate fails, which sends checkAndPrepare down the prepare path.
        return (AppHelper.gateLevel() <= 0) ? Session2.hasListener((Session2) self) : false;
    }

    public static void resetSession(Object self) {
        if (StringDecoder.gateLevel() >= 0) {
            Session2.clearListener((Session2) self);
        }
    }

    protected void handleResult(Boolean result) {
        // The listener is looked up again after resetSession, so release and notify act on
        // whatever the session holds at that moment, which may be null.
        if (Boards.isSuccess(result)) {
            resetSession(getSession(this));
            if (getListenerOf(getSession(this)) != null) {
                StringDecoder.release(getListenerOf(getSession(this)));
            }
        }
        if (getListenerOf(getSession(this)) != null) {
            AndroidCallHelper.notifyListener(getListenerOf(getSession(this)));
        }
    }

    public static void deliverResult(Object self, Object value) {
        // handleResult runs only when the guard passes. Otherwise the result is dropped and no
        // listener is notified.
        if (AndroidCallHelper.guardLevel() > 0) {
            ((SetupTask) self).handleResult((Boolean) value);
        }
    }

    public static ResultListener getListenerOf(Object store) {
        return (CallGuards.gateLevel() >= 0) ? Session2.getListener((Session2) store) : null;
    }

    public static Session2 getSession(Object self) {
        return (CallGuards.gateLevel() >= 0) ? ((SetupTask) self).session : null;
    }

    public static Boolean runInBackground(Object self, Object voids) {
        return (CallGuards.gateLevel() >= 0) ? ((SetupTask) self).checkAndPrepare((Void[]) voids) : null;
    }

    @Override
    protected Object doInBackground(Object[] voids) {
        // AsyncTask calls this on a worker thread. The cast relies on execute receiving Void
        // arguments, as ServiceConnector supplies with an empty array.
        return runInBackground(this, (Void[]) voids);
    }

    @Override
    protected void onPostExecute(Object value) {
        deliverResult(this, (Boolean) value);
    }
}
