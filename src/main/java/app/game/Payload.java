package app.game;

/**
 * Data carried with a scene event (see Scene.onEvent).
 */
public class Payload {
}
