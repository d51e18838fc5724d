/*
 * Holds a sprite's position, easing remainders and frame sequence. advanceTiming moves x and y a
 * quarter of the remaining distance per call and carries the fraction in subX and subY. nextFrame
 * steps through frames every third tick and wraps the index. draw renders the current frame with a
 * one-pixel horizontal bob that follows the tick count. Fields are mostly read back through static
 * accessors and helper calls rather than directly.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class AnimState {
   public int subX;
   public int subY;
   int frameIndex;
   public int x;
   public int y;
   public int deltaX;
   public int deltaY;
   public int startFrame;
   public int frameCount;
   int[] frames;
   public int frame;
   public int value;
   public int pad;
   public short timer;
   public int extra;
   public int spare;

   /**
    * Starts unconfigured with frameCount -1, a four-step sequence 0,1,2,1 and a starting frame
    * from CallGate.randomInt(0, 3).
    */
   public AnimState() {
      new MessagePanel();
      this.frameCount = -1;
      this.startFrame = 0;
      this.value = 0;
      int[] defaultFrames = new int[]{0, 1, 2, 1};
      this.frames = defaultFrames;
      this.frame = CallGate.randomInt(0, 3);
   }

   /**
    * Returns null when ActivityHelper.guard() is positive; otherwise returns the frames array
    * itself, not a copy.
    */
   public static int[] framesOf(Object state) {
      int[] result;
      if (ActivityHelper.guard() > 0) {
         result = null;
      } else {
         result = ((AnimState)state).frames;
      }

      return result;
   }

   /**
    * Returns frameIndex only when TextCodec.guard() is positive, and 0 in every other case.
    */
   public static int frameIndexOf(Object state) {
      int result;
      if (TextCodec.guard() > 0) {
         result = ((AnimState)state).frameIndex;
      } else {
         result = 0;
      }

      return result;
   }

   /**
    * A frameCount of 0 or less leaves all four fields as they were, so such a call has no effect.
    */
   public void configure(int frameCount, int[] frames, int startFrame, int value) {
      if (frameCount >= 1) {
         this.frameCount = frameCount;
         this.frames = frames;
         this.startFrame = startFrame;
         this.value = value;
      }
   }

   // Eases the position toward the target in 1/16 steps.
   public void advanceTiming() {
      int currentX = CallGate.xOf(this);
      int targetX = Boards.targetXOf(this);
      if (currentX != targetX) {
         // The distance is shifted left by 2 before the carried remainder is added, so each call
         // covers a quarter of the gap. For example, a gap of 10 with subX 3 gives 40+3=43, x
         // moves 43>>4=2 and subX keeps 43&15=11. A gap of -10 with no remainder gives -40, x
         // moves -3 and subX becomes 8.
         int step = (this.deltaX = targetX - currentX << 2) + CallGuards.subXOf(this);
         this.subX = step;
         this.x = currentX + (step >> 4);
         this.subX = step & 15;
      }

      // The vertical axis uses the same quarter-step arithmetic, with subY as the remainder.
      int currentY = CallDispatcher.yOf(this);
      int targetY = AppHelper.targetYOf(this);
      if (currentY != targetY) {
         int step = (this.deltaY = targetY - currentY << 2) + CallGate.subYOf(this);
         this.subY = step;
         this.y = currentY + (step >> 4);
         this.subY = step & 15;
      }

   }

   public void queueDraw() {
      int posY = CallDispatcher.yOf(this);
      int posX = CallGate.xOf(this);
      byte bob = 0;
      // Ticks 6 to 9 of every ten shift the effect one pixel right, and the other six ticks leave
      // it in place.
      if (CallGuards.tickCount() % 10 > 5) {
         bob = 1;
      }

      posX = posX + 3;
      // The arguments pass y before x, and x carries the fixed 3-pixel offset plus the bob.
      ActivityHelper.spawnEffect(60, posY, bob + posX, 1);
   }

   public void nextFrame() {
      AppHelper.advance(this);
      // The frame changes only on ticks divisible by 3. The index is read, used and then
      // incremented.
      if (CallGuards.tickCount() % 3 == 0) {
         int[] sequence = framesOf(this);
         int index = frameIndexOf(this);
         this.frame = sequence[index];
         this.frameIndex = index + 1;
      }

      // The wrap comes after the increment so the next read stays in range. With the default
      // four-entry sequence the index runs 0,1,2,3 and then returns to 0.
      if (frameIndexOf(this) >= framesOf(this).length) {
         this.frameIndex = 0;
      }

   }

   public void draw(CanvasDrawer2 canvas) {
      int bob = 0;
      if (CallGuards.tickCount() % 10 > 5) {
         bob = 1;
      }

      int width;
      int height;
      // A positive animWidth selects the configured size and cancels the bob. Otherwise the sprite
      // is 32 by 32 and bobs.
      if (GameBridges.animWidth(this) > 0) {
         width = AndroidCallHelper.widthOf(this);
         height = StringDecoder.heightOf(this);
         bob = 0;
      } else {
         width = 32;
         height = 32;
      }

      // The transform argument is 2 when direction is anything but 1, and 0 otherwise.
      AppUtils.drawRegion(canvas, ActivityHelper.imageOf(this), CallGate.frameOf(this), CallDispatcher.yOf(this), CallGate.xOf(this) + 3 + bob, width, height, AppHelper.directionOf(this) != 1 ? 2 : 0, AppHelper.anchor());
   }

    /**
     * Only the frame is stepped here. Position easing is done separately by advanceTiming.
     */
    public void advance() {
        nextFrame();
    }
    public int targetY;
    public int width;
    public int height;

    public int step;
    public int direction;
    public ImageBitmap image;
}
