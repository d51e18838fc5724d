package app.util;

/**
 * A record with one text value.
 */
public class d {
    public String ۥ۟ۦ;
}
