/*
 * Keeps one open question at a time, and each ask overwrites the previous id, title and text.
 * openId is -1 until the first ask.
 */
package game;

/**
 * Asks the player a question with a title and text; ask returns the id of the question now open.
 */
public class Prompter {
    public int openId = -1;
    public String title;
    public String text;

    public int ask(int id, String title, String text) {
        this.openId = id;
        this.title = title;
        this.text = text;
        return id;
    }
}
