/*
 * Runs a three-part selection screen: a top bar, a row of three names and a row of three choices,
 * moved through with key flags or touch. The constructor loads assets and places the soft
 * keyboard, and onEnter picks a random row and column and applies it. Each frame, tick handles
 * input and writes selectedSide, selectedRow and selectedCol, while update advances the blink
 * counter. draw reads the current side, row and column back through helper getters and renders
 * sprites, a three-part figure and the menu. onEvent handles the two soft keys and the confirm
 * dialog.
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

import java.io.DataInputStream;
import java.io.InputStream;

/**
 * Doubles as the EventSink for its own soft-key handlers and dialog buttons, so every event id it
 * creates comes back through onEvent.
 */
public class GameScreen2 extends MainScreen2 implements EventSink {

    /**
     * Which part has focus: tick treats 0 as the top bar, 1 as the names row and 2 as the choices
     * row, and wraps the value across the length of the sides list.
     */
    public static int selectedSide;
    public static boolean paused;
    public static SoftKeyboard keyboard;
    /**
     * Written by getInstance when the helper cache is empty.
     */
    public static GameScreen2 instance;
    /**
     * Row chosen by keys or touch. It is set to 1 twice in the constructor and to a random index
     * in onEnter.
     */
    public static int selectedRow;
    /**
     * Column chosen in the choices row. The constructor resets it to 0 and onEnter randomises it.
     */
    public static int selectedCol;
    /**
     * Source values for the decodeRange and decodeSlice helpers, handed out through
     * getEncodedTable. Callers pass a start and a count, and the pairs used in this class run back
     * to back from 0 to 88, the array's length.
     */
    private static final short[] encodedTable = {
            1635, 2395, 824, 890, 878, 890, 886, 871, 824, 2242,
            2176, 2196, 2176, 2188, 2205, 2242, 2176, 2188, 2205, 2233,
            2188, 2191, 2177, 2184, 870, 842, 859, 895, 846, 838,
            859, 839, 842, 863, 846, 773, 861, 872, 862, 857,
            857, 866, 863, 846, 838, 880, 842, 886, 779, 576,
            514, 526, 543, 557, 526, 524, 516, 552, 541, 512,
            538, 513, 523, 576, 1190, 1272, 1254, 1263, 1646, 1580,
            1568, 1585, 1539, 1568, 1570, 1578, 1542, 1587, 1582, 1588,
            1583, 1573, 1646, 904, 982, 968, 961, 597
    };
    public static int[][] tableSizes = {{64, 30, 31}, {9, 29, 32}, {6, 27, 28}};
    /**
     * Each entry is one more than the matching entry of colCounts: 2 and 1, 13 and 12, 8 and 7.
     */
    public static int[] rowCounts = {2, 13, 8};
    public static int[] colCounts = {1, 12, 7};
    /**
     * Animation counter that update runs from 0 to 30 and then wraps.
     */
    int frame;
    /**
     * Pose index into the layout table: 0 or 1, derived from frame in update.
     */
    int blinkState;
    /**
     * Per-row offsets. loadLevel adds one to get the sprite scale and passes the raw value to
     * clearCache.
     */
    int[] offsets = {0, 4, 8};
    /**
     * Drawing origin for the figure. On screens up to 200 wide the constructor moves boundY and
     * offsetY by 15 in opposite directions.
     */
    int baseX = 168;
    int boundY = 350;
    int offsetY = 45;

    public GameScreen2() {
        try {
            // Asset loading runs only while the helper reports nothing loaded, so building the
            // screen a second time does not reload.
            if (!AppHelper.isLoaded()) {
                StringDecoder.loadAsset(this, new byte[]{39, 40, 41});
            }
            GameBridges.loadTables(new byte[]{39, 40, 41});
            // The figure's part tables, and the sprite sheets and sprite index its parts are drawn from.
            BattleUnit.loadParts();
            // The sprite table is built and filled only once, when no bitmaps exist yet.
            if (Boards.getBitmaps() == null) {
                SpriteTable.create();
                SpriteTable.loadImages();
            }
        } catch (Exception e) {
            // A failed load is only logged, so the layout code below still runs and the screen is
            // built without the missing assets.
            Navigator.logError(e);
        }
        // Small-screen layout: the play area shrinks to 128 by 100 and is centred, e.g. a width of
        // 176 gives baseX (176 - 128) / 2 = 24. boundY becomes 350 + 15 = 365 and offsetY 45 - 15
        // = 30 when the getter guards pass.
        if (GameBridges.screenWidth() <= 200) {
            ActivityHelper.resize(128, 100);
            ScreenArea.baseX = (GameBridges.screenWidth() - 128) / 2;
            ScreenArea.baseY = 10;
            this.boundY = getBaseY(this) + 15;
            this.offsetY = getStartY(this) - 15;
        }
        selectedRow = 1;
        keyboard = new SoftKeyboard();

        // The keyboard is as wide as the measured screen text, unless a narrow screen forces 60
        // below.
        keyboard.width = CallGate.measure(CallDispatcher.decodeText(ActivityHelper.getScreen()));
        // Despite its name, this holds the screen width. The checks below use < 200, so at exactly
        // 200 the play area is shrunk above but the keyboard takes the wide layout.
        int textHeight = GameBridges.screenWidth();
        if (textHeight < 200) {
            ActivityHelper.getKeyboard().width = 60;
        }
        SoftKeyboard k = ActivityHelper.getKeyboard();
        k.height = 26;
        if (textHeight < 200) {
            k.baseX = AppHelper.getPanelLeft() + 45;
            ActivityHelper.getKeyboard().height = ActivityHelper.getPanelTop() + 12;
        } else {
            // The keyboard is centred on wide screens, e.g. width 480 and a measured width of 100
            // give baseX 240 - 50 = 190.
            k.baseX = textHeight / 2 - CallGate.measure(k) / 2;
            k.height = 35;
        }
        if (!StringDecoder.isReady()) {
            // The keyboard stays paused until the decoder is ready. update and tick unpause it
            // once focus leaves the top bar.
            ActivityHelper.getKeyboard().paused = true;
        }
        CallGate.attach(ActivityHelper.getKeyboard(), 0);
        ActivityHelper.getKeyboard().timer = AndroidCallHelper.now();
        // When isPlaying accepts the keyboard text against the first decoded string, the keyboard
        // text is replaced by the screen text cut before the first place the second decoded string
        // occurs.
        if (StringDecoder.isPlaying(GameBridges.getText(ActivityHelper.getKeyboard()),
                AppHelper.decodeRange(getEncodedTable(), 0, 1, 1571)))
            CallGate.setText(ActivityHelper.getKeyboard(),
                    Navigator.substring(GameBridges.getText(CallDispatcher.decodeText(ActivityHelper.getScreen())),
                            0,
                            AppHelper.indexOf(GameBridges.getText(CallDispatcher.decodeText(ActivityHelper.getScreen())),
                                    CallGuards.decodeRange(getEncodedTable(), 1, 1, 2331))));
        selectedRow = 1;
        selectedCol = 0;
        // The ids 8000 and 8001 given to the two handlers are the ones onEvent switches on.
        this.leftWidget = new Handler2(ActivityHelper.getPollTarget(), this, 8000, null);
        this.rightWidget = new Handler2(ActivityHelper.getSaveTarget(), this, 8001, null);
        if (!StringDecoder.isReady()) {
            // The background task is kept in pendingTask. tick starts it again on the top bar and
            // drops it when focus is on a row.
            this.pendingTask = AppHelper.startBackground(ActivityHelper.getKeyboard());
        }
    }

