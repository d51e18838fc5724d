/*
 * Holds a message's subject, body and seen flag.
 */
package app.game;

/**
 * A message: subject, body and whether it has been seen.
 */
public class Message {
    public String body;
    public boolean seen;
    public String subject;
}
