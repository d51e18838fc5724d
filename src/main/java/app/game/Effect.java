/*
 * Plays an animation taken from a record set and kept in the ActivityHelper.effects() list. spawn
 * builds an effect and adds it to that list. update advances the frame each call and removes the
 * effect when its life runs out, when its deadline passes, or when a followed fighter other than
 * the player has left AppHelper.fighters(). draw moves the effect onto the fighter or character it
 * follows and draws the current record's image. The duration field serves as the effect's y
 * coordinate.
 */
package app.game;

import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;
import java.util.Vector;

public class Effect extends Screen {
   Character target;
   public RecordSet recordSet;
   int x;
   int ticks;
   short life = (short)0;
   public int duration;
   int frameIndex;
   private int count;
   int countdown;
   Fighter fighter;
   private long deadline = 0L;

   /**
    * Each accessor below returns its field or a zero or null default, depending on the sign of a
    * guard call. Here the field is returned only when ActivityHelper.guard() is negative.
    */
   public static short lifeOf(Object effect) {
      short result;
      if (ActivityHelper.guard() >= 0) {
         result = 0;
      } else {
         result = ((Effect)effect).life;
      }

      return result;
   }

   public static int countOf(Object effect) {
      int result;
      if (CallGuards.guard() > 0) {
         result = ((Effect)effect).count;
      } else {
         result = 0;
      }

      return result;
   }

   public static int ticksOf(Object effect) {
      int result;
      if (GameBridges.gate() >= 0) {
         result = 0;
      } else {
         result = ((Effect)effect).ticks;
      }

      return result;
   }

   public static Character targetOf(Object effect) {
      Character result;
      if (Navigator.guard() >= 0) {
         result = null;
      } else {
         result = ((Effect)effect).target;
      }

      return result;
   }

   public static int frameIndexOf(Object effect) {
      int result;
      if (AppHelper.guard() >= 0) {
         result = 0;
      } else {
         result = ((Effect)effect).frameIndex;
      }

      return result;
   }

   /**
    * Unlike most of the accessors here, x is returned when TextCodec.guard() is zero or positive.
    */
   public static int xOf(Object effect) {
      int result;
      if (TextCodec.guard() >= 0) {
         result = ((Effect)effect).x;
      } else {
         result = 0;
      }

      return result;
   }

   public static int countdownOf(Object effect) {
      int result;
      if (Navigator.guard() <= 0) {
         result = ((Effect)effect).countdown;
      } else {
         result = 0;
      }

      return result;
   }

   public static long deadlineOf(Object effect) {
      long result;
      if (AppHelper.guard() < 0) {
         result = ((Effect)effect).deadline;
      } else {
         result = 0L;
      }

      return result;
   }

   public static Fighter fighterOf(Object effect) {
      Fighter result;
      if (TextCodec.guard() > 0) {
         result = ((Effect)effect).fighter;
      } else {
         result = null;
      }

      return result;
   }

   /**
    * recordSetNumber is 1-based: 1 selects element 0, and 0 would throw
    * ArrayIndexOutOfBoundsException. duration receives a y position, and life is narrowed to
    * short.
    */
   public static void spawn(int recordSetNumber, int x, int duration, int life) {
      Effect effect = new Effect();
      effect.recordSet = AndroidCallHelper.recordSets()[recordSetNumber - 1];
      effect.x = x;
      effect.duration = duration;
      effect.life = (short)((short)life);
      AppHelper.add(ActivityHelper.effects(), effect);
   }

   public static int durationOf(Object effect) {
      int result;
      if (GameBridges.gate() >= 0) {
         result = 0;
      } else {
         result = ((Effect)effect).duration;
      }

      return result;
   }

   // Effects with a deadline loop until it passes; the others play their frames life times.
   @Override
   public void update() {
      long currentDeadline = deadlineOf(this);
      // The index moves before the bounds check, so reaching records.length costs one life. For
      // example, with 4 records and life 2, indices 1, 2 and 3 play, then 4 drops life to 1 and
      // resets to 0. The next time 4 is reached, life falls to 0 and the effect is removed.
      int nextIndex = frameIndexOf(this) + 1;
      this.frameIndex = nextIndex;
      Record[] records = Navigator.recordsOf(AppHelper.recordSetOf(this));
      if (currentDeadline == 0L) {
         if (nextIndex >= records.length) {
            short remaining = (short)(lifeOf(this) - 1);
            this.life = (short)remaining;
            if (remaining <= 0) {
               Navigator.remove(ActivityHelper.effects(), this);
            } else {
               this.frameIndex = 0;
            }
         }
      } else {
         if (nextIndex >= records.length) {
            this.frameIndex = 0;
         }

         long now = CallDispatcher.now();
         // A deadline of 0 marks an effect without one. For the others, removal happens once the
         // current time from CallDispatcher.now() passes the stored deadline.
         if (now - deadlineOf(this) > 0L) {
            Navigator.remove(ActivityHelper.effects(), this);
         }
      }

      // The followed fighter is checked only on ticks divisible by 11, so a stale effect can
      // linger for up to ten ticks.
      if (CallGuards.tickCount() % 11 == 0) {
         Fighter followed = fighterOf(this);
         if (followed != null && followed != StringDecoder.player()
               && !AndroidCallHelper.contains(AppHelper.fighters(), fighterOf(this))) {
            Navigator.remove(ActivityHelper.effects(), this);
         }
      }

   }

   @Override
   public void draw(CanvasDrawer2 canvas) {
      if (StringDecoder.mode() == 1) {
         // In mode 1, drawing also sets BattlePlanner.nextStage to one past the current stage.
         BattlePlanner.nextStage = AndroidCallHelper.stage() + 1;
      }

      if (AndroidCallHelper.stage() < 8) {
         Fighter followed = fighterOf(this);
         if (followed != null) {
            this.x = AndroidCallHelper.xOf(followed);
            this.duration = AndroidCallHelper.yOf(followed) + GameBridges.barOffset();
         }

         // The target is applied after the fighter, so when both are set the character's position
         // wins.
         Character followedTarget = targetOf(this);
         if (followedTarget != null) {
            this.x = Boards.xOf(followedTarget);
            this.duration = AppHelper.yOf(followedTarget) + GameBridges.barOffset();
         }

         int baseX = xOf(this);
         int offsetX = ticksOf(this);
         Record[] records = Navigator.recordsOf(AppHelper.recordSetOf(this));
         int index = frameIndexOf(this);
         int frameOffsetX = CallDispatcher.offsetXOf(records[index]);
         int baseY = durationOf(this);
         int offsetY = countdownOf(this);
         int frameOffsetY = Navigator.offsetYOf(records[index]);
         // x is base plus ticks plus the record's x offset, and y is duration plus countdown plus
         // the record's y offset. countOf and 3 are passed as the last two arguments.
         AppUtils.drawImage(canvas, CallDispatcher.imageOf(records[index]), baseX + offsetX + frameOffsetX, baseY + offsetY + frameOffsetY, countOf(this), 3);
      }
   }

    public static ElementList active;
    public void play() { }
    public static Vector effects;
}
