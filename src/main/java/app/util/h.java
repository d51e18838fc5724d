package app.util;

import java.util.Date;

/**
 * A record with one date.
 */
public class h {
    public Date ۦۣ۟;
}
