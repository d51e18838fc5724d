/*
 * Works out a frame's source rectangle from its index and passes it to
 * Painter.drawScaledBitmapFrame. A null image or a frame size of zero or less draws nothing.
 */
package game;

/**
 * A sheet of equal-size frames in one image, laid out left to right and top to bottom.
 */
public class SpriteSheet {
    public ImageData image;
    public int frameWidth;
    public int frameHeight;

    public SpriteSheet(ImageData image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void draw(int frame, int x, int y, int anchor, int flags, Painter painter) {
        if (this.image == null || this.frameWidth <= 0 || this.frameHeight <= 0) {
            return;
        }
        // The column count is the image width divided by the frame width, never less than 1.
        int columns = Math.max(1, this.image.width() / this.frameWidth);
        int srcX = (frame % columns) * this.frameWidth;
        // For an image 96 wide with 32x32 frames there are 3 columns, so frame 4 is column 1, row
        // 1, at source 32,32.
        int srcY = (frame / columns) * this.frameHeight;
        painter.drawScaledBitmapFrame(this.image, srcX, srcY, this.frameWidth, this.frameHeight, flags, x, y, anchor);
    }
}
