/*
 * Holds an untyped reference to the asset, null until a caller assigns it.
 */
package app.util;

/**
 * A handle rebuilt from a Parcel: the asset it refers to.
 */
public class Handle {
    public Object asset;
}
