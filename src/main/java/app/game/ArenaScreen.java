/*
 * Pages through a fighter list five entries at a time, shows details for the chosen fighter, and
 * turns keys and touches into page, slot and scroll changes. The constructor loads every image and
 * computes one fixed layout into static fields. enter or initItemList then set the list, the
 * current page and the page count. On each cycle, handleInput changes the paging and selection
 * state, update derives the selected fighter and the bar and title fill sizes from that state, and
 * draw paints everything. refreshSlots fills the shared slotIds array with fighter codes for the
 * current page, and both update and draw look fighters up by those codes. Most getters return
 * their value only when a separate check call passes, and return null or 0 otherwise.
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

/**
 * Overrides update, handleInput, draw and onEnter from MainScreen2. All layout values are static,
 * so every instance shares them, while the paging and selection fields belong to each instance.
 */
public class ArenaScreen extends MainScreen2
{
    static ImageBitmap rightArrowImage;
    static ImageBitmap cursorImage;
    static ImageBitmap emptyCountImage;
    static ImageBitmap button1Image;
    static ImageBitmap toggleImage;
    static ImageBitmap button2Image;
    static ImageBitmap button0Image;
    static ImageBitmap barBackImage;
    static ImageBitmap barFrameImage;
    static ImageBitmap titleFrameImage;
    static ImageBitmap titleFillImage;
    public static int detailWidth;
    public static int listCenterY;
    public static int panelRightX;
    public static int panelTopY;
    public static int panelHeight;
    static ImageBitmap backgroundImage;
    static ImageBitmap listPanelImage;
    static ImageBitmap leftArrowImage;
    static ImageBitmap[] rankImages;
    public static int dialogX;
    public static int dialogY;
    /**
     * Vertical scroll of the description text. setCount and touch drags in checkButtons write it,
     * keep it at or above 0, and cap it at the maximum offset of the selected fighter's sprite.
     */
    public static int textScroll;
    /**
     * Cleared to 0 whenever the slot changes. update writes it back in steps of 4, capped at 80.
     */
    public static int textPanelHeight;
    public static int buttonY;
    /**
     * Holds three x/y pairs. checkButtons and draw use index 0 as the left page arrow and index 2
     * as the right one. Index 1 is centred using half the cursor image width.
     */
    static int[][] arrowPositions;
    /**
     * Top-left corners of the five slots, filled in by the constructor in an arc where the middle
     * slot sits highest.
     */
    static int[][] slotPositions;
    public static Request primaryList2;
    public static Request secondaryList2;
    /**
     * Set only by resetSlots. update scales it against the primary list size to get
     * titleFillWidth.
     */
    static int progressValue;
    public static ArenaScreen instance;
    /**
     * Set true by the constructor and by enter. initItemList sets it to the negation of
     * CallGuards.isSingle().
     */
    public static boolean requestPending;
    /**
     * Built in the constructor from three images, with the size arguments 28, 30 and 11.
     */
    public static AudioBuffer mediumFrames;
    public static AudioBuffer largeFrames;
    public static AudioBuffer smallFrames;
    public static int titleBarWidth;
    public static int countLabelX;
    // Encoded string table
    private static final short[] shortTable2 = {
        3000, 3045, 3062, 3059, 3062, 3045, 3000, 2982, 2976, 3001, 3047, 3065, 3056, 1846, 1899, 1912, 1917, 1912, 1899, 1846, 1834, 1847, 1897, 1911, 1918, 3059,
        2990, 3005, 3000, 3005, 2990, 3059, 3054, 3055, 3058, 2988, 2994, 3003, 2289, 2220, 2239, 2234, 2239, 2220, 2289, 2286, 2288, 2222, 2224, 2233, 2042, 1959,
        1972, 1969, 1972, 1959, 2042, 2020, 2043, 1957, 1979, 1970, 891, 806, 821, 816, 821, 806, 891, 870, 890, 804, 826, 819, 2326, 2379, 2392, 2397, 2392, 2379,
        2326, 2312, 2318, 2327, 2377, 2391, 2398, 2393, 2308, 2327, 2322, 2327, 2308, 2393, 2370, 2392, 2310, 2328, 2321, 1169, 1228, 1247, 1242, 1247, 1228, 1169,
        1163, 1168, 1230, 1232, 1241, 1544, 1621, 1606, 1603, 1606, 1621, 1544, 1553, 1545, 1623, 1609, 1600, 1748, 1673, 1690, 1695, 1690, 1673, 1748, 2859, 2933,
        2923, 2914, 2889, 2836, 2823, 2818, 2823, 2836, 2889, 2903, 2898, 2888, 2838, 2824, 2817, 1205, 1256, 1275, 1278, 1275, 1256, 1205, 1195, 1199, 1204, 1258,
        1268, 1277, 1132, 1073, 1058, 1063, 1058, 1073, 1132, 1138, 1141, 1133, 1075, 1069, 1060, 2303, 2210, 2225, 2228, 2225, 2210, 2303, 2273, 2280, 2302, 2208,
        2238, 2231, 2243, 2206, 2189, 2184, 2189, 2206, 2243, 2269, 2261, 2242, 2204, 2178, 2187, 2260, 2185, 2202, 2207, 2202, 2185, 2260, 2249, 2251, 2261, 2187,
        2197, 2204, 3173, 3128, 3115, 3118, 3115, 3128, 3173, 3192, 3195, 3172, 3130, 3108, 3117, 2097, 2156, 2175, 2170, 2175, 2156, 2097, 2092, 2092, 2096, 2158,
        2160, 2169, 421, 415, 455, 1819, 3319, 3318, 3255 };
    /**
     * The constructor replaces this with three x positions 80 pixels apart. buttonPressOffsets
     * then holds one matching entry per button.
     */
    public static int[] buttonXs = new int[0];
    public static int[] buttonPressOffsets = new int[0];
    // Fighter ids shown in the five slots of the current page
    static int[] slotIds = { -2, -1, 0, 1, 2 };
    /**
     * Width of the progress fill in the title bar. It starts at 200, and update rescales it as
     * progressValue over the primary list size.
     */
    int titleFillWidth;
    /**
     * update sets this each cycle from the code in slotIds at selectedIndex. draw only paints the
     * detail panel when getSelectedFighter returns a non-null fighter.
     */
    Fighter2 selectedFighter;
    /**
     * Offset 0 to 4 within the current page's five slots, not an index into the fighter list.
     */
    int selectedIndex = 0;
    /**
     * Last vertical drag step, computed as previous y minus current y.
     */
    int dragDelta = 0;
    /**
     * Y position at the last drag step. A value of 0 means no drag is running, so the next touch
     * starts a new drag from its own position.
     */
    int lastTouchY = 0;
    /**
     * Press marks for the left and right page arrows. A mark is 1 while pressed, and draw adds it
     * to that arrow's y.
     */
    int[] dragOffsets;
    /**
     * Offset added to the selected slot's y in draw. update lowers it by 1 on some frames and
     * resets it to 0 on others.
     */
    int cursorBounce;
    /**
     * Bottom edge of the stat bar, 80 pixels below GameBridges.panelTopY() at construction. The
     * fill is drawn upward from here.
     */
    int barBottomY;
    /**
     * Height of the stat bar fill in pixels, set in update from the selected fighter's stat and
     * maximum.
     */
    int barFillHeight;
    /**
     * Page number counted from 1, expected to stay between 1 and pageCount.
     */
    int currentPage;
    /**
     * Number of five-fighter pages, which is the list size divided by 5 and rounded up.
     */
    int pageCount;

