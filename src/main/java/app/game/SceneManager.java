/*
 * update forwards to the static current scene and does nothing while it is null; order and
 * sceneCount are plain fields.
 */
package app.game;

/**
 * Holds the scenes in play order and the current one, and updates it.
 */
public class SceneManager {
    public static SceneManager instance;
    public static Scene scene;
    public static int[] order;
    public static int sceneCount;

    public void update() {
        if (scene != null) {
            scene.update();
        }
    }
}