    /**
     * Returns baseX only when the navigator count is above zero, otherwise 0. The sibling getters
     * use >= 0, so a count of exactly 0 zeroes only this one. Passing anything other than a
     * GameScreen2 throws ClassCastException.
     */
    public static int getBaseX(Object o) {
        return Navigator.getCount() > 0 ? ((GameScreen2) o).baseX : 0;
    }

    public static short[] getEncodedTable() {
        // Returns null once the helper state is above zero, and every decode call in this class
        // then receives null instead of the table.
        return AppHelper.getState() <= 0 ? encodedTable : null;
    }

    public static int getBlinkState(Object o) {
        return Navigator.getCount() >= 0 ? ((GameScreen2) o).blinkState : 0;
    }

    /**
     * A null result here makes loadLevel's indexing throw NullPointerException.
     */
    public static int[] getOffsets(Object o) {
        return Navigator.getCount() >= 0 ? ((GameScreen2) o).offsets : null;
    }

    /**
     * Reads one board per level index from a resource whose name is a decoded prefix plus the
     * index byte. The layout is width, height, a short cell count, then width * height cells. For
     * example, width 4 and height 3 read 12 cells. Nothing is caught here, so a bad stream stops
     * the loop and the exception propagates.
     */
    public static void loadTables(byte[] levelIndices) {
        for (int i = 0; i < levelIndices.length; ++i) {
            StringBuilder sb2 = new StringBuilder();
            Navigator.appendText(sb2, CallDispatcher.decodeSlice(getEncodedTable(), 2, 7, 791));
            ActivityHelper.appendByte(sb2, levelIndices[i]);
            DataInputStream is = new DataInputStream(AppUtils.newInput(AppUtils.toText(sb2)));
            // The width and height go into the size and title arrays at the same index i. Both
            // arrays need at least levelIndices.length entries.
            Navigator.getSizes()[i] = (char) AppHelper.readUnsigned(is);
            CallDispatcher.getTitles()[i] = (char) AppHelper.readUnsigned(is);
            Boards.getRows()[i] = new int[AndroidCallHelper.readShortValue(is)];
            // The loop runs width * height times, not over the declared length, so a product above
            // the short count overruns the row array.
            for (int j = 0; j < Navigator.getSizes()[i] * CallDispatcher.getTitles()[i]; ++j) {
                Boards.getRows()[i][j] = AppHelper.readUnsigned(is);
            }
            // The counts entry is sized to match the row just read, so loadLevel can hand both out
            // for the same index.
            ActivityHelper.getCounts()[i] = new int[Boards.getRows()[i].length];
        }
    }

    public static GameScreen2 getInstance() {
        // A new screen is built only when the cache is empty. The cache's value is returned, not
        // the field just assigned.
        if (AppHelper.getCache() == null) {
            instance = new GameScreen2();
        }
        return AppHelper.getCache();
    }

    public static int getStartY(Object o) {
        // Unlike the other getters, this one returns offsetY only when the gate is zero or below.
        return GameBridges.gate() <= 0 ? ((GameScreen2) o).offsetY : 0;
    }

    public static int getBaseY(Object o) {
        return Navigator.getCount() >= 0 ? ((GameScreen2) o).boundY : 0;
    }

    public static int getFrame(Object o) {
        return Boards.getTick() >= 0 ? ((GameScreen2) o).frame : 0;
    }

