/*
 * Carries a single mutable Date, which is null until a caller assigns it.
 */
package app.util;

import java.util.Date;

/**
 * A record with one date.
 */
public class DateDetails {
    public Date date;
}