    /**
     * Loads every image and lays out the screen once. The results go into static fields, so
     * building a second instance reloads them and overwrites the shared layout.
     */
    public ArenaScreen()
    {
        requestPending = true;
        // Each image name is decoded from shortTable2 using an offset, a length and a key. The
        // entries sit back to back (13 follows 0 + 13, 25 follows 13 + 12, and so on), so a new
        // entry belongs at the end and every later offset must stay as it is.
        ImageBitmap mediumImage = ActivityHelper.loadBitmap(CallGuards.decodeString(getShortTable(), 0, 13, 2967));
        ImageBitmap largeImage = ActivityHelper.loadBitmap(ActivityHelper.decodeString(getShortTable(), 13, 12, 1817));
        ImageBitmap smallImage = ActivityHelper.loadBitmap(AndroidCallHelper.decodeString(getShortTable(), 25, 13, 3036));
        // The three frame sheets are kept statically for use after construction.
        mediumFrames = new AudioBuffer(mediumImage, 28, 28);
        largeFrames = new AudioBuffer(largeImage, 30, 30);
        smallFrames = new AudioBuffer(smallImage, 11, 11);
        backgroundImage = ActivityHelper.loadBitmap(AndroidCallHelper.decodeString(getShortTable(), 38, 12, 2270));
        leftArrowImage = ActivityHelper.loadBitmap(AndroidCallHelper.decodeString(getShortTable(), 50, 12, 2005));
        rightArrowImage = ActivityHelper.loadBitmap(StringDecoder.decodeString(getShortTable(), 62, 12, 852));
        listPanelImage = ActivityHelper.loadBitmap(TextUnits.decodeString(getShortTable(), 74, 13, 2361));
        cursorImage = ActivityHelper.loadBitmap(AppHelper.decodeString(getShortTable(), 87, 12, 2422));
        emptyCountImage = ActivityHelper.loadBitmap(GameBridges.decodeString(getShortTable(), 99, 12, 1214));
        button1Image = ActivityHelper.loadBitmap(AppHelper.decodeString(getShortTable(), 111, 12, 1575));
        // Seven rank images. draw indexes them with CallDispatcher.rankOf, so a rank outside 0 to
        // 6 throws, and that frame's drawing is skipped.
        rankImages = new ImageBitmap[7];
        for (int i = 0; i < 7; ++i)
        {
            ImageBitmap[] images = getRankImages();
            StringBuilder message = new StringBuilder();
            // Each name is a decoded prefix, then the number i + 7, then a decoded suffix, so the
            // loop loads names numbered 7 through 13.
            Boards.appendText(message, AndroidCallHelper.decodeString(getShortTable(), 123, 7, 1787));
            ActivityHelper.appendNumber(message, i + 7);
            Boards.appendText(message, TextUnits.decodeString(getShortTable(), 130, 4, 2821));
            images[i] = ActivityHelper.loadBitmap(AppUtils.toImageString(message));
        }
        toggleImage = ActivityHelper.loadBitmap(CallGuards.decodeString(getShortTable(), 134, 13, 2918));
        button2Image = ActivityHelper.loadBitmap(StringDecoder.decodeString(getShortTable(), 147, 13, 1178));
        button0Image = ActivityHelper.loadBitmap(CallGuards.decodeString(getShortTable(), 160, 13, 1091));
        listPanelImage = ActivityHelper.loadBitmap(StringDecoder.decodeString(getShortTable(), 173, 13, 2256));
        barFrameImage = ActivityHelper.loadBitmap(GameBridges.decodeString(getShortTable(), 186, 13, 2284));
        titleFrameImage = ActivityHelper.loadBitmap(Navigator.decodeString(getShortTable(), 199, 13, 2299));
        titleFillImage = ActivityHelper.loadBitmap(AppHelper.decodeString(getShortTable(), 212, 13, 3146));
        barBackImage = ActivityHelper.loadBitmap(Boards.decodeString(getShortTable(), 225, 13, 2078));
        // Start values for the title fill. update replaces titleFillWidth once a fighter is
        // selected.
        titleFillWidth = 200;
        titleBarWidth = 219;
        // Horizontal origin is screenWidth minus half of (Navigator.screenHeightHalf() + 40). With
        // 800 and 400 that gives 800 - 440 / 2 = 580.
        dialogX = AppHelper.screenWidth() - (Navigator.screenHeightHalf() + 40) / 2;
        int centerY = AppUtils.screenCenterX();
        int height = Navigator.displayWidth();
        // Top edge of the panel: the centre value minus half the height. With 400 and 300 this is
        // 250.
        int top = centerY - height / 2;
        dialogY = top;
        int left = StringDecoder.screenTop();
        int width = Navigator.screenHeightHalf();
        // Sits 81 pixels in from the right edge of the area that starts at
        // StringDecoder.screenTop() and is Navigator.screenHeightHalf() wide.
        panelRightX = left + width - 81;
        panelTopY = top + 29;
        panelHeight = 120;
        textPanelHeight = 80;
        int halfWidth = width / 2;
        int halfCursorWidth = Navigator.widthOf(getCursorImage()) / 2;
        int panelTop = GameBridges.dialogY();
        int panelH = Navigator.displayWidth();
        int halfPanelH = panelH / 2;
        int panelLeft = StringDecoder.screenTop();
        int panelW = Navigator.screenHeightHalf();
        // Example with left 0, top 0, height 300 and width 400, where the panel values match: the
        // left arrow sits at (34, 258), the right arrow at (359, 258), and the middle entry is
        // centred using half the cursor width.
        arrowPositions = new int[][]
        {
            { left + 34, top + height - 42 },
            { left + halfWidth - halfCursorWidth, halfPanelH + panelTop + 33 },
            { panelLeft + panelW - 41, panelTop + panelH - 42 }
        };
        int halfPanelW = panelW / 2;
        // Example with a panel 400 wide and 300 high at the origin: x values are 25, 57, 186, 315
        // and 347; y values are 218, 238, 198, 238 and 218. The outer slots are lower and the
        // middle slot is highest.
        slotPositions = new int[][]
        {
            { panelLeft + 25, panelTop + panelH - 82 },
            { panelLeft + 57, panelTop + panelH - 62 },
            { halfPanelW + panelLeft - 14, panelTop + panelH - 102 },
            { panelLeft + panelW - 57 - 28, panelTop + panelH - 62 },
            { panelLeft + panelW - 25 - 28, panelTop + panelH - 82 }
        };
        // Both page arrows start unpressed.
        dragOffsets = new int[] { 0, 0 };
        cursorBounce = 0;
        countLabelX = panelLeft + 73;
        listCenterY = panelH / 2 + panelTop + 5;
        buttonY = panelTop + panelH - 22;
        // The three bottom buttons are spaced 80 pixels apart around the panel's centre minus 8.
        // For a panel 400 wide at x 0 they sit at 112, 192 and 272.
        buttonXs = new int[] { panelW / 2 + panelLeft - 8 - 80, panelW / 2 + panelLeft - 8, panelW / 2 + panelLeft - 8 + 80 };
        buttonPressOffsets = new int[] { 0, 0, 0 };
        // The bar bottom is 10 plus 70 pixels below the panel top, so a fill of h pixels starts at
        // barBottomY - h.
        barBottomY = GameBridges.panelTopY() + 10 + 70;
        barFillHeight = 0;
        // Both lists start empty. enter later replaces primaryList2 with the list it receives.
        primaryList2 = new Request(CallGate.emptyWords());
        secondaryList2 = new Request(CallGate.emptyWords());
        // Defaults before enter runs: page 1 of 2.
        currentPage = 1;
        pageCount = 2;
    }

