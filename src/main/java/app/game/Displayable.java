package app.game;

/**
 * Anything the game screen can show as its current scene.
 */
public interface Displayable {
}
