/*
 * A BitmapFont subclass that adds nothing; its constructor passes every argument through
 * unchanged.
 */
package app.game;

/**
 * A bitmap font used for status text.
 */
public class TextRenderer extends BitmapFont {
    public TextRenderer(String charset, String imagePath, String dataPath, int spacing, String fontName, int fontSize, int color) {
        super(charset, imagePath, dataPath, spacing, fontName, fontSize, color);
    }
}