    /**
     * Like the other getters here, this returns the field only when its check call passes, and
     * null or 0 otherwise. Callers that index or measure the result rely on that check.
     */
    public static ImageBitmap getButton2Image() { return AppUtils.hasEvent() >= 0 ? button2Image : null; }
    public static ImageBitmap getButton1Image() { return Boards.checkState() > 0 ? button1Image : null; }
    /**
     * Returns the shared array itself. Writes through it, as refreshSlots makes, change what every
     * reader sees.
     */
    public static int[] getSlotIds() { return StringDecoder.checkRow() > 0 ? slotIds : null; }
    public static ImageBitmap getEmptyCountImage() { return TextUnits.checkState() >= 0 ? emptyCountImage : null; }
    public static ImageBitmap getBackgroundImage() { return AppUtils.hasEvent() > 0 ? backgroundImage : null; }

    /**
     * Each static wrapper takes the screen as an Object, casts it, and forwards to the private
     * method only when its check passes. When the check passes, any argument that is not an
     * ArenaScreen throws ClassCastException.
     */
    public static void confirmSelectionOf(Object screen, int index)
    {
        if (GameBridges.gate() < 0)
        {
            ((ArenaScreen) screen).confirmSelection(index);
        }
    }

    public static int getLastTouchY(Object screen) { return ActivityHelper.canAct() <= 0 ? ((ArenaScreen) screen).lastTouchY : 0; }
    public static int getBarBottomY(Object screen) { return AppHelper.isReady() <= 0 ? ((ArenaScreen) screen).barBottomY : 0; }
    public static int getBarFillHeight(Object screen) { return CallGate.isBusy() <= 0 ? ((ArenaScreen) screen).barFillHeight : 0; }
    /**
     * draw and the constructor index into this result directly.
     */
    public static ImageBitmap[] getRankImages() { return Navigator.slotCount() <= 0 ? rankImages : null; }

    public static void initItemListOf(Object screen)
    {
        if (GameBridges.gate() <= 0)
        {
            ((ArenaScreen) screen).initItemList();
        }
    }

    public static void setSlotOf(Object screen, int index)
    {
        if (AndroidCallHelper.hasSlots() >= 0)
        {
            ((ArenaScreen) screen).setSlot(index);
        }
    }

    public static ImageBitmap getToggleImage() { return StringDecoder.checkRow() > 0 ? toggleImage : null; }
    /**
     * The constructor passes this table, with offsets, lengths and keys, to every decodeString
     * call that builds an image name or a label.
     */
    public static short[] getShortTable() { return StringDecoder.checkRow() >= 0 ? shortTable2 : null; }
    public static ImageBitmap getListPanelImage() { return StringDecoder.checkRow() >= 0 ? listPanelImage : null; }
    public static ImageBitmap getLeftArrowImage() { return StringDecoder.checkRow() > 0 ? leftArrowImage : null; }
    public static int getSelectedIndex(Object screen) { return StringDecoder.checkRow() > 0 ? ((ArenaScreen) screen).selectedIndex : 0; }
    public static int getCursorBounce(Object screen) { return StringDecoder.checkRow() > 0 ? ((ArenaScreen) screen).cursorBounce : 0; }
    public static int getPageCount(Object screen) { return CallGate.isBusy() <= 0 ? ((ArenaScreen) screen).pageCount : 0; }

    public static void setCountOf(Object screen, int step)
    {
        if (CallGuards.checkState() > 0)
        {
            ((ArenaScreen) screen).setCount(step);
        }
    }

    public static int getTitleFillWidth(Object screen) { return AppHelper.isReady() < 0 ? ((ArenaScreen) screen).titleFillWidth : 0; }
    public static int getProgressValue() { return GameBridges.gate() <= 0 ? progressValue : 0; }
    public static int[][] getSlotPositions() { return CallGate.isBusy() < 0 ? slotPositions : null; }
    public static ImageBitmap getBarFrameImage() { return Boards.checkState() >= 0 ? barFrameImage : null; }
    public static ImageBitmap getRightArrowImage() { return AppUtils.hasEvent() >= 0 ? rightArrowImage : null; }

    public static void setSelectionOf(Object screen, int direction)
    {
        if (Boards.checkState() >= 0)
        {
            ((ArenaScreen) screen).setSelection(direction);
        }
    }

    public static ImageBitmap getTitleFillImage() { return GameBridges.gate() <= 0 ? titleFillImage : null; }
    public static ImageBitmap getButton0Image() { return AndroidCallHelper.hasSlots() >= 0 ? button0Image : null; }

    public static void checkButtonsOf(Object screen)
    {
        if (CallGate.isBusy() < 0)
        {
            ((ArenaScreen) screen).checkButtons();
        }
    }

    public static ImageBitmap getCursorImage() { return CallGate.isBusy() <= 0 ? cursorImage : null; }
    public static ImageBitmap getBarBackImage() { return TextUnits.checkState() > 0 ? barBackImage : null; }

    public static void selectSlotOf(Object screen, int direction)
    {
        if (AndroidCallHelper.hasSlots() > 0)
        {
            ((ArenaScreen) screen).selectSlot(direction);
        }
    }

    public static int getCurrentPage(Object screen) { return GameBridges.gate() <= 0 ? ((ArenaScreen) screen).currentPage : 0; }
    public static int[] getDragOffsets(Object screen) { return ActivityHelper.canAct() < 0 ? ((ArenaScreen) screen).dragOffsets : null; }

