/*
 * Builds a centred panel of wrapped text lines with two selectable input cells below it and two
 * widgets, then handles selection, drawing and the two widget events. The constructor works out
 * the geometry once. update moves the selection between the two cells by key or touch. draw paints
 * the panel, labels and cells in that order. Event 2 saves both cell texts only when both pass the
 * check, otherwise it sets a message. The static getters hand back instance fields only when a
 * state check passes, and 0 or null otherwise.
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

public class MainMenuScreen2 extends MainScreen2 implements EventSink {
   /**
    * Index of the active cell, 0 for the first and 1 for the second; update keeps it in that
    * range.
    */
   int selectedIndex;
   /**
    * Panel width: screen width less 20, capped at 320, so a 480-wide screen gives 320 and a
    * 300-wide screen gives 280.
    */
   private int width;
   String[] labels;
   private int offsetX;
   private int topY;
   private int listHeight;
   /**
    * Label data that onLoad slices into three adjacent ranges, starting at 0, 26 and 57.
    */
   private static final short[] labelCodes;
   public static MainMenuScreen2 instance;
   public SoftKeyboard firstCell;
   public SoftKeyboard secondCell;

   public MainMenuScreen2() {
      // Everything below reads width through getWidth, so it must be set first; if the board-state
      // check fails, getWidth yields 0 instead.
      this.width = GameBridges.screenWidth() - 20;
      if (this.width > 320) {
         this.width = 320;
      }

      this.labels = Navigator.splitLines(CallDispatcher.getFont(), CallDispatcher.getPaint(), getWidth(this) - 20);
      this.offsetX = (GameBridges.screenWidth() - getWidth(this)) / 2;
      // topY plus listHeight always equals screen height minus 40: with three label lines, topY is
      // height - 190 and listHeight is 150.
      this.topY = AppUtils.getScreenHeight() - 150 - (this.labels.length - 1) * 20;
      this.listHeight = 110 + (this.labels.length - 1) * 20;
      this.firstCell = new SoftKeyboard();
      this.firstCell.imageId = Boards.getImageId();
      this.firstCell.x = getOffsetX(this) + 10;
      // Labels sit at topY + 15 + 20*i, so this puts the first cell 20 pixels below the last label
      // line.
      this.firstCell.y = getTopY(this) + 35 + 20 * (getLabels(this).length - 1);
      this.firstCell.width = getWidth(this) - 20;
      this.firstCell.height = AndroidCallHelper.getRowSpacing() + 2;
      // In compact mode neither cell starts selected and no surface is cached; otherwise the first
      // cell starts selected and its surface is built.
      if (StringDecoder.isCompact()) {
         this.firstCell.selected = false;
      } else {
         this.firstCell.selected = true;
      }

      CallGate.addItem(this.firstCell, 0);
      if (!StringDecoder.isCompact()) {
         this.cachedSurface = AppHelper.createSurface(StringDecoder.getFirstCell(this));
      }

      this.secondCell = new SoftKeyboard();
      this.secondCell.imageId = AppHelper.getSecondImageId();
      this.secondCell.x = getOffsetX(this) + 10;
      // The second cell goes 35 pixels below the y reported for the first cell, so the first cell
      // must be placed before this line.
      this.secondCell.y = CallGuards.getY(StringDecoder.getFirstCell(this)) + 35;
      this.secondCell.width = getWidth(this) - 20;
      this.secondCell.height = AndroidCallHelper.getRowSpacing() + 2;
      this.secondCell.selected = false;
      CallGate.addItem(this.secondCell, 0);
      // Ids 1 and 2 are the event ids that onEvent handles for the left and right widgets.
      this.leftWidget = new Widget(GameBridges.closeLabel(), this, 1, (Object)null);
      this.rightWidget = new Widget(Boards.getWidgetId(), this, 2, (Object)null);
      if (StringDecoder.isCompact()) {
         int xCenter = GameBridges.screenWidth();
         this.rightWidget.x = xCenter / 2 + 18;
         Widget rightW = StringDecoder.getSecondWidget(this);
         rightW.x = xCenter / 2 - 85;
         // Both widgets go 5 pixels below the panel's bottom edge, side by side around the screen
         // centre at offsets +18 and -85.
         this.rightWidget.y = rightW.y = this.getTopY(this) + this.getListHeight(this) + 5;
      }
   }

   public static MainMenuScreen2 getInstance() {
      // A new screen is stored in instance when the bridge reports none, but the value returned is
      // always whatever the bridge reports.
      if (GameBridges.mainMenuInstance() == null) {
         instance = new MainMenuScreen2();
      }

      return GameBridges.mainMenuInstance();
   }

   @Override
   public void onEvent(int eventId, Object eventData) {
      // The two checks are not exclusive, but each event carries only one id.
      if (eventId == 1) {
         AppHelper.playSound(StringDecoder.getSoundId());
         Navigator.goBack(this);
      }

      if (eventId == 2) {
         String str;
         // Saving needs both cells to hold non-null text that differs from CallGate.getKeyName().
         // If the first cell fails, the fallback text is shown; if only the second fails, the
         // default text is shown.
         if (GameBridges.getText(StringDecoder.getFirstCell(this)) != null && !StringDecoder.equalsKey(GameBridges.getText(StringDecoder.getFirstCell(this)), CallGate.getKeyName())) {
            if (GameBridges.getText(CallDispatcher.getSecondCell(this)) != null && !StringDecoder.equalsKey(GameBridges.getText(CallDispatcher.getSecondCell(this)), CallGate.getKeyName())) {
               Boards.saveValue(StringDecoder.getKeyPrefix(), GameBridges.getText(StringDecoder.getFirstCell(this)), GameBridges.getText(CallDispatcher.getSecondCell(this)));
               AppHelper.playSound(StringDecoder.getSoundId());
               Navigator.goBack(this);
               return;
            }

            str = AppUtils.getDefaultText();
         } else {
            str = CallDispatcher.getFallbackText();
         }

         StringDecoder.setCurrentText(str);
      }

   }

   @Override
   public void onEnter() {
      // Read before super.onEnter runs, so any change it makes to currentScreen does not affect
      // the value stored here.
      previousScreen = GameScreen.currentScreen;
      super.onEnter();
      Boards.setMode(CallGuards.getLayerId());
      AndroidCallHelper.refreshItem(StringDecoder.getFirstCell(this));
      AndroidCallHelper.refreshItem(CallDispatcher.getSecondCell(this));
   }

   @Override
   public void onLoad() {
      // Only the index is reset here; the cells' selected flags keep their current values.
      this.selectedIndex = 0;

      try {
         // States 0, 2 and 1 each assign a different slice of labelCodes. Any other state assigns
         // nothing, and exceptions are logged and swallowed.
         if (CallGate.getState() == 0) {
            Navigator.assign(CallGate.getTarget(), StringDecoder.sliceCodes(getLabelCodes(), 0, 26, 2783));
         }

         if (CallGate.getState() == 2) {
            Navigator.assign(CallGate.getTarget(), CallDispatcher.sliceLabel(getLabelCodes(), 26, 31, 3135));
         }

         if (CallGate.getState() == 1) {
            Navigator.assign(CallGate.getTarget(), TextUnits.extract(getLabelCodes(), 57, 42, 3002));
         }
      } catch (Exception e) {
         Boards.logError(e);
      }

   }

   public void clearInstance() {
      instance = null;
   }

   @Override
   public void update() {
      boolean[] keys = CallGate.getKeyStates();
      // Key 2 wins when both keys are down. Key 8 clamps at 1 rather than wrapping, so pressing
      // down on the second cell leaves it selected.
      if (keys[2]) {
         // moving up past the first entry selects the second one
         this.selectedIndex = getSelectedIndex(this) - 1;
         if (this.selectedIndex < 0) {
            this.selectedIndex = 1;
         }
      } else if (keys[8]) {
         this.selectedIndex = getSelectedIndex(this) + 1;
         if (this.selectedIndex > 1) {
            this.selectedIndex = 1;
         }
      }

      if (keys[2] || keys[8]) {
         // Keys are consumed before the selected flags are synced, so the same press is not
         // handled twice.
         CallGate.consumeKeys();
         SoftKeyboard activeCell;
         switch(getSelectedIndex(this)) {
         case 0:
            activeCell = StringDecoder.getFirstCell(this);
            activeCell.selected = true;
            CallDispatcher.getSecondCell(this).selected = false;
            if (!StringDecoder.isCompact()) {
               this.cachedSurface = AppHelper.createSurface(activeCell);
            }
            break;
         case 1:
            StringDecoder.getFirstCell(this).selected = false;
            activeCell = CallDispatcher.getSecondCell(this);
            activeCell.selected = true;
            if (!StringDecoder.isCompact()) {
               this.cachedSurface = AppHelper.createSurface(activeCell);
            }
            break;
         // Reached only when getSelectedIndex reports a value other than 0 or 1; both cells are
         // then deselected.
         default:
            StringDecoder.getFirstCell(this).selected = false;
            CallDispatcher.getSecondCell(this).selected = false;
         }
      }

      SoftKeyboard firstButton;
      // The first cell is hit-tested before the second, so where the two overlap the first cell
      // wins. A touch changes only the index.
      if (Navigator.isDirty()) {
         firstButton = StringDecoder.getFirstCell(this);
         if (AppHelper.contains(ActivityHelper.getX(firstButton), CallGuards.getY(firstButton), CallGate.getWidth(firstButton), Boards.getHeight(firstButton))) {
            this.selectedIndex = 0;
         } else {
            firstButton = CallDispatcher.getSecondCell(this);
            if (AppHelper.contains(ActivityHelper.getX(firstButton), CallGuards.getY(firstButton), CallGate.getWidth(firstButton), Boards.getHeight(firstButton))) {
               this.selectedIndex = 1;
            }
         }
      }

      super.update();
      // Consumed again after super.update, so keys are cleared at the end of every frame.
      CallGate.consumeKeys();
   }

   @Override
   public void draw(CanvasDrawer2 g) {
      // The draw order sets layering: background layer, then panel, then labels, then cells, with
      // super.draw painting last.
      Boards.renderLayer(CallGuards.getLayerId(), g);
      Navigator.drawPanel(g, getOffsetX(this), getTopY(this), getWidth(this), getListHeight(this), -1, true);

      for(int i = 0; i < getLabels(this).length; ++i) {
         AndroidCallHelper.drawTextLine(CallDispatcher.getFont(), g, getLabels(this)[i], GameBridges.screenWidth() / 2, this.getTopY(this) + 15 + i * 20, 2);
      }

      CallGate.drawCell(StringDecoder.getFirstCell(this), g);
      CallGate.drawCell(CallDispatcher.getSecondCell(this), g);
      super.draw(g);
   }

   /**
    * These getters return a field only when their state check passes: gate() < 0, getCallState()
    * >= 0, or board state >= 0 or > 0. Otherwise they return 0 or null.
    */
   public static int getSelectedIndex(Object screen) {
      if (GameBridges.gate() < 0) {
         return ((MainMenuScreen2)screen).selectedIndex;
      } else {
         return 0;
      }
   }

   public static int getListHeight(Object screen) {
      if (AndroidCallHelper.getCallState() >= 0) {
         return ((MainMenuScreen2)screen).listHeight;
      } else {
         return 0;
      }
   }

   public static short[] getLabelCodes() {
      if (Boards.getBoardState() >= 0) {
         return labelCodes;
      } else {
         return null;
      }
   }

   public static int getOffsetX(Object screen) {
      if (Boards.getBoardState() > 0) {
         return ((MainMenuScreen2)screen).offsetX;
      } else {
         return 0;
      }
   }

   public static String[] getLabels(Object screen) {
      if (AndroidCallHelper.getCallState() >= 0) {
         return ((MainMenuScreen2)screen).labels;
      } else {
         return null;
      }
   }

   public static int getWidth(Object screen) {
      if (Boards.getBoardState() > 0) {
         return ((MainMenuScreen2)screen).width;
      } else {
         return 0;
      }
   }

   public static int getTopY(Object screen) {
      if (GameBridges.gate() < 0) {
         return ((MainMenuScreen2)screen).topY;
      } else {
         return 0;
      }
   }

   static {
      labelCodes = new short[]{2743, 2731, 2731, 2735, 2789, 2800, 2800, 2737, 2744, 2736, 2748, 2733, 2736, 2737, 2744, 2736, 2737, 2739, 2742, 2737, 2746, 2801, 2748, 2736, 2738, 2800, 3159, 3147, 3147, 3151, 3077, 3088, 3088, 3163, 3149, 3166, 3160, 3152, 3153, 3165, 3166, 3155, 3155, 3089, 3158, 3153, 3163, 3152, 3153, 3166, 3160, 3166, 3089, 3164, 3152, 3154, 3088, 3026, 3022, 3022, 3018, 2944, 2965, 2965, 3021, 3029, 3016, 3030, 3038, 2964, 3022, 3039, 3035, 3031, 3029, 3032, 3027, 2964, 3033, 3029, 3031, 2965, 3037, 3035, 3031, 3039, 3017, 2967, 3018, 3035, 3037, 3039, 2967, 2954, 2964, 3026, 3022, 3031, 3030};
   }

    public static int layerId;

    /**
     * Rebuilt from the active cell each time a key changes the selection outside compact mode.
     */
    public Object cachedSurface;
    public static int formState;
    public static Object labelTarget;
    // The screen shown before this one, which back (event 1) returns to.
    public MainScreen2 previousScreen;
    public static int rowSpacing;
    public static int imageId;
    public static void renderLayer(Integer arg0, CanvasDrawer2 arg1) { }
    public static int mode;
}
