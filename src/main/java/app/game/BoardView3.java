/*
 * A scrollable grid of tiles. The static cells table gives one tile number per cell, with
 * negatives left empty, and the static grid image holds the tiles in rows of cellSize squares.
 * layout() derives rows, columns and pixel size from cells, scroll() moves offsetX within the
 * board, and draw() blits each tile shifted by the view position and offsets. Any change sets
 * dirty, and only draw() clears it.
 */
package app.game;

/**
 * The board view of the game screen: a grid of cells drawn from the tile image, scrolled by an
 * offset, with a cursor, the fighter it follows and its message area.
 */
public class BoardView3 {
    // Shared tables: cell tiles, tile image, labels and menu entries, limits.
    public static int[][] cells;
    public static ImageBitmap grid;
    public static String[] labels;
    public static String[] menuEntries;
    public static int maxItems;
    public static int speed;
    public static BoardView3 next;

    public int x;
    public int y;
    public int charX;
    public MenuScreen2 menu;
    public BoardView2 itemMenu;
    public Widget widget;
    public int rows;
    public int columns;
    public int cellSize = 16;
    public int width;
    public int height;
    public int offsetX;
    public int offsetY;
    public int cursor;
    public int phase;
    public int stepA;
    public int stepB;
    public boolean dirty;
    public boolean paused;
    public Object state;
    public MessageRenderer messages;

    private Fighter fighter;

    public BoardView3() {
    }

    public boolean isReady() {
        return !paused && cells != null;
    }

    /**
     * Being playable also needs a fighter set through setFighter, which clear() drops.
     */
    public boolean isPlayable() {
        return isReady() && fighter != null;
    }

    public void setFighter(Fighter fighter) {
        this.fighter = fighter;
        dirty = true;
    }

    /**
     * Takes the grid size from the cell table and the view size from the grid.
     */
    public void layout() {
        rows = cells != null ? cells.length : 0;
        // Columns come from the first row only; later rows still draw, each to its own length.
        columns = rows > 0 && cells[0] != null ? cells[0].length : 0;
        width = columns * cellSize;
        height = rows * cellSize;
        dirty = true;
    }

    public void clear() {
        cursor = 0;
        offsetX = 0;
        offsetY = 0;
        phase = 0;
        fighter = null;
        dirty = true;
    }

    public void refresh() {
        dirty = true;
    }

    /**
     * Scrolls sideways by step pixels, kept inside the board.
     */
    public void scroll(int step) {
        // E.g. width 320 and maxItems 100 keep offsetX within 0 to 220, so a step of 300 from 0
        // stops at 220 and a negative step from 0 stays at 0.
        int limit = Math.max(0, width - maxItems);
        offsetX = Math.max(0, Math.min(limit, offsetX + step));
        dirty = true;
    }

    /**
     * Attaches the board to the frame's drawer: the board is drawn onto it.
     */
    public void attach(CanvasDrawer2 g) {
        draw(g);
    }

    /**
     * Draws the visible cells onto the drawer, each cell's tile taken from the tile image.
     */
    public void draw(CanvasDrawer2 g) {
        if (cells == null || grid == null || cellSize <= 0) {
            return;
        }
        // Tile n is taken from column n % tilesPerRow and row n / tilesPerRow of the image; e.g. a
        // 64-pixel-wide image with 16-pixel cells holds 4 per row, so tile 6 comes from (32,16).
        // The minimum of 1 prevents division by zero when the image is narrower than a cell.
        int tilesPerRow = Math.max(1, grid.width() / cellSize);
        for (int r = 0; r < cells.length; r++) {
            int[] row = cells[r];
            if (row == null) {
                continue;
            }
            for (int c = 0; c < row.length; c++) {
                int tile = row[c];
                if (tile < 0) {
                    continue;
                }
                g.drawScaledBitmapFrame(grid, (tile % tilesPerRow) * cellSize, (tile / tilesPerRow) * cellSize,
                        cellSize, cellSize, 0, x + c * cellSize - offsetX, y + r * cellSize - offsetY, 0);
            }
        }
        dirty = false;
    }
}