    /**
     * Moves one page back for direction 0, or one page forward for anything else, after
     * recomputing pageCount from the list in use. Example: 12 fighters give 12 / 5 = 2 full pages,
     * plus 1 for the remainder of 2, so 3 pages. The selected slot offset is kept.
     */
    private void selectSlot(int direction)
    {
        int newPage = 1;
        // When CallGuards.isSingle() is true, the primary list is counted; otherwise the secondary
        // list is.
        boolean showAll = CallGuards.isSingle();
        int remainder = 0;
        int fullPages;
        if (showAll)
        {
            fullPages = AndroidCallHelper.size(ActivityHelper.primaryList()) / 5;
            if (AndroidCallHelper.size(ActivityHelper.primaryList()) % 5 > 0) remainder = 1;
        }
        else
        {
            fullPages = AndroidCallHelper.size(ActivityHelper.secondaryList()) / 5;
            if (AndroidCallHelper.size(ActivityHelper.secondaryList()) % 5 > 0) remainder = 1;
        }
        pageCount = fullPages + remainder;

        int page = getCurrentPage(this);
        int nextPage;
        if (direction == 0)
        {
            // Already on the first page, so nothing changes and no update is requested.
            if (page == 1)
                return;
            nextPage = page - 1;
            if (nextPage >= 1)
                newPage = nextPage;
        }
        else
        {
            // Moving forward, newPage starts at the last page. If page + 1 would pass it, the page
            // lands on the last page: page 4 with 3 pages moves to 3.
            newPage = getPageCount(this);
            if (page == newPage)
                return;
            nextPage = page + 1;
            if (nextPage <= newPage)
                newPage = nextPage;
        }

        // The page is stored and AndroidCallHelper.requestUpdate is called only when the page
        // actually changes. An equal page leaves the state untouched.
        if (newPage != page)
        {
            currentPage = newPage;
            AndroidCallHelper.requestUpdate(this);
        }
    }

    /**
     * Jumps straight to a tapped slot and clears textPanelHeight. Unlike setSelection, it leaves
     * textScroll and the page as they are.
     */
    private void setSlot(int slotOffset)
    {
        selectedIndex = slotOffset;
        textPanelHeight = 0;
    }

    /**
     * Handles the three bottom buttons by index. Index 0 rebuilds the paging through
     * initItemListOf. Index 1 sends a message carrying the selected fighter's code, but only when
     * a fighter is selected. Index 2 shows a dialog. Every index, including ones above 2, ends
     * with a screen refresh.
     */
    private void confirmSelection(int index)
    {
        if (index == 0)
        {
            initItemListOf(this);
        }
        else if (index == 1)
        {
            if (getSelectedFighter(this) != null)
            {
                CallDispatcher.sendMessage(StringDecoder.showMenuTag(), 1, AppHelper.fighterCode(getSelectedFighter(this)));
            }
        }
        else if (index == 2)
        {
            AppHelper.showDialog(CallGuards.nullText());
        }
        CallGuards.refreshScreen(Navigator.screenNow());
    }

    /**
     * Steps the cursor one slot, to the next offset for direction 0 and to the previous one
     * otherwise, crossing pages at the ends. With 3 pages: offset 4 on page 1 moving next becomes
     * offset 0 on page 2; offset 4 on page 3 stays at 4; offset 0 on page 2 moving back becomes
     * offset 4 on page 1; offset 0 on page 1 stays at 0.
     */
    private void setSelection(int direction)
    {
        int slotOffset = getSelectedIndex(this);
        int page = getCurrentPage(this);

        int targetSlotOffset = direction == 0 ? slotOffset + 1 : slotOffset - 1;
        int[] ids = getSlotIds();
        int targetPage;

        // Past the last slot, the cursor wraps to slot 0 of the next page. On the last page it
        // stays on the last slot.
        if (targetSlotOffset >= ids.length)
        {
            if (page < getPageCount(this))
            {
                targetPage = page + 1;
                targetSlotOffset = 0;
            }
            else
            {
                targetSlotOffset = ids.length - 1;
                targetPage = page;
            }
        }
        else
        {
            targetPage = page;
        }
        // Before the first slot, the cursor wraps to the last slot of the previous page.
        // targetPage already equals page here, so decrementing it lands one page back.
        if (targetSlotOffset < 0)
        {
            if (page > 1)
            {
                targetSlotOffset = ids.length - 1;
                targetPage--;
            }
            else
            {
                targetSlotOffset = 0;
            }
        }

        // A slot change restarts the text at the top and clears the panel height.
        if (targetSlotOffset != slotOffset)
        {
            selectedIndex = targetSlotOffset;
            textScroll = 0;
            textPanelHeight = 0;
        }

        // Only a real page change stores the page and requests an update.
        if (targetPage != page)
        {
            currentPage = targetPage;
            AndroidCallHelper.requestUpdate(this);
        }
    }

    /**
     * Moves the text scroll by 12 pixels per step, starting from the value Boards.scrollValue()
     * reports, with a floor of 0. From 30, a step of -1 gives 18 and a step of 1 gives 42. From 6,
     * a step of -1 gives -6, which becomes 0.
     */
    private void setCount(int slotIndex)
    {
        // The assignment and the test happen in one expression, so the floor is applied to the
        // freshly computed value.
        if ((textScroll = Boards.scrollValue() + slotIndex * 12) < 0) textScroll = 0;
        int currentScroll = Boards.scrollValue();
        // The cap is the maximum offset of the selected fighter's sprite. When the value
        // Boards.scrollValue() reports is above that cap, textScroll is set to the cap.
        int maxScroll = GameBridges.maxOffset(CallDispatcher.spriteOf(getSelectedFighter(this)));
        if (currentScroll > maxScroll)
        {
            textScroll = maxScroll;
        }
    }

    /**
     * Records index as progressValue, which update turns into the title fill width.
     */
    public static void resetSlots(int index, int count)
    {
        progressValue = index;
    }

    /**
     * Starts secondaryList2 as a new empty Request. Then it walks the primary list and adds each
     * non-null fighter whose level is 1, in primary-list order, to the list returned by
     * ActivityHelper.secondaryList(). Null entries and fighters of other levels are skipped.
     */
    public static void initSlots()
    {
        secondaryList2 = new Request(CallGate.emptyWords());
        for (int i = 0; i < AndroidCallHelper.size(ActivityHelper.primaryList()); i++)
        {
            Fighter2 eachFighter = (Fighter2) AndroidCallHelper.itemAt(ActivityHelper.primaryList(), i);
            if (eachFighter != null && Boards.fighterLevel(eachFighter) == 1)
            {
                AppHelper.addItem(ActivityHelper.secondaryList(), eachFighter);
            }
        }
    }

    /**
     * Returns to page 1 and slot 0, then recomputes pageCount. In this method the primary list is
     * counted when CallGuards.isSingle() is false, and requestPending stores that same flag.
     * Example: 10 fighters give 10 / 5 = 2 with no remainder, so 2 pages; 11 fighters give 3
     * pages.
     */
    private void initItemList()
    {
        int remainder = 1;
        boolean showAll = requestPending = !CallGuards.isSingle();
        currentPage = 1;
        selectedIndex = 0;

        int fullPages;
        if (showAll)
        {
            fullPages = AndroidCallHelper.size(ActivityHelper.primaryList()) / 5;
            if (AndroidCallHelper.size(ActivityHelper.primaryList()) % 5 <= 0) remainder = 0;
        }
        else
        {
            fullPages = AndroidCallHelper.size(ActivityHelper.secondaryList()) / 5;
            if (AndroidCallHelper.size(ActivityHelper.secondaryList()) % 5 <= 0) remainder = 0;
        }
        pageCount = fullPages + remainder;

        // The update request is made after the page and slot are reset, so it sees page 1.
        AndroidCallHelper.requestUpdate(this);
        textPanelHeight = 0;
    }

