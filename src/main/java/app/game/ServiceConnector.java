/*
 * Links an Android bound service to a Session2. On connect, it stores a ServiceProxy built from
 * the binder into the session's proxy field and starts a SetupTask for that session. On
 * disconnect, it sets the proxy back to null. Field access goes through static helpers whose
 * effect depends on a gate helper's level.
 */
package app.game;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import app.util.AppHelper;

import com.android.billingclient.api.GameBridges;

class ServiceConnector implements ServiceConnection {
    final Session2 session;

    ServiceConnector(Session2 store) {
        session = store;
    }

    public static ServiceProxy setProxy(Object self, Object value) {
        // When the gate passes, assigns the value and returns it. Otherwise the session is
        // untouched and null is returned.
        return (AppHelper.gateLevel() <= 0) ? (((Session2) self).proxy = (ServiceProxy) value) : null;
    }

    public static Session2 getSession(Object self) {
        return (GameBridges.gate() <= 0) ? ((ServiceConnector) self).session : null;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        setProxy(getSession(this), AppHelper.toServiceProxy(service));
        // The proxy is stored before the task starts, and the task is given an empty Void array as
        // its arguments.
        ActivityHelper.executeTask(new SetupTask(getSession(this)), new Void[0]);
    }

    @Override
    public void onServiceDisconnected(ComponentName arg0) {
        setProxy(getSession(this), null);
    }
}
