/*
 * Reads a binary sprite model from a DataInputStream into three sections: a table of layout
 * records, a list of frames, and a trailing array of extra shorts. Each frame holds parallel
 * arrays of x, y and layout id, one entry per node. The loaders load, loadVersioned and loadLegacy
 * differ in how each layout record is encoded and in how failures are reported, and each one
 * derives width and height from the first frame. Helper entry points wrap a byte array or an
 * opened stream and pass it on to a routine that fills this object. emitPolygons and draw then
 * render from the loaded public fields, so a load must come before drawing.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public class ModelReader {
    /**
     * Third section of the stream, one short per entry; readLast returns its final element.
     */
    public short[] extras;
    public int baseIndex;
    /**
     * Layout records. The bounding-box code indexes them by array position, while findNodeById
     * searches them by their id field.
     */
    public LayoutParams[] layouts;
    /**
     * Horizontal span of the first frame's nodes, from the smallest x (never above 0) to the
     * furthest right edge; height is the vertical counterpart.
     */
    public int width;
    public int cursor = 0;
    public int height;
    public ImageBitmap bitmap;
    /**
     * One entry per frame, in stream order; frameIndex in emitPolygons indexes this order.
     */
    public FrameData2[] frames;

    /**
     * Passed together with a start index, a length and a third number to the decode helpers that
     * build load's log messages. The slices used are 0–11, 11–19, 19–46, 46–61 and 61–121, back to
     * back.
     */
    private static final short[] lookupTable = { 1022, 992, 1004, 993, 993, 941, 995, 1016, 992, 944, 941, 1792, 1832, 1820, 1807, 1795, 1803, 1875, 1870, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 548, 2816, 2856, 2844, 2831, 2819, 2827, 2894, 2829, 2817, 2843, 2816, 2842, 2894, 2899, 2894, 1852, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842, 1842 };

    /**
     * Hands out the table only while AppHelper.getState() is negative and returns null otherwise;
     * the decode calls in load receive whichever one results.
     */
    public static short[] getLookupTable() {
        return AppHelper.getState() < 0 ? lookupTable : null;
    }

    /**
     * Reads a layout record as five signed bytes (id, u, v, w, h), then the frames, then the
     * extras, and prints each section's count as it goes. Any exception stops reading and goes to
     * Boards.logError, leaving the fields as filled so far.
     */
    public void load(DataInputStream stream) {
        try {
            // readByte returns a byte, because its result is also stored in a byte below, so a
            // count above 127 reads as negative; the array allocation then throws and the catch
            // ends the load.
            int layoutCount = GameBridges.readByte(stream);

            {
                // Builds a log line from a decoded text slice followed by the layout count.
                StringBuilder msg = new StringBuilder();
                Boards.appendText(msg, Navigator.decodeText(getLookupTable(), 0, 11, 909));
                ActivityHelper.appendNumber(msg, layoutCount);
                AppHelper.print(AppUtils.buildText(msg));
            }
            // The array must exist before the loop stores a new record in each slot.
            layouts = new LayoutParams[layoutCount];

            for (int i = 0; i < layoutCount; i++) {
                Navigator.getLayouts(this)[i] = new LayoutParams();
                Navigator.getLayouts(this)[i].id = GameBridges.readByte(stream);
                Navigator.getLayouts(this)[i].u = GameBridges.readByte(stream);
                Navigator.getLayouts(this)[i].v = GameBridges.readByte(stream);
                Navigator.getLayouts(this)[i].w = GameBridges.readByte(stream);
                Navigator.getLayouts(this)[i].h = GameBridges.readByte(stream);
            }

            // The frame count is a short, so up to 32767 frames.
            int nodeCount = AppHelper.readShort(stream);

            {
                StringBuilder msg = new StringBuilder();
                Boards.appendText(msg, ActivityHelper.decodeText(getLookupTable(), 11, 8, 1902));
                ActivityHelper.appendNumber(msg, nodeCount);
                Boards.appendText(msg, GameBridges.decodeString(getLookupTable(), 19, 27, 521));
                AppHelper.print(AppUtils.buildText(msg));
            }
            frames = new FrameData2[nodeCount];
            // The bounds start at 0, not at the first node, so minX and minY never rise above 0
            // and maxW and maxH never fall below 0.
            int maxW = 0;

            int maxH = 0;

            int minX = 0;

            int minY = 0;

            for (int i = 0; i < nodeCount; i++) {
                ActivityHelper.getFrames(this)[i] = new FrameData2();
                // A signed byte, so a frame holds at most 127 nodes, and a negative size throws
                // from the array allocation.
                byte nodeArraySize = GameBridges.readByte(stream);
                ActivityHelper.getFrames(this)[i].xs = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ys = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ids = new byte[nodeArraySize];

                // Each node takes five bytes: a short x, a short y and a byte id.
                for (int j = 0; j < nodeArraySize; j++) {
                    CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    Boards.getYs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j] = GameBridges.readByte(stream);

                    // the bounding box is measured on the first frame only
                    if (i == 0) {
                        if (minX > CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j])
                            minX = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j];
                        if (minY > Boards.getYs(ActivityHelper.getFrames(this)[i])[j])
                            minY = Boards.getYs(ActivityHelper.getFrames(this)[i])[j];
                        // The node's id is used directly as an index into layouts, so in the first
                        // frame each id must be a valid position. Otherwise the lookup throws and
                        // loading stops at the catch.
                        if (maxW < CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxW = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                    + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }
                        if (maxH < Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxH = Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                    + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }

                        // Recomputed after every node of frame 0, so the last node leaves the
                        // final value. If the first frame has no nodes, width and height keep
                        // their previous values.
                        width = maxW - minX;
                        height = maxH - minY;
                    }
                }
            }
            // Count of the extras section, read as a short.
            int nodeCount_ = AppHelper.readShort(stream);

            {
                StringBuilder msg = new StringBuilder();
                // Log line with the extras count between two decoded slices.
                Boards.appendText(msg, CallGuards.decodeText(getLookupTable(), 46, 15, 2926));
                ActivityHelper.appendNumber(msg, nodeCount_);
                Boards.appendText(msg, Navigator.decodeText(getLookupTable(), 61, 60, 1820));
                AppHelper.print(AppUtils.buildText(msg));
            }
            extras = new short[nodeCount_];

            // One short per entry; a stream that ends early throws and leaves later slots at 0.
            for (int i = 0; i < nodeCount_; i++) {
                Navigator.getExtras(this)[i] = AppHelper.readShort(stream);
            }
        } catch (Exception e) {
            // The error is only logged and not rethrown, so the caller cannot tell a partial load
            // from a full one.
            Boards.logError(e);
        }
    }

    /**
     * Same stream layout as load but without logging. mode picks the width of u and v: mode 1
     * reads them as unsigned bytes (0–255), giving 5-byte records, and any other mode reads
     * shorts, giving 7-byte records. w and h are always unsigned bytes. Exceptions are swallowed.
     */
    public void loadVersioned(DataInputStream stream, byte mode) {
        try {
            int layoutCount = GameBridges.readByte(stream);

            layouts = new LayoutParams[layoutCount];

            for (int i = 0; i < layoutCount; i++) {
                Navigator.getLayouts(this)[i] = new LayoutParams();
                Navigator.getLayouts(this)[i].id = GameBridges.readByte(stream);
                if (mode == 1) {
                    // The unsigned read keeps values 128–255 positive; the cast to short cannot
                    // change them.
                    Navigator.getLayouts(this)[i].u = (short) AppHelper.readUnsignedByte(stream);
                    Navigator.getLayouts(this)[i].v = (short) AppHelper.readUnsignedByte(stream);
                } else {
                    Navigator.getLayouts(this)[i].u = AppHelper.readShort(stream);
                    Navigator.getLayouts(this)[i].v = AppHelper.readShort(stream);
                }
                Navigator.getLayouts(this)[i].w = (short) AppHelper.readUnsignedByte(stream);
                Navigator.getLayouts(this)[i].h = (short) AppHelper.readUnsignedByte(stream);
            }

            // The frame count is read inline, and the loop below runs to the allocated array's
            // length.
            frames = new FrameData2[AppHelper.readShort(stream)];
            int maxW = 0;

            int maxH = 0;

            int minX = 0;

            int minY = 0;

            for (int i = 0; i < ActivityHelper.getFrames(this).length; i++) {
                ActivityHelper.getFrames(this)[i] = new FrameData2();
                byte nodeArraySize = GameBridges.readByte(stream);
                ActivityHelper.getFrames(this)[i].xs = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ys = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ids = new byte[nodeArraySize];

                for (int j = 0; j < nodeArraySize; j++) {
                    CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    Boards.getYs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j] = GameBridges.readByte(stream);

                    if (i == 0) {
                        if (minX > CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j])
                            minX = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j];
                        if (minY > Boards.getYs(ActivityHelper.getFrames(this)[i])[j])
                            minY = Boards.getYs(ActivityHelper.getFrames(this)[i])[j];
                        // As in load, the layout for this node is taken by array position, and the
                        // bounding box covers frame 0 only.
                        if (maxW < CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxW = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                    + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }
                        if (maxH < Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxH = Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                    + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }

                        width = maxW - minX;
                        height = maxH - minY;
                    }
                }
            }
            // Extras count followed by one short per entry, the same as the last section read by
            // load.
            extras = new short[AppHelper.readShort(stream)];

            for (int i = 0; i < Navigator.getExtras(this).length; i++) {
                Navigator.getExtras(this)[i] = AppHelper.readShort(stream);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Draws each node of one frame from the model's bitmap at dx, dy plus the node offset. layerId
     * -1 draws unchanged; 0 raises y by barOffset when clipId is 1, 2 or 3; 1 and 2 mirror x
     * around dx and pass getFlipMode or getRotation. Any other layerId draws nothing.
     */
    public void emitPolygons(DrawBatch gfx, int frameIndex, int dx, int dy, int layerId, int clipId) {
        FrameData2[] frames = ActivityHelper.getFrames(this);
        // Returns without drawing when no frames are loaded.
        if (frames == null || frames.length == 0)
            return;
        // frameIndex is not range-checked; a bad index throws here, outside the per-node try.
        FrameData2 fr = frames[frameIndex];
        for (int i = 0; i < CallGuards.getXs(fr).length; i++) {
            // Unlike the bounding-box code, the layout is found by its id rather than by array
            // position.
            LayoutParams layout = AppUtils.findLayout(this, CallGuards.getIds(fr)[i]);
            // Each node is drawn inside its own try, so a node that fails is skipped and the rest
            // are still drawn.
            try {
                if (layerId == -1) {
                    AppHelper.drawFrame(gfx, AppUtils.getBitmap(this), Navigator.getU(layout), GameBridges.getV(layout), AppHelper.getW(layout), GameBridges.getH(layout), 0,
                            dx + CallGuards.getXs(fr)[i], dy + Boards.getYs(fr)[i], 0);
                }
                if (layerId == 0) {
                    AppHelper.drawFrame(gfx, AppUtils.getBitmap(this), Navigator.getU(layout), GameBridges.getV(layout), AppHelper.getW(layout), GameBridges.getH(layout), 0, dx + CallGuards.getXs(fr)[i],
                            dy + Boards.getYs(fr)[i] - (clipId < 4 && clipId > 0 ? GameBridges.barOffset() : 0), 0);
                }
                if (layerId == 1) {
                    // Example: dx=100 with a node x of 12 draws at 88, while layers -1 and 0 draw
                    // that node at 112.
                    AppHelper.drawFrame(gfx, AppUtils.getBitmap(this), Navigator.getU(layout), GameBridges.getV(layout), AppHelper.getW(layout), GameBridges.getH(layout), 2, dx - CallGuards.getXs(fr)[i],
                            dy + Boards.getYs(fr)[i] - (clipId < 4 && clipId > 0 ? GameBridges.barOffset() : 0), Navigator.getFlipMode());
                }
                if (layerId == 2) {
                    AppHelper.drawFrame(gfx, AppUtils.getBitmap(this), Navigator.getU(layout), GameBridges.getV(layout), AppHelper.getW(layout), GameBridges.getH(layout), 7, dx - CallGuards.getXs(fr)[i],
                            dy + Boards.getYs(fr)[i] - (clipId < 4 && clipId > 0 ? GameBridges.barOffset() : 0), AppHelper.getRotation());
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The bytes are read from memory through the same DataInputStream calls used for a file.
     */
    public void loadBytes(byte[] data) {
        CallGuards.readModel(this, new DataInputStream(new ByteArrayInputStream(data)));
    }

    /**
     * mode is passed through unchanged to the versioned reader.
     */
    public void loadBytesVersioned(byte[] data, byte mode) {
        AppHelper.loadVersioned(this, new DataInputStream(new ByteArrayInputStream(data)), mode);
    }

    /**
     * When the stream cannot be opened, the method returns quietly and leaves the current fields
     * untouched.
     */
    public void loadFromResource(String path) {
        DataInputStream stream;
        try {
            stream = new DataInputStream(AppUtils.openStream(path));
        } catch (Exception ignored) {
            return;
        }
        AndroidCallHelper.loadFromStream(this, stream);
    }

    /**
     * Linear scan in array order, so with duplicate ids the first match wins; returns null when no
     * record has the id.
     */
    public LayoutParams findNodeById(byte lid) {
        for (int i = 0; i < Navigator.getLayouts(this).length; i++) {
            if (CallGuards.getLayoutId(Navigator.getLayouts(this)[i]) == lid) {
                return Navigator.getLayouts(this)[i];
            }
        }
        return null;
    }

    /**
     * Reads every layout field after the id as an unsigned byte, 5 bytes per record, which matches
     * loadVersioned with mode 1. Exceptions are swallowed without logging.
     */
    public void loadLegacy(DataInputStream stream) {
        try {
            int layoutCount = GameBridges.readByte(stream);

            layouts = new LayoutParams[layoutCount];

            for (int i = 0; i < layoutCount; i++) {
                Navigator.getLayouts(this)[i] = new LayoutParams();
                Navigator.getLayouts(this)[i].id = GameBridges.readByte(stream);
                Navigator.getLayouts(this)[i].u = (short) AppHelper.readUnsignedByte(stream);
                Navigator.getLayouts(this)[i].v = (short) AppHelper.readUnsignedByte(stream);
                Navigator.getLayouts(this)[i].w = (short) AppHelper.readUnsignedByte(stream);
                Navigator.getLayouts(this)[i].h = (short) AppHelper.readUnsignedByte(stream);
            }

            frames = new FrameData2[AppHelper.readShort(stream)];
            int maxW = 0;

            int maxH = 0;

            int minX = 0;

            int minY = 0;

            // Frame and node parsing, including the frame-0 bounding box, is the same as in the
            // other two loaders.
            for (int i = 0; i < ActivityHelper.getFrames(this).length; i++) {
                ActivityHelper.getFrames(this)[i] = new FrameData2();
                byte nodeArraySize = GameBridges.readByte(stream);
                ActivityHelper.getFrames(this)[i].xs = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ys = new short[nodeArraySize];
                ActivityHelper.getFrames(this)[i].ids = new byte[nodeArraySize];

                for (int j = 0; j < nodeArraySize; j++) {
                    CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    Boards.getYs(ActivityHelper.getFrames(this)[i])[j] = AppHelper.readShort(stream);
                    CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j] = GameBridges.readByte(stream);

                    if (i == 0) {
                        if (minX > CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j])
                            minX = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j];
                        if (minY > Boards.getYs(ActivityHelper.getFrames(this)[i])[j])
                            minY = Boards.getYs(ActivityHelper.getFrames(this)[i])[j];
                        if (maxW < CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxW = CallGuards.getXs(ActivityHelper.getFrames(this)[i])[j]
                                    + AppHelper.getW(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }
                        if (maxH < Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]])) {
                            maxH = Boards.getYs(ActivityHelper.getFrames(this)[i])[j]
                                    + GameBridges.getH(Navigator.getLayouts(this)[CallGuards.getIds(ActivityHelper.getFrames(this)[i])[j]]);
                        }

                        width = maxW - minX;
                        height = maxH - minY;
                    }
                }
            }
            // Trailing extras, the same encoding as in load.
            extras = new short[AppHelper.readShort(stream)];

            for (int i = 0; i < Navigator.getExtras(this).length; i++) {
                Navigator.getExtras(this)[i] = AppHelper.readShort(stream);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Same open-or-return behaviour as loadFromResource, but the stream goes to
     * CallGuards.readModel instead.
     */
    public void loadFromPath(String path) {
        DataInputStream stream;
        try {
            stream = new DataInputStream(AppUtils.openStream(path));
        } catch (Exception ignored) {
            return;
        }
        CallGuards.readModel(this, stream);
    }

    /**
     * Lookup is delegated entirely to AnimationPlayer.findById.
     */
    public static ModelReader find(int id) {
        return AnimationPlayer.findById(id);
    }

    /**
     * Routes to load, so this entry point reads five signed bytes per layout and logs the section
     * counts.
     */
    public void read(DataInputStream stream) {
        load(stream);
    }

    /**
     * The last extra value read after the layouts, or 0 when there is none.
     */
    public int readLast() {
        // The short is widened with its sign kept, so a stored -1 returns -1 and cannot be told
        // apart from a missing value by sign alone.
        return extras == null || extras.length == 0 ? 0 : extras[extras.length - 1];
    }

    /**
     * frame and flip are ignored: the whole bitmap is drawn at x, y with the given anchor. Nothing
     * is drawn while bitmap is null.
     */
    public void draw(CanvasDrawer2 canvas, int frame, int x, int y, int flip, int anchor) {
        if (bitmap != null) {
            canvas.drawScaledBitmapAt(bitmap, x, y, anchor);
        }
    }
    public String mark;

    public int count;
    public int id;
    public Object texture;
    public byte[] buffer;
    public int size;
    public String name;
    public int bodyY;
    public int iconIndex;
    public int length;
    public int[] frameIds;
}
