/*
 * Adds a shadowed draw to BitmapFont; the constructor passes every argument through unchanged.
 */
package app.game;

/**
 * A bitmap font used for menu text (BitmapFont.STYLE_01).
 */
public class TextFont extends BitmapFont {
    public TextFont(String charset, String imagePath, String dataPath, int spacing, String fontName, int fontSize, int color) {
        super(charset, imagePath, dataPath, spacing, fontName, fontSize, color);
    }

    /**
     * Draws the text over a copy in the shadow font.
     */
    public void drawShadow(CanvasDrawer2 g, String text, int x, int y, int anchor, TextFont shadow) {
        // The drawing itself is done by the inherited drawStringShadowed, which gets the shadow
        // font as given.
        drawStringShadowed(g, text, x, y, anchor, shadow);
    }
}
