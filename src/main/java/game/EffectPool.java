/*
 * release takes an effect out of play and puts it in the free list.
 */
package game;

/**
 * Effects that have ended, kept for reuse.
 */
public class EffectPool {
    public static ObjectList free = new ObjectList();

    public static void release(Effect effect) {
        EffectLayer.effects.removeElement(effect);
        free.addElement(effect);
    }
}