    /**
     * Maps touches to actions. While CallDispatcher.canScroll() is true, it checks in order the
     * five slot boxes, the two page arrows and the bottom buttons. Otherwise it clears the press
     * marks so no button stays drawn pressed. The text panel drag is handled afterwards in both
     * cases.
     */
    private void checkButtons()
    {
        if (CallDispatcher.canScroll())
        {
            // Each slot's hit box is 30 by 30 pixels at the slot's position. Touching any slot
            // other than the selected one selects it.
            for (int index = 0; index < 5; index++)
            {
                int[][] positions = getSlotPositions();
                if (AppHelper.inside(positions[index][0], positions[index][1], 30, 30) && CallDispatcher.canScroll()
                        && Navigator.isTouching() && index != getSelectedIndex(this))
                {
                    setSlotOf(this, index);
                }
            }

            int[][] arrows = getArrowPositions();
            // The arrow hit box is 20 by 20 pixels, starting 5 pixels up and left of the arrow. A
            // tap marks the arrow pressed. A touch while scrolling is allowed turns back one page
            // and clears the mark.
            if (AppHelper.inside(arrows[0][0] - 5, arrows[0][1] - 5, 20, 20))
            {
                if (CallGate.wasTapped())
                {
                    getDragOffsets(this)[0] = 1;
                }

                if (CallDispatcher.canScroll() && Navigator.isTouching())
                {
                    selectSlotOf(this, 0);
                    getDragOffsets(this)[0] = 0;
                }
            }

            int[][] rowArrows = getArrowPositions();
            // Same hit box and press handling for the right arrow, which turns forward one page.
            if (AppHelper.inside(rowArrows[2][0] - 5, rowArrows[2][1] - 5, 20, 20))
            {
                if (CallGate.wasTapped())
                {
                    getDragOffsets(this)[1] = 1;
                }

                if (CallDispatcher.canScroll() && Navigator.isTouching())
                {
                    selectSlotOf(this, 1);
                    getDragOffsets(this)[1] = 0;
                }
            }

            // Walks every x value from AndroidCallHelper.listPositions(), all sharing
            // AppUtils.screenY() as y. The index found is passed to confirmSelection as the button
            // number.
            int index = 0;
            while (true)
            {
                int[] listPositionsArray = AndroidCallHelper.listPositions();
                if (index >= listPositionsArray.length)
                {
                    break;
                }
                if (AppHelper.inside(listPositionsArray[index] - 5, AppUtils.screenY() - 5, 20, 20))
                {
                    if (CallGate.wasTapped())
                    {
                        AppHelper.getTouchFlags()[index] = 1;
                    }

                    if (CallDispatcher.canScroll() && Navigator.isTouching())
                    {
                        confirmSelectionOf(this, index);
                        AppHelper.getTouchFlags()[index] = 0;
                    }
                }
                index++;
            }
        }
        else
        {
            // Only the first three touch flags and both arrow marks are cleared here.
            int[] touchFlags = AppHelper.getTouchFlags();
            touchFlags[0] = 0;
            touchFlags[1] = 0;
            touchFlags[2] = 0;
            int[] offsets = getDragOffsets(this);
            offsets[0] = 0;
            offsets[1] = 0;
        }

        // The drag area covers the text panel's width, from y 0 down to GameBridges.panelTopY()
        // plus ActivityHelper.getHeightValue().
        if (AppHelper.inside(CallDispatcher.textPanelX(), 0, CallDispatcher.textPanelWidth(),
                GameBridges.panelTopY() + ActivityHelper.getHeightValue()))
        {
            if (CallDispatcher.isTap())
            {
                // A lastTouchY of 0 starts a drag at the current position, so the first step has a
                // delta of 0 and the text does not jump.
                if (getLastTouchY(this) == 0)
                {
                    lastTouchY = CallGate.scrollBase();
                }
                int previousY = getLastTouchY(this);
                int touchY = CallGate.scrollBase();
                // The delta is previous minus current: moving from y 200 to y 190 gives 10, which
                // is added to the scroll value.
                int delta = previousY - touchY;
                dragDelta = delta;
                if (delta != 0)
                {
                    textScroll = delta + Boards.scrollValue();
                    // lastTouchY moves only when the position changed, so each step measures from
                    // the last point that actually moved.
                    lastTouchY = touchY;
                }

                if (Boards.scrollValue() < 0)
                {
                    textScroll = 0;
                }

                int currentScroll = Boards.scrollValue();
                // Applies the same cap as setCount: the selected fighter's sprite maximum offset.
                int maxScroll = GameBridges.maxOffset(CallDispatcher.spriteOf(getSelectedFighter(this)));
                if (currentScroll > maxScroll)
                {
                    textScroll = maxScroll;
                }
            }
            else
            {
                // With no tap inside the area, the drag ends and the next tap starts a new one.
                lastTouchY = 0;
                lastTouchY = 0;
            }
        }
    }

    public static ImageBitmap getTitleFrameImage() { return AppUtils.hasEvent() >= 0 ? titleFrameImage : null; }

    /**
     * Builds a screen and stores it in instance when AndroidCallHelper.getInstance() returns null.
     * The returned value always comes from AndroidCallHelper.getInstance().
     */
    public static ArenaScreen getInstance()
    {
        if (AndroidCallHelper.getInstance() == null)
            instance = new ArenaScreen();
        return AndroidCallHelper.getInstance();
    }

    public static Fighter2 getSelectedFighter(Object screen) { return Navigator.slotCount() < 0 ? ((ArenaScreen) screen).selectedFighter : null; }
    public static int[][] getArrowPositions() { return AndroidCallHelper.hasSlots() > 0 ? arrowPositions : null; }

    /**
     * Shows a new list. It stores the list as primaryList2, passes slotIndex and slotCount to
     * Navigator.setOrigin, starts on page 1 with the middle of the five slots selected, requests
     * an update and calls StringDecoder.resetAll. Pages come from the given list in single mode
     * and from the secondary list otherwise: 5 entries give exactly 1 page, and 0 entries give 0
     * pages.
     */
    public void enter(Request slotList, int slotIndex, int slotCount)
    {
        int remainder = 1;
        primaryList2 = slotList;
        Navigator.setOrigin(slotIndex, slotCount);
        currentPage = 1;
        selectedIndex = 2;
        AndroidCallHelper.requestUpdate(this);
        requestPending = true;
        StringDecoder.resetAll();

        if (CallGuards.isSingle())
        {
            int fullPages = AndroidCallHelper.size(slotList) / 5;
            pageCount = (AndroidCallHelper.size(slotList) % 5 <= 0 ? 0 : remainder) + fullPages;
        }
        else
        {
            int fullPages = AndroidCallHelper.size(ActivityHelper.secondaryList()) / 5;
            pageCount = (AndroidCallHelper.size(ActivityHelper.secondaryList()) % 5 <= 0 ? 0 : remainder) + fullPages;
        }
    }

