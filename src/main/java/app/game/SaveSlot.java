/*
 * Holds the plain state of one slot: its title, energy, timing, owning fighter and flags, with a
 * constructor that sets only the title and the energy.
 */
package app.game;

import app.util.AppHelper;

public class SaveSlot {
    public boolean enabled;
    public int slotIndex;
    public String title;
    public int energy = 70;
    public long startTime;
    public long endTime;
    public Fighter fighter;
    public boolean locked;

    public SaveSlot(String slotTitle) {
        AppHelper.getCanvas();
        title = slotTitle;
        // The field starts at 70 from its initializer, and this constructor then replaces it, so
        // slots made here begin with 20.
        energy = 20;
    }

    public int charges;
    public long lastTime;
    public long lastUsed;
    public int length;
    public boolean looping;
    public Fighter owner;
    public int timer;
    public boolean special;
    public String key;
    public int state;
    public String name;
    public Object pendingFor;
    public Object icon;
}
