/*
 * A battle character that approaches fighters, plays one of three strike sequences on them, and
 * runs fall or rise-then-fall motions, driven each tick by process() and rendered by draw().
 * setup() or either setTarget() puts it into state 3 with index 0. advanceAnim then follows the
 * row table chosen by code, easing toward the first fighter, and at a fixed frame applies values
 * to every fighter. process dispatches on the state number: states 0 to 2 ease toward a target,
 * state 4 rises then falls, and state 6 falls to a ground limit. Most field reads go through
 * static accessors that return the field only when an outside gate condition holds, and otherwise
 * return 0, false or null. A landing in updateMotion sets pending, and draw consumes it over 50
 * frames by spawning paired effects.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class Mover extends Character implements Playable {
  /**
   * Set when the falling phase of updateMotion lands; draw keeps emitting effect pairs while it is
   * true and clears it when step reaches 50.
   */
  private boolean pending;
  /**
   * Position in the current sequence; setup and both setTarget methods reset it to 0, and
   * setValues advances it and wraps it back to 0 past the end of its array.
   */
  int index;
  int value;
  int offset;
  /**
   * Per-fighter amounts given to setup, read in parallel with fighters at the strike frame, so it
   * must be at least as long as fighters.
   */
  int[] values;
  public int startX;
  public int startY;
  /**
   * Set by findPath when the cell comparison returns 0; the downward search loop runs only while
   * this reads true.
   */
  boolean found;
  /**
   * Rows already probed by findPath's downward search, never more than 10.
   */
  int attempts;
  boolean rising;
  boolean falling;
  /**
   * Per-tick speed of updateMotion: grows by 1 while rising and by 2 while falling, and is reset
   * to 0 at each phase change.
   */
  int counter;
  /**
   * Effect pairs emitted by draw since landing; each pair is placed step times 50 pixels to either
   * side.
   */
  int step;
  Fighter[] fighters;
  /**
   * Chooses the sequence played by advanceAnim: 0, 1 and 2 each have a branch, and any other value
   * plays nothing.
   */
  byte code;
  public boolean enabled = true;
  /**
   * Fixed frame tables of twelve entries each, except rowD, which has twenty-one.
   */
  public int[] rowA = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1};
  public int[] colB = {0, 0, 0, 7, 7, 7, 8, 8, 8, 9, 9, 9};
  public int[] rowC = {0, 0, 0, 10, 10, 10, 11, 11, 11, 12, 12, 12};
  public int[] rowD = {4, 4, 4, 5, 5, 5, 6, 6, 6, 6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
  public int[] rowE = {6, 6, 6, 3, 3, 3, 2, 2, 2, 1, 1, 1};
  public int targetX;
  public int targetY;

  /**
   * The spawn X is shifted right by 20 before it is stored, the target and end coordinates start
   * at the spawn point, and the character begins in state 2 after registering itself.
   */
  public Mover(int kind, short x, short y, int slot, int group, int rank, int unused) {
    this.kind = kind;
    this.curX = x + 20;
    this.targetX = curX;
    this.endY = y;
    this.targetY = y;
    this.posY = y;
    this.group = group;
    this.rank = rank;
    this.slot = slot;
    AndroidCallHelper.register(this);
    this.state = 2;
  }

  @Override
  public void reset() {
    // Only state 5, the landed state reached from the state 6 fall, is returned to state 2 with
    // its motion fields zeroed; every other state is left unchanged.
    if (AppUtils.getState(this) == 5) {
      this.state = 2;
      this.mode = 0;
      this.velocity = 0;
      this.delay = 0;

    }

  }

  @Override
  public void hide() {
    this.visible = false;
  }

  private void settle() {
  }

  @Override
  public void resetAnim() {
    if (AppUtils.getTimer(this) != 0) {
      this.timer = 0;
    }
  }

  @Override
  public void onEnter() {
  }

  @Override
  public void onExit() {
  }

  @Override
  public void advanceAnim() {


    // Code 0 sequence. Reaching the last entry of its table sets state 2, so the sequence ends
    // after this frame. advanceAnim never advances index itself; setValues does. fighters must
    // have at least one entry because element 0 is read.
    if (getCode(this) == 0) {
      int indexF = getIndex(this);
      int[] value = BillingState.getRowValues(this);
      if (indexF == value.length - 1) {
        this.state = 2;
      }
      int x = AndroidCallHelper.getFighterX(getFighters(this)[0]);
      this.direction = Boards.getX(this) < x ? 1 : -1;
      Navigator.setPath(this, value);
      int curX = Boards.getX(this);
      // Moves a quarter of the remaining gap per frame. At x 100 with the fighter at 180, curX
      // becomes 120. Integer division truncates, so within 3 pixels the position stops changing.
      this.curX = curX + (AndroidCallHelper.getFighterX(getFighters(this)[0]) - curX) / 4;
      int curY = AppHelper.getY(this);
      this.endY = curY + (AndroidCallHelper.getFighterY(getFighters(this)[0]) - curY) / 4;
      this.targetX = this.curX;
      // Strike frame: each fighter is drawn with its own value, and item 102 is drawn at its
      // position.
      if (getIndex(this) == 8) {
        for (int z = 0; z < getFighters(this).length; z++) {
          Navigator.drawFighter(getFighters(this)[z], getValues(this)[z], 0, false, false);
          ActivityHelper.drawItem(102, AndroidCallHelper.getFighterX(getFighters(this)[z]), AndroidCallHelper.getFighterY(getFighters(this)[z]), 1);
        }
      }
    }
    // Code 1 sequence: the character turns to face the fighter but does not ease toward it.
    if (getCode(this) == 1) {
      int indexF = getIndex(this);
      int[] value = StringDecoder.getRowB(this);
      if (indexF == value.length - 1) {
        this.state = 2;
      }
      int x = AndroidCallHelper.getFighterX(getFighters(this)[0]);
      this.direction = Boards.getX(this) < x ? 1 : -1;
      Navigator.setPath(this, value);

      // At frame 8, one effect per fighter starts 45 pixels ahead in the facing direction and 25
      // pixels above the character.
      if (getIndex(this) == 8) {
        for (int z = 0; z < getFighters(this).length; z++) {
          AppUtils.drawEffect((AppUtils.getDirection(this) == 1 ? 45 : -45) + Boards.getX(this), AppHelper.getY(this) - 25, true, getValues(this)[z], 0, getFighters(this)[z], 24);
        }
      }

    }
    // Code 2 sequence: only X eases toward the fighter, targetY is pinned to the current Y, and
    // the strike comes at frame 12 instead of 8.
    if (getCode(this) == 2) {
      int indexF = getIndex(this);
      int[] value = AppHelper.getRowC(this);
      if (indexF == value.length - 1) {
        this.state = 2;
      }
      int x = AndroidCallHelper.getFighterX(getFighters(this)[0]);
      this.direction = Boards.getX(this) < x ? 1 : -1;
      Navigator.setPath(this, value);
      int curX = Boards.getX(this);
      this.curX = curX + (AndroidCallHelper.getFighterX(getFighters(this)[0]) - curX) / 4;
      this.targetX = this.curX;
      this.targetY = AppHelper.getY(this);
      if (getIndex(this) == 12) {
        for (int z = 0; z < getFighters(this).length; z++) {
          Navigator.drawFighter(getFighters(this)[z], getValues(this)[z], 0, false, false);
          ActivityHelper.drawItem(102, AndroidCallHelper.getFighterX(getFighters(this)[z]), AndroidCallHelper.getFighterY(getFighters(this)[z]), 1);
        }
      }

    }

  }


  @Override
  public void onPause() {
  }

  @Override
  public void onResume() {
  }

  @Override
  public boolean isBusy() {
    // Busy while the board reports movement or while any gate counter is still active.
    return Boards.isMoving(this) || CallGate.countActive(this) > 0;
  }

  @Override
  public boolean isHovered() {
    // True only when X lies in the closed range from minX to minX plus span, Y lies between the
    // top bound and the top bound plus base width plus 30, and the state is not 0.
    boolean hovered = false;
    int x = Boards.getX(this);
    int min = CallGate.getMinX();
    if (x >= min && x <= min + StringDecoder.getSpan()) {
      int y = AppHelper.getY(this);
      int top = ActivityHelper.getTopBound();
      if (y >= top && y <= top + AppUtils.getBaseWidth() + 30) {
        if (AppUtils.getState(this) != 0) {
          hovered = true;
        }
      }
    }
    return hovered;

  }

  @Override
  public boolean isActive() {
    return AppUtils.getState(this) != 0;
  }

  @Override
  public void setTarget(Character target) {
    // Unlike the Fighter overload, this one clears target rather than storing the given character.
    this.target = null;

    this.delay = 0;
    this.velocity = 0;
    this.state = 3;
    this.index = 0;
    int tx = Boards.getX(target);
    int px = Boards.getX(this);
    this.direction = tx > px ? 1 : -1;
    int ty = AppHelper.getY(target);
    // Close enough on both axes, within twice the range. curX is then set one range short of the
    // target on the near side. With rangeX 30, px 100 and tx 150, the gap 50 is under 60, so curX
    // becomes 120 and mode 0. Otherwise mode 1.
    if (AppUtils.abs(tx - px) < CallGuards.getRangeX(this) * 2 && AppUtils.abs(ty - AppHelper.getY(this)) < CallGuards.getRangeY(this) * 2) {
      this.curX = Boards.getX(this) < tx ? tx - CallGuards.getRangeX(this) : CallGuards.getRangeX(this) + tx;
      this.mode = 0;
    } else {
      this.mode = 1;
    }
  }

  /**
   * Advances index by one and wraps it past the last element. With 12 values, index 11 becomes 0.
   * The entry at the new index becomes value. An empty array throws
   * ArrayIndexOutOfBoundsException.
   */
  @Override
  public void setValues(int[] values) {
    this.index = getIndex(this) + 1;
    if (this.index > values.length - 1) index = 0;
    this.value = values[getIndex(this)];
  }

  /**
   * Starts a strike sequence in state 3 from frame 0. The arrays are kept by reference, so later
   * changes made by the caller are seen here.
   */
  public void setup(Fighter[] affectedTargets, int[] damages, byte type) {
    this.state = 3;
    this.fighters = affectedTargets;
    this.values = damages;
    this.code = (byte) type;
    this.index = 0;
  }

  @Override
  public void process() {
    if (ActivityHelper.canProcess(this)) {
      // The path search runs every tick before the state dispatch, so found and startY are current
      // when the state handlers run.
      findPathIfReady(this);
      switch (AppUtils.getState(this)) {
        case 0:
        case 1:
          adjustSpeedIfReady(this);
          break;
        case 2:
          approachTargetIfReady(this);
          break;
        case 3:
          Navigator.stepFrame(this);
          break;
        case 4:
          this.frame = 0;
          updateMotionIfReady(this);
          break;
        case 5:
          this.frame = 0;
          CallGate.advanceCounter(this);
          break;
        case 6:
          this.frame = 0;
          // Falling: speed grows by one each tick until the ground limit is reached
          this.delay = AppHelper.getDelay(this) + 1;
          // With delay 0 and y 100 the next end Y is 101, then 103, 106, and so on, accelerating
          // downward.
          this.endY = this.delay + AppHelper.getY(this);
          int limit = StringDecoder.getLimit(this);
          // The fall is clamped to the limit and ends in state 5, which reset() later returns to
          // state 2.
          if (this.endY >= limit) {
            this.endY = limit;
            this.delay = 0;
            this.state = 5;
          }
          break;
        case 7:
          settleIfReady(this);
          break;
        default:
          break;
      }
    }
  }


  @Override
  public void begin() {
    this.group = 0;
    this.group = 0;
    this.state = 1;
    this.delay = -3;
    // Starts state 1 with velocity opposite to the facing direction and a negative delay.
    this.velocity = -AppUtils.getDirection(this);
    this.mode = 0;
  }

  @Override
  public void clearState() {
  }

  @Override
  public void setTarget(Fighter target) {
    // Same range test as the Character overload, but this one keeps the target and reads the
    // fighter's coordinates.
    this.target = target;
    this.delay = 0;
    this.velocity = 0;
    this.state = 3;
    this.index = 0;
    int tx = AndroidCallHelper.getFighterX(target);
    int px = Boards.getX(this);
    this.direction = tx > px ? 1 : -1;
    int ty = AndroidCallHelper.getFighterY(target);
    if (AppUtils.abs(tx - px) < CallGuards.getRangeX(this) * 2 && AppUtils.abs(ty - AppHelper.getY(this)) < CallGuards.getRangeY(this) * 2) {
      this.curX = Boards.getX(this) < tx ? tx - CallGuards.getRangeX(this) : CallGuards.getRangeX(this) + tx;
      this.mode = 0;
    } else {
      this.mode = 1;
    }
  }

  /**
   * Outside the gate this reads 0, which makes advanceAnim play the code 0 sequence.
   */
  public static byte getCode(Object instance) {
    return Boards.phase() > 0 ? ((Mover) instance).code : 0;
  }

  public static void findPathIfReady(Object instance) {
    if (TextCodec.getSlotLevel() >= 0) {
      ((Mover) instance).findPath();
    }
  }

  public static boolean isFound(Object instance) {
    return Boards.phase() >= 0 ? ((Mover) instance).found : false;
  }

  public static int getValue(Object instance) {
    return CallGate.getLevel() < 0 ? ((Mover) instance).value : 0;
  }

  public static void approachTargetIfReady(Object instance) {
    if (AppHelper.getPhase() <= 0) {
      ((Mover) instance).approachTarget();
    }
  }

  public static Fighter[] getFighters(Object instance) {
    return Boards.phase() >= 0 ? ((Mover) instance).fighters : null;
  }

  public static int getOffset(Object instance) {
    return TextCodec.getSlotLevel() > 0 ? ((Mover) instance).offset : 0;
  }

  private void approachTarget() {
    Navigator.setPath(this, StringDecoder.getTarget(this));
    int mode = Boards.getX(this);
    int px = ActivityHelper.getTargetX(this);
    if (mode != px || AppHelper.getY(this) != BillingState.getTargetY(this)) {
      this.curX = mode + (px - mode) / 4;
      int so = AppHelper.getY(this);
      this.endY = so + (BillingState.getTargetY(this) - so) / 4;
    }
  }

  /**
   * Starts a fresh search from the current X with no attempts. An unset cell Y (0 or below) or a
   * blocked start cell stops the search with found unchanged.
   */
  private void findPath() {
    byte sz = ActivityHelper.tileSize();
    this.startX = Boards.getX(this);
    this.attempts = 0;
    int startY = BillingState.getCellY(this);
    if (startY <= 0 || Navigator.isBlocked(this.startX, startY, 2)) {
      return;
    }
    // The cell coordinates are divided by the tile size before comparing. When the comparison is
    // nonzero and the cell is blocked, neither branch runs and found keeps its earlier value.
    if (AndroidCallHelper.compareCells(AndroidCallHelper.getCellX(this) / sz, BillingState.getCellY(this) / sz) == 0) {
      this.found = true;
    } else if (AndroidCallHelper.compareCells(AndroidCallHelper.getCellX(this) / sz, BillingState.getCellY(this) / sz) != 0 && !Navigator.isBlocked(AndroidCallHelper.getCellX(this), BillingState.getCellY(this), 2)) {
      this.startX = Boards.getX(this);
      this.startY = AppHelper.getY(this);
      this.found = false;
    }

    // Step down one row at a time (at most 10 times) until a blocked cell is found, then align to the grid
    while (isFound(this)) {
      if (getAttempts(this) < 10) {
        this.attempts = getAttempts(this) + 1;

        // Each attempt probes 24 pixels lower. With cell Y 100, the third attempt probes 172.
        int py = this.startY = BillingState.getCellY(this) + 24 * getAttempts(this);

        if (Navigator.isBlocked(AndroidCallHelper.getCellX(this), py, 2)) {
          // The last open row, one step above the blocked one, is rounded down to a multiple of
          // 24. With attempts 3, actionY is 148, the remainder is 4, and startY becomes 144.
          // Because cell Y is above 0, actionY is never negative.
          int actionY = BillingState.getCellY(this) + 24 * (getAttempts(this) - 1);
          int rem = actionY % 24;
          if (rem != 0) {
            this.startY = actionY - rem;
          } else {
            this.startY = actionY;
          }
          break;
        }
      } else
        break;
    }
  }

  public static int getAttempts(Object instance) {
    return CallGate.getLevel() < 0 ? ((Mover) instance).attempts : 0;
  }

  /**
   * The rising phase climbs by counter each tick, 1, then 2, then 3, for a total rise of 1, 3, 6.
   * It switches to falling once Y is at or above -500, that is, Y at most -500.
   */
  public void updateMotion() {
    if (isRisingState(this)) {
      this.counter = getCounter(this) + 1;
      this.endY = AppHelper.getY(this) - this.counter;
      Navigator.setPath(this, AppHelper.getRowC(this));

      if (AppHelper.getY(this) <= -500) {
        this.rising = false;
        this.falling = true;
        this.counter = 0;
      }
    }

    if (isFallingState(this)) {
      // While falling, X snaps to the target X and the drop speed grows by 2 per tick.
      this.curX = ActivityHelper.getTargetX(this);
      this.counter = getCounter(this) + 2;
      this.endY = this.counter + AppHelper.getY(this);
      Navigator.setPath(this, CallDispatcher.getPathTarget(this));
      int limit = StringDecoder.getLimit(this);
      // On landing the fall is clamped, the state returns to 2, the planner waits 10 ticks, and
      // pending starts the effect burst in draw.
      if (AppHelper.getY(this) > limit) {
        this.endY = limit;
        this.falling = false;
        this.counter = 0;
        this.state = 2;


        BattlePlanner.delayTicks = 10;

        pending = true;

      }
    }
  }

  public static int getCounter(Object instance) {
    return CallGuards.getTick() >= 0 ? ((Mover) instance).counter : 0;
  }

  /**
   * Uses the same quarter-gap easing as approachTarget.
   */
  private void adjustSpeed() {
    Navigator.setPath(this, StringDecoder.getTarget(this));
    if (CallGuards.getFrameCounter() % 5 == 0) {

      // On every fifth frame an item is drawn over packed ranges: the horizontal span is centred
      // on X with the character's size as width, and the vertical span runs from half height to
      // full height below Y.
      ActivityHelper.drawItem(167, CallGate.packRange(Boards.getX(this) - CallGate.getSize(this) / 2, Boards.getX(this) + CallGate.getSize(this) / 2), CallGate.packRange(CallGuards.getY(this) + Navigator.getHeight(this) / 2, CallGuards.getY(this) + Navigator.getHeight(this)), 1);

    }
    int mode = Boards.getX(this);
    int px = ActivityHelper.getTargetX(this);
    if (mode != px || AppHelper.getY(this) != BillingState.getTargetY(this)) {
      this.curX = mode + (px - mode) / 4;
      int so = AppHelper.getY(this);
      this.endY = so + (BillingState.getTargetY(this) - so) / 4;
    }
  }

  public static void updateMotionIfReady(Object instance) {
    if (TextCodec.getSlotLevel() >= 0) {
      ((Mover) instance).updateMotion();
    }
  }

  public static void settleIfReady(Object instance) {
    if (CallGuards.getTick() >= 0) {
      ((Mover) instance).settle();
    }
  }

  public static void adjustSpeedIfReady(Object instance) {
    if (ActivityHelper.getStatus() < 0) {
      ((Mover) instance).adjustSpeed();
    }
  }

  public static boolean isFallingState(Object instance) {
    return BillingState.getFallState() < 0 ? ((Mover) instance).falling : false;
  }

  /**
   * Draws the bar image at the cell X and limit Y, then clips to the hover rectangle, extended by
   * the bar offset above and below.
   */
  private void drawBar(CanvasDrawer2 g) {
    ActivityHelper.tileSize();
    Navigator.drawImage(g, AppUtils.getBarImage(), AndroidCallHelper.getCellX(this), StringDecoder.getLimit(this), 3);
    Navigator.clipRect(g, CallGate.getMinX(), ActivityHelper.getTopBound() - BillingState.getBarOffset(), StringDecoder.getSpan(), AppUtils.getBaseWidth() + BillingState.getBarOffset() * 2);
  }

  public static int getStep(Object instance) {
    return Navigator.getMode() <= 0 ? ((Mover) instance).step : 0;
  }

  public static boolean isPending(Object instance) {
    return ActivityHelper.getStatus() <= 0 ? ((Mover) instance).pending : false;
  }

  public static boolean isRisingState(Object instance) {
    return Boards.phase() > 0 ? ((Mover) instance).rising : false;
  }

  public static void drawBarIfReady(Object instance, Object instance2) {
    if (StringDecoder.getGate() >= 0) {
      ((Mover) instance).drawBar((CanvasDrawer2) instance2);
    }
  }

  public static int getIndex(Object instance) {
    return AppUtils.getCounter() > 0 ? ((Mover) instance).index : 0;
  }

  public static int[] getValues(Object instance) {
    return Boards.phase() >= 0 ? ((Mover) instance).values : null;
  }

  @Override
  public int getHeight() {
    // Matches getTopY, which places the top 50 pixels above Y.
    return 50;
  }

  @Override
  public int getWidth() {
    return 40;
  }

  @Override
  public int getTopY() {
    return AppHelper.getY(this) - 50;
  }

  @Override
  public int getX() {
    return Boards.getX(this);
  }

  @Override
  public void setSize(short sz) {
    // Giving a size also makes the character visible again after hide().
    this.visible = true;
    this.size = (short) sz;
  }

  /**
   * Builds a resource path from slices of the encoded table and numeric codes, then loads it into
   * the shared reader. A failure is logged with this character's kind, and count and length are
   * then read from the reader whether or not loading succeeded.
   */
  public void loadModel() {
    Mover.modelReader = null;
    Mover.modelReader = new ModelReader();
    StringBuilder bul = new StringBuilder();
    Boards.append(bul, Navigator.decodeSlice(getEncodedTable(), 55, 2, 338));
    ActivityHelper.appendCode(bul, StringDecoder.getSeedCode());
    Boards.append(bul, StringDecoder.decodeChars(getEncodedTable(), 57, 12, 1401));
    ActivityHelper.appendCode(bul, 109);
    Boards.append(bul, CallGate.decodeRange(getEncodedTable(), 69, 5, 1837));
    String path = AppUtils.toText(bul);
    try {
      AppUtils.writeText(StringDecoder.getReader(), path);
      StringDecoder.getReader().name = CallGate.decodeText(TextCodec.decode(getEncodedTable(), 74, 23, 506));
    } catch (Exception e) {
      BillingState.logError(StringDecoder.getLog(), AppHelper.getKind(this));
    }
    ModelReader reader = StringDecoder.getReader();
    this.count = AppUtils.countOf(reader);
    this.length = Boards.getLength(reader);
  }

  /**
   * Shared by all instances; loadModel replaces it each time it runs.
   */
  public static ModelReader modelReader;

  /**
   * Outside the gate this returns null, and the decode calls receive no table.
   */
  public static short[] getEncodedTable() {
    return CallGate.getLevel() <= 0 ? encodedTable : null;
  }

  // Encoded string data, read by offset, length and key
  private static final short[] encodedTable = new short[]{
      2009, 1947, 1943, 1951, 1944, 1983, 1947,
      1943, 1937, 1939, 2009, 1925, 1950, 1943,
      1938, 1945, 1921, 1972, 1951, 1937, 2008,
      1926, 1944, 1937, 1274, 1208, 1204, 1212,
      1211, 1180, 1208, 1204, 1202, 1200, 1274,
      1208, 1196, 1153, 1200, 1197, 1185, 1184,
      1191, 1200, 1255, 1201, 1208, 1210, 1207,
      1181, 1157, 1275, 1189, 1211, 1202, 381,
      298, 1366, 1308, 1311, 1311, 1308, 1306,
      1293, 1309, 1304, 1293, 1304, 1366, 1794,
      1865, 1868, 1881, 1868, 469, 415, 412,
      412, 415, 409, 398, 414, 411, 398, 411,
      469, 459, 458, 451, 469, 403, 407, 413,
      468, 394, 404, 413
  };

  /**
   * Built during class initialisation from the first slice of the table. Static initialisers run
   * in textual order, so the table must stay declared above this line or it would still be null
   * here.
   */
  public static ImageBitmap image = ActivityHelper.register(CallDispatcher.decode(Mover.getEncodedTable(), 0, 24, 2038));


  static {
    // Registers the next slice of the table when the class loads, after the image.
    ActivityHelper.register(BillingState.decodeRange(Mover.getEncodedTable(), 24, 31, 1237));
  }


  @Override
  public boolean isIdle() {
    int state = AppUtils.getState(this);
    // States 0 and 1 are the ones that process handles with target easing.
    return state == 0 || state == 1;
  }

  @Override
  boolean isSpecial() {
    int id = AppHelper.getKind(this);
    // Kinds 58 through 65 inclusive, plus 67 and 68, count as special; 66 does not.
    return (id >= 58 && id <= 65) || id == 67 || id == 68;
  }


  @Override
  public void draw(CanvasDrawer2 g) {
    // Nothing is drawn until a model reader exists.
    if (StringDecoder.getReader() != null) {

      if (Boards.hasTarget(this)) {
        if (AppUtils.getState(this) != 0)
          drawBarIfReady(this, g);
      }
      // The sprite is drawn with the canvas shifted down by the bar offset, and the shift is
      // undone right after so later drawing is unaffected.
      CallGuards.translate(g, 0, BillingState.getBarOffset());
      CallGuards.drawSprite(StringDecoder.getReader(), g, Mover.getValue(this), Boards.getX(this), getOffset(this) + AppHelper.getY(this), AppUtils.getDirection(this) == 1 ? 0 : 1, 2);
      CallGuards.translate(g, 0, -BillingState.getBarOffset());
      // The long multiply keeps progress times 50 from overflowing. With progress 30 of 120 the
      // width is 12 pixels. Any value under one fiftieth of the maximum gives 0, and then no bar
      // is drawn.
      int barWidth = (int) (StringDecoder.getProgress(this) * 50L / BillingState.getMaxProgress(this));
      if (barWidth != 0) {
        CallDispatcher.setColor(g, 0x000000);
        // A black 54 by 8 frame 112 pixels above Y, with the red fill inset 2 pixels inside it.
        CallGuards.fillRect(g, Boards.getX(this) - 27, AppHelper.getY(this) - 112, 54, 8);
        CallDispatcher.setColor(g, 0xff0000);
        CallGuards.fillRect(g, Boards.getX(this) - 25, AppHelper.getY(this) - 110, barWidth, 4);
      }

      // Each frame while pending, step grows by one and two effects are spawned 25 pixels below Y,
      // mirrored at X plus and minus step times 50. At step 3 they sit at X plus and minus 150.
      // Code 2 uses animation 19; other codes use 22.
      if (isPending(this)) {
        step = getStep(this) + 1;

        int animId = (getCode(this) == 2) ? 19 : 22;

        int effectX = Boards.getX(this) + (getStep(this) * 50);
        int effectY = AppHelper.getY(this) + 25;

        AppHelper.addEffect(new AnimationPlayer(
                animId,
                effectX,
                effectY,
                2,
                1,
                -1
        ));
        int animId1 = (getCode(this) == 2) ? 19 : 22;
        int reverseStep = getStep(this) * 50;
        int leftX = Boards.getX(this) - reverseStep;
        int baseY = AppHelper.getY(this) + 25;
        AppHelper.addEffect(new AnimationPlayer(animId1, leftX, baseY, 2, 1, -1));
        // After 50 frames, with the effects 2500 pixels out, the burst ends and step is reset for
        // the next landing.
        if (getStep(this) == 50) {
          step = 0;
          pending = false;
        }
      }
    }
  }

  public void move() {
    // Calls updateMotion directly, bypassing the gate that updateMotionIfReady applies.
    updateMotion();
  }

  public void register() {
    // Adds this character to the shared list in Character.
    Character.all.addElement(this);
  }

  public boolean canProcess() {
    // True only while the moving flag is clear.
    return !this.moving;
  }

    /**
     * Eased X target, written each frame by the quarter-gap steps.
     */
    public int curX;
    /**
     * Eased Y target, written by the falls, the rise and the quarter-gap steps.
     */
    public int endY;
    public int group;
    public int length;
    public int[] path;
    public int rank;
    public static int stripHeight;
    public int count;
    public static int minX;
    public int[] rowB;
    /**
     * Current progress; draw scales it against maxProgress into a bar at most 50 pixels wide.
     */
    public long progress;
    public static int topBound;
    public int cellX;
    public int cellY;
    public int maxProgress;
}
