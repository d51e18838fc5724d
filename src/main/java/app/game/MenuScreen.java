/*
 * Shows in-game popup menus for dialogue, paged text and scrolling text, and handles their layout,
 * input and drawing. The factory methods wrap text to a width limited by the screen and the side
 * panel, size the menu from its line count, add it to the screen list and make it the global
 * current menu. Each frame, update places the frame and counts down the display time and input
 * delay, then removes the menu once it is finished. handleInput scrolls the text and fires
 * buttons, and draw renders the frame, an icon, the marked-up lines and the page dots. Static
 * fields such as activeMenu, scrollMenu, pendingText, dialogNode, scrollOffset and inputDelay
 * carry state between menus and across frames. Paged text keeps every page in labels and the
 * current page in selectedIndex, and command 8000 from the centre button moves to the next page.
 */
package app.game;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;
import game.ObjectList;
import java.util.Vector;

/**
 * 游戏内弹出菜单。
 * 负责文本换行、分页、滚动以及菜单按钮的绘制与输入处理。
 */

public class MenuScreen extends Screen implements EventSink {

    /**
     * Button drawn alone in the middle of the bar. handleInput fires it ahead of the left and
     * right buttons, and showPagedText creates it with command 8000.
     */
    public Widget centerButton;

    public Widget leftButton;

    public Widget rightButton;

    /**
     * Starts at 100, but the factories recompute it. Example: a 480-wide screen with the panel
     * hidden gives 480 - 30 = 450, which is capped at 320. Text shorter than 10 characters forces
     * 64, and a 128-wide screen forces 128.
     */
    public int menuWidth = 100;

    /**
     * Set from the line count when the menu is built and capped at 80 less than the screen height.
     * createMenu then overwrites it with heightOf plus 15.
     */
    public int menuHeight;

    public byte flagA = (byte) 0;

    public byte flagB = (byte) 0;

    /**
     * Horizontal frame position that update recomputes every frame so the frame stays centred:
     * half the screen width, minus half the menu width, minus 1.
     */
    public int frameLeft;

    /**
     * Top edge of the frame, set to the chosen bottom edge minus the menu height.
     */
    public int frameTop;

    public int selectedItem;

    /**
     * Extra vertical offset added to every line's y. update lowers it by one per frame while it is
     * above 1, and the factories subtract it from 15 when they size the menu.
     */
    public int textOffset;

    /**
     * Icon id drawn centred 15 pixels above the bottom of the frame when it is nonzero. createMenu
     * sets it; createTextMenu leaves it at 0.
     */
    private int menuStyle;

    public int displayTime;

    public static int defaultRows = 7;

    /**
     * Unit that owns the menu. Its icon is drawn 14 pixels in from the left edge, and while it is
     * set, update keeps the menu only as long as it is the current menu.
     */
    public BattleUnit source;

    /**
     * Set to 5 when the menu sits 20 pixels above the bottom to leave room for the button bar.
     * update clears it to 0 in the other layouts.
     */
    public int mode;

    /**
     * True while the menu belongs to a unit whose item id is 5. The factories reset it to false on
     * every call before checking the unit.
     */
    public static boolean scrollMode;

    /**
     * Number shown by countdown lines. 0 means the starting value has not been read yet, so the
     * next paint takes it from the markup.
     */
    public int countdown;

    public String[] items;

    public int resultCode;

    private static final short[] lookupTable = {623, 618, 618, 526, 638, 609, 638, 1071, 1120, 1147, 1122, 1122, 3131, 3104, 3129, 3129, 2688, 2699, 2690, 2711, 2782, 2755, 1548, 2686, 2683, 2683, 2591, 2671, 2672, 2671, 1338, 1397, 1390, 1399, 1399, 1749, 1742, 1751, 1751, 1882, 1882, 1181, 1972, 3209, 2714, 3163, 3034, 2067, 2067, 500, 3014, 2014, 1907, 780, 1861};

    ImageBitmap iconBitmap;

    /**
     * Index of the page this menu shows within labels. Command 8000 opens page selectedIndex + 1.
     */
    int selectedIndex;

    /**
     * Number of dots on the upper row when there are more than 4. The same number of filled dots
     * goes on that row.
     */
    int leftCount = 0;

    /**
     * Every page of a paged text. The array is handed from each page menu to the next, so all
     * pages share one array.
     */
    public String[] labels;

    /**
     * Number of dots on the lower row: the total minus leftCount.
     */
    int rightCount = 0;

    /**
     * Number of filled dots that spill onto the lower row once the upper row is full.
     */
    int altCount = 0;

    public boolean closed = false;

    /**
     * Pixel scroll position shared by every scrollable menu. adjustScroll and touch dragging keep
     * it between 0 and maxOffset.
     */
    public static int scrollOffset;

    /**
     * Pixel distance of the last drag step, as the old touch y minus the new one.
     */
    int scrollDelta = 0;

    /**
     * Touch y at the previous drag step. 0 means no drag is in progress, so the next touch sets a
     * new base.
     */
    int scrollBase = 0;

    /**
     * Frames to wait before command 8000 is accepted. The factories set it to 10 and update lowers
     * it by one per frame, so a press that opened a menu cannot also close it.
     */
    public static int inputDelay;

    /**
     * Menu that shows the current page of paged text. It is replaced for each page and cleared
     * after the last one.
     */
    public static MenuScreen activeMenu;

    /**
     * Updated on every countdown paint and set by the factories together with repeatTime.
     */
    public static long lastTime;

    /**
     * Menu opened by showScrollText. Command 1001 clears it.
     */
    public static MenuScreen scrollMenu;

    /**
     * Message waiting for the current paged text to end. After its last page, command 8000 shows
     * it and clears it.
     */
    public static String pendingText;

    public static BattleUnit pendingUnit;

    /**
     * Scroller built by showScrollText for the scroll-text menu. Command 1001 clears it.
     */
    public static ScrollController dialogNode;

    /**
     * Time of the last countdown tick. A countdown drops by one only when at least 1000 ms have
     * passed since this time.
     */
    public static long repeatTime;

    /**
     * Returns the menu's leftCount only when StringDecoder.guardLevel() is positive, and 0
     * otherwise, so draw then puts no dots on the upper row.
     */
    public static int leftCountOf(Object o) {
        return StringDecoder.guardLevel() > 0 ? ((MenuScreen) o).leftCount : 0;
    }

