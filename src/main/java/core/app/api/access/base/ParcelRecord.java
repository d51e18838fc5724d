package core.app.api.access.base;

/**
 * A record rebuilt from a Parcel.
 */
public class ParcelRecord {
}
