/*
 * Keeps the binder it is given; Session2 sends every call to the service through this binder with
 * transact.
 */
package app.game;

import android.os.IBinder;

/**
 * The local side of the bound store service: it holds the binder.
 */
public class ServiceProxy implements RemoteService {
    public IBinder binder;

    public ServiceProxy(IBinder binder) {
        this.binder = binder;
    }
}
