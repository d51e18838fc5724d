/*
 * Vector whose add, insert and remove operations wrap the superclass call in a synchronized block
 * on the vector itself, the same monitor Vector's own methods use. The string passed to the
 * constructor is not stored, and reads are inherited unchanged.
 */
package app.game;

import java.util.Vector;

public class SyncVector extends Vector
{
    public SyncVector(final String s) {
    }
    
    public void addElement(final Object o) {
        synchronized (this) {
            super.addElement(o);
        }
    }
    
    /**
     * Throws ArrayIndexOutOfBoundsException when n is negative or greater than the size, and the
     * lock is released as the exception leaves the block.
     */
    public void insertElementAt(final Object o, final int n) {
        synchronized (this) {
            super.insertElementAt(o, n);
        }
    }
    
    public void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }
    
    public boolean removeElement(final Object o) {
        synchronized (this) {
            return super.removeElement(o);
        }
    }
    
    public void removeElementAt(final int n) {
        synchronized (this) {
            super.removeElementAt(n);
        }
    }
}
