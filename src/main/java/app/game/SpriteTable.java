/*
 * Draws numbered sprites from one of two sources: a region of a shared atlas bitmap described by a
 * five-column table row, or a per-index layer image. drawFrame and drawSprite try the atlas first,
 * validate the table row, and fall back to the layer, reporting the index to CallDispatcher when
 * that layer slot is null. loadSprite fills a layer slot from an image built from the index, then
 * from raw bytes checked against a size table, and finally from an empty image. Instances register
 * through CallDispatcher on construction, and loadAll calls load on each one in the tables vector.
 * Most data is kept in static fields shared by every caller.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class SpriteTable {
    /**
     * Filled by loadImages with five decoded images, and only when Boards.getBitmaps() returns
     * null.
     */
    public static ImageBitmap[] images = null;
    public static short frameCount;
    public static int[][] indexTable;
    public static Layer[] layers;
    /**
     * Callers pass an offset, a length and a key into decode helpers; the slices used in this
     * class start at 0, 5, 18, 31, 44, 57, 70, 87, 91, 108, 112 and 117, and are laid end to end
     * without overlapping.
     */
    private static final short[] encodedTable = {
            2506, 2551, 2521, 2501, 2511, 2504, 2446, 2442, 2432, 2504, 2469, 2446, 2432, 2519, 2505, 2455,
            2441, 2432, 2040, 1982, 1978, 1968, 2040, 1941, 1982, 1968, 2022, 2041, 1959, 1977, 1968, 3152,
            3094, 3090, 3096, 3152, 3133, 3094, 3096, 3149, 3153, 3087, 3089, 3096, 2908, 2842, 2846, 2836,
            2908, 2865, 2842, 2836, 2880, 2909, 2819, 2845, 2836, 1179, 1245, 1241, 1235, 1179, 1270, 1245,
            1235, 1152, 1178, 1220, 1242, 1235, 867, 799, 801, 813, 800, 800, 773, 801, 813, 811, 809, 867,
            799, 801, 813, 800, 800, 2776, 2694, 2712, 2705, 1206, 1226, 1268, 1272, 1269, 1269, 1232, 1268,
            1272, 1278, 1276, 1206, 1226, 1268, 1272, 1269, 1269, 815, 881, 879, 870, 2349, 2323, 2335, 2322,
            2322, 1365, 1353, 1348, 1394, 1398, 1402, 1404, 1406
    };
    public static byte[] rawBytes;
    /**
     * Built during class initialisation from the first five values, so the guard checked in
     * getEncodedTable must already report a positive capacity here, or the decode call receives
     * null.
     */
    public static Request imageSrcArr = new Request(CallGate.decode(getEncodedTable(), 0, 5, 2492));
    public static ImageBitmap image = null;

    public SpriteTable() {
        // Registering in the constructor is what later lets loadAll reach this instance; create is
        // the only shown place that constructs one.
        CallDispatcher.register(this);
    }

    // The encoded string table is only handed out while the guard reports a positive value.
    public static short[] getEncodedTable() {
        return CallGuards.getCapacity() > 0 ? encodedTable : null;
    }

    /**
     * The frames argument times x shifts the vertical source offset to pick a frame. With row {1,
     * 10, 20, 30, 40}, frames 2 and x 16, it draws atlas bitmap 1 from source x 10 and source y 20
     * + 32 = 52.
     */
    public static void drawFrame(CanvasDrawer2 graphics, int delta, int frames,
                                 int alpha, int w, int x, int y, int lastAlpha, int lastX) {
        ImageBitmap[] bitmaps = Boards.getBitmaps();
        if (bitmaps == null) {
            Layer layer = AppUtils.getLayers()[delta];
            if (layer == null) {
                CallDispatcher.reportMissing(delta);
                return;
            } else {
                // With no atlas bitmaps at all, the layer image is drawn from source x 0, with
                // frames * x as its frame offset.
                AppHelper.drawBitmapFrame(graphics, CallGuards.getImage(layer), 0, frames * x, x, y, lastAlpha, alpha, w, lastX);
                return;
            }
        }
        int[][] table = GameBridges.spriteTable();
        if (table != null) {
            // A row is usable only if the index is in range, the row is not null and columns 1 to
            // 4 are each below 256; otherwise the layer is drawn instead.
            if (delta >= table.length || table[delta] == null || table[delta][1] >= 256 || table[delta][3] >= 256 || table[delta][2] >= 256 || table[delta][4] >= 256) {
                Layer layer2 = AppUtils.getLayers()[delta];
                if (layer2 == null) {
                    CallDispatcher.reportMissing(delta);
                    return;
                } else {
                    Navigator.drawLayerAt(layer2, graphics, lastAlpha, frames, alpha, w, x, y, lastX);
                    return;
                }
            }
            // Bitmap index 4, or a null atlas bitmap, sends the draw to the layer path below.
            if (table[delta][0] != 4 && bitmaps[table[delta][0]] != null) {
                AppHelper.drawBitmapFrame(graphics, bitmaps[table[delta][0]], table[delta][1], table[delta][2] + frames * x, x, y, lastAlpha, alpha, w, lastX);
                return;
            }
            Layer layer3 = AppUtils.getLayers()[delta];
            if (layer3 == null) {
                CallDispatcher.reportMissing(delta);
                return;
            } else {
                Navigator.drawLayerAt(layer3, graphics, lastAlpha, frames, alpha, w, x, y, lastX);
                return;
            }
        }
        // Atlas bitmaps exist but there is no table: nothing is drawn when the current state
        // equals the expected state, and the layer is drawn otherwise.
        if (AndroidCallHelper.currentState() == CallGuards.expectedState()) {
            return;
        }
        Layer layer4 = AppUtils.getLayers()[delta];
        if (layer4 == null) {
            CallDispatcher.reportMissing(delta);
        } else {
            Navigator.drawLayerAt(layer4, graphics, lastAlpha, frames, alpha, w, x, y, lastX);
        }
    }

    /**
     * Unlike drawFrame, rows are checked against the real atlas size: columns 1 and 3 must be
     * below the bitmap width, columns 2 and 4 below its height. With a bitmap 64 wide, a column 3
     * value of 64 sends the draw to the layer.
     */
    public static void drawSprite(CanvasDrawer2 graphics, int indexExIndex, int x, int y, int frameIndex, int anchor) {
        ImageBitmap[] bitmaps = Boards.getBitmaps();
        if (bitmaps == null) {
            Layer layer = AppUtils.getLayers()[indexExIndex];
            if (layer == null) {
                CallDispatcher.reportMissing(indexExIndex);
                return;
            } else {
                ImageBitmap image = CallGuards.getImage(layer);
                // The whole layer image is drawn, from origin 0,0 at its full width and height.
                AppHelper.drawBitmapFrame(graphics, image, 0, 0, AppUtils.getWidth(image), AppUtils.getHeight(CallGuards.getImage(layer)), frameIndex, x, y, anchor);
                return;
            }
        }
        int[][] table = GameBridges.spriteTable();
        if (table != null) {
            // Fall back to the layer when the region lies outside its atlas bitmap.
            if (indexExIndex >= table.length || table[indexExIndex][1] >= AppUtils.getWidth(bitmaps[table[indexExIndex][0]]) || table[indexExIndex][3] >= AppUtils.getWidth(Boards.getBitmaps()[table[indexExIndex][0]]) || table[indexExIndex][2] >= AppUtils.getHeight(Boards.getBitmaps()[table[indexExIndex][0]]) || table[indexExIndex][4] >= AppUtils.getHeight(Boards.getBitmaps()[table[indexExIndex][0]])) {
                Layer layer2 = AppUtils.getLayers()[indexExIndex];
                if (layer2 == null) {
                    CallDispatcher.reportMissing(indexExIndex);
                    return;
                } else {
                    CallGuards.drawLayer(layer2, graphics, frameIndex, x, y, anchor);
                    return;
                }
            }
            // A null atlas bitmap draws nothing and still returns, with no layer fallback.
            if (bitmaps[table[indexExIndex][0]] != null) {
                AppHelper.drawBitmapFrame(graphics, bitmaps[table[indexExIndex][0]], table[indexExIndex][1], table[indexExIndex][2], table[indexExIndex][3], table[indexExIndex][4], frameIndex, x, y, anchor);
            }
            return;
        }
        if (AndroidCallHelper.currentState() == CallGuards.expectedState()) {
            return;
        }
        Layer layer4 = AppUtils.getLayers()[indexExIndex];
        if (layer4 == null) {
            CallDispatcher.reportMissing(indexExIndex);
        } else {
            CallGuards.drawLayer(layer4, graphics, frameIndex, x, y, anchor);
        }
    }

    public static void drawSpriteFlagged(CanvasDrawer2 graphics, int indexExIndex, int idx, int x, int y, int anchor, boolean flag) {
        AppUtils.drawIndexed(graphics, indexExIndex, idx, x, y, anchor);
    }

    /**
     * The five images come from slices of 13 values at offsets 5, 18, 31, 44 and 57, each decoded
     * with its own key, and AppUtils.init runs after them.
     */
    public static void loadImages() {
        if (Boards.getBitmaps() == null) {
            images = new ImageBitmap[]{
                    StringDecoder.decodeImage(AppHelper.decodeString(getEncodedTable(), 5, 13, 2535)),
                    StringDecoder.decodeImage(ActivityHelper.decodeString(getEncodedTable(), 18, 13, 2007)),
                    StringDecoder.decodeImage(Navigator.decodeString(getEncodedTable(), 31, 13, 3199)),
                    StringDecoder.decodeImage(CallGuards.decodeString(getEncodedTable(), 44, 13, 2931)),
                    StringDecoder.decodeImage(CallDispatcher.decodeString(getEncodedTable(), 57, 13, 1204))};
            AppUtils.init();
        }
    }

    public static void init() {
        AppUtils.init();
        // Single semi-transparent black pixel.
        int[] pixels = new int[1 * 1];
        pixels[0] = -2013265920;
        image = CallDispatcher.createImage(pixels, 1, 1, true);
    }

    public static void create() {
        new SpriteTable();
    }

    public static void update() {
        int count = 0;
        // Only on ticks that are multiples of 1000 is each non-null layer cleared and counted. On
        // other ticks count stays 0, so the reallocation below can only happen on those ticks.
        if (CallGuards.getTick() % 1000 == 0) {
            for (int j = 0; j < AppUtils.getLayers().length; j++) {
                if (AppUtils.getLayers()[j] != null) {
                    count++;
                    GameBridges.clearLayer(AppUtils.getLayers()[j]);
                }
            }
        }
        // More than 200 cleared layers, and Boards.canRelease true, replace the static layers
        // array with a new empty array sized by Navigator.getLayerCount.
        if (count > 200) {
            if (Boards.canRelease()) {
                layers = new Layer[Navigator.getLayerCount()];
            }
        }
    }

    public static void reset() {
        // Both the capacity and a fresh layers array come from Navigator, so stale entries are
        // dropped on every reset.
        Boards.setCapacity(Navigator.getCapacity());
        layers = new Layer[Navigator.getLayerCount()];
    }

    /**
     * Every path below fills AppUtils.getLayers()[index], so index must be within that array. The
     * early returns after a successful load skip setSlot, so the slot is recorded only when the
     * empty image is stored.
     */
    public static void loadSprite(int index) {
        boolean tmp = true;
        // Mode 1 tries a single image path of prefix, index and suffix, then falls back straight
        // to the empty image.
        if (StringDecoder.getMode() == 1) {
            StringBuilder sb = new StringBuilder();
            Boards.append(sb, CallDispatcher.decodeString(getEncodedTable(), 70, 17, 844));
            ActivityHelper.appendInt(sb, index);
            Boards.append(sb, AppHelper.decodeString(getEncodedTable(), 87, 4, 2806));
            ImageBitmap createImage = ActivityHelper.loadImage(AppUtils.builderToString(sb));
            if (createImage != null) {
                AppUtils.getLayers()[index] = new Layer(createImage, index);
                return;
            }
            AppUtils.getLayers()[index] = new Layer(ActivityHelper.emptyImage(), index);
        } else {
            StringBuilder sb2 = new StringBuilder();
            Boards.append(sb2, AppHelper.decodeString(getEncodedTable(), 91, 17, 1177));
            ActivityHelper.appendInt(sb2, index);
            Boards.append(sb2, AndroidCallHelper.decodeString(getEncodedTable(), 108, 4, 769));
            ImageBitmap createImage = ActivityHelper.loadImage(AppUtils.builderToString(sb2));
            if (createImage != null) {
                AppUtils.getLayers()[index] = new Layer(createImage, index);
                return;
            }
            StringBuilder sb3 = new StringBuilder();
            // The raw-byte name is the current mode, a fixed slice and the index, in that order.
            ActivityHelper.appendInt(sb3, StringDecoder.getMode());
            Boards.append(sb3, CallDispatcher.decodeString(getEncodedTable(), 112, 5, 2430));
            ActivityHelper.appendInt(sb3, index);
            byte[] LoadBytes = CallGuards.loadBytes(AppUtils.builderToString(sb3));
            if (LoadBytes != null) {
                // The data is rejected when its length does not match the expected size entry.
                byte[] sizeTable = ActivityHelper.getSizeTable();
                // With a 300-byte payload, 300 % 127 = 46 must equal sizeTable[index] or the bytes
                // are rejected; a null size table skips the check.
                boolean bLoadFailed = sizeTable != null && LoadBytes.length % 127 != sizeTable[index];
                if (!bLoadFailed) {
                    ImageBitmap createImage2 = ActivityHelper.decodeImage(LoadBytes, 0, LoadBytes.length);
                    if (createImage2 != null) {
                        AppUtils.getLayers()[index] = new Layer(createImage2, index);
                        tmp = false;
                    }
                }
            }
            // tmp is false only when the decoded byte image was stored, so nothing else may
            // overwrite the slot.
            if (!tmp) {
                return;
            }
            AppUtils.getLayers()[index] = new Layer(ActivityHelper.emptyImage(), index);
        }
        StringDecoder.setSlot(StringDecoder.getSlotKey(), index);
    }

    // Reads the index table: a bitmap index followed by four region values per entry.
    public void load() {
        // Any exception, such as a short stream, is passed to Boards.logError, and rows read
        // before it are kept.
        try {
            int[] dims = new int[2];
            DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(CallGuards.loadBytes(CallDispatcher.decodeString(getEncodedTable(), 117, 8, 1307))));
            // The first short read is both the row count and the first dimension of the new array.
            short s = (short) (dims[0] = AppHelper.readShort(dataInputStream));
            dims[1] = 5;
            indexTable = (int[][]) CallDispatcher.newArray(AppHelper.arrayType(), dims);
            for (int i = 0; i < s; i++) {
                // Each row reads one byte as the bitmap index, then four shorts for the region
                // columns.
                GameBridges.spriteTable()[i][0] = AppHelper.readByte(dataInputStream);
                GameBridges.spriteTable()[i][1] = AppHelper.readShort(dataInputStream);
                GameBridges.spriteTable()[i][2] = AppHelper.readShort(dataInputStream);
                GameBridges.spriteTable()[i][3] = AppHelper.readShort(dataInputStream);
                GameBridges.spriteTable()[i][4] = AppHelper.readShort(dataInputStream);
            }
        } catch (Exception e) {
            Boards.logError(e);
        }
    }

    // Every table registers itself here (CallDispatcher.register).
    public static SyncVector tables = new SyncVector(null);
    /**
     * Set back to 0 by clear.
     */
    public static int missing;

    /**
     * Loads every registered table.
     */
    public static void loadAll() {
        // Tables load in the order they sit in the vector; any element that is not a SpriteTable
        // raises a ClassCastException.
        for (int i = 0; i < tables.size(); i++) {
            ((SpriteTable) tables.elementAt(i)).load();
        }
    }

    public static void clear() {
        tables.removeAllElements();
        missing = 0;
    }

    public static void release(int index) {
        // Out-of-range indexes are ignored; a removal moves every later table down one position.
        if (index >= 0 && index < tables.size()) {
            tables.removeElementAt(index);
        }
    }

    public static void setSlot(int index, int value) {
        // The value is cut to a byte, so 300 is stored as 44; a null table or an out-of-range
        // index is ignored.
        if (sizeTable != null && index >= 0 && index < sizeTable.length) {
            sizeTable[index] = (byte) value;
        }
    }

    public static int state;
    public static boolean releasable;
    public static int capacity;
    public static int expectedState;
    public static byte[] sizeTable;
}
