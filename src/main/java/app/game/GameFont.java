/*
 * Declares the drawing contract for fonts and the shared font constants. Several names alias the
 * same BitmapFont style: defaultFont and instance are both STYLE_01, and accent and warning are
 * both STYLE_06. Repointing one constant therefore leaves its alias unchanged.
 */
package app.game;

/**
 * A font the screens draw text with: a BitmapFont or a Location text style (both implement it).
 * The shared fonts are BitmapFont styles.
 */
public interface GameFont {
    /**
     * Interface fields are implicitly static and final, so these are set once, when GameFont is
     * initialized.
     */
    GameFont defaultFont = BitmapFont.STYLE_01;

    GameFont instance = BitmapFont.STYLE_01;

    GameFont emphasisFont = BitmapFont.STYLE_02;

    GameFont highlight = BitmapFont.STYLE_02;

    GameFont small = BitmapFont.STYLE_03;

    GameFont accent = BitmapFont.STYLE_06;

    GameFont warning = BitmapFont.STYLE_06;

    GameFont hintFont = BitmapFont.STYLE_03;

    /**
     * Draws the text at (x, y) with the anchor: bitmap fonts draw their glyphs, text styles draw
     * with their paint. (No default body: a default method would initialize this interface, and
     * its fonts, in the middle of BitmapFont's own initialization.)
     */
    void drawString(GameGraphics g, String text, int x, int y, int anchor);
}
