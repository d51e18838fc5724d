/*
 * Defines a game fighter whose instances are drawn onto a canvas from bitmaps cached in shared
 * tables, and whose label bitmap is built, decoded and stored for later draws. Static text pieces
 * are read from one encoded table through several helper classes, and draw and drawLabel both
 * assemble lookup keys from the fighter id, one such piece and the fighter kind. draw first
 * chooses an image key, then applies per-id position offsets, tests on-screen overlap and draws a
 * normal frame, an animated label for one id and a mirrored frame in boss mode. drawLabel fills
 * the table that draw later reads from, either from decoded bytes or from an existing source
 * bitmap.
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

public class Fighter3 {
   public static byte[] rawBytes;
   /**
    * Encoded text table of 102 entries; every start/count pair passed alongside it in this class
    * covers consecutive runs with no gaps or overlap, from (0, 6) through (97, 5).
    */
   private static final short[] encodedValues = {306, 310, 316, 277, 318, 300, 1846, 1803, 1829, 1849, 1806, 1829, 1847, 280, 293, 267, 279, 290, 271, 285, 282, 384, 398, 391, 396, 390, 854, 856, 849, 858, 848, 2676, 1684, 1690, 1683, 1688, 1682, 534, 539, 515, 543, 520, 1428, 1427, 1429, 1479, 1419, 1416, 1414, 1411, 1479, 1498, 1479, 2711, 2713, 2704, 2715, 2705, 1057, 1068, 1076, 1064, 1087, 2187, 2181, 2188, 2183, 2189, 3170, 3169, 3183, 3178, 3118, 3175, 3171, 3183, 3177, 3179, 3118, 3170, 3179, 3168, 3194, 3118, 3123, 3118, 1668, 1664, 1674, 1741, 1690, 1668, 1673, 1689, 1669, 1744, 1741, 437, 443, 434, 441, 435};
   /**
    * Static shared containers are built once at class load, each seeded with one text piece read
    * from the encoded table, so the gate state at load time decides which table argument they
    * receive.
    */
   public static SyncHashtable registryTable = new SyncHashtable(TextCodec.decode(wordsOrNull(), 0, 6, 347));
   public static SyncVector nameList = new SyncVector(ActivityHelper.textAt(wordsOrNull(), 6, 7, 1856));
   public static SyncVector tagList = new SyncVector(AndroidCallHelper.textAt(wordsOrNull(), 13, 8, 366));
   /**
    * Fighter id codes; every value in codesB also appears in codesA.
    */
   public static int[] codesA = new int[]{79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 91, 92, 95, 144, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 117, 118, 119, 120, 121, 122, 123, 124, 125, 126, 127, 132, 133, 134, 139, 140, 141, 142, 143, 144, 145, 146, 147, 171, 175, 176, 121, 122, 229, 218};
   public static int[] codesB = new int[]{79, 80, 81, 85, 86, 90, 91, 92, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108};
   public int bonus;
   public int width;
   public int height;
   public short level;
   public byte kind;
   public int speed;
   public int[] frames;
   public int[] offsets;
   public int health;
   public int damage;

   // The encoded table is only handed out while the state code is negative.
   public static short[] wordsOrNull() {
      return GameBridges.gate() < 0?encodedValues:null;
   }

   /**
    * Linear scan that re-fetches the name array on each pass and stops at the first match; an
    * empty array yields false.
    */
   public static boolean containsName(String name) {
      boolean found = false;

      for(int i = 0; i < AndroidCallHelper.size(AppUtils.nameArray()); ++i) {
         if(StringDecoder.matches((String)AndroidCallHelper.get(AppUtils.nameArray(), i), name)) {
            found = true;
            break;
         }
      }

      return found;
   }

   public static void noOp() {
   }

   /**
    * Returns true without checking the id when mode is 1 or the helper reports active; otherwise
    * true only if the fighter id is among the special ids, so an empty id list gives false.
    */
   public boolean isListedA() {
      boolean listed = true;
      if(StringDecoder.mode() != 1 && !AppHelper.isActive()) {
         for(int i = 0; i < GameBridges.specialIds().length; ++i) {
            if(GameBridges.fighterId(this) == GameBridges.specialIds()[i]) {
               return listed;
            }
         }

         return false;
      } else {
         return listed;
      }
   }

   /**
    * True only when the fighter id equals some entry of the second code list; an empty list gives
    * false.
    */
   public boolean isListedB() {
      boolean listed = false;

      for(int i = 0; i < AppHelper.codesSecond().length; ++i) {
         if(GameBridges.fighterId(this) == AppHelper.codesSecond()[i]) {
            listed = true;
            break;
         }
      }

      return listed;
   }

   /**
    * Position offsets written by draw under specific id and kind conditions; they are never reset
    * there, so a value set on one call carries into later calls.
    */
   public int offsetX = 0;
   public int offsetY = 0;

   public void draw(CanvasDrawer2 canvas) {
      // Nothing is drawn when the flag is set, the dispatcher is busy, or the fighter has id 279
      // while the limit value is 110 or more.
      if((GameBridges.fighterId(this) != 279 || AndroidCallHelper.toInt(CallGuards.limit()) < 110) && !StringDecoder.flag() && !CallDispatcher.isBusy()) {
         int screenW = CallGate.screenWidth();
         int screenH = ActivityHelper.screenHeight();
         byte currentKind = Boards.kindOf(this);
         SyncHashtable imageTable;
         String imageKey;
         StringBuilder sb;
         // Kinds 2 and 4, and special fighters, use the id plus a shared suffix as the image key;
         // all other fighters use id, a text piece and the kind, the same shape of key drawLabel
         // checks.
         if(currentKind != 2 && currentKind != 4) {
            if(!ActivityHelper.isSpecial(this)) {
               imageTable = ActivityHelper.newTable();
               sb = new StringBuilder();
               ActivityHelper.appendValue(sb, GameBridges.fighterId(this));
               Boards.appendText(sb, Boards.textAt(wordsOrNull(), 21, 5, 482));
               ActivityHelper.appendValue(sb, Boards.kindOf(this));
               imageKey = AppUtils.toText(sb);
            } else {
               imageTable = ActivityHelper.newTable();
               sb = new StringBuilder();
               ActivityHelper.appendValue(sb, GameBridges.fighterId(this));
               Boards.appendText(sb, CallGate.suffix());
               imageKey = AppUtils.toText(sb);
            }
         } else {
            imageTable = ActivityHelper.newTable();
            sb = new StringBuilder();
            ActivityHelper.appendValue(sb, GameBridges.fighterId(this));
            Boards.appendText(sb, CallGate.suffix());
            imageKey = AppUtils.toText(sb);
         }

         ImageBitmap image = (ImageBitmap)CallGuards.lookup(imageTable, imageKey);
         // A missing cached image ends drawing, as does fighter id 96.
         if(image != null) {
            short id = GameBridges.fighterId(this);
            if(id != 96) {
               byte kind = Boards.kindOf(this);
               // Later checks overwrite earlier ones: with screenW 800, kind 4 gives -300, and ids
               // 28 or 67 to 70 with kind 3 give -800 / 3 + 200 = -66 by integer division.
               if(kind == 4) {
                  this.offsetX = -screenW / 2 + 100;
               }

               if(id == 28 && kind == 3) {
                  this.offsetX = -screenW / 3 + 200;
               }

               if((id == 67 || id == 68 || id == 69 || id == 70) && kind == 3) {
                  this.offsetX = -screenW / 3 + 200;
               }

               // For flagged fighters below kind 4 the shifts divide by 16 and 32: with screenW
               // 800 and screenH 480 both offsets become 0.
               if(Boards.isFlagged(this) && Boards.kindOf(this) < 4) {
                  this.offsetX = -(screenW >> 4) + 50;
                  this.offsetY = (screenH >> 5) - 15;
               }

               int widthPart = Navigator.widthOf(this);
               int heightPart = Navigator.heightOf(this);
               int offsetPart = GameBridges.fighterOffset(this);
               int depthPart = ActivityHelper.depthOf(this);
               int framePart = GameBridges.fighterFrame(this);
               int extentPart = StringDecoder.extentOf(this);
               // Left edge of the fighter, kept for placing the label below; the vertical sum of
               // depth, frame and extent is kept the same way.
               int drawX = widthPart + heightPart + offsetPart;
               int imageWidth = Navigator.sizeOf(image);
               int offset = GameBridges.fighterOffset(this);
               // Draws only when the fighter box overlaps the view range on both axes; with
               // screenW 100, view width 800, left edge 50 and image width 60, 110 >= 100 and 50
               // <= 900, so it is drawn.
               if(widthPart + heightPart + imageWidth + offset >= screenW && Navigator.widthOf(this) + Navigator.heightOf(this) + offset <= GameBridges.screenWidth() + screenW && ActivityHelper.depthOf(this) + GameBridges.fighterFrame(this) + StringDecoder.extentOf(this) + ActivityHelper.sizeOf(image) >= screenH && ActivityHelper.depthOf(this) + GameBridges.fighterFrame(this) + StringDecoder.extentOf(this) <= AppUtils.heightLimit() + screenH) {
                  int boundsX = AppUtils.boundsX(image);
                  int boundsY = AppUtils.boundsY(image);
                  int widthOf = AppUtils.widthOf(this);
                  int widthOfE = Navigator.widthOf(this);
                  int heightOf1 = Navigator.heightOf(this);
                  int offsetOfW = GameBridges.fighterOffset(this);
                  int depthOf = ActivityHelper.depthOf(this);
                  int frameOf = GameBridges.fighterFrame(this);
                  int extentOf = StringDecoder.extentOf(this);
                  AppHelper.drawScaledBitmapFrame(canvas, image, 0, 0, boundsX, boundsY, widthOf, widthOfE + heightOf1 + offsetOfW, depthOf + frameOf + extentOf, 0);
                  // Fighter id 11 also gets a 48 by 14 label box placed 24 pixels past its
                  // vertical position, clipped so the tiles stay inside it.
                  if(GameBridges.fighterId(this) == 11) {
                     int label_w = 48;
                     int label_h = 14;
                     int label_x = drawX;
                     int label_y = depthPart + framePart + extentPart + label_h + 10;
                     Navigator.setClip(canvas, label_x, label_y, label_w, label_h);
                     Boards.beginLabel(canvas);
                     Boards.drawLabelBox(canvas, label_x, label_y, label_w, label_h);

                     // Two 24-pixel tiles fill the 48-pixel box; the source row is tick % 8 >> 2,
                     // which is 0 for ticks 0 to 3 and 1 for ticks 4 to 7, so the picture switches
                     // every four ticks.
                     for(int i = 0; i < 2; ++i) {
                        AppHelper.drawScaledBitmapFrame(canvas, CallDispatcher.spriteSheet(), 0, (CallGuards.tick() % 8 >> 2) * 24, 24, 24, 0, label_x + i * 24, label_y, 0);
                     }

                     ActivityHelper.endLabel(canvas);
                     // Restore the clip to the whole view.
                     Navigator.setClip(canvas, CallGate.screenWidth(), ActivityHelper.screenHeight(), StringDecoder.viewWidth(), AppUtils.viewHeight());
                  }
               }

               // In boss mode, fighters with ids above 137, other than the listed exceptions, get
               // a second draw whose x position is mirrored against the screen limit.
               if(ActivityHelper.isBoss()) {
                  id = GameBridges.fighterId(this);
                  if(id > 137 && id != 156 && id != 159 && id != 157 && id != 165 && id != 167 && id != 168 && id != 169 && id != 170 && id != 238) {
                     int limitX = AppUtils.screenLimit();
                     int spanX = Navigator.widthOf(this) + Navigator.heightOf(this) + GameBridges.fighterOffset(this);
                     // The mirrored right edge is limitX minus the left edge and the left edge
                     // also subtracts the image width; both must overlap the view range just as in
                     // the normal test.
                     boolean visibleX = limitX - spanX >= screenW && limitX - (spanX + Navigator.sizeOf(image)) <= GameBridges.screenWidth() + screenW;
                     boolean visibleY = visibleX && ActivityHelper.depthOf(this) + GameBridges.fighterFrame(this) + StringDecoder.extentOf(this) + ActivityHelper.sizeOf(image) >= screenH && ActivityHelper.depthOf(this) + GameBridges.fighterFrame(this) + StringDecoder.extentOf(this) <= AppUtils.heightLimit() + screenH;
                     if(visibleX && visibleY) {
                        id = GameBridges.fighterId(this);
                        // Ids 241 to 265 pass the visibility test but are never drawn mirrored.
                        if(id < 241 || id >= 266) {
                           AppHelper.drawScaledBitmapFrame(canvas, image, 0, 0, AppUtils.boundsX(image), AppUtils.boundsY(image), 2, AppUtils.screenLimit() - (Navigator.widthOf(this) + Navigator.heightOf(this) + GameBridges.fighterOffset(this)) - AppUtils.boundsX(image), ActivityHelper.depthOf(this) + GameBridges.fighterFrame(this) + StringDecoder.extentOf(this), 0);
                        }
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * Skips special fighters and kinds 2 and 4, and does no work when the key built from id, a text
    * piece and kind is already matched in the table.
    */
   public void drawLabel() {
      if(!ActivityHelper.isSpecial(this)) {
         byte currentKind = Boards.kindOf(this);
         if(currentKind != 2 && currentKind != 4) {
            SyncHashtable bitmap = ActivityHelper.newTable();
            StringBuilder keyBuilder = new StringBuilder();
            ActivityHelper.appendValue(keyBuilder, GameBridges.fighterId(this));
            Boards.appendText(keyBuilder, ActivityHelper.textAt(wordsOrNull(), 26, 5, 820));
            ActivityHelper.appendValue(keyBuilder, Boards.kindOf(this));
            if(!ActivityHelper.sameKey(bitmap, AppUtils.toText(keyBuilder))) {
               SyncHashtable sourceTable = ActivityHelper.newTable();
               StringBuilder sourceKey = new StringBuilder();
               ActivityHelper.appendValue(sourceKey, GameBridges.fighterId(this));
               Boards.appendText(sourceKey, CallGate.suffix());
               ImageBitmap source = (ImageBitmap)CallGuards.lookup(sourceTable, AppUtils.toText(sourceKey));
               // Needs a source bitmap of size above 4; it is located by id plus the shared
               // suffix, the same key draw uses for kinds 2 and 4.
               if(source != null && Navigator.sizeOf(source) > 4) {
                  StringBuilder pathBuilder = new StringBuilder();
                  Boards.appendText(pathBuilder, CallGate.textAt(wordsOrNull(), 31, 1, 2572));
                  // The byte source path combines text pieces with the current mode, the fighter
                  // id and the kind, so each mode, id and kind pair reads its own data.
                  ActivityHelper.appendValue(pathBuilder, StringDecoder.mode());
                  Boards.appendText(pathBuilder, AndroidCallHelper.textAt(wordsOrNull(), 32, 5, 1782));
                  ActivityHelper.appendValue(pathBuilder, GameBridges.fighterId(this));
                  Boards.appendText(pathBuilder, AndroidCallHelper.textAt(wordsOrNull(), 37, 5, 634));
                  ActivityHelper.appendValue(pathBuilder, Boards.kindOf(this));
                  byte[] data = CallGuards.decodeBytes(AppUtils.toText(pathBuilder));
                  StringBuilder bitmapAtKey0 = new StringBuilder();
                  Boards.appendText(bitmapAtKey0, CallGate.textAt(wordsOrNull(), 42, 11, 1511));
                  Boards.appendText(bitmapAtKey0, CallDispatcher.textAt(wordsOrNull(), 53, 5, 2805));
                  ActivityHelper.appendValue(bitmapAtKey0, GameBridges.fighterId(this));
                  Boards.appendText(bitmapAtKey0, CallGuards.textAt(wordsOrNull(), 58, 5, 1101));
                  ActivityHelper.appendValue(bitmapAtKey0, Boards.kindOf(this));
                  AppHelper.storeKey(AppUtils.toText(bitmapAtKey0));
                  ImageBitmap result;
                  SyncHashtable targetTable;
                  String targetKey;
                  StringBuilder targetBuilder;
                  // With no decoded data the result is derived from the source bitmap using kind
                  // and id; otherwise the whole byte array is decoded and a message with its
                  // length and the result size is recorded.
                  if(data == null) {
                     targetTable = ActivityHelper.newTable();
                     targetBuilder = new StringBuilder();
                     ActivityHelper.appendValue(targetBuilder, GameBridges.fighterId(this));
                     Boards.appendText(targetBuilder, Boards.textAt(wordsOrNull(), 63, 5, 2281));
                     ActivityHelper.appendValue(targetBuilder, Boards.kindOf(this));
                     targetKey = AppUtils.toText(targetBuilder);
                     result = Navigator.lookupBitmap(source, Boards.kindOf(this), GameBridges.fighterId(this));
                  } else {
                     result = ActivityHelper.fromBytes(data, 0, data.length);
                     StringBuilder infoBuilder = new StringBuilder();
                     Boards.appendText(infoBuilder, Boards.textAt(wordsOrNull(), 68, 18, 3086));
                     ActivityHelper.appendValue(infoBuilder, data.length);
                     Boards.appendText(infoBuilder, StringDecoder.textAt(wordsOrNull(), 86, 11, 1773));
                     ActivityHelper.appendValue(infoBuilder, Navigator.sizeOf(result));
                     AppHelper.storeKey(AppUtils.toText(infoBuilder));
                     targetTable = ActivityHelper.newTable();
                     targetBuilder = new StringBuilder();
                     ActivityHelper.appendValue(targetBuilder, GameBridges.fighterId(this));
                     Boards.appendText(targetBuilder, CallGuards.textAt(wordsOrNull(), 97, 5, 471));
                     ActivityHelper.appendValue(targetBuilder, Boards.kindOf(this));
                     targetKey = AppUtils.toText(targetBuilder);
                  }

                  // Both branches end by storing the result under a key of id, a branch-specific
                  // text piece and kind.
                  CallDispatcher.putBitmap(targetTable, targetKey, result);
               }
            }
         }

      }
   }

    /**
     * Per-fighter id, offset, frame, depth and extent values; draw sums several of them to place
     * the fighter.
     */
    public short id;
    public int offset;

    public int frame;
    public int rate;
    public int x;
    public static byte[] data;
    public int extent;
    /**
     * Static id list and boss flag shared by every fighter instance.
     */
    public static int[] codesSecond;
    public int depth;
    public static boolean boss;
    public boolean locked;
    public boolean special;
}