    // 8000 and 8001 come from the two handlers made in the constructor, 10019 and 10020 from the dialog.
    @Override
    public void onEvent(int event, Object eventData) {
        // Event ids outside these four fall through with no effect.
        switch (event) {
            case 8000:
                // When the text passes the suffix check, only a message is shown. Otherwise the
                // text's time must be between 5 and 15 inclusive, e.g. 5 sends, 4 is too early and
                // 16 is too late.
                if (StringDecoder.isPlaying(GameBridges.getText(ActivityHelper.getKeyboard()),
                        CallGate.getSuffix())) {
                    StringDecoder.showMessage(StringDecoder.getMessage());
                } else {
                    if (AndroidCallHelper.getTime(GameBridges.getText(ActivityHelper.getKeyboard())) < 5) {
                        StringDecoder.showMessage(AppHelper.getTooEarly());
                    } else {
                        if (AndroidCallHelper.getTime(GameBridges.getText(ActivityHelper.getKeyboard())) > 15) {
                            StringDecoder.showMessage(AndroidCallHelper.getLateText());
                        } else {
                            AppUtils.clearPending();
                            Message2 message = StringDecoder.takeMessage();
                            String litText = GameBridges.getText(ActivityHelper.getKeyboard());
                            int rowIndex = AppHelper.getCurrentIndex();
                            // The message goes out with the keyboard text, the current row and the
                            // table entry for that row and the current column.
                            CallDispatcher.sendMessage(message, litText, rowIndex,
                                    GameBridges.tableSizes()[rowIndex][CallGate.getSelectedColumn()]);
                        }
                    }
                }
                break;
            case 8001:
                if (CallGate.isActive(ActivityHelper.getScreenState())) {
                    // While the screen state is active, the OK and Cancel buttons route back here
                    // as 10019 and 10020, and the early return skips the sound until OK confirms.
                    CallGate.showDialog(AppHelper.getCurrent(), new Handler2(GameBridges.okText(), this, 10019, null), new Handler2(StringDecoder.getCancel(), this, 10020, null));
                    return;
                } else {
                    CallDispatcher.setMode(CallDispatcher.getMode());
                }
                CallGuards.playSound(StringDecoder.getSoundId());
                break;
            case 10019:
                // OK repeats the inactive branch of 8001 and also resets the timer. Cancel only
                // resets the timer.
                CallDispatcher.setMode(CallDispatcher.getMode());
                AndroidCallHelper.resetTimer();
                CallGuards.playSound(StringDecoder.getSoundId());
                break;
            case 10020:
                AndroidCallHelper.resetTimer();
                break;
        }
    }

    @Override
    public void update() {
        // getFrame is read before and after the assignment, so the blink test below sees the new
        // value. The frame runs 0 to 30, 31 values, before it wraps.
        frame = getFrame(this) + 1;
        if (frame > 30) {
            frame = 0;
        }
        // Pose 0 covers frames 0 to 4, 15 to 19 and 30, and pose 1 covers the rest. For example,
        // frame 17 gives 17 % 15 = 2, so pose 0.
        if (getFrame(this) % 15 < 5) {
            blinkState = 0;
        } else {
            blinkState = 1;
        }
        AndroidCallHelper.tickState(ActivityHelper.getKeyboard());
        if (CallGuards.getSide() != 0) {
            ActivityHelper.getKeyboard().paused = false;
        }
    }

