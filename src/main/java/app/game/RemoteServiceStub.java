/*
 * A null binder yields null; any other binder is wrapped in a new ServiceProxy on every call.
 */
package app.game;

import android.os.IBinder;

/**
 * Turns a service binder into its RemoteService interface.
 */
public class RemoteServiceStub {
    public static RemoteService asInterface(IBinder binder) {
        return binder == null ? null : new ServiceProxy(binder);
    }
}
