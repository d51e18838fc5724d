package app.game;

import com.bradetro.dragonball.CallGuards;

public class Cell
{
    public ImageBitmap bitmap;
    public long time;
    public int index;
    public byte flag;
    
    /**
     * A time of -1 together with a null bitmap marks a cell that has no image yet.
     */
    public Cell() {
        this.time = -1L;
        this.index = 0;
        this.flag = (byte)1;
        CallGuards.init();
    }
    
    public Cell(final ImageBitmap bitmap, final byte b) {
        this.time = -1L;
        this.index = 0;
        this.flag = (byte)1;
        CallGuards.init();
        this.bitmap = bitmap;
        // With a bitmap the time starts at 0, and the flag overrides the default of 1.
        this.time = 0L;
        this.flag = b;
    }
    
}
