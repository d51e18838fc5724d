package core.app.api.access.base;

/**
 * An entry rebuilt from a Parcel.
 */
public class ParcelEntry {
}
