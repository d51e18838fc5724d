package app.game;

/**
 * A chat channel.
 */
public class Channel {
}
