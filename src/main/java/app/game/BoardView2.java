/*
 * Draws and drives a centered, scrollable list panel of items with a title, a preview icon for the
 * hovered entry and quantity text on each row. initLayout must run first: it sizes the panel from
 * the screen, counts the items and builds the shared Node that holds the list's scroll state. Each
 * tick dispatches the three handlers, moves the selection on input flags with wraparound and
 * copies it into hoverIndex, which draw and onEvent read. Most instance fields are read through
 * static accessors that return the field only when an outside state value passes a test, else 0 or
 * null.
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

public class BoardView2 implements EventSink {

    /**
     * Read only through getCodes, which passes it with index and count arguments to the text and
     * request lookups below.
     */
    private static final short[] codes = {0x7e8, 0x7d7, 0x7ea, 0x7fb, 0x7f3, 0x7ed, 0xc9a, 0x847};

    /**
     * Replaced with a new Node on every initLayout call, so any reference kept from an earlier
     * layout stops being the one that Boards.setup configured.
     */
    public static Node sharedNode;


    public void updateScroll()
    {
        // scrollRange becomes the panel's right edge, for example 75 + 170 = 245 on a 320-wide
        // screen.
        scrollRange = menuXOf(this) + widthOf(this);
        AppUtils.requestRedraw();
    }

    public void render(CanvasDrawer2 g)
    {
        // A panel that is not active is drawn by CallGate.drawPaused, and an active one by
        // ActivityHelper.drawActive.
        if(!isActive(this)) CallGate.drawPaused(this, g);
        else ActivityHelper.drawActive(this, g);
    }

    public void draw(CanvasDrawer2 g)
    {
        CallGuards.translate(g, -CallGuards.scrollPos(this), 0);


        // The frame starts 17 px above offsetY and is 17 px taller, so the title drawn at offsetY
        // - 7 sits inside it.
        Navigator.drawPanel(g, menuXOf(this), offsetYOf(this)-17, widthOf(this), panelHeightOf(this)+17, -1, true);

        AndroidCallHelper.drawText(CallGuards.defaultFont(), g, StringDecoder.getLabel(), menuXOf(this) + widthOf(this)/2, offsetYOf(this)-7, 2);
        // The bounds check keeps getItem within 0 to length - 1; hoverIndex can hold a stale value
        // after the item list shrinks.
        if(hoverIndexOf(this) >= 0 && hoverIndexOf(this) <= AndroidCallHelper.lengthOf(Navigator.getItems())-1)
        {
            ItemRegistry item = (ItemRegistry)AndroidCallHelper.getItem(Navigator.getItems(), hoverIndexOf(this));

            if(Boards.iconFor(item) != null)
                ActivityHelper.drawIcon(StringDecoder.kindCode(), g, Boards.iconFor(item), GameBridges.screenWidth()/2, offsetYOf(this)+45, 1, false);
        }

        CallGuards.drawLabel(StringDecoder.kindCode(), g, GameBridges.screenWidth()/2, offsetYOf(this)+45, 1, Navigator.getOffset(StringDecoder.kindCode()), false);

        // Clips to the list area below the header band: it starts itemSpacing below the top and is
        // 10 px shorter than the rest of the panel.
        Navigator.setClip(g, menuXOf(this), offsetYOf(this)+itemSpacingOf(this), widthOf(this), (panelHeightOf(this)-itemSpacingOf(this))-10);

        Boards.drawBackground(g);

        Boards.drawGlow(g, menuXOf(this), offsetYOf(this)+itemSpacingOf(this), widthOf(this), (panelHeightOf(this)-itemSpacingOf(this))-10);

        Node node = CallGate.currentNode();
        if(node != null)
        {
            // Shifts the canvas up by the node's scroll offset, so rows can be drawn at their
            // unscrolled baseY.
            CallGuards.translate(g, 0, -GameBridges.scrollY(node));
        }

        for(int i=0; i<CallGuards.countItems(this); i++)
        {
            // Row top before scrolling; with offsetY 35, itemSpacing 50 and rowSize 24, row 2
            // starts at 48 + 85 = 133.
            int baseY = i*rowSizeOf(this) + offsetYOf(this)+itemSpacingOf(this);
            Node current = CallGate.currentNode();
            // adjustedY is only used for the visibility test, because the translate above already
            // moves what gets drawn.
            int adjustedY = baseY - (current != null ? GameBridges.scrollY(current) : 0);
            // only rows inside the visible list area are drawn
            if (adjustedY + rowSizeOf(this) >= offsetYOf(this) + itemSpacingOf(this) && adjustedY <= offsetYOf(this) + itemSpacingOf(this) + panelHeightOf(this))
            {
                ItemRegistry item = (ItemRegistry) AndroidCallHelper.getItem(Navigator.getItems(), i);
                BitmapFont selectedFont = GameBridges.style1Font();

                // The hovered row uses the highlight font for its name and quantity text.
                if(i == hoverIndexOf(this))
                    selectedFont = StringDecoder.highlightFont();

                String name = StringDecoder.textFor(item);
                if(name!= null)
                    AndroidCallHelper.drawText(selectedFont, g, name, menuXOf(this)+10+20, baseY, 0);

                String quantText;
                StringBuilder sb;
                // Only one quantity text is drawn: the main quantity when it is positive,
                // otherwise the extra count when that is positive, otherwise none.
                if(Boards.quantityOf(item) > 0)
                {
                    sb = new StringBuilder();
                    ActivityHelper.appendInt(sb, Boards.quantityOf(item));
                    Boards.appendText(sb, Navigator.getText(getCodes(), 6, 1, 3258));
                    Boards.appendText(sb, Boards.separator());
                    quantText = AppUtils.toText(sb);
                    // Right-aligned 10 px inside the panel's right edge (width + menuX + 10 - 20).
                    AndroidCallHelper.drawText(selectedFont, g, quantText, widthOf(this)+menuXOf(this)+10-20, baseY, 1);
                }
                else if(StringDecoder.extraCount(item) > 0)
                {
                    sb = new StringBuilder();
                    ActivityHelper.appendInt(sb, StringDecoder.extraCount(item));
                    Boards.appendText(sb, AppHelper.text(getCodes(), 7, 1, 2151));
                    Boards.appendText(sb, ActivityHelper.label());
                    quantText = AppUtils.toText(sb);
                    AndroidCallHelper.drawText(selectedFont, g, quantText, widthOf(this)+menuXOf(this)+10-20, baseY, 1);
                }

                short [] icon = Boards.iconFor(item);
                // Only the first element of the icon array is used, drawn as a tile at the row's
                // left edge, with the name 20 px further right.
                if(icon != null)
                    AppUtils.drawTile(g, icon[0], menuXOf(this)+10, baseY, 0, 0);
            }
        }

        CallGuards.translate(g, 0, -ActivityHelper.measure(g));


        AndroidCallHelper.endFrame(g);

        ActivityHelper.finishFrame(g);

        // Resets the clip to the whole screen so that the header and any later drawing are not cut
        // to the list area.
        Navigator.setClip(g, 0, 0, GameBridges.screenWidth(), AppUtils.screenHeight());

        CallGuards.drawHeader(StringDecoder.mainState(), g, handler1Of(this), mainHandlerOf(this), handler2Of(this));
    }

    public BoardView2()
    {
        // mainHandler is not assigned here; tick and draw pass it through mainHandlerOf, and tick
        // skips a null handler.
        this.requests = new Request(CallDispatcher.createRequest(getCodes(), 0, 6, 1950));
        this.handler1 = new Handler2(ActivityHelper.handlerSource1(), this, 1, null);
        this.handler2 = new Handler2(GameBridges.closeLabel(), this, 2, null);
    }

    public void tick()
    {
        // Each handler fires when its input flag (12, 13 or 5) is set or when CallDispatcher
        // reports it can dispatch.
        if(handler1Of(this) != null  && (CallGate.flags()[12] || CallDispatcher.canDispatch(handler1Of(this))))
            CallDispatcher.dispatch(handler1Of(this));
        if(handler2Of(this) != null && (CallGate.flags()[13] || CallDispatcher.canDispatch(handler2Of(this))))
            CallDispatcher.dispatch(handler2Of(this));

        if(mainHandlerOf(this) != null && (CallGate.flags()[5] || CallDispatcher.canDispatch(mainHandlerOf(this))))
            CallDispatcher.dispatch(mainHandlerOf(this));

        if(!AppUtils.isPaused(this))
        {
            // With no current node the method returns here, so flushPending and resetFlags are
            // skipped for this tick.
            if(CallGate.currentNode() == null)
                return;

            if(StringDecoder.isTouchMode())
            {
                Navigator.bindNode(CallGate.currentNode());
                // In touch mode the selection follows the node's index, and the key steps below
                // then move on from that value.
                selected = CallDispatcher.indexOf(CallGate.currentNode());
            }

            boolean[] flags = CallGate.flags();
            if(flags[2])
            {
                // The flag is cleared on the shared array so that one press moves the selection a
                // single row.
                flags[2] = false;
                selected = selectedOf(this) - 1;

                if(selected < 0)
                    selected = CallGuards.countItems(this) - 1;

                Node node = CallGate.currentNode();
                // Keeps the node in step with the selection by setting its index to selected times
                // the node's step.
                CallGate.setNodeIndex(node, selectedOf(this) * ActivityHelper.stepOf(node));
            }

            flags = CallGate.flags();
            if(flags[8])
            {
                flags[8] = false;

                selected = selectedOf(this) + 1;
                if(selected > CallGuards.countItems(this) - 1)
                    selected = 0;

                Node node = CallGate.currentNode();
                CallGate.setNodeIndex(node, selectedOf(this) * ActivityHelper.stepOf(node));
            }

            if(selectedOf(this) != -1)
                hoverIndex = selectedOf(this);
        }

        AndroidCallHelper.flushPending();

        CallGate.resetFlags();
    }

    public void animateScroll()
    {
        Node node = CallGate.currentNode();
        if(node != null)
            AndroidCallHelper.updateNode(node);

        // eases the scroll position toward its target
        int current = CallGuards.scrollPos(this);
        int target = AppHelper.scrollTarget(this);
        if(current != target)
        {
            // Moves cursorX half the remaining gap per call: with current 0, target 100 and
            // remainder 0, step = 400, cursorX = 0 + 50 and menuAnimation = 400 & 15 = 0. delta
            // keeps the gap times four.
            int step = (delta = (target - current) << 2) + StringDecoder.scrollRemainder(this);
            menuAnimation = step;
            cursorX = current + (step >> 3);
            menuAnimation = step & 0xf;
        }
        // Within 10 px the cursor snaps to the target, which ends the easing without small
        // leftover steps.
        if(Boards.abs(target - CallGuards.scrollPos(this)) < 10)
            cursorX = AppHelper.scrollTarget(this);

        int pos = CallGuards.scrollPos(this);
        int left = menuXOf(this);
        int w = widthOf(this);
        // dirty is cleared only when both the scroll position and the target are at or past 10 px
        // before the panel's right edge, for example 235 with menuX 75 and width 170.
        if(pos >= left + w - 10 && AppHelper.scrollTarget(this) >= left + w - 10)
            dirty = false;
    }

    public void drawOverlay(CanvasDrawer2 g)
    {

    }

    @Override
    public void onEvent(int type, Object data)
    {
        // Type 2 always starts an event; type 1 is handled only while not paused.
        if(type == 2)
            CallGate.beginEvent(this);

        if(type == 1 && !AppUtils.isPaused(this))
        {
            if(!isActive(this))
            {
                if(hoverIndexOf(this) >= 0)
                {
                    CallGate.beginEvent(this);

                    Message2 msg = null;
                    // Summary type 2 carries the describe text; it becomes 4 with the default text
                    // when findItem finds an entry for kindCode.
                    int summaryType = 2;
                    byte b = 0x0;
                    String extra;
                    if(CallGate.findItem(StringDecoder.kindCode()) == null)
                    {
                        msg = StringDecoder.newMessage();

                        // The item's code is cast to byte, so only its low 8 bits are sent.
                        b = (byte) CallGate.codeOf((ItemRegistry) AndroidCallHelper.getItem(Navigator.getItems(), hoverIndexOf(this)));
                        extra = AppHelper.describe(this);
                    }
                    else
                    {
                        msg = StringDecoder.newMessage();
                        summaryType = 4;

                        b = (byte) CallGate.codeOf((ItemRegistry) AndroidCallHelper.getItem(Navigator.getItems(), hoverIndexOf(this)));
                        extra = CallGate.getDefaultText();
                    }

                    AppUtils.sendMessage(msg, (byte) summaryType, b, extra);
                }
            }
            else
            {
                if(hoverIndexOf(this) >= 0)
                {
                    Unit2 item = (Unit2) AndroidCallHelper.getItem(StringDecoder.itemArray(this), selectedOf(this));
                }
            }
        }
    }

    int offsetY;
    int menuX;
    int width;
    int selected;

    int hoverIndex;

    /**
     * Row height in pixels, used for row positions, the visibility test and the Node setup.
     */
    int rowSize = 24;
    public int itemCount = 0;

    boolean active;
    int panelHeight;
    public int scrollRange;
    /**
     * Height of the header band between the panel top and the first row; the hovered icon is drawn
     * at offsetY + 45 inside it.
     */
    int itemSpacing = 50;
    public int cursorX;
    public int delta;

    /**
     * Each accessor below casts its argument to BoardView2, so passing another type throws
     * ClassCastException when the state test passes.
     */
    public static boolean isActive(Object o) {
        return TextCodec.codeCount() > 0 ? ((BoardView2) o).active : false;
    }

    public static int menuXOf(Object o) {
        return GameBridges.gate() < 0 ? ((BoardView2) o).menuX : 0;
    }

    public static short[] getCodes() {
        return GameBridges.gate() < 0 ? codes : null;
    }

    public static Handler2 handler1Of(Object o) {
        return AppHelper.stateCheck() <= 0 ? ((BoardView2) o).handler1 : null;
    }

    public static int offsetYOf(Object o) {
        return Navigator.mode() < 0 ? ((BoardView2) o).offsetY : 0;
    }

    public static Handler2 handler2Of(Object o) {
        return Navigator.mode() <= 0 ? ((BoardView2) o).handler2 : null;
    }

    public static int widthOf(Object o) {
        return CallGuards.guardLevel() >= 0 ? ((BoardView2) o).width : 0;
    }

    public static int hoverIndexOf(Object o) {
        // hoverIndexOf passes at a board state of 0 but selectedOf needs more than 0, so at 0
        // selectedOf returns 0 while hoverIndexOf returns the field.
        return Boards.boardState() >= 0 ? ((BoardView2) o).hoverIndex : 0;
    }

    public static int selectedOf(Object o) {
        return Boards.boardState() > 0 ? ((BoardView2) o).selected : 0;
    }

    public static int itemSpacingOf(Object o) {
        return AppUtils.stateCheckSpacing() >= 0 ? ((BoardView2) o).itemSpacing : 0;
    }

    public static int panelHeightOf(Object o) {
        return ActivityHelper.activityState() < 0 ? ((BoardView2) o).panelHeight : 0;
    }

    public static Handler2 mainHandlerOf(Object o)
    {
        if(StringDecoder.handlerState() >= 0)
            return ((BoardView2)o).mainHandler;
        return null;
    }

    public static int rowSizeOf(Object o) {
        return CallGuards.guardLevel() > 0 ? ((BoardView2) o).rowSize : 0;
    }

    public int menuAnimation;
    Handler2 mainHandler;
    public boolean compact;

    public Request requests;

    public String title;

    Handler2 handler1;
    Handler2 handler2;

    public boolean dirty;

    public void show(boolean compact)
    {
        CallGate.findItem(StringDecoder.kindCode());

        // Marks the panel for redraw; animateScroll clears this once the scroll reaches the
        // panel's right edge.
        dirty = true;
        this.compact = compact;
        CallGuards.refresh(this);
    }

    public void initLayout()
    {
        boolean paused = AppUtils.isPaused(this);
        // The panel is always 170 wide, so menuX = screenWidth/2 - 85 centers it horizontally.
        width = 170;
        if(!paused)
        {
            panelHeight = 170;
            menuX = GameBridges.screenWidth() / 2 - 85;

            int screenHeight = AppUtils.screenHeight();
            // Centers the 170-high panel vertically; on a 240-high screen offsetY is 35, and below
            // 240 it moves up 10 more, for example 15 at height 220.
            offsetY = screenHeight / 2 - 85;
            if(screenHeight < 240)
                offsetY -= 10;
        }
        else
        {
            panelHeight = 118;
            menuX = GameBridges.screenWidth() / 2 - 85;

            // The paused layout is 118 high, so subtracting 59 centers it.
            offsetY = AppUtils.screenHeight() / 2 - 59;
        }

        cursorX = menuXOf(this);
        scrollRange = 0;

        // The item count comes from the view's own item array when active and from Navigator's
        // items otherwise.
        itemCount = isActive(this) ? AndroidCallHelper.lengthOf(StringDecoder.itemArray(this)) : AndroidCallHelper.lengthOf(Navigator.getItems());

        if(StringDecoder.isTouchMode())
        {
            // Assumes handler1Of and handler2Of return non-null here; a null would throw when x is
            // set.
            handler1Of(this).x = menuXOf(this);
            handler1Of(this).y = offsetYOf(this) + panelHeightOf(this) + 5;

            // handler2 is right-aligned 68 px in from the panel's right edge, and both handlers
            // sit 5 px below the panel.
            handler2Of(this).x = menuXOf(this)+widthOf(this)-68;
            handler2Of(this).y = offsetYOf(this) + panelHeightOf(this) + 5;
        }

        sharedNode = new Node();

        // The node covers the list area below the header band and is configured with the item
        // count and row size.
        Boards.setup(sharedNode, CallGuards.countItems(this), rowSizeOf(this), menuXOf(this), offsetYOf(this)+itemSpacingOf(this), widthOf(this), panelHeightOf(this)-itemSpacingOf(this), true, 1);
    }

    public boolean ready;
    public int remainder;
    public Object items;
    /**
     * These methods have empty bodies, so calling them does nothing.
     */
    public void drawActive(CanvasDrawer2 arg0) { }
    public static void flushPending() { }
    public static void drawBackground(CanvasDrawer2 arg0) { }
    public boolean paused;
}
