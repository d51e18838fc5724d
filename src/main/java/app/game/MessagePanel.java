/*
 * Queues text messages as slots, shows them as a boxed panel and times each one out. addLine
 * builds a SaveSlot from the text, sets its energy, timer and length by mode, and attaches it to
 * this panel's handle. layout wraps the current slot's text into lines and sizes the box. draw
 * paints the box or frame, an icon and each line. update counts frames until the current slot's
 * duration passes, then moves on to the next slot. Every instance shares the static image, the
 * encoded table and the static fields at the end.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.Android;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class MessagePanel implements EventSink {
  /**
   * The table holds 83 entries. Callers decode it in fixed slices by offset, length and key: 0/33
   * for the image, 33/14 for the request, 47/6 for the repeat notice, 53/1 and 54/1 for the line
   * marker and separator, and 55/14 and 69/14 for the two hint texts, so the slices tile the whole
   * array.
   */
  private static final short[] encodedText = {2373, 2311, 2315, 2307, 2308, 2339, 2311, 2315, 2317, 2319,
                                             2373, 2311, 2323, 2366, 2319, 2322, 2334, 2335, 2328, 2319, 2392, 2318,
                                             2317, 2309, 2313, 2308, 2306, 2309, 2308, 2372, 2330, 2308, 2317, 769,
                                             774, 782, 775, 831, 777, 769, 796, 828, 775, 827, 768, 775, 799, 592,
                                             583, 598, 599, 592, 588, 969, 2904, 1713, 1687, 6234, 1681, 1759, 1756,
                                             1759, 2030, 6204, 1759, 1692, 1687, 1694, 1675, 3150, 3176, 4773, 3182,
                                             3104, 3161, 3104, 3345, 4803, 3104, 3171, 3176, 3169, 3188};
  /**
   * Loaded once when the class loads and shared by every panel.
   */
  public static ImageBitmap panelImage;
  public Request request;
  public SaveSlot selectedSlot;
  /**
   * The constructor sets this to 100; layout resets it to 100, or to 128 when BillingState.now()
   * returns 128.
   */
  public int alpha;
  public int delay;
  public String[] lines;
  public int boxX;
  public int boxY;
  public int boxWidth;
  public int boxHeight;
  public int cursorX;
  public int cursorY;
  /**
   * Holds the delay value last passed to addLine.
   */
  public int tag;
  public int scrollOffset;
  /**
   * Set by update from frameTicks plus one; it goes back to 0 when it reaches the slot's duration.
   */
  public int frameCounter;
  public boolean showing;
  public int style;

  static {
    // Builds the image from the first 33 table entries with key 2410.
    panelImage = ActivityHelper.loadImage(CallGuards.decodeBytes(
        pickEncoded(), 0, 33, 2410));
  }

  // Encoded string table; null while the gate reports pending calls.
  public static short[] pickEncoded() {
    return CallGate.pendingCount() <= 0 ? encodedText : null;
  }

  public MessagePanel() {
    super();
    // The request text comes from table entries 33 to 46, with key 872.
    this.request = new Request(TextCodec.decodeText(pickEncoded(), 33, 14, 872));
    this.alpha = 100;
    this.showing = false;
  }

  public void reset() {
    // Clears the wrapped lines, so layout must run again before lines holds anything.
    this.lines = null;
    Boards.clear(CallGuards.handleOf(this));
  }

  @Override
  public void onEvent(int code, Object data) {
    // 1000 is the code addLine gives the Widget it creates with this panel as sink; every other
    // code is ignored.
    if(code == 1000) {
      Android.post(
          CallGuards.messageSource(),
          CallGuards.messageTarget(),
          AndroidCallHelper.messageArg());
    }
  }

  public void addLine(String text, int delay, Fighter owner, boolean mirror) {
    // The delay is only stored here; nothing else in this method reads it.
    this.tag = delay;
    BillingState.now();
    // With more than 10 entries queued, the phase on this handle is reset to 0 before anything is
    // added.
    if(AndroidCallHelper.size(CallGuards.handleOf(this)) > 10) {
      Navigator.setPhase(CallGuards.handleOf(this), 0);
    }

    // If entries are queued and the text matches the key of the slot currently held, a notice from
    // entries 47 to 52 is shown and nothing is added.
    if(AndroidCallHelper.size(CallGuards.handleOf(this)) > 0
        && StringDecoder.isNamed(text,
            StringDecoder.keyOf((SaveSlot) BillingState.getAsset(CallGuards.handleOf(this))))) {
      Android.showMessage(Boards.decodeMessage(pickEncoded(), 47, 6, 546));
      return;
    }

    SaveSlot slot = new SaveSlot(text);
    if(StringDecoder.mode(this) == 0) {
      slot.energy = AndroidCallHelper.costOf(text);
    }

    // This runs after the mode-0 cost, so a low cost is raised to 70; modes 1 and 3 below then
    // overwrite energy again, and the last assignment wins.
    if(AppUtils.durationOf(slot) < 70) {
      slot.energy = 70;
    }

    int mode = StringDecoder.mode(this);
    if(mode == 1) {
      slot.energy = 10000000;
    }

    if(mode == 3) {
      slot.energy = 300;
      slot.timer = CallDispatcher.defaultTimer();
      // Example: a text cost of 40 gives 40 / 4 = 10, raised to the floor of 15; a cost of 100
      // gives 25.
      slot.length = AndroidCallHelper.costOf(text) / 4;
      if(slot.length < 15) {
        slot.length = 15;
      }
    }

    // With an owner, the slot also goes to the default handle; in fast mode with that handle
    // active, the current activity gets a pending Widget carrying code 1000 and this slot.
    if(owner != null) {
      slot.owner = owner;
      slot.looping = mirror;
      Boards.attachSlot(AndroidCallHelper.defaultHandle(), slot);
      if(StringDecoder.isFast()
          && CallDispatcher.isActive(AndroidCallHelper.defaultHandle())) {
        ActivityHelper.currentActivity().pendingWidget =
            new Widget(Android.getHandler(), this, 1000, slot);
      }
    }

    // Same as owner == null or the default handle being active; an owned slot whose handle is
    // inactive stays only on the default handle.
    if((owner != null && CallDispatcher.isActive(AndroidCallHelper.defaultHandle()))
        || owner == null) {
      Android.setSlot(CallGuards.handleOf(this), slot);
    }

    // A size of exactly 1 means this slot is the only one, so it is selected at once; later slots
    // are selected by update when the current one expires.
    if(AndroidCallHelper.size(CallGuards.handleOf(this)) == 1) {
      this.selectedSlot = (SaveSlot) AppUtils.slotOf(CallGuards.handleOf(this));
      AppUtils.refreshSlot(this);
    }

    if(StringDecoder.isFast() && owner != null
        && CallDispatcher.isActive(AndroidCallHelper.defaultHandle())) {
      int now = BillingState.now();
      int width = StringDecoder.widthOf(this);
      // Moves the sprite only when now exceeds width + 205. Example: now 400 and width 100 give
      // 350 > 255, so yOffset becomes 250 if now() returns the same value again, and height
      // becomes 35.
      if(now - 50 > width + 155) {
        CallDispatcher.spriteOf(ActivityHelper.currentActivity()).yOffset
            = BillingState.now() - width - 50;
        CallDispatcher.spriteOf(ActivityHelper.currentActivity()).height = 35;
      }
    }
  }

  /**
   * The style parameter hides the style field, so the image placement below follows the caller's
   * value, not the one layout set.
   */
  public void draw(CanvasDrawer2 canvas, int left, int top, int style) {
    if(AndroidCallHelper.size(CallGuards.handleOf(this)) == 0) {
      return;
    }
    // Everything after this is drawn relative to left and top; the normal end and the early return
    // both reverse it.
    CallGuards.translate(canvas, left, top);
    String[] linesText = Boards.getLines(this);
    // Mode 1 skips all text drawing; only the translate and its reversal happen.
    if(linesText != null && linesText.length != 0 && StringDecoder.mode(this) != 1) {
      if(BillingState.isFocused(this)) {
        this.cursorX = CallDispatcher.centerX(this) - CallGate.margin();
        this.cursorY = Boards.bottomOf(this) - ActivityHelper.topInset() + 35;
      }

      int frameDelta;
      // frameDelta grows the frame and moves it up by half. Example: delta 10 with no fast mode
      // gives y = panelY - 5 and height 24 + heightOf.
      if(StringDecoder.displayMode() == 1) {
        frameDelta = 0;
      } else {
        frameDelta = 10;
      }

      // Without an icon, a plain box in colour 0xFFFFFF is drawn; with an icon, a frame starting
      // 23 further left and 15 wider is drawn instead.
      if(AndroidCallHelper.iconOf(Android.getSlot(this)) == null) {
        Navigator.drawBox(canvas,
            ActivityHelper.leftOf(this),
            AndroidCallHelper.panelY(this),
            StringDecoder.widthOf(this),
            Navigator.heightOf(this),
            0xFFFFFF,
            false);
      } else {
        int frameHeight;
        if(StringDecoder.isFast()) {
          frameHeight = 0;
        } else {
          frameHeight = 14;
        }
        ActivityHelper.drawFrame(canvas,
            ActivityHelper.leftOf(this) - 23,
            AndroidCallHelper.panelY(this) - frameDelta / 2,
            StringDecoder.widthOf(this) + 15,
            frameDelta + (frameHeight + Navigator.heightOf(this)));
      }

      if(AndroidCallHelper.iconOf(Android.getSlot(this)) == null) {
        ImageBitmap image = BillingState.getIcon();
        int imageX;
        if(style == 1) {
          imageX = 0;
        } else {
          imageX = 2;
        }
        // Draws the 9 by 8 source region; style 1 puts it 18 left of centre, other styles put it
        // 17 right of centre.
        Android.drawImageRect(canvas,
            image,
            0,
            0,
            9,
            8,
            imageX,
            CallDispatcher.centerX(this)
                - 3
                + (style == 1 ? -15 : 20)
                ,
            Boards.bottomOf(this)
                - CallGuards.padding(this)
                - 20
                + AppUtils.panelOffset(this)
                + 2,
            17);
      }

      // Declared outside the loop, so after a marked line every following plain line keeps that
      // colour until another marker appears; codes with no case, such as 6, keep the base font.
      int colorIndex = -1;
      for(int i = 0; ; ++i) {
        // Lines are fetched again on each pass, and the loop ends once i reaches their count.
        String[] textLines = Boards.getLines(this);
        if(i >= textLines.length) {
          break;
        }
        BitmapFont itemFont = Navigator.baseFont();
        String itemText = textLines[i];
        // A line matching the one-entry marker is split on the separator; part 1 gives the colour
        // code, and the text becomes part 2 when there are 3 parts, or part 3 when there are 4.
        if(AndroidCallHelper.sameText(
            textLines[i],
            Android.lookup(pickEncoded(), 53, 1, 949))) {
          String[] parts = AndroidCallHelper.split(
              Boards.getLines(this)[i],
              CallDispatcher.decodeKey(pickEncoded(), 54, 1, 2852),
              0);
          itemText = parts.length == 3 ? parts[2] : itemText;
          if(parts.length == 4) {
            itemText = parts[3];
            // Parsed value is not used.
            AppUtils.parseCode(parts[2]);
          }
          colorIndex = AppUtils.parseCode(parts[1]);
        }

        switch(colorIndex) {
          case -1:
            itemFont = Navigator.baseFont();
            break;
          case 0:
            itemFont = CallGuards.fontEmpty();
            break;
          case 1:
            itemFont = CallDispatcher.fontOne();
            break;
          case 2:
            itemFont = CallGuards.fontAlt();
            break;
          case 3:
            itemFont = Navigator.warningFont();
            break;
          case 4:
            itemFont = Boards.fontCheck();
            break;
          case 5:
            itemFont = StringDecoder.fontBlank();
            break;
          case 7:
            itemFont = CallGate.accentFont();
            break;
        }

        if(AndroidCallHelper.iconOf(Android.getSlot(this)) == null) {
          AndroidCallHelper.drawText(itemFont,
              canvas,
              itemText,
              CallDispatcher.centerX(this),
              Boards.bottomOf(this)
                  - CallGuards.padding(this)
                  - 15
                  + AppUtils.panelOffset(this)
                  + i * 12
                  - Boards.getLines(this).length * 12
                  - 9,
              2);
        } else {
          BitmapFont drawFont;
          String drawText;
          int drawX;
          int drawY;
          SaveSlot slot;
          // The counter text is the slot state followed by a suffix, placed 5 inside the right
          // edge; y is panelY + 5 in display mode 1 and panelY - 3 otherwise.
          if(StringDecoder.displayMode() == 1) {
            drawFont = AppUtils.newFont();
            StringBuilder builder = new StringBuilder();
            ActivityHelper.appendInt(builder, StringDecoder.stateOf(Android.getSlot(this)));
            Boards.appendText(builder, CallGate.suffix());
            drawText = AppUtils.buildString(builder);
            drawX = ActivityHelper.leftOf(this) + StringDecoder.widthOf(this) - 5;
            drawY = AndroidCallHelper.panelY(this) + 5;
          } else {
            drawFont = CallGate.lightFont();
            StringBuilder builder = new StringBuilder();
            ActivityHelper.appendInt(builder, StringDecoder.stateOf(Android.getSlot(this)));
            Boards.appendText(builder, CallGate.suffix());
            drawText = AppUtils.buildString(builder);
            drawX = ActivityHelper.leftOf(this) + StringDecoder.widthOf(this) - 5;
            drawY = AndroidCallHelper.panelY(this) - 3;
          }

          AndroidCallHelper.drawText(drawFont, canvas, drawText, drawX, drawY, 1);
          slot = Android.getSlot(this);
          // Returning here undoes the translate first, so the canvas is not left shifted by left
          // and top.
          if(StringDecoder.stateOf(slot) == 0) {
            CallGuards.translate(canvas, -left, -top);
            return;
          }

          // The icon sits 10 right of the left edge, centred vertically on the panel.
          AndroidCallHelper.drawIcon(AndroidCallHelper.iconOf(slot),
              canvas,
              ActivityHelper.leftOf(this) + 10,
              AndroidCallHelper.panelY(this) + Navigator.heightOf(this) / 2,
              0);

          BitmapFont nameFont;
          String nameText;
          int nameX;
          int nameY;
          if(StringDecoder.displayMode() == 1) {
            slot = Android.getSlot(this);
            // Special slots use the light font and all others the default font; only the y offset,
            // +3 or -3, differs between the two modes.
            nameFont = Android.isSpecial(slot) ? CallGate.lightFont() : CallGuards.fontDefault();
            nameText = Android.labelOf(AndroidCallHelper.iconOf(slot));
            nameX = ActivityHelper.leftOf(this) + 12;
            nameY = AndroidCallHelper.panelY(this) + 3;
          } else {
            slot = Android.getSlot(this);
            nameFont = Android.isSpecial(slot) ? CallGate.lightFont() : CallGuards.fontDefault();
            nameText = Android.labelOf(AndroidCallHelper.iconOf(slot));
            nameX = ActivityHelper.leftOf(this) + 12;
            nameY = AndroidCallHelper.panelY(this) - 3;
          }

          AndroidCallHelper.drawText(nameFont, canvas, nameText, nameX, nameY, 0);
          // The hint is skipped in fast mode; compact mode picks the text at entry 69 instead of
          // the one at 55.
          if(!StringDecoder.isFast()) {
            BitmapFont hintFont;
            int hintX;
            int hintY;
            String hintText;
            if(!AndroidCallHelper.isCompact()) {
              hintFont = CallGuards.fontSmall();
              hintX = ActivityHelper.leftOf(this) + StringDecoder.widthOf(this) / 2 + 10;
              hintY = AndroidCallHelper.panelY(this) + Navigator.heightOf(this);
              hintText = Android.lookup(pickEncoded(), 55, 14, 1791);
            } else {
              hintFont = CallGuards.fontSmall();
              hintX = ActivityHelper.leftOf(this) + StringDecoder.widthOf(this) / 2 + 10;
              hintY = AndroidCallHelper.panelY(this) + Navigator.heightOf(this);
              hintText = Navigator.decodeLabel(pickEncoded(), 69, 14, 3072);
            }

            AndroidCallHelper.drawText(hintFont, canvas, hintText, hintX, hintY, 2);
          }
          if(StringDecoder.displayMode() == 1) {
            int baseX = ActivityHelper.leftOf(this);
            int baseY = AndroidCallHelper.panelY(this);
            int heightVal = Navigator.heightOf(this);
            CallGate.drawCaption(canvas, itemText,
                baseX + 14,
                baseY + heightVal / 2 + 2,
                StringDecoder.widthOf(this) - 16,
                heightVal,
                BillingState.dividerFont());
          } else {
            String[] wrapped = Navigator.wrapText(BillingState.dividerFont(), itemText, 120);
            for(int line = 0; line < wrapped.length; ++line) {
              AndroidCallHelper.drawText(BillingState.dividerFont(), canvas, wrapped[line],
                  ActivityHelper.leftOf(this) + 12,
                  AndroidCallHelper.panelY(this) + 8 + line * 8 - 3, 0);
            }
            CallGate.endFrame(canvas);
          }
        }
      }

      // Result is not used.
      AndroidCallHelper.iconOf(Android.getSlot(this));
    }
    // Restores the canvas origin for the caller.
    CallGuards.translate(canvas, -left, -top);
  }

  public void update() {
    if(AndroidCallHelper.size(CallGuards.handleOf(this)) == 0) {
      return;
    }
    SaveSlot slot = Android.getSlot(this);
    // Slots with a nonzero state are not timed, so only state-0 slots expire here.
    if(StringDecoder.stateOf(slot) != 0) {
      return;
    }
    this.frameCounter = Navigator.frameTicks(this) + 1;
    // Example: with a duration of 70, the tick that makes the counter 70 resets it, clears the
    // phase and selects the next slot if one remains.
    if(this.frameCounter >= AppUtils.durationOf(slot)) {
      this.frameCounter = 0;
      Navigator.setPhase(CallGuards.handleOf(this), 0);
      if(AndroidCallHelper.size(CallGuards.handleOf(this)) != 0) {
        this.selectedSlot = (SaveSlot) AppUtils.slotOf(CallGuards.handleOf(this));
        AppUtils.refreshSlot(this);
      }
    }
  }

  public void layout() {
    this.alpha = 100;
    if(BillingState.now() == 128) {
      this.alpha = 128;
    }
    SaveSlot slot = Android.getSlot(this);
    // A slot with an icon keeps its key as one unwrapped line; otherwise the key is wrapped to
    // panelHeight - 10 with the warning font.
    if(AndroidCallHelper.iconOf(slot) != null) {
      this.lines = new String[]{StringDecoder.keyOf(slot)};
    } else {
      this.lines = Navigator.wrapText(Navigator.warningFont(),
          StringDecoder.keyOf(slot),
          ActivityHelper.panelHeight(this) - 10);
    }
    this.style = 7;
    this.boxX = CallDispatcher.centerX(this) - ActivityHelper.panelHeight(this) / 2 - 1;
    // This reduces to bottom - padding - 23 - 12 per line. Example: 2 lines give bottom - padding
    // - 47.
    this.boxY = Boards.bottomOf(this)
        - CallGuards.padding(this)
        - 15
        + 7
        - Boards.getLines(this).length * 12
        - 15;
    Fighter iconHolder = AndroidCallHelper.iconOf(Android.getSlot(this));
    this.boxWidth = ActivityHelper.panelHeight(this) + 2 + (iconHolder != null ? 30 : 0);
    // Example: 2 lines without an icon give 3 * 12 + 1 = 37; an icon adds 5 here and 30 to the
    // width.
    this.boxHeight = (Boards.getLines(this).length + 1) * 12 + 1 + (iconHolder != null ? 5 : 0);
  }

    // The sprite this panel moves in with its text.
    public Sprite sprite = new Sprite();
    public int baseY;
    public SaveSlot slot;
    public int mode;
    public int width;
    /**
     * Static fields here are shared by every panel instance.
     */
    public static int target;

    public boolean disabled;
    public Object pending;
    public SaveSlot playable;
    public int timer;
    public static int margin;
    public int offset;
    public static MessagePanel active;
    public Widget pendingWidget;
    /**
     * The body is empty, so calling it has no effect.
     */
    public void post(String arg0, int arg1, Fighter arg2, boolean arg3) { }
    public static MessagePanel current;
    public int left;
    public int panelHeight;
    public static int topInset;
    public int x;
    public static Object defaultHandle;
    public static boolean compact;
    public static Object messageArg;
    public int panelY;
    public String[] labels;
    public int height;
    public static Object source;
    public int padding;
    public boolean focused;
}