    /**
     * Returns the cached dot bitmap only when ActivityHelper.guardState() is negative, and null
     * otherwise.
     */
    public static ImageBitmap iconBitmapOf(Object o) {
        return ActivityHelper.guardState() < 0 ? ((MenuScreen) o).iconBitmap : null;
    }

    /**
     * Returns the page index only when AppUtils.windowState() is at least 0, and 0 otherwise.
     */
    public static int selectedIndexOf(Object o) {
        return AppUtils.windowState() >= 0 ? ((MenuScreen) o).selectedIndex : 0;
    }

    /**
     * Returns the drag base only when CallGuards.guardCount() is at least 0, and 0 otherwise. With
     * 0, handleInput takes a new base on every frame.
     */
    public static int scrollBaseOf(Object o) {
        return CallGuards.guardCount() >= 0 ? ((MenuScreen) o).scrollBase : 0;
    }


    /**
     * Scrolls by whole 12-pixel rows, and only when Navigator.gateOpen() is negative. Otherwise
     * the key press is consumed without moving the text.
     */
    public static void scrollBy(Object o, int delta) {
        if (Navigator.gateOpen() < 0)
            ((MenuScreen) o).adjustScroll(delta);
    }


    /**
     * Source array for every decode call in this class. It is returned only when
     * CallGuards.guardCount() is positive, and null otherwise.
     */
    public static short[] tableOf() {
        return CallGuards.guardCount() > 0 ? lookupTable : null;
    }

    /**
     * Returns altCount only when CallGate.stateCode() is negative, and 0 otherwise.
     */
    public static int altCountOf(Object o) {
        return CallGate.stateCode() < 0 ? ((MenuScreen) o).altCount : 0;
    }

    /**
     * Returns menuStyle under the same CallGate.stateCode() condition as altCountOf, and 0
     * otherwise.
     */
    public static int menuStyleOf(Object o) {
        return CallGate.stateCode() < 0 ? ((MenuScreen) o).menuStyle : 0;
    }

    /**
     * Returns the page array only when ActivityHelper.guardState() is 0 or less, and null
     * otherwise.
     */
    public static String[] labelsOf(Object o) {
        return ActivityHelper.guardState() <= 0 ? ((MenuScreen) o).labels : null;
    }

    /**
     * Builds a dialogue menu for a unit with a style icon and makes it the current menu. duration
     * becomes displayTime, which update counts down until it removes the menu.
     */
    public static MenuScreen createMenu(String text, int duration, BattleUnit unit, int style) {
        AppHelper.log(AndroidCallHelper.decode(tableOf(), 0, 7, 558));
        AppHelper.log(CallGate.currentViewOf(StringDecoder.hostContext()) != null
                ? CallGuards.decode(tableOf(), 7, 5, 1038)
                : GameBridges.decodeString(tableOf(), 12, 4, 3157));
        inputDelay = 10;
        MenuScreen menu = new MenuScreen();
        int width = GameBridges.screenWidth();
        SidePanel panel = ActivityHelper.sidePanel();
        // The side panel's width is only subtracted while the panel is visible, so a hidden panel
        // leaves the full width minus 30.
        int panelWidth = AppHelper.isPanelVisible(panel) ? CallGate.panelWidth(panel) : 0;
        width -= 30;
        if ((menu.menuWidth = width - panelWidth) > 320) {
            menu.menuWidth = 320;
        }
        // Text under 10 characters gets a narrow 64-pixel box. This check comes after the 320 cap
        // so that short text still ends up narrow.
        if (Boards.lengthOf(text) < 10) {
            menu.menuWidth = 64;
        }
        if (GameBridges.screenWidth() == 128) {
            menu.menuWidth = 128;
        }
        // Lines are wrapped to 10 pixels less than the menu width, which leaves a 5-pixel margin
        // on each side.
        String[] lines = menu.items = Navigator.wrapText(Navigator.textFont(), text,
                AppHelper.widthOf(menu) - 10);
        menu.displayTime = duration;
        menu.source = unit;
        menu.menuStyle = style;
        GameState.currentMenu = menu;
        int offset = CallDispatcher.textOffsetOf(menu);
        // Each wrapped line is 12 pixels tall, plus 15 - textOffset and a 10-pixel margin.
        // Example: 3 lines with an offset of 0 give 36 + 15 + 10 = 61.
        int height = menu.menuHeight = lines.length * 12 + (15 - offset) + 10;
        int screenHeight = AppUtils.screenHeight();
        if (height > screenHeight - 80) {
            menu.menuHeight = screenHeight - 80;
        }
        AppHelper.isPanelVisible(ActivityHelper.sidePanel());
        AppHelper.addScreen(AndroidCallHelper.screens(), menu);
        scrollMode = false;
        // When the unit's item id is 5, the menu switches to scroll mode and applies the default
        // action to the player once.
        if (unit != null && GameBridges.itemId(unit) == 5) {
            scrollMode = true;
            CallGate.applyAction(Boards.player(), CallGate.defaultAction(), 1);
        }
        menu.menuHeight = AppUtils.heightOf(menu) + 15;
        // Both timers are reset so that the first countdown tick comes one full second after the
        // menu opens.
        lastTime = repeatTime = CallGuards.now();
        return menu;
    }

    /**
     * Opens a scrollable text box above the bottom of the screen, with a scroller covering all of
     * its lines. Player movement is frozen unless the unit's item id is 5.
     */
    public static void showScrollText(String text, int duration, BattleUnit unit) {
        String[] lines = {text};
        if (GameBridges.itemId(unit) != 5) {
            Player player = Boards.player();
            if (Boards.isActive(player)) {
                player.canMove = false;
            }
        }
        GameState.dialogOpen = true;
        MenuScreen menu = ActivityHelper.openTextMenu(lines[0], duration, unit);
        scrollMenu = menu;
        menu.mode = 5;
        // The frame is centred on the screen. Its top sits 20 pixels above the bottom plus the
        // menu height, which leaves room for the button bar.
        int centerX = GameBridges.screenWidth() / 2;
        MenuScreen current = StringDecoder.scrollMenu();
        menu.frameLeft = centerX - AppHelper.widthOf(current) / 2 - 1;
        int screenHeight = AppUtils.screenHeight();
        MenuScreen target = StringDecoder.scrollMenu();
        int height = AppUtils.heightOf(target);
        current.frameTop = screenHeight - 20 - height;
        // The whole text is one page held in labels, so selectedIndex 0 is the only page.
        target.selectedIndex = 0;
        target.labels = lines;
        // 按文本行数初始化滚动区域
        AndroidCallHelper.initScroller(dialogNode = new ScrollController(), AppUtils.linesOf(target).length, 12,
                AndroidCallHelper.xOf(target),
                AndroidCallHelper.yOf(target) - CallGate.lineShiftOf(target) + 12,
                AppHelper.widthOf(target) + 2, height - 25, true, 1);
        // A redraw is requested so the new box appears without waiting for other input.
        Navigator.requestRedraw(Navigator.display());
    }

