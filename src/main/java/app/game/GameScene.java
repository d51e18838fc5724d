/*
 * A plain holder of a scene's visibility and its optional text-field layer; the static dialog
 * keeps the shared dialog scene.
 */
package app.game;

/**
 * A scene shown on the game screen (the current one or the dialog scene): whether it is shown and
 * the layer, if any, that holds its text field.
 */
public class GameScene {
    public static GameScene dialog;

    public boolean shown;

    public GameLayer layer;
}
