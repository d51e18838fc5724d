package app.battle;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import game.GameView;

import app.game.ActivityHelper;
import app.game.TextCodec;
import app.game.EnemyGroup;
import app.game.EventSink;
import app.game.LevelRenderer;
import app.game.BattlePlanner;
import app.game.ImageBitmap;

/**
 * Screen that loads per-stage images and layout into static fields shared by the rest of the game,
 * and answers touch hit tests.
 */
public class GameScreen extends GameView implements EventSink {
  /**
   * Holds -1 until a stage has been loaded, so the first real stage never matches it.
   */
  public static int currentLevel = -1, stageKind;
  public static int[] levelIds, levelCounts, levelCaps, hudX, hudY, tileX, tileY, buttonXs, buttonYs;
  public static int tileSet, spawnCount, buttonX, rowY, labelX, labelY, screenAnchor;
  public static boolean ready, running, loaded;
  public static ImageBitmap backdrop, titleImage, labelImage;
  /**
   * Starts as a three-slot array but is set to null on every stage load, and is only refilled with
   * seven slots for stage 16.
   */
  public static ImageBitmap[] tiles, panelImages = new ImageBitmap[3];

  /**
   * Loads the images and screen layout for the given stage.
   */
  public static void loadStage(int i) {
    // Any exception during loading ends up in the catch below, which clears running; the fields
    // set before the failure keep their new values.
    try {
      running = true;

      // Mode 12 places the enemy baseline 100 pixels above the bottom of the screen; every other
      // mode uses 160. For example, a height of 720 gives 620 or 560.
      if (AppHelper.mode() == 12) {
        EnemyGroup.baseY = AppHelper.screenHeight() - 100;
      } else {
        EnemyGroup.baseY = AppHelper.screenHeight() - 160;
      }

      // Builds the status text from the stage number and the navigator progress, then flushes it
      // before any loading work starts.
      StringBuilder stringBuilder1 = new StringBuilder();
      Boards.appendText(stringBuilder1, ActivityHelper.decodeName(textKey(), 22, 12, 2487));
      ActivityHelper.appendValue(stringBuilder1, i);
      Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(textKey(), 34, 8, 1471));
      ActivityHelper.appendValue(stringBuilder1, Navigator.progress());
      AppHelper.setStatus(AppUtils.toText(stringBuilder1));
      AppUtils.flush();

      // Runs before the reload check, so prepareLevel is called even when the stage is unchanged
      // or is -1.
      prepareLevel(i);
      // Nothing to reload when the same stage is already loaded, or for stage -1
      if ((CallGuards.currentStage() != i || Navigator.phase()
            != Navigator.level()) && i != -1) {

        // Default kind for the stage; some modes in the switch below override it with 7 or 8.
        stageKind = 12;

        LevelRenderer.levelIndex = (byte) i;
        LevelRenderer.levelKind = (byte) Navigator.level();
        // Default id table with five entries. Modes 0, 16 and any unlisted mode replace it with
        // four entries (1, 3, 5, 7).
        levelIds = new int[]{
            1, 2, 3, 7, 8};
        // The count and cap tables default to all zeros. Modes 2, 4, 6 and 12 replace them with
        // arrays of the same length, five, so indexes stay valid across modes.
        levelCounts = new int[]{0, 0, 0, 0, 0};
        levelCaps = new int[]{0, 0, 0, 0, 0};

        // Recorded before any image is loaded, so it already holds the new stage if loading fails
        // part way.
        currentLevel = i;
        ready = false;
        // The seed is assigned here and then set to -1 a few lines below, before the switch; the
        // -1 is the value left after this method returns.
        BattlePlanner.seed = ActivityHelper.newSeed();
        // The previous stage's images are dropped before the new ones are built, so nothing from
        // the old stage remains in these fields.
        tiles = null;
        labelImage = null;
        backdrop = null;
        BattlePlanner.seed = -1;

        // Sets spawnCount for every mode. Some modes also change stageKind, the phase, or the
        // count and cap tables.
        switch (AppHelper.mode()) {
          case 0:
            backdrop = StringDecoder.toBitmap(TextCodec.decodeStep(
                textKey(), 94, 14, 2265));
            levelIds = new int[]{
                1, 3, 5, 7};
            spawnCount = 4;
            // Under mode 0, level 2 also switches the stage kind to 8.
            if (Navigator.level() == 2) {
              stageKind = 8;
            }
            break;

          case 1:
            stageKind = 7;
            spawnCount = 4;

            break;

          case 2:
            levelCounts = new int[]{0, 0, 1, 0, 0};
            levelCaps = new int[]{0, 0, 2, 0, 0};
            spawnCount = 5;
            break;

          case 3:
            spawnCount = 3;
            break;

          case 4:
            // Mode 4 changes the phase before spawning starts; mode 9 does the same with phase 9.
            AppUtils.setPhase(3);
            levelCounts = new int[]{0, 1, 0, 0, 0};
            levelCaps = new int[]{0, 1, 0, 0, 0};
            spawnCount = 4;

            break;

          case 5:
          case 7:
            spawnCount = 4;

            break;

          case 6:
            levelCounts = new int[]{1, 0, 0, 0, 0};
            levelCaps = new int[]{2, 0, 0, 0, 0};
            spawnCount = 5;
            break;

          case 8:
            stageKind = 8;
            spawnCount = 4;

            break;

          case 9:
            AppUtils.setPhase(9);
            spawnCount = 4;

            break;

          // Mode 15 sets a status message and then has no break, so it continues into the mode 10
          // and 13 branch and also gets spawnCount 2.
          case 15:
            AppHelper.setStatus(StringDecoder.decodeSegment(
                textKey(), 90, 4, 2427));
          case 10:
          case 13:
            spawnCount = 2;

            break;

          case 11:
            stageKind = 7;

            // Mode 11 resets the third shared counter when its stage loads.
            Boards.counters()[2] = 0;

            spawnCount = 3;

            break;

          case 12:
            levelCounts = new int[]{1, 1, 0, 0, 0};
            levelCaps = new int[]{2, 1, 0, 0, 0};
            spawnCount = 3;
            break;
          case 16:
            levelIds = new int[]{
                1, 3, 5, 7
            };
            spawnCount = 4;
            break;
          default:
            levelIds = new int[]{
                1, 3, 5, 7
            };
            spawnCount = 4;
            break;
        }

        // Stages below 16 take the tile set from the per-mode table. Stage 16 and above read it
        // from an image instead.
        if (i < 16) {
          tileSet = AppHelper.levelTable()[AppHelper.mode()];
        } else {

          StringBuilder stringBuilder_0 = new StringBuilder();
          Boards.appendText(stringBuilder_0, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
              textKey(), 108, 5, 2982));
          ActivityHelper.appendValue(stringBuilder_0, AppHelper.
                                   mode());
          ActivityHelper.appendValue(stringBuilder_0, 3);
          Boards.appendText(stringBuilder_0, TextCodec.decodeStep(
              textKey(), 113, 4, 1913));

          String s = AppUtils.toText(stringBuilder_0);
          if (Navigator.level() != 0) {
            StringBuilder stringBuilder_1 = new StringBuilder();
            Boards.appendText(stringBuilder_1, CallDispatcher.decodeCaption(
                textKey(), 117, 5, 2528));
            ActivityHelper.appendValue(stringBuilder_1, AppHelper.
                                     mode());
            ActivityHelper.appendValue(stringBuilder_1, 3);
            Boards.appendText(stringBuilder_1, Boards.decodeSpan(
                textKey(), 122, 1, 2346));
            ActivityHelper.appendValue(stringBuilder_1,
                                     Navigator.level());
            Boards.appendText(stringBuilder_1, AppHelper.decodeHelp(
                textKey(), 123, 4, 1734));
            s = AppUtils.toText(stringBuilder_1);
          }
          // Reads one pixel from the top row at the horizontal centre of the image and uses its
          // value as the tile set. An image 64 wide is sampled at x = 32, y = 0.
          int tempInt[] = new int[1];
          ImageBitmap bitmap = StringDecoder.toBitmap(s);
          AppUtils.readPixels(bitmap, tempInt, 0, 1,
                      AppUtils.widthOf(bitmap) / 2, 0, 1, 1);

          tileSet = tempInt[0];
        }

        // Every per-item array is sized from the same item count, so all of them share one index
        // range.
        int count = ActivityHelper.itemCount();
        tiles = new ImageBitmap[count];
        tileX = new int[count];
        tileY = new int[count];
        hudY = new int[count];
        hudX = new int[count];

        // Level 100 loads four fixed images into slots 0 to 3. Any other level builds one image
        // path for each item index.
        if (Navigator.level() == 100) {
          StringDecoder.bitmaps()[0] = StringDecoder.toBitmap(
              CallGate.decodeLine(textKey(), 42, 12, 1636));
          StringDecoder.bitmaps()[1] = StringDecoder.toBitmap(
              CallGuards.decodeBody(textKey(), 54, 12, 3123));
          StringDecoder.bitmaps()[2] = StringDecoder.toBitmap(
              AndroidCallHelper.decodeIcon(textKey(), 66, 13, 2815));
          StringDecoder.bitmaps()[3] = StringDecoder.toBitmap(
              Boards.decodeSpan(textKey(), 79, 11, 1575));
          // The item count is read again on every pass. The loop only fills the first four slots,
          // so higher slots keep whatever they already held.
          for (int ix = 0, itemTotal; ix < (itemTotal = ActivityHelper.itemCount()); ix++) {
            ImageBitmap[] bitmaps = StringDecoder.bitmaps();
            if (bitmaps[ix] != null) {
              int[] p0 = new int[1];
              // Samples two pixels at the horizontal centre: the top row gives the width entry and
              // the bottom row (height - 1) gives the offset entry.
              AppUtils.readPixels(bitmaps[ix], p0, 0, 1, AppUtils.widthOf(bitmaps[ix]) / 2, 0, 1, 1);
              AndroidCallHelper.widths()[ix] = p0[0];
              int[] p1 = new int[1];
              ImageBitmap[] bitmaps1 = StringDecoder.bitmaps();
              AppUtils.readPixels(bitmaps1[ix], p1, 0, 1, AppUtils.widthOf(bitmaps1[ix]) / 2, AppUtils.heightOf(StringDecoder.bitmaps()[ix]) - 1, 1, 1);
              AppHelper.offsets()[ix] = p1[0];
              Boards.xs()[ix] = AppUtils.baseX(StringDecoder.bitmaps()[ix]);
              CallDispatcher.ys()[ix] = AppUtils.baseY(StringDecoder.bitmaps()[ix]);
            } else if (itemTotal > 1) {
              StringBuilder sb = new StringBuilder();
              Boards.appendText(sb, TextCodec.decodeStep(textKey(), 127, 5, 3152));
              ActivityHelper.appendValue(sb, AppHelper.mode());
              Boards.appendText(sb, CallDispatcher.decodeCaption(textKey(), 132, 5, 546));
              bitmaps[ix] = StringDecoder.toBitmap(AppUtils.toText(sb));
              // A fallback image only sets the base position; the width and offset entries for
              // that slot are not updated.
              Boards.xs()[ix] = AppUtils.baseX(StringDecoder.bitmaps()[ix]);
              CallDispatcher.ys()[ix] = AppUtils.baseY(StringDecoder.bitmaps()[ix]);
            }
          }

        } else {
          for (int ix0 = 0; ix0 < ActivityHelper.itemCount(); ix0++) {
            StringBuilder sb0 = new StringBuilder();
            Boards.appendText(sb0, CallDispatcher.decodeCaption(textKey(), 137, 5, 1564));
            ActivityHelper.appendValue(sb0, AppHelper.mode());
            ActivityHelper.appendValue(sb0, ix0);
            Boards.appendText(sb0, StringDecoder.decodeSegment(textKey(), 142, 4, 2763));
            String s0 = AppUtils.toText(sb0);
            // A nonzero level switches to a longer path that also includes the level number. Level
            // 0 keeps the short path.
            if (Navigator.level() != 0) {
              StringBuilder sb1 = new StringBuilder();
              Boards.appendText(sb1, CallGate.decodeLine(textKey(), 146, 5, 1658));
              ActivityHelper.appendValue(sb1, AppHelper.mode());
              ActivityHelper.appendValue(sb1, ix0);
              Boards.appendText(sb1, AppHelper.decodeHelp(textKey(), 151, 1, 1364));
              ActivityHelper.appendValue(sb1, Navigator.level());
              Boards.appendText(sb1, Navigator.decodeNote(textKey(), 152, 4, 1773));
              s0 = AppUtils.toText(sb1);
            }
            // This slot is always overwritten, including with a null result, which the check below
            // then handles.
            StringDecoder.bitmaps()[ix0] = StringDecoder.toBitmap(s0);
            ImageBitmap[] bitmaps = StringDecoder.bitmaps();
            if (bitmaps[ix0] != null) {
              int[] p0 = new int[1];
              AppUtils.readPixels(bitmaps[ix0], p0, 0, 1, AppUtils.widthOf(bitmaps[ix0]) / 2, 0, 1, 1);
              AndroidCallHelper.widths()[ix0] = p0[0];
              int[] p1 = new int[1];
              ImageBitmap[] bitmaps1 = StringDecoder.bitmaps();
              AppUtils.readPixels(bitmaps1[ix0], p1, 0, 1, AppUtils.widthOf(bitmaps1[ix0]) / 2, AppUtils.heightOf(StringDecoder.bitmaps()[ix0]) - 1, 1, 1);
              AppHelper.offsets()[ix0] = p1[0];
              Boards.xs()[ix0] = AppUtils.baseX(StringDecoder.bitmaps()[ix0]);
              CallDispatcher.ys()[ix0] = AppUtils.baseY(StringDecoder.bitmaps()[ix0]);
            } else if (ActivityHelper.itemCount() > 1) {
              StringBuilder sb = new StringBuilder();
              Boards.appendText(sb, Navigator.decodeNote(textKey(), 156, 5, 709));
              ActivityHelper.appendValue(sb, AppHelper.mode());
              Boards.appendText(sb, TextCodec.decodeStep(textKey(), 161, 5, 1567));
              bitmaps[ix0] = StringDecoder.toBitmap(AppUtils.toText(sb));
              Boards.xs()[ix0] = AppUtils.baseX(StringDecoder.bitmaps()[ix0]);
              CallDispatcher.ys()[ix0] = AppUtils.baseY(StringDecoder.bitmaps()[ix0]);
            }
          }
        }
        // Runs after all item images are in place, so the mode change can use them.
        CallGate.applyMode(AppHelper.mode());
        AppHelper.setStatus(Boards.decodeSpan(
            textKey(), 166, 1, 2180));
        // Default button positions are placed around the screen's horizontal centre. A width of
        // 800 gives x values of 360, 440, 300, 320 and 280.
        int n = StringDecoder.screenWidth();

        buttonXs = new int[]{
            n / 2 - 40, n / 2 + 40, n / 2 - 100, n / 2 - 80, n / 2 - 120
        };
        buttonYs = new int[]{
            130, 100, 150, 140, 80
        };
        // Cleared here; only the stage 16 branch below creates a new panel array.
        panelImages = null;

        int i2 = AppHelper.mode();
        // Modes 2 and 4 load a single label image. Mode 0 loads nothing. All other modes pick a
        // layout from the mode or stage, as handled in the default branch.
        switch (i2) {
          case 0:
            break;
          case 2:
            labelImage = StringDecoder.toBitmap(Navigator.decodeNote(
                textKey(), 167, 12, 3021));
            // The label's vertical position is derived from the screen width, not its height: half
            // the width plus 50.
            labelY = StringDecoder.screenWidth() / 2 + 50;
            buttonX = CallDispatcher.layoutSizes()[4] - 40;
            break;
          case 4:
            labelImage = StringDecoder.toBitmap(TextCodec.decodeStep(
                textKey(), 179, 12, 1015));
            labelY = StringDecoder.screenWidth() / 2 + 30;
            buttonX = CallDispatcher.layoutSizes()[3];
            break;
          default: {
            // Suffix used in the title path, which stays the empty text unless a nonzero level
            // replaces it below.
            String s2 = CallGate.emptyText();
            // The first two tests use the mode and the later ones use the stage number. Because
            // they are chained, the first matching test wins.
            if (i2 == 7) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 191, 8, 1259));
              String part;
              // With level 0 the label path gets no level part; otherwise the level number is
              // inserted between the prefix and the ending.
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                    textKey(), 215, 1, 1690));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 199, 4, 842));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(
                  textKey(), 203, 8, 508));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, Boards.decodeSpan(
                    textKey(), 216, 1, 1148));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 211, 4, 1730));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              // Puts the label two thirds of the way across the width. For a width of 900 this
              // gives labelY 600 and labelX 500.
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] - 80;
              labelX = labelY - 100;
              rowY = sizes[3] - 30;
            } else if (i2 == 6) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGate.decodeLine(
                  textKey(), 217, 8, 1650));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                    textKey(), 241, 1, 1916));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 225, 4, 1556));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 229, 8, 815));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, AppHelper.decodeHelp(
                    textKey(), 242, 1, 1739));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 237, 4, 961));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[4];
              labelX = labelY - 100;
              rowY = sizes[4] + 20;
            } else if (i == 5) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 243, 8, 1269));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                    textKey(), 267, 1, 1037));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Boards.decodeSpan(
                  textKey(), 251, 4, 1782));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 255, 8, 3224));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 268, 1, 3229));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 263, 4, 671));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n / 2 - 50;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] + 20;
              labelX = n / 2 + 20;
              rowY = sizes[3] - 30;
            } else if (i2 == 8 && Navigator.progress() < 90) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, TextCodec.decodeStep(
                  textKey(), 269, 8, 3224));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, Navigator.decodeNote(
                    textKey(), 294, 1, 565));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 277, 4, 584));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, AndroidCallHelper.decodeIcon(
                  textKey(), 281, 9, 418));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, CallGate.decodeLine(
                    textKey(), 295, 1, 748));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, TextCodec.decodeStep(
                  textKey(), 290, 4, 3077));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n / 2 - 30;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[3] + 60;
              labelX = n / 2 + 20;
              rowY = sizes[3] + 10;
            } else if (i == 9) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                  textKey(), 296, 9, 2824));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, CallGuards.decodeBody(
                    textKey(), 322, 1, 2661));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                  textKey(), 305, 4, 363));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 309, 9, 2710));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 323, 1, 1368));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, AppHelper.decodeHelp(
                  textKey(), 318, 4, 2396));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[4] + 20;
              labelX = labelY - 80;
              rowY = sizes[4] + 40;
            } else if (i == 10) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 324, 9, 2000));
              String part;
              if (Navigator.level() == 0) {
                part = CallGate.emptyText();
              } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, ActivityHelper.decodeName(
                    textKey(), 350, 1, 588));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 333, 4, 2336));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 337, 9, 2546));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, StringDecoder.decodeSegment(
                    textKey(), 351, 1, 1785));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(
                  textKey(), 346, 4, 2470));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              int[] sizes = CallDispatcher.layoutSizes();
              buttonX = sizes[1] - 30;
              labelX = labelY - 80;
              rowY = sizes[1];
            } else if (i == 11) {
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGuards.decodeBody(
                  textKey(), 352, 9, 1654));
              String part;
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, AndroidCallHelper.decodeIcon(
                    textKey(), 377, 1, 352));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                part = AppUtils.toText(stringBuilder2);
              } else {
                part = CallGate.emptyText();
              }
              Boards.appendText(stringBuilder1, part);
              Boards.appendText(stringBuilder1, Navigator.decodeNote(
                  textKey(), 361, 4, 2465));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));

              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, CallGate.decodeLine(
                  textKey(), 365, 8, 2055));
              if (Navigator.level() != 0) {
                StringBuilder stringBuilder2 = new StringBuilder();
                Boards.appendText(stringBuilder2, TextCodec.decodeStep(
                    textKey(), 378, 1, 1226));
                ActivityHelper.appendValue(stringBuilder2,
                                         Navigator.level());
                s2 = AppUtils.toText(stringBuilder2);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, CallDispatcher.decodeCaption(
                  textKey(), 373, 4, 2856));
              titleImage = StringDecoder.toBitmap(AppUtils.toText(
                  stringBuilder1));
              labelY = StringDecoder.screenWidth() / 2 - 30;
              buttonX = CallDispatcher.layoutSizes()[2] - 30;
            } else if (i == 12) {
              // Stage 12 only moves the five buttons lower and keeps the default x positions.
              buttonYs = new int[]{
                  200, 170, 220, 150, 250
              };
            } else if (i == 16) {
              // Stage 16 uses seven buttons, with fixed x positions and y positions taken from
              // layout size index 2.
              buttonXs = new int[]{
                  90, 170, 250, 320, 400, 450, 500
              };
              int[] sizes = CallDispatcher.layoutSizes();
              buttonYs = new int[]{
                  sizes[2] + 5, sizes[2] - 20, sizes[2] - 50,
                  sizes[2] - 30, sizes[2] - 50, sizes[2],
                  sizes[2] - 40
              };
              // Seven panel slots, matching the seven button positions above. The loop fills the
              // helper's icon array instead, and its length sets the number of passes.
              panelImages = new ImageBitmap[7];
              ImageBitmap[] icons;
              for (int k = 0; k < (icons = AndroidCallHelper.icons()).length; k++) {
                // Icons 1 and 3 use number 161 in their path; every other icon uses 160.
                int tag = k != 1 && k != 3 ? 160 : 161;
                StringBuilder sbPath = new StringBuilder();
                Boards.appendText(sbPath, ActivityHelper.decodeName(textKey(), 379, 7, 2692));
                ActivityHelper.appendValue(sbPath, tag);
                Boards.appendText(sbPath, CallGuards.decodeBody(textKey(), 386, 4, 1148));
                icons[k] = StringDecoder.toBitmap(AppUtils.toText(sbPath));
              }
            } else {
              // Fallback for every other case: only a label is built, from the stage number, and
              // the title image is cleared.
              labelImage = null;
              titleImage = null;
              stringBuilder1 = new StringBuilder();
              Boards.appendText(stringBuilder1, StringDecoder.decodeSegment(
                  textKey(), 390, 7, 681));
              ActivityHelper.appendValue(stringBuilder1, i);
              if (Navigator.level() != 0) {
                StringBuilder sbLevel = new StringBuilder();
                Boards.appendText(sbLevel, ActivityHelper.decodeName(textKey(), 401, 1, 2799));
                ActivityHelper.appendValue(sbLevel, Navigator.level());
                s2 = AppUtils.toText(sbLevel);
              }
              Boards.appendText(stringBuilder1, s2);
              Boards.appendText(stringBuilder1, ActivityHelper.decodeName(textKey(), 397, 4, 1238));
              labelImage = StringDecoder.toBitmap(AppUtils.toText(stringBuilder1));
              n = StringDecoder.screenWidth();
              labelY = n - n / 3;
              buttonX = CallDispatcher.layoutSizes()[2] - 30;
            }
            break;
          }
        }

        // Set last, so it becomes true only after every step above has run without an exception.
        loaded = false;
        loaded = true;
      }
    } catch (Exception exception_0) {
      running = false;
    }
  }


  /**
   * Sets phase 0 when the id matches one of the dispatcher codes, with a one-in-three chance per
   * match assuming randomInt includes both bounds. It stops at the first match that succeeds.
   */
  private static void pickStage(int stageId) {
    int[] codes;
    for (int i = 0; i < (codes = CallDispatcher.codes()).length; i++) {
      if (stageId == codes[i]
            && CallGate.randomInt(0, 2) == 0) {
        AppUtils.setPhase(0);
        break;
      }
    }
  }

  /**
   * Simple axis-aligned bounding box check: whether the current touch lies
   * inside the given rectangle.
   */
  public static boolean isPointInRect(int x, int y, int w, int h) {
    // Only an active touch or hold can hit; otherwise the result is always false.
    if (CallGate.isTouched() || Navigator.isHolding()) {
      int tx = CallGuards.touchX();
      // The bounds include both edges, so a rectangle of width w covers w + 1 pixel columns. The y
      // coordinate is read only after x has matched.
      if (tx >= x && tx <= x + w) {
        int ty = CallGate.touchY();
        return ty >= y && ty <= y + h;
      }
    }
    return false;
  }
}