    /**
     * Queues a message. With no active paged menu it is shown at once for 100000 frames and the
     * queue is cleared. Otherwise it waits until command 8000 passes the last page.
     */
    public static void queueMessage(String text, BattleUnit unit) {
        pendingText = text;
        pendingUnit = unit;
        if (AppUtils.activeMenu() == null) {
            CallGate.showMessage(text, 100000, unit);
            pendingText = null;
            pendingUnit = null;
        }
    }

    /**
     * Splits the text into pages at a separator and shows the first page. The centre button sends
     * command 8000 to move forward, and its label reads as a close label when there is only one
     * page.
     */
    public static void showPagedText(String text, int duration, BattleUnit unit) {
        StringBuilder builder = new StringBuilder();
        AndroidCallHelper.append(builder, GameBridges.decodeString(tableOf(), 16, 6, 2787));
        AndroidCallHelper.append(builder, text);
        AppHelper.log(AppUtils.toText(builder));
        String[] pages = Boards.split(text, ActivityHelper.decode(tableOf(), 22, 1, 1542), 0);
        GameState.dialogOpen = true;
        MenuScreen menu = ActivityHelper.openTextMenu(pages[0], duration, unit);
        activeMenu = menu;
        menu.selectedIndex = 0;
        menu.labels = pages;
        String nextText = CallGuards.nextButtonText();
        String buttonText = pages.length == 1 ? GameBridges.closeLabel() : nextText;
        AppUtils.activeMenu().centerButton = new Widget(buttonText, AppUtils.activeMenu(), 8000, null);
        // The centre button is placed 35 pixels left of the screen centre and 35 pixels above the
        // bottom.
        CallDispatcher.centerButtonOf(AppUtils.activeMenu()).x = GameBridges.screenWidth() / 2 - 35;
        CallDispatcher.centerButtonOf(AppUtils.activeMenu()).y = AppUtils.screenHeight() - 35;
        Navigator.requestRedraw(Navigator.display());
    }

    /**
     * Moves by rows times 12 pixels and keeps the result between 0 and maxOffset. Example: an
     * offset of 24 with rows -3 gives -12, which becomes 0.
     */
    private void adjustScroll(int rows) {
        if ((scrollOffset = AppHelper.currentScrollOffset() + rows * 12) < 0) {
            scrollOffset = 0;
        }
        int offset = AppHelper.currentScrollOffset();
        int maxOffset = GameBridges.maxOffset(this);
        if (offset > maxOffset) {
            scrollOffset = maxOffset;
        }
    }

    /**
     * Builds the same way as createMenu, with three differences: it sets no style icon, it passes
     * the wrapped lines through ActivityHelper.prepareLines, and it keeps the capped line-based
     * height instead of reading heightOf.
     */
    public static MenuScreen createTextMenu(String text, int duration, BattleUnit unit) {
        AppHelper.log(StringDecoder.decode(tableOf(), 23, 7, 2623));
        AppHelper.log(CallGate.currentViewOf(StringDecoder.hostContext()) != null
                ? CallDispatcher.decode(tableOf(), 30, 5, 1307)
                : CallGuards.decode(tableOf(), 35, 4, 1723));
        inputDelay = 10;
        MenuScreen menu = new MenuScreen();
        int width = GameBridges.screenWidth();
        SidePanel panel = ActivityHelper.sidePanel();
        int panelWidth = AppHelper.isPanelVisible(panel) ? CallGate.panelWidth(panel) : 0;
        width -= 30;
        if ((menu.menuWidth = width - panelWidth) > 320) {
            menu.menuWidth = 320;
        }
        if (Boards.lengthOf(text) < 10) {
            menu.menuWidth = 64;
        }
        if (GameBridges.screenWidth() == 128) {
            menu.menuWidth = 128;
        }
        String[] lines = Navigator.wrapText(Navigator.textFont(), text,
                AppHelper.widthOf(menu) - 10);
        ActivityHelper.prepareLines(lines);
        menu.items = lines;
        menu.displayTime = duration;
        menu.source = unit;
        GameState.currentMenu = menu;
        int offset = CallDispatcher.textOffsetOf(menu);
        int height = menu.menuHeight = lines.length * 12 + (15 - offset) + 10;
        int screenHeight = AppUtils.screenHeight();
        if (height > screenHeight - 80) {
            menu.menuHeight = screenHeight - 80;
        }
        AppHelper.isPanelVisible(ActivityHelper.sidePanel());
        AppHelper.addScreen(AndroidCallHelper.screens(), menu);
        scrollMode = false;
        if (unit != null && GameBridges.itemId(unit) == 5) {
            scrollMode = true;
            CallGate.applyAction(Boards.player(), CallGate.defaultAction(), 1);
        }
        lastTime = repeatTime = CallGuards.now();
        return menu;
    }

    public static int rightCountOf(Object o) {
        return Boards.guardFlag() > 0 ? ((MenuScreen) o).rightCount : 0;
    }

