/*
 * render marks the section as rendered and keeps it in the static last.
 */
package app.game;

/**
 * Renders level sections.
 */
public class SectionRenderer {
    public static Section last;

    public static void render(Section section) {
        section.rendered = true;
        last = section;
    }
}