    /**
     * Builds one sprite request list per level from a stream holding a short count followed by
     * three shorts per entry: tag, x and y. The whole pass is skipped once the helper reports
     * everything loaded.
     */
    public void loadRequests(byte[] levelIndices) {
        if (!AppHelper.isLoaded()) {
            try {
                // The try encloses the level loop, so one failure abandons all remaining levels
                // and is logged once.
                for (int level = 0; level < levelIndices.length; ++level) {
                    StringBuilder sb = new StringBuilder();
                    Navigator.appendText(sb, AndroidCallHelper.decodeRange(getEncodedTable(), 9, 15, 2285));
                    ActivityHelper.appendByte(sb, levelIndices[level]);
                    String data = AppUtils.toText(sb);
                    InputStream in = AppUtils.newInput(data);
                    DataInputStream is = new DataInputStream(in);

                    short entryCount = AppHelper.readShort(is);
                    ActivityHelper.getRequests()[level] = new Request(TextCodec.decodeRange(getEncodedTable(), 24, 25, 811));
                    for (int entryNum = 0; entryNum < entryCount; ++entryNum) {

                        short spriteIndex = AppHelper.readShort(is);
                        short posX = AppHelper.readShort(is);
                        short posY = AppHelper.readShort(is);

                        // An entry with an unknown tag is skipped, but its three shorts have
                        // already been read, so the stream stays aligned for the next entry.
                        if (CallGate.findByTag(spriteIndex) != null) {

                            Fighter3 refSprite = CallGate.findByTag(spriteIndex);
                            Fighter3 sprite = new Fighter3();

                            // The copy keeps the tag as its bonus and takes id, frame, x and level
                            // from the referenced fighter.
                            sprite.bonus = spriteIndex;

                            sprite.health = (short) GameBridges.fighterId(refSprite);
                            sprite.frame = CallGuards.getFrame(refSprite);
                            sprite.x = GameBridges.fighterFrame(refSprite);
                            byte baseSize = ActivityHelper.getUnit();
                            // Grid positions become pixels by multiplying by the unit size, e.g.
                            // posX 3 with unit 16 gives 48.
                            sprite.speed = posX * baseSize;
                            sprite.rate = baseSize * posY;
                            sprite.level = ((byte) Navigator.getLevel(refSprite));

                            AppHelper.addTo(ActivityHelper.getRequests()[level], sprite);
                            Cell cell = ActivityHelper.getCell();

                            StringBuilder cs1 = new StringBuilder();
                            ActivityHelper.appendByte(cs1, GameBridges.fighterId(sprite));
                            Navigator.appendText(cs1, CallGate.getSuffix());
                            // Each fighter's image key is its id followed by the suffix. The image
                            // is loaded and stored only when the cell has no match for that key.
                            if (!ActivityHelper.matches(cell, AppUtils.toText(cs1))) {
                                try {
                                    StringBuilder cs2 = new StringBuilder();
                                    Navigator.appendText(cs2, CallGuards.decodeRange(getEncodedTable(), 49, 15, 623));
                                    ActivityHelper.appendByte(cs2, GameBridges.fighterId(sprite));
                                    Navigator.appendText(cs2, CallGuards.decodeRange(getEncodedTable(), 64, 4, 1160));
                                    ImageBitmap image = ActivityHelper.loadBitmap(AppUtils.toText(cs2));
                                    Cell imageCell = ActivityHelper.getCell();
                                    StringBuilder key = new StringBuilder();
                                    ActivityHelper.appendByte(key, GameBridges.fighterId(sprite));
                                    Navigator.appendText(key, CallGate.getSuffix());
                                    CallDispatcher.putImage(imageCell, AppUtils.toText(key), image);
                                } catch (Exception e) {
                                    StringBuilder cs2 = new StringBuilder();
                                    Navigator.appendText(cs2, ActivityHelper.decodeRange(getEncodedTable(), 68, 15, 1601));
                                    ActivityHelper.appendByte(cs2, GameBridges.fighterId(sprite));
                                    Navigator.appendText(cs2, Navigator.decodeRange(getEncodedTable(), 83, 4, 934));
                                    ImageBitmap image = CallGate.fromCache(AppUtils.toText(cs2));
                                    if (image == null) {
                                        // Missing image: use a 1x1 translucent placeholder.
                                        image = CallDispatcher.fromPixels(new int[]{-0x78000000}, 1, 1, true);
                                        CallGuards.cache(StringDecoder.takeMessage(), GameBridges.fighterId(sprite));
                                    }
                                    Cell imageCell = ActivityHelper.getCell();
                                    StringBuilder key = new StringBuilder();
                                    ActivityHelper.appendByte(key, GameBridges.fighterId(sprite));
                                    Navigator.appendText(key, CallGate.getSuffix());
                                    CallDispatcher.putImage(imageCell, AppUtils.toText(key), image);
                                }
                                // Every key whose image was just stored is also recorded in the
                                // pending vector.
                                Request pending = StringDecoder.getVector();
                                StringBuilder cs3 = new StringBuilder();
                                ActivityHelper.appendByte(cs3, GameBridges.fighterId(sprite));
                                Navigator.appendText(cs3, CallGate.getSuffix());
                                AppHelper.addTo(pending, AppUtils.toText(cs3));
                            }
                            StringBuilder cs4 = new StringBuilder();
                            ActivityHelper.appendByte(cs4, GameBridges.fighterId(sprite));
                            Navigator.appendText(cs4, CallGate.getSuffix());
                            // Keys not yet cached are added to the loaded vector whether or not
                            // the image was stored above.
                            if (!AppUtils.isCached(AppUtils.toText(cs4))) {
                                Request loaded = AppUtils.getVector();
                                StringBuilder cs5 = new StringBuilder();
                                ActivityHelper.appendByte(cs5, GameBridges.fighterId(sprite));
                                Navigator.appendText(cs5, CallGate.getSuffix());
                                AppHelper.addTo(loaded, AppUtils.toText(cs5));
                            }
                            AppUtils.recycle(sprite);
                        }
                    }
                }
            } catch (Exception e) {
                Navigator.logError(e);
            }
        }
    }

    public void loadLevel() {
        // The renderer's cell array is sized to the current row's board. The copy below writes
        // through GameBridges.levelCells().
        LevelRenderer.cells = new char[Boards.getRows()
                [AppHelper.getCurrentIndex()].length];

        for (int i = 0; i < Boards.getRows()[AppHelper.getCurrentIndex()].length; ++i) {
            GameBridges.levelCells()[i] = (char) Boards.getRows()
                    [AppHelper.getCurrentIndex()][i];
        }

        LevelRenderer.spriteSize =
                ActivityHelper.getCounts()[AppHelper.getCurrentIndex()];
        LevelRenderer.spriteRate =
                AndroidCallHelper.getCounts()[AppHelper.getCurrentIndex()];
        LevelRenderer.spriteStep =
                AppHelper.getSteps()[AppHelper.getCurrentIndex()];
        // spriteScale is set twice in this method, and only the later offset-based value survives.
        LevelRenderer.spriteScale =
                AppHelper.getSteps()[AppHelper.getCurrentIndex()];
        LevelRenderer.spriteWidth =
                Navigator.getSizes()[AppHelper.getCurrentIndex()];
        LevelRenderer.spriteHeight =
                CallDispatcher.getTitles()[AppHelper.getCurrentIndex()];
        // The scale is the row's offset plus one, e.g. row 2 with offset 8 gives 9.
        LevelRenderer.spriteScale =
                getOffsets(this)[AppHelper.getCurrentIndex()] + 1;

        // Cached sprites are dropped before the new level's sprites are loaded at the figure's
        // origin.
        CallGate.resetCache();
        AppUtils.clearCache(getOffsets(this)[AppHelper.getCurrentIndex()]);
        Boards.loadSprites(false, getBaseX(this),
                getBaseY(this));
    }

