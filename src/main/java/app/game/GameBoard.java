/*
 * Builds a selection grid from the labels in ActivityHelper.labels(): onLoad creates one Handler2
 * cell per label with id 100 plus its index, sizes the grid and centres it. handleInput moves
 * selectedIndex with keys 4, 6, 2 and 8 and activates the chosen cell on key 5. update either
 * highlights the selected cell or activates ready cells, and draw paints the cells under the base
 * screen. update, handleInput and draw all read cells, which is null until onLoad has run. The
 * constructor picks LevelRenderer.levelType and resets the BattlePlanner tick counters.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class GameBoard extends MainScreen2 implements EventSink {
   int cellHeight;
   Handler2[] cells;
   int cellWidth;
   int columnCount;
   Handler2 confirmHandler;
   int padding;
   int rowCount;
   int selectedIndex = 0;

   public GameBoard() {
      // Takes the seed modulo 9; a non-negative seed gives 0 to 8. A seed of 23 gives 5, which the
      // next check turns into 4.
      LevelRenderer.levelType = (byte)((int)(CallDispatcher.nextSeed() % 9L));
      if (LevelRenderer.levelType == 5 || LevelRenderer.levelType == 6) {
         LevelRenderer.levelType = 4;
      }

      CallGuards.configure(true, -1, -1);
      // The tick counter starts at 100, the same value update wraps it back to.
      BattlePlanner.tickCount = 100;
      BattlePlanner.tickLimit = 200;
   }

   public static int columnsOf(Object obj) {
      // Each accessor below returns its field only when its own external check passes, and
      // otherwise returns 0, or null for cellsOf.
      return AndroidCallHelper.checkState() >= 0 ? ((GameBoard)obj).columnCount : 0;
   }

   public static int selectedIndexOf(Object obj) {
      return AndroidCallHelper.checkState() > 0 ? ((GameBoard)obj).selectedIndex : 0;
   }

   public static int cellHeightOf(Object obj) {
      return AppUtils.heightFlag() > 0 ? ((GameBoard)obj).cellHeight : 0;
   }

   public static int rowsOf(Object obj) {
      return CallGate.rowFlag() < 0 ? ((GameBoard)obj).rowCount : 0;
   }

   public static Handler2[] cellsOf(Object obj) {
      return TextCodec.cellFlag() > 0 ? ((GameBoard)obj).cells : null;
   }

   public static int cellWidthOf(Object obj) {
      return GameBridges.gate() <= 0 ? ((GameBoard)obj).cellWidth : 0;
   }

   public static int paddingOf(Object obj) {
      return ActivityHelper.paddingFlag() <= 0 ? ((GameBoard)obj).padding : 0;
   }

   @Override
   public void onEvent(int id, Object source) {
      // id 99 is the confirm handler, cells use 100 + their index
      MainScreen.selectedIndex = id == 99 ? selectedIndexOf(this) : id - 100;
      // The same StringDecoder.currentState() value goes both to AppHelper.sendMessage and to
      // Navigator.dispatch.
      AppHelper.sendMessage(StringDecoder.currentState());
      Navigator.dispatch(StringDecoder.currentState());
   }

   @Override
   public void update() {
      // Stores currentTick() + 1 and wraps it to 100 once it passes three screen widths plus 100,
      // so a 240-wide screen wraps above 820.
      if ((BattlePlanner.tickCount = CallGate.currentTick() + 1) > GameBridges.screenWidth() * 3 + 100) {
         BattlePlanner.tickCount = 100;
      }

      for (int i = 0; i < cellsOf(this).length; i++) {
         if (!StringDecoder.isSupported()) {
            if (i == selectedIndexOf(this)) {
               // Only the selected cell can become highlighted, and only when nextRandom() % 10 is
               // below 4; every other cell is cleared on each pass.
               if (CallGuards.nextRandom() % 10 < 4) {
                  cellsOf(this)[i].highlighted = true;
               } else {
                  cellsOf(this)[i].highlighted = false;
               }
            } else {
               cellsOf(this)[i].highlighted = false;
            }
         } else if (cellsOf(this)[i] != null && CallGate.isReady(cellsOf(this)[i])) {
            CallDispatcher.activate(cellsOf(this)[i]);
         }
      }
   }

   @Override
   public void onLoad() {
      AndroidCallHelper.setCurrent(Navigator.current());
      super.onLoad();
      this.cells = new Handler2[ActivityHelper.labels().length];

      for (int i = 0; i < ActivityHelper.labels().length; i++) {
         // Ids start at 100 so that onEvent can turn them back into indexes with id - 100.
         this.cells[i] = new Handler2(ActivityHelper.labels()[i], this, 100 + i, null);
      }

      this.selectedIndex = ActivityHelper.defaultSelection();
      this.padding = 5;
      this.cellWidth = 76;
      this.cellHeight = GameBridges.rowHeight();
      this.columnCount = 2;
      // Screens wider than 243 get three columns instead of two.
      if (GameBridges.screenWidth() > 243) {
         this.columnCount = 3;
      }

      // Rounds the row count up, so 7 cells in 3 columns give 2 + 1 = 3 rows.
      this.rowCount = cellsOf(this).length / columnsOf(this) + (cellsOf(this).length % columnsOf(this) == 0 ? 0 : 1);

      // Lay the cells out in a grid centred on the screen
      for (int i = 0; i < cellsOf(this).length; i++) {
         if (cellsOf(this)[i] != null) {
            // The multiplication runs before the halving. With centerX 120, two columns, width 76
            // and padding 5, startX = 120 - 162 / 2 = 39, and cell 3 (row 1, col 1) lands at x =
            // 39 + 81 = 120.
            int startX = AppHelper.centerX() - columnsOf(this) * (cellWidthOf(this) + paddingOf(this)) / 2;
            int startY = AppUtils.centerY() - rowsOf(this) * (cellHeightOf(this) + paddingOf(this)) / 2;
            int row = i / columnsOf(this);
            int col = i % columnsOf(this);
            cellsOf(this)[i].x = startX + col * (cellWidthOf(this) + paddingOf(this));
            cellsOf(this)[i].y = startY + row * (cellHeightOf(this) + paddingOf(this));
         }
      }

      if (!StringDecoder.isSupported()) {
         this.confirmHandler = new Handler2(ActivityHelper.confirmLabel(), this, 99, null);
         // The confirm handler is the left soft key (12), so back confirms the selection.
         this.leftWidget = this.confirmHandler;
      }
   }

   @Override
   public void handleInput() {
      super.handleInput();
      int index = selectedIndexOf(this);
      int columns = columnsOf(this);
      int col = index % columns;
      int row = index / columns;
      boolean[] keys = CallGate.getKeys();
      // Only one direction is handled per call because of the else-if chain. Each handled flag is
      // cleared, so a held key does not repeat within the same frame.
      if (keys[4]) {
         if (col > 0) {
            this.selectedIndex = index - 1;
         }

         keys[4] = false;
      } else if (keys[6]) {
         if (col < columns - 1) {
            this.selectedIndex = index + 1;
         }

         keys[6] = false;
      } else if (keys[2]) {
         if (row > 0) {
            this.selectedIndex = index - columns;
         }

         keys[2] = false;
      } else if (keys[8]) {
         // Moving down is allowed from any row but the last, even onto a missing cell in a short
         // last row. With 7 cells in 3 columns, index 5 moves to 8 and is clamped below to 6.
         if (row < rowsOf(this) - 1) {
            this.selectedIndex = index + columns;
         }

         keys[8] = false;
      }

      if (selectedIndexOf(this) < 0) {
         this.selectedIndex = 0;
      }

      // These clamps keep selectedIndex within the bounds of cells before key 5 indexes it.
      if (selectedIndexOf(this) >= cellsOf(this).length) {
         this.selectedIndex = cellsOf(this).length - 1;
      }

      if (keys[5]) {
         CallDispatcher.activate(cellsOf(this)[selectedIndexOf(this)]);
         CallGate.getKeys()[5] = false;
      }

      CallGate.clearKeys();
   }

   @Override
   public void draw(CanvasDrawer2 g) {
      CallDispatcher.beginDraw(g);

      for (int i = 0; i < cellsOf(this).length; i++) {
         if (cellsOf(this)[i] != null) {
            AppHelper.drawCell(cellsOf(this)[i], g);
         }
      }

      // The base screen draws last, so whatever it paints lies on top of the cells.
      super.draw(g);
   }

    public static Screen current;
    /**
     * Does nothing and ignores its arguments.
     */
    public static void configure(boolean arg0, int arg1, int arg2) { }
}
