/*
 * A homing projectile that steers toward a target fighter and draws a trail of aging points behind
 * it. The constructor picks a frame-data set by type and aims along the line from the spawn point
 * toward the owner fighter. spawn adds the new instance to the shared bullet list. Each update
 * call advances it through up to the frame-data frame count of fixed-point movement steps. When it
 * stops early near the target or runs out of steps, it settles the hit. draw then layers the
 * trail, body and random sparks using the same trail list that update fills and ages.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

import java.util.Random;
import java.util.Vector;

public class Bullet extends Screen {
  /**
   * Eighteen ascending bounds that form seventeen adjacent ranges, the last reaching past 360.
   */
  public static final int[] angleThresholds = new int[]{
      0, 15, 37, 52, 75, 105, 127, 142, 165,
      195, 217, 232, 255, 285, 307, 322, 345, 370};
  public static final int[] sectorSteps = new int[]{0, 0, 0, 7, 6, 6, 6, 2, 2, 3, 3, 4, 5, 5, 5,
      1};

  public static final byte[] stepPattern = new byte[]{0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1, 0, 1, 2, 1,
      0, 1, 2, 1, 0, 1, 2, 1, 0};

  private static final short[] codes;
  /**
   * Built from the dispatcher seed, so the same seed replays the same sequence.
   */
  public static Random random = new Random(CallDispatcher.getSeed());

  public boolean active = false;
  int dx = 0;
  int dy = 0;
  public int angle;
  public Request request = new Request(AppHelper.decode(Bullet.getCodes(), 0, 6, 1170));
  int step;
  public int x;
  public int y;
  public int originX;
  public int originY;
  public Fighter owner;
  public int speed;
  public int phase;
  public int velX;
  public int velY;
  FrameData frameData;
  public int angleOffset;

  static {
    short[] codes1 = new short[]{1252, 1238, 1267, 1248, 1254, 1249};
    codes = codes1;
  }

  /**
   * The flag parameter is not read; the sound plays only when the spawn x lies inside the window
   * from spawnX to spawnX plus spawnRange.
   */
  public Bullet(int x, int y, boolean flag, int originX, int originY, Fighter owner, int type) {
    this.frameData = AndroidCallHelper.getFrameTable()[type];
    this.x = x;
    this.y = y;
    this.originX = originX;
    this.originY = originY;
    this.owner = owner;
    this.speed = AppUtils.getFrameLimit(this.frameData);
    CallGate.moveTo(this, CallGuards.angleOf(AndroidCallHelper.getFighterX(owner) - x, AndroidCallHelper.getFighterY(owner) - y));
    int spawnX = CallGate.spawnX();
    if (x >= spawnX && x <= spawnX + BillingState.spawnRange()) {
      CallGuards.playSound(Navigator.getScreen(), type);
    }
  }

  /**
   * Like the other static getters below, returns the field only when the helper check passes,
   * otherwise 0 or null.
   */
  public static int getDy(Object bullet) {
    int value;
    if (AndroidCallHelper.isValid() >= 0) {
      value = ((Bullet) bullet).dy;
    } else {
      value = 0;
    }

    return value;
  }

  public static short[] getCodes() {
    short[] result;
    if (TextCodec.checkCodes() >= 0) {
      result = codes;
    } else {
      result = null;
    }

    return result;
  }

  public static int getStep(Object bullet) {
    int value;
    if (Boards.ready() >= 0) {
      value = ((Bullet) bullet).step;
    } else {
      value = 0;
    }

    return value;
  }

  public static int getDx(Object bullet) {
    int value;
    if (AndroidCallHelper.isValid() >= 0) {
      value = ((Bullet) bullet).dx;
    } else {
      value = 0;
    }

    return value;
  }

  public static FrameData getFrameData(Object bullet) {
    FrameData data;
    if (AppUtils.checkCount() <= 0) {
      data = null;
    } else {
      data = ((Bullet) bullet).frameData;
    }

    return data;
  }

  public static void spawn(int x, int y, boolean flag, int originX, int originY, Fighter owner, int type) {
    AppHelper.add(Boards.getBulletList(), new Bullet(x, y, flag, originX, originY, owner, type));
  }

  /**
   * Returns the index of the first bounds range holding the angle, checked in order, so a value on
   * a shared bound such as 15 goes to the lower range. Indexes 16 and up, and angles outside every
   * range, give 0. With bounds equal to angleThresholds, 20 lies in 15..37 and gives 1, while 350
   * lies in 345..370 (index 16) and gives 0.
   */
  public static int findAngleSector(int angle) {
    int index = 0;
    int sector = 0;

    while (true) {
      int[] bounds = AppUtils.angleBounds();
      if (index >= bounds.length - 1) {
        break;
      }

      if (angle >= bounds[index] && angle <= bounds[index + 1]) {
        int found;
        if (index < 16) {
          found = index;
        } else {
          found = 0;
        }

        sector = found;
        break;
      }

      ++index;
    }

    return sector;
  }

  @Override
  public void update() {
    int pointIndex = 0;
    int frame = 0;

    while (true) {
      FrameData data = getFrameData(this);
      if (frame >= Boards.frameCount(data)) {
        // Age the trail points and drop those that ran through all their frames.
        for (; pointIndex < AndroidCallHelper.size(CallDispatcher.getBullets(this)); ++pointIndex) {
          Point2 point = (Point2) AndroidCallHelper.get(CallDispatcher.getBullets(this), pointIndex);
          point.count = CallGate.getFrameIndex(point) + 1;
          if (point.count >= StringDecoder.getFrameSteps(getFrameData(this)).length) {
            Navigator.removeAt(CallDispatcher.getBullets(this), pointIndex);
          }
        }

        return;
      }

      if (StringDecoder.getFrameSteps(data).length > 0) {
        AppHelper.add(CallDispatcher.getBullets(this), new Point2(StringDecoder.getX(this), Boards.getY(this)));
      }

      Fighter target = BillingState.getTarget(this);
      int targetX = target != null ? AndroidCallHelper.getFighterX(target) : Navigator.getSpawnX(this);
      int startX = StringDecoder.getX(this);
      int distX = this.dx = targetX - startX;
      int targetY;
      if (target != null) {
        targetY = AndroidCallHelper.getFighterY(target);
      } else {
        targetY = CallGuards.getOriginY(this);
      }

      int startY = Boards.getY(this);
      // The offset aims 10 units above the target's y, but the midpoint jump below uses the
      // unshifted y.
      targetY -= 10;
      this.dy = targetY - startY;
      // Caps how long the bullet may chase: 60 steps normally, 600 when the mode is 0; going over
      // either cap or getting close ends the chase.
      int maxSteps = 60;
      if (Navigator.getMode() == 0) {
        maxSteps = 600;
      }

      this.step = getStep(this) + 1;
      // Without a target, or with a target of kind 5 or 14, jump halfway towards the aim point.
      midpoint: {
        if (target != null) {
          int kind = AppHelper.getKind(target);
          if (kind == 5 || kind == 14) {
            this.x = ((target != null ? AndroidCallHelper.getFighterX(target) : Navigator.getSpawnX(this)) - startX) / 2 + startX;
            this.y = ((target != null ? AndroidCallHelper.getFighterY(target) : CallGuards.getOriginY(this)) - startY) / 2 + startY;
            break midpoint;
          }
        }

        if (target == null) {
          this.x = ((target != null ? AndroidCallHelper.getFighterX(target) : Navigator.getSpawnX(this)) - startX) / 2 + startX;
          this.y = ((target != null ? AndroidCallHelper.getFighterY(target) : CallGuards.getOriginY(this)) - startY) / 2 + startY;
        }
      }

      // Leaves the loop, skipping trail aging, once both helper-mapped offsets fall below 16 or
      // the step count passes maxSteps.
      if (AppUtils.sectorOf(distX) < 16 && AppUtils.sectorOf(getDy(this)) < 16 || getStep(this) > maxSteps) {
        break;
      }

      int aim = CallGuards.angleOf(getDx(this), getDy(this));
      // Turn at most 15 degrees per step; keep the heading when the aim is far off and the target is close.
      turn: {
        if (Boards.angleDelta(aim - Navigator.getAngle(this)) >= 90) {
          int aimX = getDx(this);
          int aimY = getDy(this);
          if (aimX * aimX + aimY * aimY <= 4096) {
            break turn;
          }
        }

        if (Boards.angleDelta(aim - Navigator.getAngle(this)) >= 15) {
          int current = Navigator.getAngle(this);
          // A raw difference in 0..179, or below -180, turns by +15, otherwise by -15. For current
          // 350 and aim 10 the difference is -340, so the heading becomes 365 before
          // normalizeAngle.
          aim = ActivityHelper.normalizeAngle(aim - current >= 0 && aim - current < 180 || aim - current < -180 ? current + 15 : current - 15);
        }

        this.angle = aim;
      }

      // Unless locked, speed grows by 1024 per step while under 8192, so it can end at most one
      // step past that, for example 7500 becomes 8524.
      if (!AppUtils.isLocked(this)) {
        int currentSpeed = CallGate.getSpeed(this);
        if (currentSpeed < 8192) {
          currentSpeed += 1024;
          this.speed = currentSpeed;
        }
      }

      // Speed times the trig table value, shifted right 10, gives velocity per step in the same
      // 1/1024 units as the remainders below.
      this.velX = CallGate.getSpeed(this) * AndroidCallHelper.cos(Navigator.getAngle(this)) >> 10;
      int stepY = this.velY = CallGate.getSpeed(this) * Navigator.sin(Navigator.getAngle(this)) >> 10;
      // dx and dy keep the sub-pixel remainder in 1/1024 units.
      int accX = getDx(this) + BillingState.getVelocityX(this);
      this.dx = accX;
      // The high bits become whole-pixel movement. For example accX 2600 moves 2 pixels and keeps
      // 552 in dx.
      this.x = StringDecoder.getX(this) + (accX >> 10);
      this.dx = accX & 1023;
      int accY = stepY + getDy(this);
      this.dy = accY;
      this.y = Boards.getY(this) + (accY >> 10);
      this.dy = accY & 1023;
      ++frame;
    }

    Fighter target = BillingState.getTarget(this);
    // Only a target with non-negative team is settled: state -1 does nothing, -100 sends event 80,
    // and any other state draws the HUD at this bullet's index.
    if (target != null && BillingState.getTeam(target) >= 0) {
      int state = CallGate.getState(this);
      if (state != -1) {
        if (state != -100) {
          Navigator.drawHudAt(target, CallDispatcher.getHudIndex(this), state, false, true);
        } else {
          CallGate.sendEvent(80, target, 1);
        }
      }
    }

    // Runs on every early exit, whether or not a target exists; the event and screen flush are
    // skipped only for state -100.
    Navigator.register(Boards.getBulletList(), this);
    if (CallGate.getState(this) != -100) {
      CallGate.sendEvent(81, BillingState.getTarget(this), 1);
      int currentX = StringDecoder.getX(this);
      int spawnX = CallGate.spawnX();
      // Flushes only when the bullet ends inside the same spawn window the constructor checks for
      // sound.
      if (currentX >= spawnX && currentX <= spawnX + BillingState.spawnRange()) {
        AppUtils.flush(Navigator.getScreen());
      }
    }
  }

  /**
   * Recomputes velocity from the current speed, so call it again after a speed change to keep the
   * two consistent.
   */
  public void setAngle(int angle) {
    this.angle = angle;
    this.velX = CallGate.getSpeed(this) * AndroidCallHelper.cos(angle) >> 10;
    this.velY = CallGate.getSpeed(this) * Navigator.sin(angle) >> 10;
  }

  @Override
  public void draw(CanvasDrawer2 canvas) {
    // Mirrors the heading, 360 minus angle, to index both the pattern table and the cosine table
    // used as draw rotation.
    int index = BillingState.normalize(360 - Navigator.getAngle(this));
    byte pattern = AndroidCallHelper.getPattern()[index];
    int rotation = ActivityHelper.getCosTable()[index];

    // Only the newer half of the trail gets base frames; with 7 points, indexes 3 to 6 are drawn.
    for (int i = AndroidCallHelper.size(CallDispatcher.getBullets(this)) / 2; i < AndroidCallHelper.size(CallDispatcher.getBullets(this)); ++i) {
      Point2 point = (Point2) AndroidCallHelper.get(CallDispatcher.getBullets(this), i);
      AppUtils.drawFrame(canvas, AndroidCallHelper.getFrames(getFrameData(this))[CallGate.getFrameIndex(point)], AppUtils.pointX(point), AppUtils.pointY(point), 0, 3);
    }

    // One random roll picks the variant for both body layers, so the body sprite and the overlay
    // sprite match within a frame.
    int roll = CallGuards.nextRandom();
    short[][] table = CallGate.getFrameTable(getFrameData(this));
    int variant = roll % table.length;
    AppUtils.drawFrame(canvas, table[variant][pattern], StringDecoder.getX(this), Boards.getY(this), rotation, 3);

    // Later draws cover earlier ones, so the order goes: trail base, body, trail step frames, body
    // overlay, then sparks on top.
    for (int i = 0; i < AndroidCallHelper.size(CallDispatcher.getBullets(this)); ++i) {
      Point2 point = (Point2) AndroidCallHelper.get(CallDispatcher.getBullets(this), i);
      AppUtils.drawFrame(canvas, StringDecoder.getFrameSteps(getFrameData(this))[CallGate.getFrameIndex(point)], AppUtils.pointX(point), AppUtils.pointY(point), 0, 3);
    }

    AppUtils.drawFrame(canvas, Navigator.getSpriteTable(getFrameData(this))[variant][pattern], StringDecoder.getX(this), Boards.getY(this), rotation, 3);

    for (int i = 0; i < AndroidCallHelper.size(CallDispatcher.getBullets(this)); ++i) {
      Point2 point = (Point2) AndroidCallHelper.get(CallDispatcher.getBullets(this), i);
      // Each trail point rolls 0 to 99 through the helper; a spark is drawn only when the result
      // is below the frame data's spark chance, choosing offset table A or B at random.
      int chance = AppUtils.sectorOf(CallGuards.safeMod(CallGuards.rng(), 100));
      FrameData data = getFrameData(this);
      if (chance < AppUtils.getSparkChance(data)) {
        int frameId;
        if (CallGuards.nextRandom() % 2 == 0) {
          frameId = (int) ActivityHelper.getOffsetsA(data)[CallGate.getFrameIndex(point)];
        } else {
          frameId = (int) ActivityHelper.getOffsetsB(data)[CallGate.getFrameIndex(point)];
        }

        AppUtils.drawFrame(canvas, frameId, AppUtils.pointX(point), AppUtils.pointY(point), 0, 3);
      }
    }

  }

    public int spawnX;
    public Fighter target;
    public int rotation;

    public void move() {
        update();
    }

    public boolean isActive() {
        // Active means a positive state; 0 and negative states such as -1 and -100 count as
        // inactive.
        return state > 0;
    }

    public int damage;
    public SyncVector hits;
    public int power;
    public static byte[] data;
    public static int[] angleBounds;
    public boolean locked;
    public SyncVector points;
    public int hudIndex;
    public static FrameData[] frameTable;
    public static byte[] patternTable;
    public static Vector bullets;
    public int state;
}
