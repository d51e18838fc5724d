/*
 * Hashtable whose clear, put and remove run in a synchronized block on the table itself, the same
 * monitor Hashtable's own methods lock; the constructor argument is not stored.
 */
package app.game;

import java.util.Hashtable;

public class SyncHashtable extends Hashtable
{
    public SyncHashtable(final String s) {
    }
    
    public void clear() {
        synchronized (this) {
            super.clear();
        }
    }
    
    public Object put(final Object o, final Object o2) {
        synchronized (this) {
            return super.put(o, o2);
        }
    }
    
    public Object remove(final Object o) {
        synchronized (this) {
            return super.remove(o);
        }
    }
}