    /**
     * Commands handled: 1000 runs a host command and then shuts down, 1001 closes the scroll-text
     * dialogue, and 8000 moves paged text forward.
     */
    @Override
    public void onEvent(int command, Object data) {
        if (command == 1000) {
            try {
                Navigator.handleCommand(CallGate.host(), (String) data);
            } catch (Exception e) {
                AndroidCallHelper.reportError(e);
            }
            // The host is released and shutdown runs even when handling the command threw, because
            // the catch only reports the error.
            CallGuards.releaseHost(CallGate.host());
            Boards.shutdown();
        }
        // Clears the scroll dialogue state, lets the player move again and, inside a scene, resets
        // the scene state to 0 and the main NPC state to 10.
        if (command == 1001) {
            dialogNode = null;
            GameState.currentMenu = null;
            scrollMenu = null;
            Boards.player().canMove = true;
            GameState.dialogOpen = false;
            if (AppHelper.inScene()) {
                Scene scene = CallDispatcher.sceneOf(Boards.player());
                scene.state = 0;
                AppHelper.mainNpcOf(scene).state = 10;
            }
        }
        // 翻到下一页，最后一页之后关闭菜单
        if (command == 8000 && ActivityHelper.inputDelay() <= 0) {
            // Example: on page 1 of 3 pages, nextPage becomes 2 and page index 2 opens. On page 2,
            // nextPage is 3, which is not below 3, so the dialogue ends.
            MenuScreen menu = AppUtils.activeMenu();
            int nextPage = selectedIndexOf(menu) + 1;
            String[] pages = labelsOf(menu);
            if (nextPage >= pages.length) {
                GameState.currentMenu = null;
                activeMenu = null;
                Boards.player().canMove = true;
                GameState.dialogOpen = false;
                // A queued message takes priority over the scene reset. Only when nothing is
                // queued are the scene state and the NPCs with id 10000000 set back.
                String text = Navigator.pendingText();
                if (text != null) {
                    CallGate.showMessage(text, 100000, AppHelper.pendingUnit());
                    pendingText = null;
                    pendingUnit = null;
                } else if (AppHelper.inScene()) {
                    CallDispatcher.sceneOf(Boards.player()).state = 0;
                    for (int i = 0; i
                            < Boards.sizeOf(CallGuards.npcsOf(CallDispatcher.sceneOf(Boards.player()))); i++) {
                        if (AppUtils.idOf((Npc) Boards.elementAt(CallGuards.npcsOf(CallDispatcher.sceneOf(Boards.player())),
                                i)) == 10000000) {
                            ((Npc) Boards.elementAt(CallGuards.npcsOf(CallDispatcher.sceneOf(Boards.player())),
                                    i)).state = 10;
                        }
                    }
                }
            } else {
                // Each page is a new menu. It takes the duration, unit, page array and centre
                // button of the current menu, so the button keeps sending command 8000.
                MenuScreen next = ActivityHelper.openTextMenu(pages[nextPage], Navigator.durationOf(menu),
                        CallGuards.unitOf(menu));
                next.selectedIndex = nextPage;
                MenuScreen current = AppUtils.activeMenu();
                next.labels = labelsOf(current);
                next.centerButton = CallDispatcher.centerButtonOf(current);
                activeMenu = next;
            }
        }
    }

