/*
 * Manages message popups: each instance wraps or takes message lines, sizes a frame above the
 * point (x, y) and keeps it inside a horizontal band. register adds instances to the shared list
 * from Boards.getPopups(). updateAll and drawAll walk that list, passing each entry to updateOne
 * and to AndroidCallHelper.drawItem. update recomputes the blocked flag, counts the countdown down
 * and dispatches a polled widget when it reaches zero, and drives autoSelect from the slot entry
 * or an idle counter. loadImages fills the static frame images from slices of the short table when
 * their getters report none.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class MessagePopup {
    public static ImageBitmap buttonImage;
    public static ImageBitmap borderImage;
    /**
     * Read in consecutive slices given as offset and length: 0+7, 7+29, 36+34, 70+35 and 105+21,
     * so the slices abut and end at 126, the array's length.
     */
    private static final short[] table = { 2214, 2176, 2239, 2208, 2213, 2208, 2211,
                                    2021, 1959, 1963, 1955, 1956, 1923, 1959, 1963, 1965, 1967, 2021, 1959, 1971, 1950, 1967, 1970, 1982,
                                    1983, 1976, 1967, 2040, 1966, 1960, 1966, 2041, 2020, 1978, 1956, 1965,
                                    521, 587, 583, 591, 584, 623, 587, 583, 577, 579,
                                    521, 587, 607, 626, 579, 606, 594, 595, 596, 579, 532, 578, 591, 587, 577, 630, 585, 598, 595, 598, 520, 598, 584, 577, 636, 574, 562, 570, 573, 538, 574, 562, 564, 566, 636, 574, 554, 519, 566, 555, 551, 550, 545, 566,
                                    609, 567, 570, 574, 564, 515, 572, 547, 550, 547, 609,
                                    637, 547, 573, 564, 600, 538, 534, 542, 537, 574, 538, 534, 528, 530, 600, 519, 536, 517, 515, 534, 539, 601, 519, 537, 528
                                    };
    
    /**
     * Returns null instead of the table whenever CallGate.checkFlag() is positive, so any decode
     * or extract made in that state receives null.
     */
    public static short[] getTable() {
        if(CallGate.checkFlag()>0) {
            return null;
        }
        return table;
    }
    /**
     * Built once at class initialisation from the first seven table entries, so it depends on
     * CallGate.checkFlag() at that moment.
     */
    public static SyncVector decodedVector = new SyncVector(StringDecoder.decode(getTable(), 0, 7, 2256));
    /**
     * Runs update only when Navigator.getPendingCount() is negative; with a count of zero or more
     * it returns without ticking the popup.
     */
    public static void updateOne(Object s) {
        if(Navigator.getPendingCount()>=0) {
            return;
        }
        ((MessagePopup)s).update();
    }

    private int countdown;
    /**
     * Reports 0 instead of the stored countdown while TextCodec.getPendingCount() is zero or less;
     * update and draw read the countdown through here, so in that state update skips the decrement
     * and draw uses its zero-countdown style and font.
     */
    public static int countdownOf(Object s) {
        if(TextCodec.getPendingCount()<=0) {
            return 0;
        }
        return ((MessagePopup)s).countdown;
    }

    public static ImageBitmap iconImage;
    public Widget widget;
    public boolean paused = false;

    

    /**
     * Each image loads only when its getter returns null, so repeated calls do not reload; the
     * icon also requires CallDispatcher.getMode() to be 1, the same mode in which draw uses an
     * icon image.
     */
    public static void loadImages() {
        if(CallGuards.getPanelImage()==null) {
            panelImage = ActivityHelper.loadImage(Boards.extractBytes(getTable(), 7, 29, 1994));
        }
        if(AndroidCallHelper.getButtonImage()==null) {
            buttonImage = ActivityHelper.loadImage(AppHelper.extractBytes(getTable(), 36, 34, 550));
        }
        if(AppHelper.getBorderImage()==null) {
            borderImage = ActivityHelper.loadImage(ActivityHelper.extractBytes(getTable(), 70, 35, 595));
        }
        if(StringDecoder.getIconImage()==null&&CallDispatcher.getMode()==1) {
            iconImage = ActivityHelper.loadImage(CallGuards.extractBytes(getTable(), 105, 21, 631));
        }
    }

    public static ImageBitmap panelImage;

    /**
     * A positive value starts the count that update lowers by one per tick until the widget
     * dispatch at zero.
     */
    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int counter = 0;


    public static void register(MessagePopup s) {
        AppHelper.addPopup(Boards.getPopups(), s);
    }
    public static void drawFrame(CanvasDrawer2 gr, int x, int y, int w, int h, int color, boolean border) {
        // Borderless style: a black cross-shaped base, then the colour fill inset by one pixel,
        // then four 7x6 corner pieces drawn from the same panel-image region with a different
        // transform argument each.
        if (border == false) {
            CallDispatcher.setColor(gr, 0);
            CallGuards.fillRect(gr, x + 6, y, (w - 7 - 7 + 1), h);
            CallGuards.fillRect(gr, x, y + 6, w, (h - 6 - 6 + 1));
            CallDispatcher.setColor(gr, color);
            CallGuards.fillRect(gr, x + 6, y + 1, (w - 6 - 6), (h - 1 - 1));
            CallGuards.fillRect(gr, x + 1, y + 6, (w - 1 - 1), (h - 6 - 6));
            AppHelper.drawRegion(gr, CallGuards.getPanelImage(), 0, 0, 7, 6, 0, x, y, 0);
            AppHelper.drawRegion(gr, CallGuards.getPanelImage(), 0, 0, 7, 6, 2, (x + w - 7), y, 0);
            AppHelper.drawRegion(gr, CallGuards.getPanelImage(), 0, 0, 7, 6, 6, x, (y + h - 7), 0);
            AppHelper.drawRegion(gr, CallGuards.getPanelImage(), 0, 0, 7, 6, 3, (x + w - 7), (y + h - 6), 0);
        }else{
            // Bordered style: the border image for color 1 and the button image otherwise, used as
            // a vertical strip of 10x10 tiles with source y 0, 20, 50 and 70 for the corners and
            // 10, 30, 60 and 40 for the top, left, bottom and right edges.
            ImageBitmap mbuttonimg = null;
            if(color==1) {
                mbuttonimg = AppHelper.getBorderImage();
            }else{
                mbuttonimg = AndroidCallHelper.getButtonImage();
            }
            
            AppHelper.drawRegion(gr, mbuttonimg, 0, 0, 10, 10, 0, x, y, 0);
            AppHelper.drawRegion(gr, mbuttonimg, 0, 20, 10, 10, 0, x + w - 10, y, 0);
            AppHelper.drawRegion(gr, mbuttonimg, 0, 50, 10, 10, 0, x, y + h - 10, 0);
            AppHelper.drawRegion(gr, mbuttonimg, 0, 70, 10, 10, 0, x + w - 10, y + h - 10, 0);

            // Tile counts round up so the edges reach the far corner; for w = 65 the inner span is
            // 45, giving 4 full tiles plus one, so 5.
            int xc = (w - 10 - 10) % 10 == 0 ? (w - 10 - 10) / 10 : (w - 10 - 10) / 10 + 1;
            int yc = (h - 10 - 10) % 10 == 0 ? (h - 10 - 10) / 10 : (h - 10 - 10) / 10 + 1;

            for (int i = 0; i < xc; i++) {
                AppHelper.drawRegion(gr, mbuttonimg, 0, 10, 10, 10, 0, x + 10 + 10 * i, y, 0);
            }
            for (int j = 0; j < yc; j++) {
                AppHelper.drawRegion(gr, mbuttonimg, 0, 30, 10, 10, 0, x, y + 10 + 10 * j, 0);
            }
            for (int i = 0; i < xc; i++) {
                AppHelper.drawRegion(gr, mbuttonimg, 0, 60, 10, 10, 0, x + 10 + 10 * i, y + h - 10, 0);
            }
            for (int j = 0; j < yc; j++) {
                AppHelper.drawRegion(gr, mbuttonimg, 0, 40, 10, 10, 0, x + w - 10, y + 10 + 10 * j, 0);
            }
            // The interior colour follows the same color test as the image choice and fills the
            // area inside the 10-pixel border.
            CallDispatcher.setColor(gr, color==1?0xB7E8B0:0xFFE5C7);
            CallGuards.fillRect(gr, x + 10, y + 10, (w - 10 - 10), (h - 10 - 10));
        }
    }

  

    public String[] lines;
    public int paddingTop;

    public int posX;
    public int posY;
    public int frameW;
    public int frameH;

    /**
     * width starts at 100 from its initializer before this body runs; a lengthOf under 10 drops it
     * to 60, and a 128-wide screen forces 128, the screen test winning when both apply.
     */
    public MessagePopup(String s, int x, int y) {
        if (AndroidCallHelper.lengthOf(s) < 10) {
            width = 60;
        }

        if (GameBridges.screenWidth()==128) {
            width = 128;
        }

        // Lines are wrapped to 10 less than getMaxWidth(this), leaving a margin inside the frame.
        lines = Navigator.wrapText(CallGuards.getTextFont(), s, AndroidCallHelper.getMaxWidth(this) - 10);

        paddingTop = 7;
        int dx = AndroidCallHelper.getMaxWidth(this);
        posX = x - (dx) / 2 - 1;
        // The frame sits above y by 18 plus 12 per line: with 2 lines, posY = y - 42 and frameH
        // starts at (2 + 1) * 12 + 1 = 37 before rounding.
        posY = y - 15 + 7 - lines.length * 12 - 10;
        frameW = dx + 2;
        frameH = (lines.length + 1) * 12 + 1;
        // round the frame size up to a multiple of 10
        while (Navigator.getWidth(this) % 10 != 0) {
            frameW ++;
        }
        while (AndroidCallHelper.getHeight(this) % 10 != 0) {
            frameH ++;
        }
        
        // A point in the first 24 pixels moves the popup right by half its width plus 30; a point
        // in the last 24 before getDaySpan() * 24 moves it left by half its width plus 6.
        if (x >= 0 && x <= 24) {
            posX = AndroidCallHelper.getX(this) + (Navigator.getWidth(this) / 2 + 30);
        }
        if (x <= StringDecoder.getDaySpan() * 24 && x >= StringDecoder.getDaySpan() * 24 - 24) {
            posX = AndroidCallHelper.getX(this) - (Navigator.getWidth(this) / 2 + 6);
        }
        // posX is then stepped by 2 until the left edge passes 30 and the right edge stays under
        // getDaySpan() * 24 - 30, re-reading the getters on each pass.
        while (AndroidCallHelper.getX(this) <= 30) {
            posX = AndroidCallHelper.getX(this) + (2);
        }
        while (AndroidCallHelper.getX(this) + Navigator.getWidth(this) >= StringDecoder.getDaySpan() * 24 - 30) {
            posX = AndroidCallHelper.getX(this) - (2);
        }
    }

    
    public boolean blocked = false;
    /**
     * Called per tick through updateOne: recomputes blocked, advances the countdown, then, when
     * isReady holds, updates autoSelect and the idle counter.
     */
    private void update() {
        // With a slot entry at count 0, the popup must overlap the horizontal band that starts at
        // CallGate.getBaseY() and spans the screen width, and the vertical band that starts at
        // ActivityHelper.getOffsetY(); failing either sets blocked.
        if (CallDispatcher.getEntry(StringDecoder.getSlotKey()) != null) {
            if (AndroidCallHelper.getCount(CallDispatcher.getEntry(StringDecoder.getSlotKey()))==0) {
                if (AndroidCallHelper.getX(this)+ Navigator.getWidth(this) >= CallGate.getBaseY() && AndroidCallHelper.getX(this) <= GameBridges.screenWidth()+ CallGate.getBaseY()) {
                    if (Navigator.getY(this) + AndroidCallHelper.getHeight(this) >= ActivityHelper.getOffsetY() && Navigator.getY(this) <= AppUtils.getHeight()+ ActivityHelper.getOffsetY()) {
                        blocked = false;
                    }else{
                        blocked = true;
                    }
                }else{
                    blocked = true;
                }
                
            }
        }
        // The complementary case: no entry or a non-zero count. Here the popup's centre must lie
        // within 100 pixels of the slot centre, so a centre of 200 accepts 100 to 300, with the
        // same vertical test.
        if (CallDispatcher.getEntry(StringDecoder.getSlotKey()) == null||(CallDispatcher.getEntry(StringDecoder.getSlotKey()) != null && AndroidCallHelper.getCount(CallDispatcher.getEntry(StringDecoder.getSlotKey()))!=0)) {
            if (AndroidCallHelper.getX(this) + Navigator.getWidth(this) / 2 >=AndroidCallHelper.getSlotCenter(StringDecoder.getSlotKey())-100 && AndroidCallHelper.getX(this) + Navigator.getWidth(this) / 2<=AndroidCallHelper.getSlotCenter(StringDecoder.getSlotKey())+100) {
                if (Navigator.getY(this) + AndroidCallHelper.getHeight(this) >= ActivityHelper.getOffsetY() && Navigator.getY(this) <= AppUtils.getHeight()+ ActivityHelper.getOffsetY()) {
                    blocked = false;
                }else{
                blocked = true;
            }    
            }else{
                blocked = true;
            }
            
        }
        // The count moves only while positive, so the poll and dispatch happen on the single tick
        // that takes it from 1 to 0; a null poll result is ignored.
        int countdown2 = countdownOf(this);
        if (countdown2 > 0) {
            countdown2 -= 1;
            countdown = countdown2;

            if (countdown2 == 0) {
                Widget w = CallDispatcher.pollWidget(this);
                if (w != null) {
                    CallDispatcher.dispatchWidget(w);
                }
            }
        }

        

        // With a slot entry at count 0, its kind decides autoSelect: 0 and 2 to 5 clear it, 1 sets
        // it, and other kinds leave it as it was.
        if (AndroidCallHelper.isReady(this)) {
            if (CallDispatcher.getEntry(StringDecoder.getSlotKey()) != null) {
                if (AndroidCallHelper.getCount(CallDispatcher.getEntry(StringDecoder.getSlotKey())) == 0) {
                    if (CallDispatcher.getKind(CallDispatcher.getEntry(StringDecoder.getSlotKey())) == 0) {
                        autoSelect = false;
                    }
                    if (CallDispatcher.getKind(CallDispatcher.getEntry(StringDecoder.getSlotKey())) == 1) {
                        autoSelect = true;
                    }
                    if (CallDispatcher.getKind(CallDispatcher.getEntry(StringDecoder.getSlotKey())) > 1&&CallDispatcher.getKind(CallDispatcher.getEntry(StringDecoder.getSlotKey())) < 6) {
                        autoSelect = false;
                    }
                } else {
                    // Otherwise, while the popup is not visible, counter becomes one past
                    // AppHelper.nextCount(this), and autoSelect is set only on the tick where that
                    // equals exactly 50.
                    if (!GameBridges.isPopupVisible(this)) {
                        counter = AppHelper.nextCount(this) + 1;
                        if (counter == 50) {
                            autoSelect = true;
                        }
                    }
                }
            } else {
                // With no slot entry, BotController.paused is cleared on every hidden tick and set
                // again, with autoSelect, only on the tick where counter equals 50.
                if (!GameBridges.isPopupVisible(this)) {
                    BotController.paused = false;
                    counter = AppHelper.nextCount(this) + 1;
                    if (counter == 50) {
                        autoSelect = true;
                        BotController.paused = true;
                    }
                }
            }
            
        }

    }
    /**
     * The list size is re-read on each pass, so the bound follows the list if it changes during
     * the loop.
     */
    public static void updateAll() {
        for (int i = 0; i < AndroidCallHelper.sizeOf(Boards.getPopups()); i++) {
            updateOne((MessagePopup) AndroidCallHelper.itemAt(Boards.getPopups(), i));
        }
    }

    public static void drawAll(CanvasDrawer2 gr) {
        for (int i = 0; i < AndroidCallHelper.sizeOf(Boards.getPopups()); i++) {
            AndroidCallHelper.drawItem((MessagePopup) AndroidCallHelper.itemAt(Boards.getPopups(), i), gr);
        }
    }
    public int width = 100;

    /**
     * Takes already split lines: width is reset to 0 and replaced by a line's measured width
     * whenever that exceeds the current getMaxWidth(this), then 20 is added for the side margins.
     */
    public void layout(String[] lines, int x, int y) {
        width = 0;
        for (int i = 0; i < lines.length; i++){
            if (AndroidCallHelper.getMaxWidth(this) < CallGuards.measureText(CallGuards.getTextFont(), lines[i])) {
                width = CallGuards.measureText(CallGuards.getTextFont(), lines[i]);
            }
        }
        
         // If the widest line measures 80 and getMaxWidth returns it, dx is 100, posX = x - 51 and
         // frameW starts at 102.
         int dx = AndroidCallHelper.getMaxWidth(this) + 10 + 10;
        width = dx;
        this.lines = lines;
        paddingTop = 7;
        posX = x - (dx) / 2 - 1;
        posY = y - 15 + 7 - lines.length * 12 - 10;
        frameW = dx + 2;
        frameH = (lines.length + 1) * 12 + 1;
       
        // round the frame size up to a multiple of 10
        while (Navigator.getWidth(this) % 10 != 0) {
            frameW ++;
        }
        while (AndroidCallHelper.getHeight(this) % 10 != 0) {
            frameH ++;
        }
        
        if (x >= 0 && x <= 24) {
            posX = AndroidCallHelper.getX(this) + (Navigator.getWidth(this) / 2 + 30);
        }
        if (x <= StringDecoder.getDaySpan() * 24 && x >= StringDecoder.getDaySpan() * 24 - 24) {
            posX = AndroidCallHelper.getX(this) - (Navigator.getWidth(this) / 2 + 6);
        }
        while (AndroidCallHelper.getX(this) <= 30) {
            posX = AndroidCallHelper.getX(this) + (2);
        }
        while (AndroidCallHelper.getX(this) + Navigator.getWidth(this) >= StringDecoder.getDaySpan() * 24 - 30) {
            posX = AndroidCallHelper.getX(this) - (2);
        }
    }
    
    /**
     * Paints a rectangle at alpha 90: white for color 1, black otherwise.
     */
    public void drawBackground(CanvasDrawer2 gr, int x, int y, int w, int h, int color, boolean border) {
        if (color == 1) {
            GameBridges.fillRectAlpha(gr, x, y, w, h, 0xffffff, 90);
        } else {
            GameBridges.fillRectAlpha(gr, x, y, w, h, 0, 90);
        }
    }

    /**
     * Starts true; update clears or sets it from the slot entry's kind and the idle counter.
     */
    public boolean autoSelect = true;
    

    /**
     * Returns early when not visible, when there are no lines, while a cursor exists, or when
     * hidden; every y drawn below is shifted up by GameBridges.barOffset().
     */
    public void draw(CanvasDrawer2 gr) {
        if (!GameBridges.isPopupVisible(this)) {
            return;
        }
        if (Boards.getLines(this) == null) {
            return;
        }
        if (AppUtils.getCursor()!=null) {
            return;
        }
        if (Navigator.isHidden(this)) {
            return;
        }


        // Mode 1 draws the icon image at the popup's corner, with copies 70 pixels right when
        // wider than 70 and 30 pixels down when taller than 30, then a panel call covering the
        // screen area before the text.
        if(CallDispatcher.getMode()==1) {
            Navigator.drawPanel(gr, AndroidCallHelper.getX(this), Navigator.getY(this)-GameBridges.barOffset(), Navigator.getWidth(this), AndroidCallHelper.getHeight(this));
            Boards.drawBackdrop(gr);
            Boards.drawOverlay(gr, AndroidCallHelper.getX(this), Navigator.getY(this)-GameBridges.barOffset(), Navigator.getWidth(this), AndroidCallHelper.getHeight(this));

            Navigator.drawImageAt(gr, StringDecoder.getIconImage(), AndroidCallHelper.getX(this), Navigator.getY(this)-GameBridges.barOffset(), 0);
            if(Navigator.getWidth(this)>70) {
                Navigator.drawImageAt(gr, StringDecoder.getIconImage(), AndroidCallHelper.getX(this)+70, Navigator.getY(this)-GameBridges.barOffset(), 0);
            }
            if(AndroidCallHelper.getHeight(this)>30) {
                Navigator.drawImageAt(gr, StringDecoder.getIconImage(), AndroidCallHelper.getX(this), Navigator.getY(this)+30-GameBridges.barOffset(), 0);
                if(Navigator.getWidth(this)>70) {
                    Navigator.drawImageAt(gr, StringDecoder.getIconImage(), AndroidCallHelper.getX(this)+70, Navigator.getY(this)+30-GameBridges.barOffset(), 0);
                }
            }
            AndroidCallHelper.drawPanelBorder(gr);
            ActivityHelper.drawHeader(gr);
            Navigator.drawPanel(gr, CallGate.getBaseY(), ActivityHelper.getOffsetY(), GameBridges.screenWidth(), AppUtils.getHeight());
        }else{
           // Other modes draw a framed window with style 0 when there is no countdown and 1 while
           // counting down.
           CallDispatcher.drawWindow(this, gr, AndroidCallHelper.getX(this), Navigator.getY(this)-GameBridges.barOffset(), Navigator.getWidth(this), AndroidCallHelper.getHeight(this), countdownOf(this) == 0 ? 0 : 1, true); 
        }
        
        
        // Each line is drawn at the frame's middle x with anchor argument 2 and the block is
        // centred vertically: for height 40 and 2 lines, the first is at y + 8 and the second at y
        // + 20, before barOffset; the font also switches while a countdown runs.
        for (int i = 0; i < Boards.getLines(this).length; i++) {
            AndroidCallHelper.drawSelectableLabelLine(
                countdownOf(this) == 0 ? GameBridges.style4Font() : CallDispatcher.getLargeFont(),
                gr,
                Boards.getLines(this)[i],
                    AndroidCallHelper.getX(this) + Navigator.getWidth(this) / 2,
                 
                        Navigator.getY(this) + (AndroidCallHelper.getHeight(this) / 2 - (Boards.getLines(this).length) * 12 / 2) + i * 12-GameBridges.barOffset(),
                2
            );
        }
    }

    public boolean refreshing;

    /**
     * Only re-lays out the popup; it neither registers it nor changes any visibility field.
     */
    public void show(String[] lines, int x, int y) {
        layout(lines, x, y);
    }

    /**
     * Passes style as the color argument, so style 1 gives the white wash.
     */
    public void drawWindow(CanvasDrawer2 gr, int x, int y, int w, int h, int style, boolean framed) {
        drawBackground(gr, x, y, w, h, style, framed);
    }

    /**
     * Draws every registered popup through drawAll.
     */
    public static void drawHeader(CanvasDrawer2 gr) {
        drawAll(gr);
    }

    /**
     * The x of the slot's position on the soft-key bar (0 when slot positions are not set).
     */
    public static int slotCenter(int slot) {
        // A negative or too-large slot also yields 0; with four positions, slot 4 returns 0.
        int[] xs = engine.AppHelper.slotXs;
        return xs == null || slot < 0 || slot >= xs.length ? 0 : xs[slot];
    }

    public boolean flag;
    public Handler2 handler;
    public boolean open;
    public boolean visible;
    public int x;
    public int y;
    public static Image frameImage;
    public static int baseY;
    public static int offsetY;
    public Widget leftWidget;
    public Widget pendingWidget;
    /**
     * Empty body; calling it draws nothing.
     */
    public static void drawBorder(CanvasDrawer2 arg0) { }
    public int height;
    public int left;
    public int maxWidth;
    public boolean ready;
    public static void drawBackdrop(CanvasDrawer2 arg0) { }
}