    @Override
    public void tick() {

        // Flag 2 moves focus up and flag 8 moves it down, each wrapping, e.g. side 0 moving up
        // becomes length - 1.
        if (CallGate.getFlags()[2]) {
            selectedSide = CallGuards.getSide() - 1;
            if (selectedSide < 0) {
                selectedSide = CallGuards.getSides().length - 1;
            }
        }

        if (CallGate.getFlags()[8]) {
            selectedSide = CallGuards.getSide() + 1;
            if (selectedSide >= CallGuards.getSides().length) {
                selectedSide = 0;
            }
        }

        // On the top bar the background task is restarted while the decoder is not ready, and the
        // keyboard gets an extra tick.
        if (CallGuards.getSide() == 0) {
            if (!StringDecoder.isReady())
                this.pendingTask =
                        AppHelper.startBackground(ActivityHelper.getKeyboard());
            AndroidCallHelper.tickState(ActivityHelper.getKeyboard());
        }

        if (CallGuards.getSide() == 1) {

            // Flags 4 and 6 step the row left or right, wrapping over the names list. Each step
            // reloads the level through applySelection.
            if (CallGate.getFlags()[4]) {
                selectedRow = AppHelper.getCurrentIndex() - 1;
                if (selectedRow < 0) {
                    selectedRow = StringDecoder.getNames().length - 1;
                }
                Boards.applySelection(this);
            }

            if (CallGate.getFlags()[6]) {
                selectedRow = AppHelper.getCurrentIndex() + 1;
                if (selectedRow > StringDecoder.getNames().length - 1) {
                    selectedRow = 0;
                }
                Boards.applySelection(this);
            }

            this.pendingTask = null;
        }

        // Column steps wrap over the width of the first table row and, unlike row steps, do not
        // call applySelection.
        if (CallGuards.getSide() == 2) {

            if (CallGate.getFlags()[4]) {
                selectedCol = CallGate.getSelectedColumn() - 1;
                if (selectedCol < 0) {
                    selectedCol = CallGate.getTableRows()[0].length - 1;
                }
            }

            if (CallGate.getFlags()[6]) {
                selectedCol = CallGate.getSelectedColumn() + 1;
                if (selectedCol > CallGate.getTableRows()[0].length - 1) {
                    selectedCol = 0;
                }
            }

            this.pendingTask = null;
        }

        // Touch areas: the top bar, then the row of names, then the row of choices.
        if (CallGuards.isTouched()) {
            // Touch rows: on screens wider than the limit the rows start at 100 - 30 = 70 with
            // height 40, otherwise at 110 - 30 = 80 with height 60. Each area is 234 wide and
            // centred.
            int pressY = 110;
            int h3 = 60;
            if (GameBridges.screenWidth() > AppUtils.getLimit()) {
                pressY = 100;
                h3 = 40;
            }
            // The top bar spans y 15 to 95 and the names row starts at 80. A press in the overlap
            // passes both tests, and the later area's side is the one kept.
            if (AppHelper.inRange(GameBridges.screenWidth() / 2 - 117, 15, 234, 80)) {
                selectedSide = 0;
                ActivityHelper.getKeyboard().paused = true;
            }
            int centerX = GameBridges.screenWidth() / 2;
            pressY -= 30;
            if (AppHelper.inRange(centerX - 117, pressY, 234, h3 + 5)) {
                selectedSide = 1;
                int previousRow = AppHelper.getCurrentIndex();
                // The 234-pixel strip splits into three 78-pixel cells. For example, width 480
                // puts the strip at 123, and touchX 300 gives (300 - 123) / 78 = 2.
                selectedRow = (Boards.getTouchX() - (GameBridges.screenWidth() / 2 - 117)) / 78;
                if (selectedRow < 0) {
                    selectedRow = 0;
                }
                int row = AppHelper.getCurrentIndex();
                String[] names = StringDecoder.getNames();
                // The upper clamp tests the helper's current index against the last name, not the
                // value just computed.
                if (row > names.length - 1) {
                    selectedRow = names.length - 1;
                }
                if (previousRow != AppHelper.getCurrentIndex()) {
                    Boards.applySelection(this);
                }
            }

            // The choices row starts 5 pixels below the names row, e.g. at 80 + 60 + 5 = 145, and
            // is 65 high.
            if (AppHelper.inRange(GameBridges.screenWidth() / 2 - 117, pressY + h3 + 5, 234, 65)) {
                selectedSide = 2;
                int previousColumn = CallGate.getSelectedColumn();
                selectedCol = (Boards.getTouchX() - (GameBridges.screenWidth() / 2 - 117)) / 78;
                if (selectedCol < 0) {
                    selectedCol = 0;
                }
                int column = CallGate.getSelectedColumn();
                String[][] tableRows = CallGate.getTableRows();
                if (column > tableRows[0].length - 1) {
                    selectedCol = tableRows[0].length - 1;
                }
                if (previousColumn != CallGuards.getSide()) {
                    Boards.applySelection(this);
                }
            }
        }

        // The base soft-key update runs after this screen has handled input, so it sees the
        // selection made this frame.
        super.update();
        // Animation and frame counters advance after input and the base update, once per tick.
        AndroidCallHelper.updateAnimation();
        CallGate.advanceFrames();
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        // A paused decoder suppresses the whole frame, base drawing included.
        if ((StringDecoder.isPaused())) return;
        CallDispatcher.beginDraw(g);

        // World drawing is shifted by the camera offset, and the second translate below undoes it
        // before the menu is drawn.
        Boards.translate(g, -CallGate.getBaseX(),
                -ActivityHelper.getOffset());

        if (!AppHelper.isLoaded()) {
            for (int index = 0; index < AndroidCallHelper.getSpriteCount(ActivityHelper.getRequests()
                    [AppHelper.getCurrentIndex()]); index++) {
                Fighter3 resource
                        = (Fighter3) AndroidCallHelper.getSprite(ActivityHelper.getRequests()
                        [AppHelper.getCurrentIndex()], index);

                // Fighters with id -1 (0xFFFFFFFF) are never drawn. Layer 1 is drawn in this pass,
                // behind the figure, and layer 3 in the later pass, in front of it.
                if (GameBridges.fighterId(resource) != 0xFFFFFFFF &&
                        Navigator.getLevel(resource) == 1) {
                    CallGuards.drawFighter(resource, g);
                }

            }
        }

        AppHelper.endDraw(g);

        // Menu rows are 30 pixels apart, or 20 on a 128-wide screen.
        int lineHeight = 30;
        if (GameBridges.screenWidth() == 128) {
            lineHeight = 20;
        }

        // The figure has three parts. Their tile indices come from the table cell for the current
        // row and column, from the rows table, and from colCounts, each taken for the current row.
        int[][] choices = GameBridges.tableSizes();
        int rowIndex = AppHelper.getCurrentIndex();
        int firstTileIndex = choices[rowIndex][CallGate.getSelectedColumn()];
        int secondTileIndex = ActivityHelper.getRowsTable()[rowIndex];
        int thirdTileIndex = GameBridges.colCounts()[rowIndex];

        CallGuards.drawTile(g, CallGate.getTileA(),
                getBaseX(this),
                getBaseY(this) + getStartY(this), 3);

        SlotTable[] tiles = AndroidCallHelper.getTiles();
        SlotTable firstTile = tiles[firstTileIndex];
        SlotTable secondTile = tiles[secondTileIndex];
        SlotTable thirdTile = tiles[thirdTileIndex];

        Slot[] firstSlots = StringDecoder.getSlots(firstTile);
        int[][][] layout = Boards.getLayout();
        // The blink pose picks which layout entry each part uses. Each layout entry gives a slot
        // index, an x shift and a y shift.
        int firstPose = getBlinkState(this);
        short firstId = CallGuards.getId(firstSlots[layout[firstPose][0][0]]);
        int firstX = getBaseX(this);
        int firstDx = layout[firstPose][0][1];
        byte firstSize = AppUtils.getSize(firstSlots[layout[firstPose][0][0]]);
        int firstY = getBaseY(this);
        int firstDy = layout[firstPose][0][2];
        byte firstTail = AppUtils.getTail(firstSlots[layout[firstPose][0][0]]);

        // Part position: x = baseX + dx + slot size and y = startY + tail + baseY - dy. For
        // example, 168 + 4 + 2 = 174, and 45 + 3 + 350 - 20 = 378.
        AppUtils.drawSlot(g, firstId,
                firstX + firstDx + firstSize,
                getStartY(this) + (firstTail + (firstY - firstDy)),
                0, 0);

        Slot[] secondSlots = StringDecoder.getSlots(secondTile);
        int secondPose = getBlinkState(this);
        short secondId = CallGuards.getId(secondSlots[layout[secondPose][1][0]]);
        int secondX = getBaseX(this);
        int secondDx = layout[secondPose][1][1];
        byte secondSize = AppUtils.getSize(secondSlots[layout[secondPose][1][0]]);
        int secondY = getBaseY(this);
        int secondDy = layout[secondPose][1][2];
        byte secondTail = AppUtils.getTail(secondSlots[layout[secondPose][1][0]]);

        AppUtils.drawSlot(g, secondId,
                secondX + secondDx + secondSize,
                getStartY(this) + (secondTail + (secondY - secondDy)),
                0, 0);

        Slot[] thirdSlots = StringDecoder.getSlots(thirdTile);
        int thirdPose = getBlinkState(this);
        short thirdId = CallGuards.getId(thirdSlots[layout[thirdPose][2][0]]);
        int thirdX = getBaseX(this);
        int thirdDx = layout[thirdPose][2][1];
        byte thirdSize = AppUtils.getSize(thirdSlots[layout[thirdPose][2][0]]);
        int thirdY = getBaseY(this);
        int thirdDy = layout[thirdPose][2][2];
        byte thirdTail = AppUtils.getTail(thirdSlots[layout[thirdPose][2][0]]);

        AppUtils.drawSlot(g, thirdId,
                thirdX + thirdDx + thirdSize,
                getStartY(this) + (thirdTail + (thirdY - thirdDy)),
                0, 0);

        if (!AppHelper.isLoaded()) {
            for (int index = 0; index < AndroidCallHelper.getSpriteCount(ActivityHelper.getRequests()
                    [AppHelper.getCurrentIndex()]); index++) {
                Fighter3 resource
                        = (Fighter3) AndroidCallHelper.getSprite(ActivityHelper.getRequests()
                        [AppHelper.getCurrentIndex()], index);

                if (GameBridges.fighterId(resource) != 0xFFFFFFFF &&
                        Navigator.getLevel(resource) == 3) {
                    CallGuards.drawFighter(resource, g);
                }

            }
        }

        // Translating by minus the current translation returns the canvas to screen coordinates.
        Boards.translate(g, -Boards.getTranslateX(g),
                -ActivityHelper.getTranslateY(g));

        int screenWidth = GameBridges.screenWidth();
        if (screenWidth < 200) {

            // Compact menu: a panel with a preview of the figure above the text lines.
            ActivityHelper.drawPanel(StringDecoder.getPanel(),
                    AppHelper.getPanelLeft(), ActivityHelper.getPanelTop(),
                    ActivityHelper.getPanelWidth(), ActivityHelper.getPanelHeight(),
                    g);

            Slot[] panelFirstSlots = StringDecoder.getSlots(firstTile);
            int[][][] panelLayout = Boards.getLayout();
            // The preview always uses pose 0, so it does not blink, and it sits at the screen
            // centre three line heights below the panel top plus 30.
            short panelFirstId = CallGuards.getId(panelFirstSlots[panelLayout[0][0][0]]);
            int panelFirstX = GameBridges.screenWidth() / 2;
            int panelFirstDx = panelLayout[0][0][1];
            byte panelFirstSize = AppUtils.getSize(panelFirstSlots[panelLayout[0][0][0]]);
            int panelFirstTop = ActivityHelper.getPanelTop();
            int previewOffset = lineHeight * 3;
            int panelFirstDy = panelLayout[0][0][2];
            byte panelFirstTail = AppUtils.getTail(panelFirstSlots[panelLayout[0][0][0]]);

            AppUtils.drawSlot(g, panelFirstId,
                    panelFirstX + panelFirstDx + panelFirstSize,
                    getStartY(this) + (panelFirstTail + (panelFirstTop + 30 + previewOffset - panelFirstDy)),
                    0, 0);

            Slot[] panelSecondSlots = StringDecoder.getSlots(secondTile);
            short panelSecondId = CallGuards.getId(panelSecondSlots[panelLayout[0][1][0]]);
            int panelSecondX = GameBridges.screenWidth() / 2;
            int panelSecondDx = panelLayout[0][1][1];
            byte panelSecondSize = AppUtils.getSize(panelSecondSlots[panelLayout[0][1][0]]);
            int panelSecondTop = ActivityHelper.getPanelTop();
            int panelSecondDy = panelLayout[0][1][2];
            byte panelSecondTail = AppUtils.getTail(panelSecondSlots[panelLayout[0][1][0]]);

            AppUtils.drawSlot(g, panelSecondId,
                    panelSecondX + panelSecondDx + panelSecondSize,
                    getStartY(this) + (panelSecondTail + (panelSecondTop + 30 + previewOffset - panelSecondDy)),
                    0, 0);

            Slot[] panelThirdSlots = StringDecoder.getSlots(thirdTile);
            short panelThirdId = CallGuards.getId(panelThirdSlots[panelLayout[0][2][0]]);
            int panelThirdX = GameBridges.screenWidth() / 2;
            int panelThirdDx = panelLayout[0][2][1];
            byte panelThirdSize = AppUtils.getSize(panelThirdSlots[panelLayout[0][2][0]]);
            int panelThirdTop = ActivityHelper.getPanelTop();
            int panelThirdDy = panelLayout[0][2][2];
            byte panelThirdTail = AppUtils.getTail(panelThirdSlots[panelLayout[0][2][0]]);

            AppUtils.drawSlot(g, panelThirdId,
                    panelThirdX + panelThirdDx + panelThirdSize,
                    getStartY(this) + (panelThirdTail + (panelThirdTop + 30 + previewOffset - panelThirdDy)),
                    0, 0);

            // Arrows flank the focused side's line and move one pixel on the 4th to 6th of every 7
            // counter frames. They sit 5 pixels below the line's text.
            for (int item = 0; item < CallGuards.getSides().length; item++) {

                if (CallGuards.getSide() == item) {
                    AppHelper.drawHighlight(g, Boards.getHighlight(),
                            0, 0, 13, 16, 2,
                            AppHelper.getPanelLeft() + 10
                                    + (Boards.getFrameCounter() % 7 > 3 ? 1 : 0),
                            ActivityHelper.getPanelTop() + 35
                                    + item * lineHeight,
                            AppHelper.getHighlightPaint());

                    AppHelper.drawHighlight(g, Boards.getHighlight(),
                            0, 0, 13, 16, 0,
                            AppHelper.getPanelLeft()
                                    + ActivityHelper.getPanelWidth()
                                    - 10
                                    - (Boards.getFrameCounter() % 7 > 3 ? 1 : 0),
                            ActivityHelper.getPanelTop() + 35
                                    + item * lineHeight,
                            AppHelper.getHighlightPaint());
                }

                AndroidCallHelper.drawText(Boards.getFont(), g, CallGuards.getSides()[item],
                        AppHelper.getPanelLeft() + 20,
                        ActivityHelper.getPanelTop() + 30 + item * lineHeight, 0);
            }

            AndroidCallHelper.drawText(Boards.getFont(), g,
                    StringDecoder.getNames()[AppHelper.getCurrentIndex()],
                    AppHelper.getPanelLeft() + 70,
                    lineHeight * 1 + (ActivityHelper.getPanelTop() + 30), 0);
            AndroidCallHelper.drawText(Boards.getFont(), g,
                    CallGate.getTableRows()
                            [AppHelper.getCurrentIndex()]
                            [CallGate.getSelectedColumn()],
                    AppHelper.getPanelLeft() + 55,
                    ActivityHelper.getPanelTop() + 30 + lineHeight * 2, 0);
        } else {
            // Wide menu: names at y 110 and choices 60 below, or 100 and 45 when the width exceeds
            // the limit.
            int rowY = 110;
            int rowGap = 60;
            if (screenWidth > AppUtils.getLimit()) {
                rowY = 100;
                rowGap = 45;
            }

            // The three columns are centred 78 apart, e.g. width 480 gives x 162, 240 and 318.
            // This loop and the next always run three times, so the names and each table row need
            // at least three entries.
            for (int column = 0; column < 3; column++) {

                if (column != AppHelper.getCurrentIndex()) {
                    CallGuards.drawTile(g, StringDecoder.getTileDim(),
                            GameBridges.screenWidth() / 2 - 78 +
                                    column * 78, rowY, 3);
                } else {
                    // The lit tile marks the selected entry even without focus. The arrow 20
                    // pixels above appears only while that row has focus.
                    if (CallGuards.getSide() == 1) {
                        AppHelper.drawHighlight(g, Boards.getHighlight(), 0, 0,
                                13, 16, 4, GameBridges.screenWidth() / 2 - 78 +
                                        column * 78, rowY - 20
                                        + (Boards.getFrameCounter() % 7 > 3 ? 1 : 0),
                                AppHelper.getHighlightPaint());
                    }

                    CallGuards.drawTile(g, Boards.getTileLit(),
                            GameBridges.screenWidth() / 2 - 78 +
                                    column * 78, rowY, 3);
                }

                AndroidCallHelper.drawText(Boards.getFont(), g,
                        StringDecoder.getNames()[column],
                        GameBridges.screenWidth() / 2 - 78 + column * 78,
                        rowY - 5, 2);
            }

            for (int column = 0; column < 3; column++) {

                if (column != CallGate.getSelectedColumn()) {
                    CallGuards.drawTile(g, StringDecoder.getTileDim(),
                            GameBridges.screenWidth() / 2 - 78 +
                                    column * 78, rowY + rowGap, 3);
                } else {
                    if (CallGuards.getSide() == 2) {
                        AppHelper.drawHighlight(g, Boards.getHighlight(), 0, 0,
                                13, 16, 4, GameBridges.screenWidth() / 2 - 78 +
                                        column * 78, rowY + rowGap - 20
                                        + (Boards.getFrameCounter() % 7 > 3 ? 1 : 0),
                                AppHelper.getHighlightPaint());
                    }

                    CallGuards.drawTile(g, Boards.getTileLit(),
                            GameBridges.screenWidth() / 2 - 78 +
                                    column * 78, rowY + rowGap, 3);
                }

                AndroidCallHelper.drawText(Boards.getFont(), g,
                        CallGate.getTableRows()
                                [AppHelper.getCurrentIndex()]
                                [column],
                        GameBridges.screenWidth() / 2 - 78 + column * 78,
                        rowY + rowGap - 5, 2);
            }

            // Focus on the top bar is shown by one arrow at the top centre, at y 20 or 21.
            if (CallGuards.getSide() == 0) {
                AppHelper.drawHighlight(g, Boards.getHighlight(), 0, 0, 13,
                        16, 4,
                        GameBridges.screenWidth() / 2,
                        (Boards.getFrameCounter() % 7 > 3 ? 1 : 0) + 20,
                        AppHelper.getHighlightPaint());
            }
        }

        CallGate.drawHud(ActivityHelper.getKeyboard(), g);

        // The title line is clipped to the limit height and drawn at 5, 5 as the title, a decoded
        // separator and the suffix text.
        CallGuards.setClip(g, 0, 0, GameBridges.screenWidth(),
                AppUtils.getLimit());

        BitmapFont renderer = GameBridges.style4Font();
        StringBuilder sb3 = new StringBuilder();
        Navigator.appendText(sb3, CallGate.getTitle());
        Navigator.appendText(sb3,
                Navigator.decodeRange(getEncodedTable(), 87, 1, 629));
        Navigator.appendText(sb3, GameBridges.suffixText());
        GameBridges.drawText(renderer, g, AppUtils.toText(sb3), 5, 5, 0,
                Boards.getFont());

        // The base screen draws last, on top of this screen's output.
        super.draw(g);
    }

