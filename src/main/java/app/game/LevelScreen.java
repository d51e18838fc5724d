/*
 * Runs one stage in two phases. The first tick only builds the stage: layer tables, enemy groups,
 * sprites, the event key, the aim and the player unit. Every later tick handles taps, drags and
 * keys, then advances the player and the enemy groups. draw stacks the units over the main
 * screen's content only once loading is done.
 */
package app.game;

import app.battle.CallDispatcher;
import app.battle.GameScreen;
import app.util.CallGate;

/**
 * The layer opened from the main screen (events 3, 10100, 7 and 11) for the chosen entry, whose
 * name the main screen stores in currentName: the loading screen between the entry and its stage.
 * It shows while the entry's stage loads (GameScreen.loadStage), then sets the stage's mode, so
 * that each frame draws the stage's layers, and plays it: its enemy groups and the player unit
 * of the stage (its widget, event 1, sends the stage's event), moved by the direction keys that
 * drags become (AimTracker).
 */
public class LevelScreen extends MainScreen2 {
    public static String currentName;

    // The layers a stage loads, and the room of the layer tables (modes 2 and 6 lay out five).
    public static final int LAYERS = 4, TABLE = 8;

    public boolean ready;

    // The stage has been loaded and is being played.
    public boolean loaded;

    /**
     * Made in load, so it stays null until the first tick has run; tick reads it only after that.
     */
    public AimTracker aim;

    /**
     * The player unit, made in load at screen centre with speed 4, so each held direction key
     * moves it 4 per tick.
     */
    public PlayScreen player;

    public LevelScreen() {
    }

    /**
     * The first tick loads the entry's stage and makes its units; later ticks play it.
     */
    @Override
    public void tick() {
        // Loading takes the whole first tick, and input and movement start on the next one, so
        // player and aim are never used before load makes them.
        if (!loaded) {
            load();
            return;
        }
        // A tap (a press released without a drag) fires the player unit's widget: its event 1
        // sends the stage's event to the server.
        if (!GameScreen.pressed && GameScreen.clickPending) {
            // Clearing the flag makes one tap fire the widget once rather than on every later
            // tick.
            GameScreen.clickPending = false;
            CallDispatcher.activate(player.popup.widget);
        }
        // A held touch is fed to the game screen's drag record, which the aim reads.
        if (GameScreen.pressed && GameScreen.instance != null) {
            GameScreen.instance.onTouch(GameScreen.touchX, GameScreen.touchY);
        }
        // While held, the aim follows the drag; once released, the game screen's input flags are
        // cleared.
        if (GameScreen.pressed) {
            aim.updateAim();
        } else {
            GameScreen.clearFlags();
        }
        boolean[] keys = CallGate.getKeyStates();
        // Key 4 lowers x and key 6 raises it; key 2 lowers y and key 8 raises it. Opposite keys
        // cancel and crossed keys combine: with speed 4, keys 6 and 2 held give moveTo(x + 4, y -
        // 4, 4).
        int dx = (keys[4] ? -1 : 0) + (keys[6] ? 1 : 0);
        int dy = (keys[2] ? -1 : 0) + (keys[8] ? 1 : 0);
        if (dx != 0 || dy != 0) {
            player.moveTo(player.x + dx * player.speed, player.y + dy * player.speed, player.speed);
        }
        // The player and enemy groups advance on every played tick, whether or not a key is held.
        player.advance();
        EnemyGroup.updateEntities();
    }

    private void load() {
        int index = ActivityHelper.getIndex();
        // The stage's layer tables: each layer's image, width, height, top and bottom colours,
        // and row.
        GameScreen.itemCount = LAYERS;
        // Fresh tables of size TABLE on each load, so nothing from an earlier load carries into
        // loadStage.
        GameScreen.xs = new int[TABLE];
        GameScreen.offsets = new int[TABLE];
        GameScreen.widths = new int[TABLE];
        GameScreen.colors = new int[TABLE];
        GameScreen.positions = new int[TABLE];
        GameScreen.loadStage(index);
        // The stage's enemy groups: the kinds its load lists (levelIds), spawnCount of them.
        com.bradetro.dragonball.Navigator.getEnemies().removeAllElements();
        // Bounded by both spawnCount and the length of levelIds, so a count larger than the list
        // never reads past its end.
        for (int i = 0; i < GameScreen.spawnCount && i < GameScreen.levelIds.length; i++) {
            EnemyGroup.spawnType(GameScreen.levelIds[i]);
        }
        // The sprite sheets and the sprite index the units are drawn from.
        SpriteTable.create();
        SpriteTable.loadImages();
        LevelRenderer.loadData(GameScreen.level);
        // The entry's code is the key of the stage's events at the server.
        app.util.StringDecoder.setEventKey(ActivityHelper.getCodes()[index]);
        // The state becomes the stage's own kind, which loadStage has just read.
        GameScreen.currentState = GameScreen.stageKind;
        aim = new AimTracker();
        player = new PlayScreen(-1, 0, GameCanvas.screenWidth / 2, GameCanvas.screenHeight / 2, 0, 0);
        player.speed = 4;
        player.type = 1;
        // BattlePlanner holds the same unit, so both work on the one player.
        BattlePlanner.player = player;
        // The stage draws its layers (render) once it has loaded.
        GameScreen.active = GameScreen.loaded;
        GameScreen.currentMode = Mode.DEFAULT;
        // Set last, so tick and draw treat the stage as playing only after every step above has
        // run.
        loaded = true;
    }

    @Override
    public void draw(CanvasDrawer2 g) {
        // Before loading, only the main screen is drawn.
        if (loaded) {
            // The enemy groups' back lane under the player, their other lanes and parts over it.
            EnemyGroup.paintBackAll(g);
            player.draw(g);
            EnemyGroup.paintEntities(g);
            EnemyGroup.paintAll(g);
            EnemyGroup.paintActors(g);
            EnemyGroup.paintEntries(g);
        }
        // The main screen's own drawing comes last, on top of the units.
        super.draw(g);
    }
}
