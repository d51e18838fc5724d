/*
 * Holds the level's state in static fields and draws a grid of tiles onto a canvas, choosing how
 * each cell is drawn from its 1-based cell value and its per-cell flag bits. loadData reads the
 * map size and cell values from a stream. loadTiles fills spawns for every cell. loadBitmaps and
 * loadFrames load the images the drawing code picks from. drawTiles covers the visible column and
 * row range with a special pass for each edge column, and drawOverlays adds an animated item layer
 * on cells with bit 0x40. Several helpers convert pixel coordinates to a row-major cell index by
 * dividing by the tile size. Several static initializers and the static block call getEncodedData
 * during class loading, so the guard count at that moment decides what they receive.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import app.battle.CallDispatcher;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.io.DataInputStream;
import java.util.Vector;

public class LevelRenderer {
    public static int mapWidth;
    public static int viewX, viewY;
    public static int viewWidth;
    public static String levelName = "";
    public static int lastState = -1;
    public static byte selectedTile = -1;
    public static int animFrame;
    public static boolean dirty;
    public static int selectedIndex = -1;
    public static int cameraX, cameraY, fadeStep, fadeAlpha;
    public static int hoverIndex = -1, hoverCount, spawnCount;
    public static int spawnIndex;
    public static int spawnTimer;
    public static ImageBitmap bonusBitmap;
    public static int[] tileOffsets;
    public static byte tileCode;
    public static String[] labels;
    public static int[][] spawnData;
    public static int[][][] rowTable;
    public static int[] tileCounts;
    public static ImageBitmap[] frames;
    public static ImageBitmap hudBitmap;
    public static ImageBitmap tileBitmap;
    public static ImageBitmap itemBitmap;
    public static ImageBitmap fighterBitmap;
    /**
     * Defaults to 24 pixels, the same value the draw calls below pass as their fixed source width
     * and height.
     */
    public static byte tileSize = 24;
    public static int mapHeight;
    public static int drawWidth;
    public static int drawHeight;
    /**
     * Scratch values for the compressed horizontal placement of 0x10 cells in drawTiles; each use
     * overwrites them before reading them.
     */
    private static int pivotX, pivotDelta, pivotY, pivotOffset;

    /**
     * Each decodeString call below takes a slice of this table by start index and length, plus a
     * separate integer key; for example, the slices starting at 0, 3 and 10 with lengths 3, 7 and
     * 9 feed the three SyncVector fields.
     */
    private static final short[] encodedData = {
            2659, 2642, 2650, 998, 985, 996, 1013, 1021, 978, 1015,
            3096, 3117, 3099, 3100, 3100, 3111, 3098, 3083, 3075, 2484,
            2550, 2554, 2546, 2549, 2514, 2550, 2554, 2556, 2558, 2484,
            2550, 2530, 2511, 2558, 2531, 2543, 2542, 2537, 2558, 2473,
            2559, 2553, 2548, 2549, 2556, 2485, 2539, 2549, 2556, 2981,
            2972, 2993, 3001, 2998, 2992, 2983, 2058, 2119, 2114, 2058,
            2121, 2124, 2114, 2125, 2129, 2059, 2133, 2123, 2114, 2119,
            2053, 2065, 2053, 2057, 2072, 2119, 1513, 1458, 1425, 1447,
            1458, 1443, 1460, 1513, 1457, 1458, 1440, 1512, 1462, 1448,
            1441, 2964, 3023, 3052, 3034, 3023, 3038, 3017, 2964, 3023,
            3020, 3023, 3037, 2965, 3019, 3029, 3036, 2497, 2458, 2489,
            2447, 2458, 2443, 2460, 2497, 2457, 2458, 2461, 2496, 2462,
            2432, 2441, 2494, 2533, 2502, 2544, 2533, 2548, 2531, 2494,
            2534, 2533, 2530, 2527, 2495, 2529, 2559, 2550, 772, 863,
            892, 842, 863, 846, 857, 772, 860, 863, 856, 869, 793,
            773, 859, 837, 844, 703, 740, 703, 606, 587, 596, 522,
            532, 541, 2093, 2602, 2961, 3018, 2961, 832, 1040, 1102, 1104, 1113,
            391, 476, 391, 2571, 2645, 2635, 2626, 1410
    };

    // The encoded string table is only handed out while the guard count is positive.
    public static short[] getEncodedData() {
        return CallGuards.getGuardCount() > 0 ? encodedData : null;
    }

    /**
     * Static initializers run in textual order together with the static block and the later bitmap
     * fields, so every one of them calls getEncodedData while the class is loading.
     */
    public static SyncVector syncFirst = new SyncVector(GameBridges.decodeString(getEncodedData(), 0, 3, 2581));
    public static SyncVector syncSecond = new SyncVector(Boards.decodeString(getEncodedData(), 3, 7, 912));
    public static SyncVector syncThird = new SyncVector(AndroidCallHelper.decodeString(getEncodedData(), 10, 9, 3182));

    /**
     * Sets the mask bits on the cell at offset when its value equals any entry of ids, and stops
     * at the first match. An empty ids array changes nothing. Example: ids {5, 9}, cell value 9,
     * mask 0x40 gives that cell's flag word gains 0x40.
     */
    public static void applyMask(int offset, int[] ids, int mask) {
        for (int i = 0; i < ids.length; i++)
            if (GameBridges.levelCells()[offset] == ids[i]) {
                GameBridges.levelFlags()[offset] |= mask;
                break;
            }
    }

    /**
     * True only for key values 45, 46 and 48.
     */
    public static boolean isRestricted() {
        int key = Navigator.getKey();
        return key == 45 || key == 46 || key == 48;
    }

    /**
     * Returns at once while decoding is busy or the dispatcher is paused. The loop skips column 0
     * and the last column and draws them afterwards in the two edge passes, depending on the
     * scroll value.
     */
    public static final void drawTiles(CanvasDrawer2 g) {
        if (StringDecoder.isBusy() || CallDispatcher.isPaused()) return;
        CallGuards.beginDraw(CallGuards.getLayer(), g, 1);
        for (int col = GameBridges.levelMinX(); col < StringDecoder.getMaxX(); col++)
            for (int row = CallDispatcher.getStartY(); row < CallGate.getMaxY(); row++) {
                if (col == 0)
                    continue;
                int width = StringDecoder.getWidth();
                if (col == width - 1)
                    continue;
                // Cell values are stored 1-based, so a stored 0 becomes idx -1, which every draw
                // branch below treats as an empty cell.
                int idx = GameBridges.levelCells()[width * row + col] - 1;
                // Flag bit 0x100 hides the cell entirely, whatever its value.
                if ((AndroidCallHelper.getCellFlags(col, row) & 0x100) == 0x100)
                    continue;
                ImageBitmap bitmap;
                // Bit 0x20 is tested before 0x80, so a cell with both set uses the HUD bitmap;
                // both cases skip the else block and reach the animated draw at the end of the
                // iteration.
                if ((AndroidCallHelper.getCellFlags(col, row) & 0x20) == 0x20)
                    bitmap = CallGate.getHudBitmap();
                else if ((AndroidCallHelper.getCellFlags(col, row) & 0x80) == 0x80)
                    bitmap = CallDispatcher.getTileBitmap();
                else {
                    int state = Navigator.getState();
                    // In state 13, one cell reached while the helper is not locked ends the whole
                    // pass. Otherwise every non-empty cell draws frame 0, whatever its own value.
                    if (state == 13) {
                        if (!AppHelper.isLocked())
                            return;
                        if (idx != -1)
                            CallGuards.drawCell(g, 0, col, row);
                        continue;
                    }
                    // In state 2, a 0x200 cell is drawn as a one-pixel strip at the cell top, then
                    // as a full 24-pixel tile starting one pixel lower.
                    if (state == 2 && (AndroidCallHelper.getCellFlags(col, row) & 512) == 512 && idx != -1) {
                        byte size = CallHelper.getTileSize();
                        Boards.drawTile(g, idx, col * size, row * size, 24, 1);
                        size = CallHelper.getTileSize();
                        Boards.drawTile(g, idx, col * size, size * row + 1, 24, 24);
                    }
                    // A 0x10 cell is pulled toward baseOffset by the factor (size - 2) / size.
                    // Example: size 24, col 10, scroll 40, base 100 gives pivotX 200, delta 100,
                    // offset 2200 / 24 = 91, pivotY 191, so the tile is drawn at x 231 instead of
                    // 240.
                    if ((AndroidCallHelper.getCellFlags(col, row) & 0x10) == 0x10) {
                        pivotX = CallHelper.getTileSize() * col - CallGate.getScrollY();
                        int baseOffset = CallHelper.getBaseOffset();
                        pivotDelta = pivotX - baseOffset;
                        byte size = CallHelper.getTileSize();
                        pivotOffset = pivotDelta * (size - 2) / size;
                        pivotY = pivotOffset + baseOffset;
                        Boards.drawTile(g, idx, CallGate.getScrollY() + pivotY, row * CallHelper.getTileSize(), 24, 24);
                    } else if ((AndroidCallHelper.getCellFlags(col, row) & 512) != 512) {
                        if (idx != -1)
                            CallGuards.drawCell(g, idx, col, row);
                    } else if (idx != -1) {
                        byte size = CallHelper.getTileSize();
                        Boards.drawTile(g, idx, col * size, row * size, 24, 1);
                        size = CallHelper.getTileSize();
                        Boards.drawTile(g, idx, col * size, size * row + 1, 24, 24);
                    }
                    // Skips the animated draw below, which only the 0x20 and 0x80 bitmaps use.
                    continue;
                }
                // % binds tighter than >>, so a non-negative random value gives (r % 8) / 2 in
                // 0..3, which selects one of four frames stacked 24 pixels apart. Example: r = 13
                // gives 5 >> 1 = 2, so frameY is 48.
                int frameY = (CallGuards.nextRandom() % 8 >> 1) * 24;
                byte size = CallHelper.getTileSize();
                AppHelper.drawBitmap(g, bitmap, 0, frameY, 24, 24, 0, col * size, row * size, 0);
            }
        // While the scroll is under one tile, column 0 is drawn using column 1's cell values.
        if (CallGate.getScrollY() < 24)
            for (int row = CallDispatcher.getStartY(); row < CallGate.getMaxY(); row++) {
                int idx = GameBridges.levelCells()[StringDecoder.getWidth() * row + 1] - 1;
                if (idx != -1)
                    CallGuards.drawCell(g, idx, 0, row);
            }
        // Past the scroll limit, the last column is drawn using the values of the column two from
        // the end.
        if (CallGate.getScrollY() > CallGate.getScrollLimit()) {
            int col = StringDecoder.getWidth() - 2;
            for (int row = CallDispatcher.getStartY(); row < CallGate.getMaxY(); row++) {
                int idx = GameBridges.levelCells()[StringDecoder.getWidth() * row + col] - 1;
                if (idx != -1)
                    CallGuards.drawCell(g, idx, col + 1, row);
            }
        }
    }

    /**
     * Converts pixel coordinates to a row-major cell index. Example: size 24, x 50, y 30, width 20
     * gives 2 + 1 * 20 = 22. Unlike hasFlag and getFlagAt, an index outside the array is not
     * caught here.
     */
    public static final void clearFlag(int x, int y, int flag) {
        int[] flags = GameBridges.levelFlags();
        byte size = CallHelper.getTileSize();
        flags[x / size + y / size * StringDecoder.getWidth()] &= ~flag;
    }

    /**
     * Same pixel-to-cell index as clearFlag, but it ORs the bits in instead of clearing them.
     */
    public static final void setFlag(int x, int y, int flag) {
        int[] flags = GameBridges.levelFlags();
        byte size = CallHelper.getTileSize();
        flags[x / size + y / size * StringDecoder.getWidth()] |= flag;
    }

    /**
     * With a single frame image, the types are stacked vertically, so type selects source y = type
     * * size. With several images, type indexes the array directly. A null array draws nothing.
     */
    public static final void drawFrame(CanvasDrawer2 g, int type, int col, int row) {
        ImageBitmap[] bitmap = Navigator.getFrames();
        if (bitmap != null)
            if (bitmap.length == 1) {
                byte size = CallHelper.getTileSize();
                AppHelper.drawBitmap(g, bitmap[0], 0, type * size, size, size, 0, col * size, row * size, 0);
            } else {
                ImageBitmap frame = bitmap[type];
                byte size = CallHelper.getTileSize();
                Navigator.drawBitmapAt(g, frame, col * size, row * size, 0);
            }
    }

    /**
     * True only when every bit of flag is set. Any exception, such as an out-of-range index or a
     * zero tile size, gives false.
     */
    public static final boolean hasFlag(int x, int y, int flag) {
        try {
            int[] flags = GameBridges.levelFlags();
            byte size = CallHelper.getTileSize();
            return (flags[x / size + y / size * StringDecoder.getWidth()] & flag) == flag;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Linear search that returns the first fighter whose id matches, or null if none does.
     */
    public static Fighter3 findFighter(int id) {
        for (int i = 0; i < AndroidCallHelper.sizeOf(AppHelper.getFighters()); i++) {
            Fighter3 fighter = (Fighter3) AndroidCallHelper.getItem(AppHelper.getFighters(), i);
            if (CallHelper.getFighterId(fighter) == id)
                return fighter;
        }
        return null;
    }

    /**
     * Four fixed ids and the keys '6' through ';' plus 'g' (54 to 59 and 103) always give false.
     * Otherwise the result is true only when three or more monsters share cellId.
     */
    public static boolean isSpecialCell(int cellId) {
        if (cellId == 156 || cellId == 330 || cellId == 345 || cellId == 334)
            return false;
        switch (Navigator.getKey()) {
            case '6':
            case '7':
            case '8':
            case '9':
            case ':':
            case ';':
            case 'g':
                return false;
        }
        int count = 0;
        for (int i = 0; i < AndroidCallHelper.sizeOf(AndroidCallHelper.getMonsters()); i++)
            if (CallHelper.getFighterId((Fighter3) AndroidCallHelper.getItem(AndroidCallHelper.getMonsters(), i)) == cellId)
                count++;
        return count > 2;
    }

    /**
     * The board is refreshed, and lastState recorded, only when the board's state has drifted from
     * the navigator's.
     */
    public static void checkState() {
        AppUtils.resetState();
        if (Boards.getBoardState() != Navigator.getState()) {
            Boards.refreshState();
            lastState = Navigator.getState();
        }
    }

    /**
     * level is 1-based and is decremented before it indexes the row and spawn tables. Each cell
     * index receives one spawn call per entry of that level's row table. Any exception, including
     * a level of 0 or one past the table, is logged and reported instead of thrown.
     */
    public static void loadTiles(int level) {
        int columns = CallDispatcher.getColumns();
        byte size = CallHelper.getTileSize();
        drawWidth = columns * size;
        drawHeight = StringDecoder.getWidth() * size;
        try {
            level--;
            for (int i = 0; i < StringDecoder.getWidth() * CallDispatcher.getColumns(); i++) {
                for (int j = 0; j < CallDispatcher.getRowTable()[level].length; j++)
                    GameBridges.spawn(i, AndroidCallHelper.getSpawnValues()[level][j], CallDispatcher.getRowTable()[level][j]);
            }
        } catch (Exception ex) {
            Boards.logError(ex);
            AppUtils.reportError(CallGate.getErrorCode());
        }
    }

    /**
     * The stream name is the decoded prefix followed by the current key. The stream holds two
     * unsigned 16-bit chars for width and height, an int count, and then one char per cell.
     */
    public static void loadData(int id) {
        StringBuilder buffer = new StringBuilder();
        Boards.appendString(buffer, GameBridges.decodeString(getEncodedData(), 69, 7, 2152));
        CallHelper.appendValue(buffer, Navigator.getKey());
        DataInputStream in = new DataInputStream(AppUtils.openStream(AppUtils.buildString(buffer)));
        mapWidth = (char) AppHelper.readChar(in);
        mapHeight = (char) AppHelper.readChar(in);
        int rows = AndroidCallHelper.readInt(in);
        tileOffsets = new int[rows];
        cells = new char[mapWidth * mapHeight];
        // One char per cell, width*height of them.
        for (int i = 0; i < StringDecoder.getWidth() * CallDispatcher.getColumns(); i++)
            GameBridges.levelCells()[i] = (char) AppHelper.readChar(in);
        // One counter for each cell, sized from the cell array just filled.
        tileCounts = new int[GameBridges.levelCells().length];
    }

    /**
     * Rounds down to the start of the enclosing tile. Example: size 24, x 50 gives 48. Integer
     * division truncates toward zero, so x -5 gives 0.
     */
    public static final int snapX(int x) {
        byte size = CallHelper.getTileSize();
        return size * (x / size);
    }

    public static final int snapY(int y) {
        byte size = CallHelper.getTileSize();
        return size * (y / size);
    }

    /**
     * Each image is loaded only when its getter still returns null, so repeated calls do not
     * reload images already present.
     */
    public static final void loadBitmaps() {
        if (CallGate.getHudBitmap() == null) hudBitmap =
                StringDecoder.loadBitmap(AndroidCallHelper.decodeString(getEncodedData(), 76, 15, 1478));
        if (CallDispatcher.getTileBitmap() == null) tileBitmap =
                StringDecoder.loadBitmap(CallGate.decodeString(getEncodedData(), 91, 16, 3003));
        if (CallDispatcher.getItemBitmap() == null) itemBitmap =
                StringDecoder.loadBitmap(TextCodec.decodeString(getEncodedData(), 107, 15, 2542));
        if (Boards.getFighterBitmap() == null) fighterBitmap =
                StringDecoder.loadBitmap(Boards.decodeString(getEncodedData(), 122, 16, 2449));
        if (CallHelper.getBonusBitmap() == null) bonusBitmap =
                StringDecoder.loadBitmap(CallGate.decodeString(getEncodedData(), 138, 17, 811));
        AppUtils.resetState();
    }

    /**
     * Always true once the helper is ready. Before that, only the listed key values count.
     */
    public static boolean isMovementKey() {
        if (!AndroidCallHelper.isReady()) {
            int key = Navigator.getKey();
            return key == 45 || key == 46 || key == 48
                    || key == 51 || key == 52 || key == 103
                    || key == 112 || key == 113 || key == 115
                    || key == 117 || key == 118 || key == 119
                    || key == 120 || key == 121 || key == 125
                    || key == 129 || key == 130;
        }
        return true;
    }

    /**
     * First tries a name made of a decoded prefix, the current state and a suffix. If that fails,
     * it tries an alternate name; on success it keeps that image as a single-entry frames array
     * and records a fixed source, and it returns in either case.
     */
    public static void loadFrames() {
        StringBuilder buffer = new StringBuilder();
        Boards.appendString(buffer, CallDispatcher.decodeString(getEncodedData(), 155, 3, 656));
        CallHelper.appendValue(buffer, Navigator.getState());
        Boards.appendString(buffer, TextCodec.decodeString(getEncodedData(), 158, 6, 634));
        ImageBitmap bitmap = StringDecoder.loadBitmap(AppUtils.buildString(buffer));
        if (bitmap == null) {
            buffer = new StringBuilder();
            Boards.appendString(buffer, CallGate.decodeString(getEncodedData(), 174, 3, 424));
            CallHelper.appendValue(buffer, Navigator.getState());
            Boards.appendString(buffer, CallDispatcher.decodeString(getEncodedData(), 177, 4, 2597));
            bitmap = StringDecoder.loadBitmap(AppUtils.buildString(buffer));
            if (bitmap != null) {
                CallDispatcher.setSource(TextCodec.decodeString(getEncodedData(), 181, 1, 1446));
                frames = new ImageBitmap[1];
                frames[0] = bitmap;
            }
            return;
        }
        // On the first name's success, the source becomes a string built from the decoder index
        // and the state.
        buffer = new StringBuilder();
        Boards.appendString(buffer, Navigator.decodeString(getEncodedData(), 164, 1, 2133));
        CallHelper.appendValue(buffer, StringDecoder.getIndex());
        Boards.appendString(buffer, TextCodec.decodeString(getEncodedData(), 165, 1, 2654));
        CallHelper.appendValue(buffer, Navigator.getState());
        CallDispatcher.setSource(AppUtils.buildString(buffer));
        // Frame file names count from i + 1, so the first file is numbered 1. The loop runs to the
        // length of the navigator's frame array, and the entries it loads are stored there.
        frames = new ImageBitmap[100];
        for (int i = 0; i < Navigator.getFrames().length; i++) {
            buffer = new StringBuilder();
            Boards.appendString(buffer, CallHelper.decodeString(getEncodedData(), 166, 3, 3006));
            CallHelper.appendValue(buffer, Navigator.getState());
            Boards.appendString(buffer, CallGate.decodeString(getEncodedData(), 169, 1, 868));
            CallHelper.appendValue(buffer, i + 1);
            Boards.appendString(buffer, Navigator.decodeString(getEncodedData(), 170, 4, 1086));
            Navigator.getFrames()[i] =
                    StringDecoder.loadBitmap(AppUtils.buildString(buffer));
        }
    }

    /**
     * Linear scan; true as soon as the current key equals any listed code.
     */
    public static boolean isKeyPressed() {
        for (int i = 0; i < Navigator.getKeyCodes().length; i++)
            if (Navigator.getKey() == Navigator.getKeyCodes()[i])
                return true;
        return false;
    }

    /**
     * Returns while the helper is locked or the dispatcher is paused. Only cells with bit 0x40 are
     * drawn, and the canvas is flushed once after the whole grid.
     */
    public static final void drawOverlays(CanvasDrawer2 g) {
        if (AppHelper.isLocked() || CallDispatcher.isPaused()) return;
        for (int col = GameBridges.levelMinX(); col < StringDecoder.getMaxX(); col++)
            for (int row = CallDispatcher.getStartY(); row < CallGate.getMaxY(); row++)
                if ((AndroidCallHelper.getCellFlags(col, row) & 0x40) == 0x40) {
                    // State 5 uses the fighter image, state 8 the bonus image, and any other state
                    // the item image.
                    int state = Navigator.getState();
                    ImageBitmap bitmap = state == 5 ? Boards.getFighterBitmap()
                            : state == 8 ? CallHelper.getBonusBitmap() : CallDispatcher
                            .getItemBitmap();
                    // While the helper is not enabled, two extra copies of the first frame are
                    // drawn 1 and 3 pixels above the cell, beneath the main draw.
                    if (!AppHelper.isEnabled()) {
                        byte size = CallHelper.getTileSize();
                        AppHelper.drawBitmap(g, bitmap, 0, 0, 24, 24, 0, col * size, row * size - 1, 0);
                        size = CallHelper.getTileSize();
                        AppHelper.drawBitmap(g, bitmap, 0, 0, 24, 24, 0, col * size, row * size - 3, 0);
                    }
                    // (r % 8) >> 2 gives 0 or 1 for non-negative r, so the main draw alternates
                    // between two frames 24 pixels apart. It is raised 12 pixels. Example: r = 6
                    // gives 6 >> 2 = 1, so source y is 24.
                    int frame = CallGuards.nextRandom();
                    byte size = CallHelper.getTileSize();
                    AppHelper.drawBitmap(g, bitmap, 0, (frame % 8 >> 2) * 24, 24, 24, 0, col * size,
                            row * size - 12, 0);
                    // Inside this branch the timer is 0, so the hint always receives 15. The
                    // colour is white unless the kind is 2, 4 or 7.
                    if (Boards.getTimer() == 0 && AppHelper.isEnabled()) {
                        pendingY = CallHelper.getTileSize() * row - 12;
                        int color = 0xFFFFFF;
                        int kind = AppHelper.getKind();
                        if (kind == 2)
                            color = 0xA5E1F7;
                        else if (kind == 4)
                            color = 0x7BC56E;
                        else if (kind == 7)
                            color = 0x56DEC5;
                        AppUtils.drawHint(color, Boards.getTimer() + 15);
                    }
                }
        AppUtils.flushCanvas(g);
    }

    public static boolean isDirectionKey() {
        int key = Navigator.getKey();
        return key == 39 || key == 40 || key == 41;
    }

    /**
     * Row-major lookup. Only indexes outside the whole array fail, so a column past the row width
     * lands in the next row. Any failure returns 1000.
     */
    public static final int getTileAt(int x, int y) {
        try {
            return GameBridges.levelCells()[StringDecoder.getWidth() * y + x];
        } catch (Exception e) {
        }
        return 1000;
    }

    /**
     * Unlike drawFrame, the position is already in pixels: row is used as x and col as y. In the
     * single-image case offsetX serves as both frame size and stride.
     */
    public static final void drawFrameAt(CanvasDrawer2 g, int type, int row, int col, int offsetX, int offsetY) {
        ImageBitmap[] bitmap = Navigator.getFrames();
        if (bitmap != null)
            if (bitmap.length == 1)
                AppHelper.drawBitmap(g, bitmap[0], 0, type * offsetX, offsetX, offsetX, 0, row, col, 0);
            else
                Navigator.drawBitmapAt(g, bitmap[type], row, col, 0);
    }

    public static ImageBitmap overlayBitmap = CallHelper.decodeBitmap(CallHelper.decodeString(getEncodedData(), 19, 30, 2459));

    /**
     * Returns the whole flag word of the cell under the pixel, or 1000 when the lookup throws.
     */
    public static final int getFlagAt(int x, int y) {
        try {
            int[] flags = GameBridges.levelFlags();
            byte size = CallHelper.getTileSize();
            return flags[x / size + y / size * StringDecoder.getWidth()];
        } catch (Exception e) {
        }
        return 1000;
    }

    static {
        // Runs at this point of class loading, between the field initializers above and below it.
        new SyncVector(CallHelper.decodeString(getEncodedData(), 49, 7, 3027));
    }

    /**
     * True for every key except 54 through 57 and 138.
     */
    public static boolean isNotSpecialKey() {
        int key = Navigator.getKey();
        return key != 54 && key != 55 && key != 56 && key != 57 && key != 138;
    }

    public static int[] frameIds = new int[]{21, 22, 23, 39, 40, 41};

    public static ImageBitmap panelBitmap = CallHelper.decodeBitmap(CallHelper.decodeString(getEncodedData(), 56, 13, 2085));

    public static int pendingY = 0;

    public static int[] flags;

    public static int columns;
    public static boolean ready;
    public static int hintColor;
    public static int hintY;

    /**
     * Only records the colour and position; nothing is drawn here.
     */
    public static void drawHint(int color, int y) {
        hintColor = color;
        hintY = y;
    }

    /**
     * The tile at a cell index counted row by row.
     */
    public static int tileAt(int index) {
        // Splits a row-major index using columns; columns of 0 or less returns 0 instead of
        // dividing by zero. Example: columns 10, index 23 gives getTileAt(3, 2).
        return columns <= 0 ? 0 : getTileAt(index % columns, index / columns);
    }

    public static boolean isReady() {
        return ready;
    }

    public static int getCell(int column, int row) {
        return getTileAt(column, row);
    }

    /**
     * Multiplies cell coordinates up to pixels so that getFlagAt can divide them back. Example:
     * column 3, size 24 gives 72, which returns to 3.
     */
    public static int cellFlags(int column, int row) {
        byte size = CallHelper.getTileSize();
        return getFlagAt(column * size, row * size);
    }

    /**
     * With a single image, index selects source y = index * size, while width and height come from
     * the arguments. Otherwise index picks a separate image drawn from its origin.
     */
    public static void drawTile(CanvasDrawer2 canvas, int index, int x, int y, int width, int height) {
        ImageBitmap[] bitmap = Navigator.getFrames();
        if (bitmap != null)
            if (bitmap.length == 1) {
                byte size = CallHelper.getTileSize();
                AppHelper.drawBitmap(canvas, bitmap[0], 0, index * size, width, height, 0, x, y, 0);
            } else
                AppHelper.drawBitmap(canvas, bitmap[index], 0, 0, width, height, 0, x, y, 0);
    }

    /**
     * Only value is stored. When monsters has not been assigned, the call does nothing.
     */
    public static void spawn(int index, Object value, Object row) {
        if (monsters != null) {
            monsters.addElement(value);
        }
    }

    public static ImageBitmap background;
    public static int code;
    public static EntityList entities;
    public static int[][][] layouts;
    public static int level;
    public static byte levelIndex;
    public static byte levelKind;
    public static byte levelType;
    public static int[][] map;
    public static int renderX;
    public static int renderY;
    public static int scrollTimer;
    public static int size;
    public static int[] spriteData;
    public static int spriteHeight;
    public static int spriteRate;
    public static int spriteScale;
    public static int[] spriteSize;
    public static int spriteStep;
    public static int spriteWidth;
    public static ImageBitmap tiles;
    public static boolean visible;
    public static int errorCode;
    public static int maxY;
    public static int scrollLimit;
    public static int scrollY;
    public static int maxX;
    public static String source;
    public static Vector monsters;
    public static Layer layer;
    /**
     * Allocated by loadData as mapWidth * mapHeight chars.
     */
    public static char[] cells;
    public static int minX;
}