    /**
     * Paints the marked-up lines shifted up by offsetY, using the same markup as draw but with the
     * overlay fonts and with y positions 12 pixels higher.
     */
    public void paintText(GameGraphics g, int offsetY) {
        int x = AndroidCallHelper.xOf(this);
        int y = AndroidCallHelper.yOf(this);
        int width = AppHelper.widthOf(this);
        int oldX = CallGuards.translateXOf(g);
        int oldY = ActivityHelper.translateYOf(g);
        CallGuards.translate(g, 0, -offsetY);
        // Text is painted only when the frame origin is positive on both axes or the global flag
        // is set. The translation is restored at the end of this block.
        if (x > 0 && y > 0 || AndroidCallHelper.checkFlag(Boards.flags())) {
            int line = 0;
            // fontIndex is declared outside the loop, so a font chosen on one marked line stays in
            // use for every later line until another marker changes it.
            int fontIndex = -1;
            while (true) {
                String[] lines = AppUtils.linesOf(this);
                if (line >= lines.length) {
                    break;
                }
                if (Boards.matches(lines[line], CallGate.decode(tableOf(), 39, 2, 1911))) {
                    // Separator lines are drawn as a white rule, 20 pixels narrower than the box
                    // and 6 pixels above the text baseline.
                    CallDispatcher.setColor(g, 16777215);
                    CallGuards.drawSeparator(g, x + 10,
                            AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this) + line * 12 - 6,
                            width - 20, 1);
                } else {
                    GameFont font = AndroidCallHelper.overlayFont();
                    String[] current = AppUtils.linesOf(this);
                    String s = current[line];
                    int align;
                    if (Boards.matches(current[line],
                            StringDecoder.decode(tableOf(), 41, 1, 1249))) {
                        String[] parts = Boards.split(AppUtils.linesOf(this)[line],
                                CallDispatcher.decode(tableOf(), 42, 1, 1992), 0);
                        // A marked line with 3 parts takes its text from part 2 and is centred.
                        // With 4 parts, part 2 gives the alignment and part 3 the text. Part 1 is
                        // the font index.
                        s = parts.length == 3 ? parts[2] : s;
                        if (parts.length == 4) {
                            s = parts[3];
                            align = AppUtils.toInt(parts[2]);
                        } else {
                            align = 2;
                        }
                        fontIndex = AppUtils.toInt(parts[1]);
                    } else {
                        align = 2;
                    }
                    // Indexes 0, 1 and 2 choose the style-4, highlight and emphasis fonts. Any
                    // other index keeps the overlay font.
                    if (fontIndex != -1) {
                        if (fontIndex != 0) {
                            if (fontIndex != 1) {
                                if (fontIndex == 2) {
                                    font = CallGate.emphasisFont();
                                }
                            } else {
                                font = CallDispatcher.highlightFont();
                            }
                        } else {
                            font = GameBridges.style4Font();
                        }
                    } else {
                        font = AndroidCallHelper.overlayFont();
                    }
                    int drawX;
                    int drawY;
                    if (Boards.matches(AppUtils.linesOf(this)[line],
                            StringTable.decode(tableOf(), 43, 1, 3253))) {
                        // A countdown line's middle part, split once more, gives the starting
                        // value in part 1 and the suffix in part 2. The text drawn is the current
                        // count followed by a separator and the suffix.
                        String[] parts = Boards.split(Boards.split(AppUtils.linesOf(this)[line],
                                CallGuards.decode(tableOf(), 44, 1, 2726), 0)[1],
                                CallGate.decode(tableOf(), 45, 1, 3173), 1);
                        // 倒计时：首次读取初值，之后每秒减一
                        if (Navigator.countdownOf(this) == 0) {
                            countdown = AppUtils.toInt(parts[1]);
                        } else {
                            long now = CallGuards.now();
                            lastTime = now;
                            // Example: with repeatTime at 5000 ms, a paint at 6200 ms moves
                            // repeatTime to 6200 and lowers the count by one. A paint at 5900 ms
                            // leaves the count as it is.
                            if (now - AndroidCallHelper.repeatTime() >= 1000L) {
                                repeatTime = now;
                                countdown = Navigator.countdownOf(this) - 1;
                            }
                        }
                        StringBuilder builder = new StringBuilder();
                        ActivityHelper.appendInt(builder, Navigator.countdownOf(this));
                        AndroidCallHelper.append(builder,
                                CallGuards.decode(tableOf(), 46, 1, 3066));
                        AndroidCallHelper.append(builder, parts[2]);
                        s = AppUtils.toText(builder);
                        int left = AndroidCallHelper.xOf(this);
                        int halfWidth = AppHelper.widthOf(this) / 2;
                        int top = AndroidCallHelper.yOf(this);
                        int offset = CallDispatcher.textOffsetOf(this);
                        int shift = CallGate.lineShiftOf(this);
                        drawX = halfWidth + left;
                        drawY = top + offset + line * 12 - shift;
                        Boards.drawString(font, g, s, drawX, drawY, align);
                    } else {
                        // Alignment 2 centres the text on the middle of the box, and alignment 1
                        // places it 5 pixels in from the right edge. Other values draw nothing.
                        if (align == 2) {
                            int left = AndroidCallHelper.xOf(this);
                            Boards.drawString(font, g, s,
                                    AppHelper.widthOf(this) / 2 + left,
                                    AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this)
                                    + line * 12 - CallGate.lineShiftOf(this), align);
                        }
                        if (align == 1) {
                            drawX = AndroidCallHelper.xOf(this) + AppHelper.widthOf(this) - 5;
                            drawY = AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this) + line * 12
                                    - CallGate.lineShiftOf(this);
                            Boards.drawString(font, g, s, drawX, drawY, align);
                        }
                    }
                }
                line++;
            }
            CallGate.resetClip(g);
            CallGuards.translate(g, oldX, oldY);
            return;
        }
    }

    /**
     * The translation is undone and the clip reset to the full screen first, so the buttons are
     * drawn in screen space whatever scrolling the text used.
     */
    public void paintButtons(GameGraphics g) {
        CallGuards.translate(g, -CallGuards.translateXOf(g),
                -ActivityHelper.translateYOf(g));
        Navigator.setClip(g, 0, 0, GameBridges.screenWidth(),
                AppUtils.screenHeight());
        CallGate.paintBar(StringDecoder.buttonBar(), g);
        Widget center = CallDispatcher.centerButtonOf(this);
        // The centre button is drawn alone. A left button is drawn together with whatever right
        // button exists.
        if (center != null) {
            CallGuards.drawButtons(StringDecoder.buttonBar(), g, null, center, null);
        }
        Widget left = StringDecoder.leftButtonOf(this);
        if (left != null) {
            CallGuards.drawButtons(StringDecoder.buttonBar(), g, left, null,
                    Boards.rightButtonOf(this));
        }
    }

    /**
     * Runs once per frame. It chooses the frame position, counts down the timers and removes the
     * menu from both screen lists once it is finished.
     */
    @Override
    public void update() {
        // While a scroller exists, the player cannot move and the scroller advances each frame.
        // Without one, movement is enabled again every frame.
        if (ActivityHelper.scroller() != null) {
            Boards.player().canMove = false;
            Boards.updateScroller(ActivityHelper.scroller());
        } else {
            Boards.player().canMove = true;
        }
        boolean panelVisible = AppHelper.isPanelVisible(ActivityHelper.sidePanel());
        mode = 0;
        int bottom;
        // The bottom edge is the panel's top when the panel shows, 5 pixels above the screen
        // bottom when there are no soft keys or buttons, and 20 pixels above otherwise (with mode
        // 5). Example: a 320-wide screen and a 200-wide menu give frameLeft = 160 - 100 - 1 = 59.
        if (panelVisible) {
            frameLeft = GameBridges.screenWidth() / 2 - AppHelper.widthOf(this) / 2 - 1;
            bottom = Boards.panelTop(ActivityHelper.sidePanel());
        } else if (CallDispatcher.leftKeyOf(CallGuards.softKeys()) == null
                && StringDecoder.centerKeyOf(CallGuards.softKeys()) == null
                && CallGuards.rightKeyOf(CallGuards.softKeys()) == null
                && CallDispatcher.centerButtonOf(this) == null && StringDecoder.leftButtonOf(this) == null) {
            frameLeft = GameBridges.screenWidth() / 2 - AppHelper.widthOf(this) / 2 - 1;
            bottom = AppUtils.screenHeight() - 5;
        } else {
            mode = 5;
            frameLeft = GameBridges.screenWidth() / 2 - AppHelper.widthOf(this) / 2 - 1;
            bottom = AppUtils.screenHeight() - 20;
        }
        frameTop = bottom - AppUtils.heightOf(this);
        int time = Navigator.durationOf(this);
        // Timers count down only while positive, so a value of 0 stays 0.
        if (time > 0) {
            time--;
            displayTime = time;
        }
        int delay = ActivityHelper.inputDelay();
        if (delay > 0) {
            delay--;
            inputDelay = delay;
        }
        int offset = CallDispatcher.textOffsetOf(this);
        if (offset > 1) {
            offset--;
            textOffset = offset;
        }
        BattleUnit unit = CallGuards.unitOf(this);
        MenuScreen current;
        // The menu stays while its duration is nonzero and it either has no unit or is itself the
        // current menu. A duration of 0, or a unit-bound menu that is no longer current, removes
        // it.
        if ((unit == null || (current = AndroidCallHelper.currentMenu()) == null || current == this)
                && ((unit == null || AndroidCallHelper.currentMenu() != null)
                && Navigator.durationOf(this) != 0)) {
            return;
        }
        Navigator.removeScreen(AndroidCallHelper.overlays(), this);
        Navigator.removeScreen(AndroidCallHelper.screens(), this);
    }

    /**
     * Handles input in order: scroll keys and touch drag, then scroller keys, then the confirm,
     * left and right buttons.
     */
    public void handleInput() {
        if (AppUtils.canScroll(this)) {
            boolean[] keys = CallGate.keys();
            // Key 8 scrolls down one row and key 2 scrolls up one row. Each flag is cleared so
            // that one press moves only one row.
            if (keys[8]) {
                keys[8] = false;
                scrollBy(this, 1);
            }
            boolean[] keysAgain = CallGate.keys();
            if (keysAgain[2]) {
                keysAgain[2] = false;
                scrollBy(this, -1);
            }
            if (AppHelper.isTouchInside(AndroidCallHelper.xOf(this), 0,
                    AppHelper.widthOf(this) + 2, AppUtils.heightOf(this))) {
                // 拖动滚动：按触点位移调整偏移量
                if (CallDispatcher.isTouching()) {
                    // The first frame of a touch only records its y position. Later frames move
                    // the offset by how far the finger travelled: a finger moving up 30 pixels
                    // raises the offset by 30. The result is then kept between 0 and maxOffset.
                    if (scrollBaseOf(this) == 0) {
                        scrollBase = CallGate.touchY();
                    }
                    int base = scrollBaseOf(this);
                    int touchY = CallGate.touchY();
                    int delta = base - touchY;
                    scrollDelta = delta;
                    if (delta != 0) {
                        scrollOffset = delta + AppHelper.currentScrollOffset();
                        scrollBase = touchY;
                    }
                    if (AppHelper.currentScrollOffset() < 0) {
                        scrollOffset = 0;
                    }
                    int offset = AppHelper.currentScrollOffset();
                    int maxOffset = GameBridges.maxOffset(this);
                    if (offset > maxOffset) {
                        scrollOffset = maxOffset;
                    }
                } else {
                    // Lifting the finger clears the base, so the next touch starts a new drag
                    // instead of jumping.
                    scrollBase = 0;
                    scrollBase = 0;
                }
            }
        }
        if (ActivityHelper.scroller() != null) {
            if (StringDecoder.hasTouch()) {
                Navigator.dragScroller(ActivityHelper.scroller());
            }
            boolean[] keys = GameBridges.keyFlags();
            if (keys[2]) {
                ScrollController scroller = ActivityHelper.scroller();
                // Key 2 moves the scroller up by 12 pixels, not below 0. Key 8 moves it down by
                // 12, not past the scroller's maximum.
                if ((scroller.position = Navigator.positionOf(scroller) - 12) < 0) {
                    scroller.position = 0;
                }
            }
            if (keys[8]) {
                CallGate.keys()[8] = false;
                ScrollController scroller = ActivityHelper.scroller();
                int position = scroller.position = Navigator.positionOf(scroller) + 12;
                int maxPosition = CallGate.maxPositionOf(scroller);
                if (position > maxPosition) {
                    scroller.position = maxPosition;
                }
            }
        }
        // The confirm key, or a tap on the centre button where it is drawn, activates the centre
        // button first, then the left button, then the right one, so only one fires per press.
        if (CallGate.keys()[5]
                || CallDispatcher.isPressed(CallGuards.rightKeyOf(Boards.commandBar()))
                || CallDispatcher.isPressed(CallDispatcher.centerButtonOf(this))) {
            // Key 5 is cleared and the pointer reset so that the left-button check below does not
            // fire on the same key press.
            CallGate.keys()[5] = false;
            TouchState.pointer = -1;
            Widget button = CallDispatcher.centerButtonOf(this);
            if (button == null) {
                button = StringDecoder.leftButtonOf(this);
                if (button == null) {
                    button = Boards.rightButtonOf(this);
                    if (button != null) {
                        CallDispatcher.activate(button);
                    }
                } else {
                    CallDispatcher.activate(button);
                }
            } else {
                CallDispatcher.activate(button);
            }
        }
        ScrollController scroller = ActivityHelper.scroller();
        // The left and right buttons respond only while no scroller is moving, so a drag that ends
        // over a button does not trigger it.
        if (scroller == null || !GameBridges.isScrolling(scroller)) {
            Widget left = StringDecoder.leftButtonOf(this);
            if (left != null) {
                boolean[] keys = CallGate.keys();
                // The left button answers to key 12 or key 5, and the right button to key 13.
                // Touch flags are reset after each so the touch is not reused.
                if (keys[12] || keys[5] || CallDispatcher.isPressed(left)) {
                    boolean[] current = CallGate.keys();
                    current[12] = false;
                    current[5] = false;
                    GameScreen.touchActive = false;
                    GameScreen.touchMoved = false;
                    CallDispatcher.activate(StringDecoder.leftButtonOf(this));
                    TouchState.pointer = -1;
                }
            }
            Widget right = Boards.rightButtonOf(this);
            if (right != null
                    && (CallGate.keys()[13] || CallDispatcher.isPressed(right))) {
                CallGate.keys()[13] = false;
                GameScreen.touchActive = false;
                GameScreen.touchMoved = false;
                CallDispatcher.activate(Boards.rightButtonOf(this));
                TouchState.pointer = -1;
            }
        }
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        if (!StringDecoder.isOpen(CallGuards.softKeys())
                || !ActivityHelper.isModal(CallGuards.softKeys())) {
            CallGate.resetClip(g);
            int x = AndroidCallHelper.xOf(this);
            int y = AndroidCallHelper.yOf(this);
            int width = AppHelper.widthOf(this) + 2;
            int height = AppUtils.heightOf(this);
            if (x > 0 && y > 0 || AndroidCallHelper.checkFlag(Boards.flags())) {
                // The frame is drawn 2 pixels wider than the menu width and outlined in white.
                Navigator.drawFrame(g, x, y, width, height, 16777215, false);
                BattleUnit unit = CallGuards.unitOf(this);
                if (unit != null) {
                    AppUtils.drawIcon(g, AppHelper.iconIdOf(unit),
                            AndroidCallHelper.xOf(this) + 14, AndroidCallHelper.yOf(this), 0,
                            Navigator.iconAnchor());
                }
                int style = menuStyleOf(this);
                if (style != 0) {
                    int left = AndroidCallHelper.xOf(this);
                    AppUtils.drawIcon(g, style, width / 2 + left,
                            AndroidCallHelper.yOf(this) + AppUtils.heightOf(this) - 15, 0,
                            AppHelper.styleAnchor());
                }
                // With a scroller, drawing is clipped to the box less its 16-pixel bottom strip,
                // and the lines are shifted by the scroller's y position.
                if (ActivityHelper.scroller() != null) {
                    int clipHeight = height - 16;
                    Navigator.setClip(g, x, y, width, clipHeight);
                    AndroidCallHelper.saveState(g);
                    AndroidCallHelper.clipRect(g, x, y, width, clipHeight);
                    CallGuards.translate(g, 0,
                            -GameBridges.scrollY(ActivityHelper.scroller()));
                }
                int oldY;
                int oldX;
                // Scrollable menus are clipped 1 pixel inside the top edge and translated by the
                // shared scrollOffset. The old translation is kept so it can be put back after the
                // lines.
                if (AppUtils.canScroll(this)) {
                    oldX = CallGuards.translateXOf(g);
                    oldY = ActivityHelper.translateYOf(g);
                    int clipY = y + 1;
                    int clipHeight = height - 17;
                    Navigator.setClip(g, x, clipY, width, clipHeight);
                    AndroidCallHelper.saveState(g);
                    AndroidCallHelper.clipRect(g, x, clipY, width, clipHeight);
                    CallGuards.translate(g, 0, -AppHelper.currentScrollOffset());
                } else {
                    oldY = 0;
                    oldX = 0;
                }
                int fontIndex = -1;
                int line = 0;
                while (true) {
                    String[] lines = AppUtils.linesOf(this);
                    if (line >= lines.length) {
                        break;
                    }
                    if (Boards.matches(lines[line],
                            Boards.decode(tableOf(), 47, 2, 2110))) {
                        // In this view separator lines are black and drawn 6 pixels below the text
                        // row.
                        CallDispatcher.setColor(g, 0);
                        CallGuards.drawSeparator(g, x + 10,
                                AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this) + line * 12
                                + 6, width - 20, 1);
                    } else {
                        GameFont font = Navigator.menuFont();
                        String[] current = AppUtils.linesOf(this);
                        String s = current[line];
                        int align;
                        if (Boards.matches(current[line],
                                Boards.decode(tableOf(), 49, 1, 392))) {
                            String[] parts = Boards.split(AppUtils.linesOf(this)[line],
                                    AppHelper.decode(tableOf(), 50, 1, 3002), 0);
                            s = parts.length == 3 ? parts[2] : s;
                            if (parts.length == 4) {
                                s = parts[3];
                                align = AppUtils.toInt(parts[2]);
                            } else {
                                align = 2;
                            }
                            fontIndex = AppUtils.toInt(parts[1]);
                        } else {
                            align = 2;
                        }
                        // Index -1 keeps the menu font. Indexes 0 to 5 and 7 choose a specific
                        // font, and any other index also leaves the menu font in place.
                        switch (fontIndex) {
                            case -1:
                                font = Navigator.menuFont();
                                break;
                            case 0:
                                font = CallGuards.accentFont();
                                break;
                            case 1:
                                font = CallDispatcher.highlightFont();
                                break;
                            case 2:
                                font = CallGuards.warningFont();
                                break;
                            case 3:
                                font = Navigator.textFont();
                                break;
                            case 4:
                                font = AndroidCallHelper.infoFont();
                                break;
                            case 5:
                                font = StringDecoder.noticeFont();
                                break;
                            case 7:
                                font = CallGate.emphasisFont();
                                break;
                            default:
                                break;
                        }
                        int drawX;
                        int drawY;
                        if (Boards.matches(AppUtils.linesOf(this)[line],
                                CallGate.decode(tableOf(), 51, 1, 2018))) {
                            String[] parts = Boards.split(Boards.split(AppUtils.linesOf(this)[line],
                                    GameBridges.decodeString(tableOf(), 52, 1, 1871), 0)[1],
                                    Boards.decode(tableOf(), 53, 1, 818), 1);
                            // 倒计时：首次读取初值，之后每秒减一
                            if (Navigator.countdownOf(this) == 0) {
                                countdown = AppUtils.toInt(parts[1]);
                            } else {
                                long now = CallGuards.now();
                                lastTime = now;
                                if (now - AndroidCallHelper.repeatTime() >= 1000L) {
                                    repeatTime = now;
                                    countdown = Navigator.countdownOf(this) - 1;
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            ActivityHelper.appendInt(builder, Navigator.countdownOf(this));
                            AndroidCallHelper.append(builder,
                                    StringDecoder.decode(tableOf(), 54, 1, 1893));
                            AndroidCallHelper.append(builder, parts[2]);
                            s = AppUtils.toText(builder);
                            int left = AndroidCallHelper.xOf(this);
                            drawX = AppHelper.widthOf(this) / 2 + left;
                            drawY = AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this) + line * 12
                                    - CallGate.lineShiftOf(this) + 12;
                            Boards.drawString(font, g, s, drawX, drawY, align);
                        } else {
                            if (align == 2) {
                                int left = AndroidCallHelper.xOf(this);
                                Boards.drawString(font, g, s,
                                        AppHelper.widthOf(this) / 2 + left,
                                        AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this)
                                        + line * 12 - CallGate.lineShiftOf(this) + 12, align);
                            }
                            if (align == 1) {
                                drawX = AndroidCallHelper.xOf(this) + AppHelper.widthOf(this) - 5;
                                drawY = AndroidCallHelper.yOf(this) + CallDispatcher.textOffsetOf(this)
                                        + line * 12 - CallGate.lineShiftOf(this) + 12;
                                Boards.drawString(font, g, s, drawX, drawY, align);
                            }
                        }
                    }
                    line++;
                }
                if (AppUtils.canScroll(this)) {
                    CallGuards.translate(g, oldX, oldY);
                    ActivityHelper.restoreState(g);
                }
                // 底部指示点：超过 4 个时分两行绘制
                byte total = CallGuards.flagAOf(this);
                // More than 4 dots are split over two rows, with the larger half on top. Example:
                // 7 dots give leftCount 4 at height - 17 and rightCount 3 at height - 8. Each row
                // is centred: with x 50, width 200 and 4 dots, the first dot sits at 150 - 40 =
                // 110, and each next dot 20 pixels further right.
                if (total > 4) {
                    rightCount = total - (leftCount = (total + 1) / 2);
                    int i = 0;
                    while (true) {
                        int count = leftCountOf(this);
                        if (i >= count) {
                            break;
                        }
                        ImageBitmap dot = AppHelper.pageDot();
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - count * 20 / 2 + i * 20 + AppUtils.xOffsetOf(dot),
                                y + height - 17, 3);
                        i++;
                    }
                    int j = 0;
                    while (true) {
                        int count = rightCountOf(this);
                        if (j >= count) {
                            break;
                        }
                        ImageBitmap dot = AppHelper.pageDot();
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - count * 20 / 2 + j * 20 + AppUtils.xOffsetOf(dot),
                                y + height - 8, 3);
                        j++;
                    }
                } else {
                    // Four dots or fewer go on a single centred row, 13 pixels above the bottom.
                    int i = 0;
                    while (true) {
                        byte count = CallGuards.flagAOf(this);
                        if (i >= count) {
                            break;
                        }
                        ImageBitmap dot = AppHelper.pageDot();
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - count * 20 / 2 + i * 20 + AppUtils.xOffsetOf(dot),
                                y + height - 13, 3);
                        i++;
                    }
                }
                byte filled = AppHelper.flagBOf(this);
                // Filled dots fill the upper row first and put the rest on the lower row. This
                // uses the row split set just above, so the plain-dot pass must run first. Once
                // leftCount plus j reaches dotLimit, the bitmap changes to the game icon and stays
                // that way for the remaining dots.
                if (filled > 4) {
                    altCount = filled - leftCountOf(this);
                    iconBitmap = CallGuards.filledDot();
                    int i = 0;
                    while (true) {
                        int count = leftCountOf(this);
                        if (i >= count) {
                            break;
                        }
                        ImageBitmap dot = iconBitmapOf(this);
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - count * 20 / 2 + i * 20 + AppUtils.xOffsetOf(dot),
                                y + height - 17, 3);
                        i++;
                    }
                    for (int j = 0; j < altCountOf(this); j++) {
                        if (leftCountOf(this) + j >= Boards.dotLimit()) {
                            iconBitmap = GameBridges.gameIcon();
                        }
                        ImageBitmap dot = iconBitmapOf(this);
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - rightCountOf(this) * 20 / 2 + j * 20
                                + AppUtils.xOffsetOf(dot), y + height - 8, 3);
                    }
                } else {
                    // With 4 filled dots or fewer, they are placed over the plain dots by centring
                    // them on the flagAOf count rather than on their own number.
                    for (int i = 0; i < AppHelper.flagBOf(this); i++) {
                        ImageBitmap dot = CallGuards.filledDot();
                        Navigator.drawBitmap(g, dot,
                                width / 2 + x - CallGuards.flagAOf(this) * 20 / 2 + i * 20
                                + AppUtils.xOffsetOf(dot), y + height - 13, 3);
                    }
                }
                // This restores the state saved when the scroller clip was set, after the
                // scrollable text state has already been restored.
                if (ActivityHelper.scroller() != null) {
                    ActivityHelper.restoreState(g);
                }
                CallGuards.drawMenuButtons(this, g);
                return;
            }
        }
    }

    public int maxOffset;
    /**
     * Array of eight menu slots. The code here never fills it, so every slot stays null.
     */
    public static MenuScreen[] slotMenus = new MenuScreen[8];

    /**
     * Builds a menu with the title text and style and makes it the current menu; the target is
     * the display time.
     */
    public static MenuScreen create(String title, int style, MenuAction action, int target) {
        // The action is not used. target becomes the display time, and the menu has no unit.
        return createMenu(title, target, null, style);
    }

    /**
     * Marks menus as shown and reopens the last opened menu, if there is one.
     */
    public static void show() {
        shown = true;
        if (instance != null) {
            instance.open();
        }
    }

    public static void show(String title, MenuAction action) {
        // Builds a menu with a display time of 0 and no style. The action is not used.
        createMenu(title, 0, null, 0);
        shown = true;
    }

    public static void showText(String text, int duration, TextStyle style) {
        // The style is not used. The text is split into pages the same way as in showPagedText,
        // with no owning unit.
        showPagedText(text, duration, null);
    }

    /**
     * Closes whatever menu is current.
     */
    public static void shutdown() {
        if (GameState.currentMenu != null) {
            GameState.currentMenu.close();
        }
        shown = false;
    }

    /**
     * Only stores the lines in the static titles field. Nothing here reads them back.
     */
    public static void prepareLines(String[] lines) {
        titles = lines;
    }

    /**
     * Remembers the player in a static field and always returns null.
     */
    public static Request requestFor(Player player) {
        MenuScreen.player = player;
        return null;
    }

    /**
     * Sets the selection on the last opened menu. The painter is not used.
     */
    public static void drawItem(Painter painter, int index) {
        if (instance != null) {
            instance.selection = index;
        }
    }

    /**
     * Makes this the instance that show() reopens and the global current menu, and marks it open
     * and visible.
     */
    public void open() {
        closed = false;
        visible = true;
        instance = this;
        GameState.currentMenu = this;
    }

    /**
     * Clears the global current menu only when it is this menu, so closing an older menu does not
     * drop the newer one.
     */
    public void close() {
        closed = true;
        visible = false;
        if (GameState.currentMenu == this) {
            GameState.currentMenu = null;
        }
    }

    public void back() {
        close();
    }

    public void handle() {
        handleInput();
    }

    /**
     * Clears the last drag step and goes back to the first page.
     */
    public void refresh() {
        scrollDelta = 0;
        page = 0;
    }

    /**
     * Shows the list entries as this menu's items in the given style.
     */
    public void showList(SyncVector list, int style) {
        // Each entry is turned into text with String.valueOf, so a null entry shows as "null". The
        // menu then opens with the given style.
        items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(list.elementAt(i));
        }
        menuStyle = style;
        open();
    }

    public void showOverlay(Object text, Object owner) {
        // Only stores the text as the pending message. The owner is not used.
        pendingText = String.valueOf(text);
    }

    public void showNpc(game.Npc npc, String text) {
        // The npc argument is not used. The message is queued with this menu's own source unit.
        queueMessage(text, source);
    }

    public void add(game.MenuItem item) {
        entries.addElement(item);
    }

    /**
     * Both paint methods only mark the menu as visible and draw nothing themselves.
     */
    public void paint(game.Painter painter) {
        visible = true;
    }

    public void paintItems(game.Painter painter) {
        visible = true;
    }

    public byte flagA() {
        return flagA;
    }

    /**
     * Draws through a Graphics wrapper: the selection given becomes this menu's selected item.
     */
    public void draw(Graphics graphics, int selection) {
        // Only records the selection. The graphics wrapper is not used.
        this.selection = selection;
    }

    public Object buffer;
    public int contentHeight;
    public int[] counts;
    public ObjectList entries;
    public Handler2 handler;
    public int height;
    public int[] itemIds;
    public boolean locked;
    public int page;
    public int scrollLimit;
    public int scrollStep;
    public int selection;
    public String[][] table;
    public String title;
    public boolean visible;
    public int width;
    public static MenuScreen cachedMenu;
    public static MenuScreen instance;
    public static int menuCode;
    public static boolean shown;
    public static String[] titles;
    public static ImageBitmap pageDot;
    public static ScrollController sharedScroller;
    /**
     * The only static field here given a starting value: a new side panel that exists before any
     * menu is built.
     */
    public static SidePanel sidePanel = new SidePanel();
    public static GameFont infoFont;
    public static GameFont overlayFont;
    public static Object commandBar;
    public static int dotLimit;
    public static Object flags;
    public static ImageBitmap filledDot;
    public String[] lines;
    public int x;
    public int y;
    public static Player player;
}
