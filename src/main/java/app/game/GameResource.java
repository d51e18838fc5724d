/*
 * An immutable holder of an asset path that sprites can share by reference.
 */
package app.game;

/**
 * A resource shared by the sprites, named by its asset path.
 */
public class GameResource {
    public final String path;

    public GameResource(String path) {
        this.path = path;
    }
}
