/*
 * Describes an on-screen entry with a text label, an id, an optional listener and payload, and
 * draws and dispatches it through static helper classes that read its state by taking the object
 * itself. draw either renders a slot image with an optional overlay and its label centred on it,
 * or, with no slot image, a tiled background row of 160 or 76 px with a label. checkReady updates
 * the ready flag from a bounds test. handle runs refresh, which sends a positive pending count to
 * the entry's own listener or, lacking one, to a shared sink. Six static tile images are built at
 * class load from slices of one packed array.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class Handler2 {
    /**
     * Set to 80 by reset; no constructor assigns it, so it starts at 0.
     */
    public int height;
    /**
     * Holds six packed strings back to back; the tile fields below read slices starting at 0, 23,
     * 45, 69, 92 and 114, and the last slice, 24 long, ends at index 138, the array's length.
     */
    private static final short[] encodedWords = new short[] {
        (short)3142, (short)3076, (short)3080, (short)3072, (short)3079, (short)3104, (short)3076, (short)3080, (short)3086, (short)3084, 
        (short)3142, (short)3083, (short)3101, (short)3079, (short)3161, (short)3077, (short)3084, (short)3087, (short)3101, (short)3143, 
        (short)3097, (short)3079, (short)3086, (short)1862, (short)1796, (short)1800, (short)1792, (short)1799, (short)1824, (short)1796, 
        (short)1800, (short)1806, (short)1804, (short)1862, (short)1803, (short)1821, (short)1799, (short)1881, (short)1796, (short)1792, 
        (short)1805, (short)1863, (short)1817, (short)1799, (short)1806, (short)2994, (short)3056, (short)3068, (short)3060, (short)3059, 
        (short)3028, (short)3056, (short)3068, (short)3066, (short)3064, (short)2994, (short)3071, (short)3049, (short)3059, (short)2989, 
        (short)3055, (short)3060, (short)3066, (short)3061, (short)3049, (short)2995, (short)3053, (short)3059, (short)3066, (short)2439, 
        (short)2501, (short)2505, (short)2497, (short)2502, (short)2529, (short)2501, (short)2505, (short)2511, (short)2509, (short)2439, 
        (short)2506, (short)2524, (short)2502, (short)2457, (short)2500, (short)2509, (short)2510, (short)2524, (short)2438, (short)2520, 
        (short)2502, (short)2511, (short)1381, (short)1319, (short)1323, (short)1315, (short)1316, (short)1283, (short)1319, (short)1323, 
        (short)1325, (short)1327, (short)1381, (short)1320, (short)1342, (short)1316, (short)1403, (short)1319, (short)1315, (short)1326, 
        (short)1380, (short)1338, (short)1316, (short)1325, (short)3198, (short)3132, (short)3120, (short)3128, (short)3135, (short)3096, 
        (short)3132, (short)3120, (short)3126, (short)3124, (short)3198, (short)3123, (short)3109, (short)3135, (short)3168, (short)3107, 
        (short)3128, (short)3126, (short)3129, (short)3109, (short)3199, (short)3105, (short)3135, (short)3126
    };
    /**
     * Static fields initialise in declaration order, so encodedWords must stay above these six
     * loads; if it were moved below them, getEncodedWords would return null while they run. Each
     * offset is the previous offset plus its length, e.g. 0 + 23 = 23 for the second tile.
     */
    public static ImageBitmap tileA = ActivityHelper.loadImage(AndroidCallHelper.decodeString(getEncodedWords(),
            0, 23, 3177));
    public static ImageBitmap tileB = ActivityHelper.loadImage(CallGuards.decodeString(getEncodedWords(),
            23, 22, 1897));
    public static ImageBitmap tileC = ActivityHelper.loadImage(Boards.decodeString(getEncodedWords(),
            45, 24, 2973));
    public static ImageBitmap tileD = ActivityHelper.loadImage(Navigator.decodeString(getEncodedWords(),
            69, 23, 2472));
    public static ImageBitmap tileE = ActivityHelper.loadImage(AppHelper.decodeString(getEncodedWords(),
            92, 22, 1354));
    public static ImageBitmap tileF = ActivityHelper.loadImage(GameBridges.decodeString(getEncodedWords(),
            114, 24, 3153));
    public ImageBitmap image;
    public ImageBitmap altImage;
    public String emptyText = CallGate.emptyText();
    public EventSink listener;
    public Object payload;
    public String text;
    public int id;
    /**
     * kind and width take their starting values from helper calls made once for each new object;
     * reset later overwrites width with 160.
     */
    public int kind = GameBridges.rowHeight();
    public String[] labels;
    public int offsetX = 0;
    public int offsetY = 0;
    public boolean ready = false;
    public int state;
    public int width = AndroidCallHelper.getDefaultWidth();
    public boolean dirty;
    public boolean visible = true;
    /**
     * Each constructor sets text and id plus some of listener, payload and offsets; everything
     * else keeps its initialiser, so listener and payload stay null, offsets 0, ready false and
     * visible true unless given.
     */
    public Handler2(String text, int id) {
        this.text = text;
        this.id = id;
    }
    public Handler2(String text, int id, int offsetX, int offsetY) {
        this.text = text;
        this.id = id;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
	}
    public Handler2(String text, int id, Object payload) {
		this.text = text;
		this.id = id;
		this.payload = payload;
    }
    public Handler2(String text, EventSink eventSink, int id, Object payload) {
		this.text = text;
		this.id = id;
		this.listener = eventSink;
		this.payload = payload;
    }
    public Handler2(String text, EventSink eventSink, int id, Object payload, int offsetX, int offsetY) {
		this.text = text;
		this.id = id;
		this.listener = eventSink;
		this.payload = payload;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

    /**
     * Returns the packed array only while ActivityHelper.getMode() is negative; in any other mode
     * it returns null, and the static tile loads pass that null on to their decoders.
     */
    public static short[] getEncodedWords() {
        if (ActivityHelper.getMode() < 0) {
            return encodedWords;
        }
        return null;
    }

    // Draws the first image at the start, repeats the second every 10 px and puts the third at the end.
    public static void drawTiledRow(
		ImageBitmap tileCenter, ImageBitmap tileRight, ImageBitmap tileLeft,
		  int x, int y, int width, CanvasDrawer2 canvas) {
		// Middle copies start 10 px in and stop once n passes width - 20. With width 76, copies go
		// at x+10 through x+50, then 76 % 10 = 6 gives a 6-px slice at x+60 and the end piece at
		// x+66. With width 160 the remainder is 0, so copies run to x+140 and the end piece sits
		// at x+150.
		int n = 10;
		while (n <= width - 20) {
			Navigator.drawImage(canvas, tileRight, x + n, y, 0);
			n += 10;
		}
		int n2 = width % 10;
		if (n2 > 0) {
			// Draws only the first n2 columns and 24 rows of the middle image, placed right before
			// the end piece, to fill what the 10-px steps leave.
			AppHelper.drawPartial(canvas, tileRight, 0, 0, n2, 24, 0, x + width - 10 - n2, y, 0);
		}
		// The two end pieces are drawn after the middle copies, so they sit on top of them.
		Navigator.drawImage(canvas, tileCenter, x, y, 0);
		Navigator.drawImage(canvas, tileLeft, x + width - 10, y, 0);
	}

    public boolean checkReady() {
        // ready is cleared on every call and set again only while the bounds test passes and
        // CallGate.isReady() holds. It can be true while the method returns false, since the
        // return also needs Navigator.isEnabled() and CallDispatcher.isTriggered().
        this.ready = false;
		if (AppHelper.checkBounds(AppHelper.getX(this), GameBridges.buttonY(this),
		  CallGuards.getFlags(this), Boards.isActive(this))) {
			if (CallGate.isReady()) {
				this.ready = true;
			}
			if (Navigator.isEnabled() && CallDispatcher.isTriggered()) {
				return true;
			}
		}
		return false;
    }

    public void refresh() {
        // The flush runs on every call, before the text check and even when nothing is pending.
        CallDispatcher.flush();
	    if (CallGate.hasText(this)) {
            final String text = Boards.getText(this);
            // A refresh is requested when the text is non-null and equals neither the empty text
            // nor the dispatcher's sentinel by content, or whenever a slot image exists, whatever
            // the text.
            if ((text != null && !StringDecoder.equalsText(text,
			  CallGate.emptyText()) && !StringDecoder.equalsText(Boards.getText(this),
			  CallDispatcher.getSentinel())) || CallDispatcher.getSlotImage(this) != null) {
                Boards.requestRefresh(Navigator.getRefreshFlag());
            }
        }
		final int pending = AndroidCallHelper.getPending(this);
		// A zero or negative pending count means no event goes out.
		if (pending <= 0) {
            return;
        }
        final EventSink sink = Boards.getListener(this);
        if (sink != null) {
			StringDecoder.dispatch(sink, pending,
			  CallDispatcher.getSlot(this));
		}
		else {
		    // Without a listener the event goes to the shared sink from CallGuards; this branch
		    // reads getPending again rather than reusing pending.
		    GameBridges.sendEvent(CallGuards.getSink(), AndroidCallHelper.getPending(this),  CallDispatcher.getSlot(this));
        }
    }

    public void reset() {
        // Puts the entry back to state 1 at 160 by 80; cancel sets state 0 and clears ready
        // instead.
        this.state = 1;
        this.width = 160;
        this.height = 80;
    }
    
    public void draw(final CanvasDrawer2 canvas) {
        // n is the last argument to the overlay draw: 3 for the flagged fallback overlay, 0 in
        // every other case.
        int n = 0;
        final ImageBitmap slotImage = CallDispatcher.getSlotImage(this);
        if (slotImage != null) {
			Navigator.drawImage(canvas, slotImage,
			  AppHelper.getX(this), GameBridges.buttonY(this), 0);
            if (AppUtils.isAltMode(this)) {
                ImageBitmap altImage2 = AndroidCallHelper.getImage(this);
                int altY;
                int altX;
                // With no image of its own, the overlay falls back to ActivityHelper.emptyImage(),
                // offset 8 px right and down when hasFlag is set.
                if (altImage2 == null) {
                    if (CallDispatcher.hasFlag(this)) {
                        altImage2 = ActivityHelper.emptyImage();
                        final int baseX = AppHelper.getX(this);
                        final int baseY = GameBridges.buttonY(this);
                        n = 3;
                        altY = baseY + 8;
                        altX = baseX + 8;
                    }
                    else {
                        altImage2 = ActivityHelper.emptyImage();
                        // Shifted 10 px left only when the slot image is the special one from
                        // GameBridges.
                        altX = AppHelper.getX(this)
                                - (AppUtils.isSpecial(CallDispatcher.getSlotImage(this), GameBridges.specialKind()) ? 10 : 0);
                        altY = GameBridges.buttonY(this);
                    }
                }
                else {
                    altX = AppHelper.getX(this);
                    altY = GameBridges.buttonY(this);
                }
                Navigator.drawImage(canvas, altImage2, altX, altY, n);
            }
            final String text3 = Boards.getText(this);
            // The label needs to be non-null and not the very object CallGate.emptyText() returns.
            // It is centred on the slot image: for a 40 by 20 image at (100, 50) it goes to x 100
            // + 20 = 120 and y 50 + 10 - 5 = 55.
            if (text3 != CallGate.emptyText() && text3 != null) {
                BitmapFont bitmapFont;
                if (!AppUtils.isAltMode(this)) {
                    bitmapFont = CallGuards.defaultFont();
                }
                else {
                    bitmapFont = CallDispatcher.altFont();
                }
                final int textX = AppHelper.getX(this);
                AndroidCallHelper.drawText(bitmapFont, canvas, text3,
                    AppUtils.getWidthOf(CallDispatcher.getSlotImage(this)) / 2 + textX,
                    GameBridges.buttonY(this) + AppUtils.getHeightOf(CallDispatcher.getSlotImage(this)) / 2 - 5, 2);
            }
        }
        else {
            // The background row is drawn only when the text is not the empty-text object. Both
            // style branches pick the same three images by alt mode and differ only in row width,
            // 160 for style 1 and 76 otherwise.
            if (Boards.getText(this) != CallGate.emptyText()) {
                int rowX;
                int rowY;
                int rowWidth;
                ImageBitmap imageBitmap2;
                ImageBitmap imageBitmap;
                ImageBitmap defaultBitmapA;
                if (GameBridges.handlerStyle(this) == 1) {
                    if (!AppUtils.isAltMode(this)) {
                        imageBitmap2 = AppUtils.defaultAltImage();
                        imageBitmap = CallGate.defaultImage();
                        defaultBitmapA = CallGuards.defaultBitmapA();
                    }
                    else {
                        imageBitmap2 = AndroidCallHelper.fallbackImage();
                        imageBitmap = Navigator.fallbackImage();
                        defaultBitmapA = CallGuards.defaultBitmapB();
					  }
                    rowX = AppHelper.getX(this);
                    rowY = GameBridges.buttonY(this);
                    rowWidth = 160;
                }
                else {
                    if (!AppUtils.isAltMode(this)) {
                        imageBitmap2 = AppUtils.defaultAltImage();
                        imageBitmap = CallGate.defaultImage();
                        defaultBitmapA = CallGuards.defaultBitmapA();
                    }
                    else {
                        imageBitmap2 = AndroidCallHelper.fallbackImage();
                        imageBitmap = Navigator.fallbackImage();
                        defaultBitmapA = CallGuards.defaultBitmapB();
					  }
                    rowX = AppHelper.getX(this);
                    rowY = GameBridges.buttonY(this);
                    rowWidth = 76;
                }
                CallGuards.drawTiles(imageBitmap2, imageBitmap, defaultBitmapA, rowX, rowY, rowWidth, canvas);
            }
            // For styles other than 1, 38 is half the 76-px row; style 1 offsets by getExtraHeight
            // instead. The label is drawn even when the row above was skipped.
            final int labelX = (GameBridges.handlerStyle(this) == 1) ? (AppHelper.getX(this) + AndroidCallHelper.getExtraHeight(this)) : (AppHelper.getX(this) + 38);
            BitmapFont bitmapFont2;
            if (!AppUtils.isAltMode(this)) {
                bitmapFont2 = CallGuards.defaultFont();
				  }
				  else {
                bitmapFont2 = CallDispatcher.altFont();
            }
            AndroidCallHelper.drawText(bitmapFont2, canvas,  Boards.getText(this), labelX,
			  GameBridges.buttonY(this) + 7, 2);
        }
    }

    /**
     * defaultWidth and sink are static, so all instances share them; refresh sends through
     * CallGuards.getSink(), not this field.
     */
    public static int defaultWidth = 68;
    public static EventSink sink;

    /**
     * Takes the whole refresh path: a flush, a possible refresh request, then delivery of any
     * positive pending count.
     */
    public void handle() {
        refresh();
    }

    public void cancel() {
        this.state = 0;
        this.ready = false;
    }

    public int width() {
        return this.width;
    }

    /**
     * The cast throws ClassCastException when g is not a CanvasDrawer2.
     */
    public void paint(GameGraphics g) {
        draw((CanvasDrawer2) g);
    }

    public ImageBitmap bitmap;
    public boolean handled;
    public boolean highlighted;
    // The label wrapped for the popup menu (GameState), which takes any Handler2 as an entry.
    public String[] lines;
    public ImageBitmap icon;
    public int x;
    public int y;
    public int extraHeight;
    /**
     * Static, so one flag is shared by every Handler2.
     */
    public static boolean refreshRequested;
    public int style;
}
