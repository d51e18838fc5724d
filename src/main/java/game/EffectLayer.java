/*
 * Groups effects by depth. Each effect in a layer is also kept in the static effects list, so
 * clear must remove it from both. paint draws every effect of the layer as a small square.
 */
package game;

/**
 * A layer of effects drawn at one depth; effects holds every effect in play.
 */
public class EffectLayer {
    public static ObjectList effects = new ObjectList();
    public int depth;
    public ObjectList layerEffects = new ObjectList();

    public void clear() {
        for (int i = 0; i < this.layerEffects.size(); i++) {
            // Each effect is taken out of the shared list before the layer's own list is emptied;
            // clearing the layer first would lose the entries to remove.
            effects.removeElement(this.layerEffects.elementAt(i));
        }
        this.layerEffects.removeAllElements();
    }

    /**
     * Draws a marker for each effect of the layer at its position.
     */
    public void paint(Painter painter) {
        for (int i = 0; i < this.layerEffects.size(); i++) {
            Effect effect = (Effect) this.layerEffects.elementAt(i);
            // A 2 by 2 square at the effect's position.
            painter.fillRect(effect.x, effect.y, 2, 2);
        }
    }
}