    /**
     * Advances the per-frame state from the current page, slot and lists. It does not read input.
     */
    @Override
    public void update()
    {
        try
        {
            // Grows the text panel by 4 per call while the reported height is below 80, capped at
            // 80. A height of 78 becomes 82 and is clamped to 80.
            int height = ActivityHelper.getHeightValue();
            if (height < 80)
            {
                height += 4;
                textPanelHeight = height;
                if (height > 80)
                {
                    textPanelHeight = 80;
                }
            }
            // The secondary list is searched first. In single mode the primary-list result
            // replaces it. Both searches use the code in slotIds at the selected offset.
            selectedFighter = GameBridges.findFighter(ActivityHelper.secondaryList(), getSlotIds()[getSelectedIndex(this)]);

            if (CallGuards.isSingle())
            {
                selectedFighter = GameBridges.findFighter(ActivityHelper.primaryList(), getSlotIds()[getSelectedIndex(this)]);
            }

            Boards.clearSomething(CallGuards.nullText());

            // While the frame counter's last digit is 0 to 5, the bounce drops by 1 on even
            // counts, three times per ten frames. For digits 6 to 9 it is held at 0. Counts 10, 12
            // and 14 give -1, -2 and -3, and count 16 resets it.
            int frame = CallGuards.frameCounter();
            if (frame % 10 < 6)
            {
                if (frame % 2 == 0)
                {
                    cursorBounce = getCursorBounce(this) - 1;
                }
            }
            else
            {
                cursorBounce = 0;
            }
            Fighter2 fighter = getSelectedFighter(this);
            if (fighter != null)
            {
                // Multiplies before dividing to stay in integers. A stat of 30 out of a maximum of
                // 120 gives 25 percent, and with a 70-pixel-high frame image, 25 * 70 / 100 = 17
                // pixels. A maximum of 0 throws, and the rest of the frame's work is skipped.
                barFillHeight = Boards.statValue(fighter) * 100 / ActivityHelper.maxValue(fighter)
                        * AndroidCallHelper.heightOf(getBarFrameImage()) / 100;
                // Uses the same percentage method. A progress of 3 out of 12 fighters gives 25
                // percent of the fill image width. An empty primary list throws here.
                titleFillWidth = getProgressValue() * 100 / AndroidCallHelper.size(ActivityHelper.primaryList())
                        * Navigator.widthOf(getTitleFillImage()) / 100;
            }
        }
        catch (Exception e)
        {
            // the frame is skipped
        }
    }

    /**
     * Fills the five slot codes for the current page from the list in use. Example with 7 fighters
     * on page 2: startIndex is 5, slots 0 and 1 get the codes of entries 5 and 6, and slots 2 to 4
     * get -1.
     */
    public void refreshSlots()
    {
        Request slotList = ActivityHelper.secondaryList();
        if (CallGuards.isSingle())
        {
            slotList = ActivityHelper.primaryList();
        }

        int startIndex = (getCurrentPage(this) - 1) * 5;
        for (int index = startIndex; index < startIndex + 5; index++)
        {
            // Slots past the end of the list get -1.
            if (index >= AndroidCallHelper.size(slotList))
            {
                getSlotIds()[index - startIndex] = -1;
            }
            else
            {
                Fighter2 fighter = (Fighter2) AndroidCallHelper.itemAt(slotList, index);
                // A null entry leaves that slot's previous code in place.
                if (fighter != null)
                {
                    getSlotIds()[index - startIndex] = AppHelper.fighterCode(fighter);
                }
            }
        }

        Navigator.invalidate(Navigator.screenNow());
    }

    @Override
    public void onEnter()
    {
        // The flag is set before the superclass entry logic runs.
        ScreenState.activeFlag = true;
        super.onEnter();
    }

    /**
     * Reads input only while the navigator is not paused. Each handled key flag is cleared
     * immediately, so one press acts once. Keys 8 and 2 scroll the text by plus and minus one
     * step, 4 and 6 move the selection back and forward, 13 shows a dialog, and 12 rebuilds the
     * list paging. clearKeys runs last.
     */
    @Override
    public void handleInput()
    {
        if (!Navigator.isPaused())
        {
            // Touches are handled only when StringDecoder reports something pending, the current
            // id is not special, and the primary state is not busy.
            if (StringDecoder.hasPending() && !StringDecoder.isSpecial(CallGuards.currentId())
                    && !AppHelper.isBusy(ActivityHelper.primaryState()))
            {
                checkButtonsOf(this);
            }

            boolean[] keyStates = CallGate.keyStates();
            if (keyStates[8])
            {
                keyStates[8] = false;
                setCountOf(this, 1);
            }

            keyStates = CallGate.keyStates();
            if (keyStates[2])
            {
                keyStates[2] = false;
                setCountOf(this, -1);
            }

            keyStates = CallGate.keyStates();
            if (keyStates[4])
            {
                keyStates[4] = false;
                setSelectionOf(this, 1);
            }

            keyStates = CallGate.keyStates();
            if (keyStates[6])
            {
                keyStates[6] = false;
                setSelectionOf(this, 0);
            }

            keyStates = CallGate.keyStates();
            if (keyStates[13])
            {
                keyStates[13] = false;
                AppHelper.showDialog(CallGuards.nullText());
            }

            keyStates = CallGate.keyStates();
            if (keyStates[12])
            {
                keyStates[12] = false;
                initItemListOf(this);
            }

            CallGate.clearKeys();
        }
    }

