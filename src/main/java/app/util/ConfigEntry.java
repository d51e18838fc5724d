/*
 * Holds one setting's value and extra string, both set by the constructor and publicly
 * reassignable.
 */
package app.util;

/**
 * One stored setting: its value and an optional extra field.
 */
public class ConfigEntry {
    public String value;

    public String extra;

    public ConfigEntry(String value, String extra) {
        this.value = value;
        this.extra = extra;
    }
}