    @Override
    public void onEnter() {
        // Clears the flags, stops the runner and resets the timer before the base screen's own
        // enter logic runs.
        GameLayer.requestStarted = false;
        ActivityHelper.getRunner().running = false;
        AndroidCallHelper.resetTimer();

        super.onEnter();

        // Each entry picks a random row and column and applies it, so the level is reloaded every
        // time the screen is shown.
        selectedRow = CallGate.randomIndex(0, 3);
        selectedCol = CallGate.randomIndex(0, 3);
        Boards.applySelection(this);
        Fighter.tracking = false;

        SoftKeyboard k = ActivityHelper.getKeyboard();
        // The keyboard's timer restarts only when a keyboard exists.
        if (k != null)
            k.timer = AndroidCallHelper.now();
    }

    public static void resize(int width, int height) {
        // Writes the renderer's sprite width and height, the same fields loadLevel fills from the
        // size tables.
        LevelRenderer.spriteWidth = width;
        LevelRenderer.spriteHeight = height;
    }

    public static void resetTimer() {
        // Zeroes the shared frame counter, which updateAnimation then increments by one per call.
        frameCounter = 0;
    }

    public static void updateAnimation() {
        frameCounter++;
    }

    /**
     * Loads the request tables for the given level indices.
     */
    public void load(byte[] levelIndices) {
        loadRequests(levelIndices);
    }

    /**
     * Applies the row just selected by loading its level.
     */
    public void applySelection() {
        loadLevel();
    }

    /**
     * Background task started while the decoder is not ready, or null once focus moves to a row.
     */
    public Object pendingTask;
    public static boolean answerPending;
    public static SyncHashtable imageCache = new SyncHashtable(null);
    /**
     * The arrays sized 3 here hold one entry per row of the menu.
     */
    public static int[][] counts = new int[3][];
    public static int[][] levelRows = new int[3][];
    public static int offset;
    public static int panelTop;
    public static int panelWidth;
    public static Request[] requests = new Request[3];
    public static int[] rates = new int[3];
    public static char[] titles = new char[3];
    public static int frameCounter;
    // The focus arrow, 13 by 16.
    public static ImageBitmap highlight = ActivityHelper.loadImage("/mainImage/arrow.png");
    /**
     * Does nothing, whatever its arguments.
     */
    public static void loadSprites(boolean arg0, int arg1, int arg2) { }
}