    /**
     * Paints from back to front: the background and the title bar with its progress fill, then the
     * three bottom buttons with an overlay on the middle one, then the selected fighter's details,
     * then the scrolling text panel, then the page arrows, and last the five slots. The drawFrame,
     * clearFrame and resetState calls are interleaved between these layers, so keep their order
     * when adding a layer.
     */
    @Override
    public void draw(CanvasDrawer2 canvasDrawer)
    {
        try
        {
            Boards.drawBg(CallGuards.nullText(), canvasDrawer);

            ActivityHelper.drawFrame(canvasDrawer);
            Navigator.drawIcon(canvasDrawer, getBackgroundImage(), StringDecoder.screenTop(), GameBridges.dialogY(), 0);
            ImageBitmap image = getTitleFrameImage();
            // The title frame is centred horizontally on the panel area and vertically on dialogY
            // + 1.
            Navigator.drawIcon(canvasDrawer, image,
                StringDecoder.screenTop() + Navigator.screenHeightHalf() / 2 - Navigator.widthOf(image) / 2,
                GameBridges.dialogY() + 1 - AndroidCallHelper.heightOf(getTitleFrameImage()) / 2, 0);
            // The fill box sits 13 pixels right and 5 pixels down from the title frame's corner
            // and is titleFillWidth wide. It is filled, then stroked, then covered by the fill
            // image.
            Navigator.fillRect(canvasDrawer,
                StringDecoder.screenTop() + Navigator.screenHeightHalf() / 2 - Navigator.widthOf(getTitleFrameImage()) / 2 + 13,
                GameBridges.dialogY() + 1 - AndroidCallHelper.heightOf(getTitleFrameImage()) / 2 + 5,
                getTitleFillWidth(this), AndroidCallHelper.heightOf(getTitleFrameImage()));
            Boards.clearFrame(canvasDrawer);
            Boards.strokeRect(canvasDrawer,
                StringDecoder.screenTop() + Navigator.screenHeightHalf() / 2 - Navigator.widthOf(getTitleFrameImage()) / 2 + 13,
                GameBridges.dialogY() + 1 - AndroidCallHelper.heightOf(getTitleFrameImage()) / 2 + 5,
                getTitleFillWidth(this), AndroidCallHelper.heightOf(getTitleFrameImage()));
            Navigator.drawIcon(canvasDrawer, getTitleFillImage(),
                StringDecoder.screenTop() + Navigator.screenHeightHalf() / 2 - Navigator.widthOf(getTitleFrameImage()) / 2 + 13,
                GameBridges.dialogY() + 1 - AndroidCallHelper.heightOf(getTitleFrameImage()) / 2 + 5, 0);
            ActivityHelper.clearFrame(canvasDrawer);
            AndroidCallHelper.resetState(canvasDrawer);
            ActivityHelper.drawFrame(canvasDrawer);
            // Each button is shifted down by its touch flag, which is 1 while pressed.
            Navigator.drawIcon(canvasDrawer, getButton0Image(), AndroidCallHelper.listPositions()[0],
                AppUtils.screenY() + AppHelper.getTouchFlags()[0], 0);
            Navigator.drawIcon(canvasDrawer, getButton1Image(), AndroidCallHelper.listPositions()[1],
                AppUtils.screenY() + AppHelper.getTouchFlags()[1], 0);
            Navigator.drawIcon(canvasDrawer, getButton2Image(), AndroidCallHelper.listPositions()[2],
                AppUtils.screenY() + AppHelper.getTouchFlags()[2], 0);

            // The middle button gets a 17 by 17 region of the toggle image. The two branches
            // differ only in the argument before the position: 0 in single mode, 1 otherwise.
            if (CallGuards.isSingle())
            {
                ImageBitmap rowImage = getToggleImage();
                AppHelper.drawRegion(canvasDrawer, rowImage, 0, 0, 17, 17, 0,
                    AndroidCallHelper.listPositions()[1], AppUtils.screenY() + AppHelper.getTouchFlags()[1], 0);
            }
            else
            {
                ImageBitmap rowImage = getToggleImage();
                AppHelper.drawRegion(canvasDrawer, rowImage, 0, 0, 17, 17, 1,
                    AndroidCallHelper.listPositions()[1], AppUtils.screenY() + AppHelper.getTouchFlags()[1], 0);
            }

            if (getSelectedFighter(this) != null)
            {
                // The detail box is inset 30 pixels on each side, starts 13 below dialogY, and is
                // half the display height tall.
                Navigator.fillRect(canvasDrawer, StringDecoder.screenTop() + 30, GameBridges.dialogY() + 13,
                    Navigator.screenHeightHalf() - 60, Navigator.displayWidth() / 2);
                Boards.clearFrame(canvasDrawer);
                Boards.strokeRect(canvasDrawer, StringDecoder.screenTop() + 30, GameBridges.dialogY() + 13,
                    Navigator.screenHeightHalf() - 60, Navigator.displayWidth() / 2);

                AppUtils.drawScaled(getSelectedFighter(this), canvasDrawer, Navigator.pieceMode(), AndroidCallHelper.getBadge());
                ActivityHelper.clearFrame(canvasDrawer);
                ActivityHelper.drawFrame(canvasDrawer);
                AndroidCallHelper.resetState(canvasDrawer);
                BitmapFont titleFont = CallGate.getFont();
                StringBuilder message = new StringBuilder();
                String extraText;
                // The title line is an optional prefix holding the fighter's count, present only
                // when the count is above 0, followed by Boards.tailText for the fighter.
                if (StringDecoder.countOf(getSelectedFighter(this)) > 0)
                {
                    StringBuilder message2 = new StringBuilder();
                    Boards.appendText(message2, AndroidCallHelper.decodeString(getShortTable(), 238, 3, 489));
                    ActivityHelper.appendNumber(message2, StringDecoder.countOf(getSelectedFighter(this)));
                    Boards.appendText(message2, ActivityHelper.decodeString(getShortTable(), 241, 1, 1851));
                    extraText = AppUtils.toImageString(message2);
                }
                else
                {
                    extraText = CallGate.emptyWords();
                }
                Boards.appendText(message, extraText);
                Boards.appendText(message, Boards.tailText(getSelectedFighter(this)));
                String text = AppUtils.toImageString(message);
                int textX = StringDecoder.screenTop();
                AndroidCallHelper.drawString(titleFont, canvasDrawer, text, Navigator.screenHeightHalf() / 2 + textX,
                    GameBridges.dialogY() + 15, 2);
                BitmapFont font = Boards.getFont();
                StringBuilder message3 = new StringBuilder();
                // The line is a decoded label followed by AppUtils.fighterHp, drawn 2 pixels above
                // panelTopY.
                Boards.appendText(message3, AndroidCallHelper.decodeString(getShortTable(), 242, 3, 3225));
                ActivityHelper.appendNumber(message3, AppUtils.fighterHp(getSelectedFighter(this)));
                AndroidCallHelper.drawString(font, canvasDrawer, AppUtils.toImageString(message3), StringDecoder.screenTop() + 30,
                    GameBridges.panelTopY() - 2, 0);
                // The vertical bar is drawn as the back image, then a fill 7 pixels wide rising
                // barFillHeight pixels from barBottomY, then the frame image on top. All three sit
                // at x + 36.
                Navigator.drawIcon(canvasDrawer, getBarBackImage(), StringDecoder.screenTop() + 36, GameBridges.panelTopY() + 10, 0);
                int barX = StringDecoder.screenTop();
                int barBottom = getBarBottomY(this);
                int barFill = getBarFillHeight(this);
                Navigator.fillRect(canvasDrawer, barX + 36, barBottom - barFill, 7, barFill);
                Boards.clearFrame(canvasDrawer);
                int frameX = StringDecoder.screenTop();
                int frameBottom = getBarBottomY(this);
                int frameFill = getBarFillHeight(this);
                Boards.strokeRect(canvasDrawer, frameX + 36, frameBottom - frameFill, 7, frameFill);
                Navigator.drawIcon(canvasDrawer, getBarFrameImage(), StringDecoder.screenTop() + 36, GameBridges.panelTopY() + 10, 0);
                ActivityHelper.clearFrame(canvasDrawer);
                AndroidCallHelper.resetState(canvasDrawer);
                ActivityHelper.drawFrame(canvasDrawer);
                // The rank chosen by CallDispatcher.rankOf indexes the seven rank images.
                image = getRankImages()[CallDispatcher.rankOf(getSelectedFighter(this))];
                Navigator.drawIcon(canvasDrawer, image, StringDecoder.screenTop() + 39 - 5 + 14, GameBridges.panelTopY() + 12, 0);
            }
            // The text panel outline is drawn twice: first 5 pixels wider and 8 taller, then at
            // its own width, 5 taller and starting 1 pixel lower. The list panel image goes
            // between the two when a fighter is selected.
            Navigator.fillRect(canvasDrawer, CallDispatcher.textPanelX(), GameBridges.panelTopY(),
                CallDispatcher.textPanelWidth() + 5, ActivityHelper.getHeightValue() + 8);
            Boards.clearFrame(canvasDrawer);
            Boards.strokeRect(canvasDrawer, CallDispatcher.textPanelX(), GameBridges.panelTopY(),
                CallDispatcher.textPanelWidth() + 5, ActivityHelper.getHeightValue() + 8);
            if (getSelectedFighter(this) != null)
            {
                Navigator.drawIcon(canvasDrawer, getListPanelImage(), CallDispatcher.textPanelX(), GameBridges.panelTopY(), 0);
            }
            ActivityHelper.clearFrame(canvasDrawer);
            AndroidCallHelper.resetState(canvasDrawer);
            ActivityHelper.drawFrame(canvasDrawer);
            Navigator.fillRect(canvasDrawer, CallDispatcher.textPanelX(), GameBridges.panelTopY() + 1,
                CallDispatcher.textPanelWidth(), ActivityHelper.getHeightValue() + 5);
            Boards.clearFrame(canvasDrawer);
            Boards.strokeRect(canvasDrawer, CallDispatcher.textPanelX(), GameBridges.panelTopY() + 1,
                CallDispatcher.textPanelWidth(), ActivityHelper.getHeightValue() + 5);
            Fighter2 fighter = getSelectedFighter(this);
            if (fighter != null)
            {
                Sprite sprite = CallDispatcher.spriteOf(fighter);
                // The text sprite is drawn at the current scroll only if both the sprite and its
                // image exist.
                if (sprite != null && AppUtils.spriteImage(sprite) != null)
                {
                    AndroidCallHelper.drawSprite(sprite, canvasDrawer, Boards.scrollValue());
                }
            }
            ActivityHelper.clearFrame(canvasDrawer);

            // Page arrows appear in single mode, or otherwise only when the secondary list holds
            // more than 5 fighters. The left arrow needs a page before the current one, and the
            // right arrow needs a page after it.
            if (!CallGuards.isSingle() && AndroidCallHelper.size(ActivityHelper.secondaryList()) > 5 || CallGuards.isSingle())
            {
                if (getCurrentPage(this) > 1)
                {
                    image = getLeftArrowImage();
                    int[][] positions = getArrowPositions();
                    Navigator.drawIcon(canvasDrawer, image, positions[0][0], positions[0][1] + getDragOffsets(this)[0], 0);
                }
                if (getCurrentPage(this) < getPageCount(this))
                {
                    image = getRightArrowImage();
                    int[][] positions = getArrowPositions();
                    Navigator.drawIcon(canvasDrawer, image, positions[2][0], positions[2][1] + getDragOffsets(this)[1], 0);
                }
            }

            // Draws one slot per entry in slotIds, which is five.
            for (int index = 0; index < getSlotIds().length; index++)
            {
                int selectedOffset;
                int menuOffset;
                int emptyFrame;
                // For the selected slot, the cursor is drawn 10 pixels right of and 19 pixels
                // below the slot position, plus the bounce.
                if (index == getSelectedIndex(this))
                {
                    menuOffset = getCursorBounce(this);
                    image = getCursorImage();
                    int[][] positions = getSlotPositions();
                    Navigator.drawIcon(canvasDrawer, image, positions[index][0] + 10,
                        positions[index][1] + menuOffset + 29 - 10, 0);
                    // the selected slot is drawn raised
                    selectedOffset = -10;
                    emptyFrame = 1;
                }
                else
                {
                    emptyFrame = 0;
                    selectedOffset = 0;
                    menuOffset = 0;
                }

                // Looks up the fighter the same way update does, with the primary list taking over
                // in single mode.
                Fighter2 slotFighter = GameBridges.findFighter(ActivityHelper.secondaryList(), getSlotIds()[index]);
                if (CallGuards.isSingle())
                {
                    slotFighter = GameBridges.findFighter(ActivityHelper.primaryList(), getSlotIds()[index]);
                }

                if (slotFighter != null)
                {
                    AudioBuffer frames = CallGuards.bannerBuffer();
                    byte rank = CallDispatcher.rankOf(slotFighter);
                    int[][] positions = getSlotPositions();
                    // The fighter's rank picks the frame from the banner buffer. The level number
                    // is drawn 14 pixels right and 14 down, and the fighter is drawn at the slot
                    // position. All of them are moved by the bounce and the raise.
                    Boards.drawFrameAt(frames, rank, positions[index][0],
                        positions[index][1] + menuOffset + selectedOffset, 0, 0, canvasDrawer);
                    int level = GameBridges.fighterLevel(slotFighter);
                    int[][] numberPositions = getSlotPositions();
                    AppUtils.drawNumber(canvasDrawer, level, numberPositions[index][0] + 14,
                        numberPositions[index][1] + 14 + menuOffset + selectedOffset, 0, AppHelper.nameColor());
                    int[][] fighterPositions = getSlotPositions();
                    StringDecoder.drawFighter(slotFighter, canvasDrawer, fighterPositions[index][0],
                        fighterPositions[index][1] + menuOffset + selectedOffset);

                    // A fighter whose count is 0 gets the empty-count overlay.
                    if (StringDecoder.countOf(slotFighter) == 0)
                    {
                        image = getEmptyCountImage();
                        int[][] overlayPositions = getSlotPositions();
                        Navigator.drawIcon(canvasDrawer, image, overlayPositions[index][0],
                            overlayPositions[index][1] + menuOffset + selectedOffset, 0);
                    }

                    // Frame 7 marks the selected slot and frame 8 marks a level 1 fighter. Both
                    // can apply to the same slot.
                    if (index == getSelectedIndex(this))
                    {
                        AudioBuffer markFrames = CallGuards.bannerBuffer();
                        int[][] markPositions = getSlotPositions();
                        Boards.drawFrameAt(markFrames, 7, markPositions[index][0],
                            markPositions[index][1] + menuOffset + selectedOffset, 0, 0, canvasDrawer);
                    }
                    if (Boards.fighterLevel(slotFighter) == 1)
                    {
                        AudioBuffer markFrames = CallGuards.bannerBuffer();
                        int[][] markPositions = getSlotPositions();
                        Boards.drawFrameAt(markFrames, 8, markPositions[index][0],
                            markPositions[index][1] + menuOffset + selectedOffset, 0, 0, canvasDrawer);
                    }
                }
                else
                {
                    // An empty slot uses frame 1 when selected and frame 0 otherwise, drawn one
                    // pixel up and left of the slot position.
                    AudioBuffer frames = Navigator.emptyBuffer();
                    int[][] positions = getSlotPositions();
                    Boards.drawFrameAt(frames, emptyFrame, positions[index][0] - 1,
                        positions[index][1] - 1 + menuOffset + selectedOffset, 0, 0, canvasDrawer);
                }
            }
        }
        catch (Exception e)
        {
            // the frame is skipped
        }
    }

    public static int badge;
    public static String statusText;
    public static void drawBackground(String arg0, CanvasDrawer2 arg1) { }
}
