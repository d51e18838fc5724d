/*
 * Runs a frame loop on its own thread. While running is set, each pass sleeps out the rest of a
 * frame budget, locks the holder's canvas, prepares boards for the parent view, draws the game
 * view and posts the canvas. setRunning writes the flag that the loop reads through isRunning. The
 * static accessors return a field only when their gate check passes, and null or false otherwise.
 */
package app.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import game.GameView;

public class RenderThread extends Thread {
   final GameView parentView;
   private GameView gameView;
   private boolean running;
   private SurfaceHolder surfaceHolder;

   public RenderThread(GameView parent, GameView view) {
      this.parentView = parent;
      this.gameView = view;
      this.running = false;
      this.surfaceHolder = AppUtils.createHolder(view);
   }

   public static GameView viewOf(Object thread) {
      return CallGate.gateEnabled() <= 0 ? ((RenderThread)thread).gameView : null;
   }

   public static boolean isRunning(Object thread) {
      // The loop also stops whenever Boards.boardEnabled() is zero or less, whatever running
      // holds.
      return com.bradetro.dragonball.Boards.boardEnabled() > 0 ? ((RenderThread)thread).running : false;
   }

   public static GameView parentOf(Object thread) {
      return ActivityHelper.activityFlag() <= 0 ? ((RenderThread)thread).parentView : null;
   }

   public static SurfaceHolder holderOf(Object thread) {
      // Needs activityFlag() strictly below zero, whereas parentOf also accepts zero.
      return ActivityHelper.activityFlag() < 0 ? ((RenderThread)thread).surfaceHolder : null;
   }

   public void run() {
      com.bradetro.dragonball.Navigator.prepare();
      long lastFrameDuration = 0L;

      while(isRunning(this)) {
         long frameStart = CallDispatcher.currentTime();
         long targetFrameTime = AppUtils.targetFrameTime();

         // Wait out the rest of the frame budget, or at least one millisecond
         try {
            // With a 33 ms budget, a previous duration of 20 sleeps 13 ms, and a duration of 40
            // sleeps 1 ms.
            if (lastFrameDuration < targetFrameTime) {
               com.bradetro.dragonball.CallGuards.sleep(targetFrameTime - lastFrameDuration);
            } else {
               com.bradetro.dragonball.CallGuards.sleep(1L);
            }
         } catch (Exception ignored) {
         }

         Canvas canvas = ActivityHelper.lockCanvas(holderOf(this));
         // A null canvas skips drawing for this pass, but timing still runs.
         if (canvas != null) {
            Boards.prepareBoards(parentOf(this));
            AppHelper.drawView(viewOf(this), canvas);
            AppHelper.unlockCanvas(holderOf(this), canvas);
         }

         // frameStart is taken before the sleep, so this duration includes the sleep as well as
         // locking, drawing and posting.
         lastFrameDuration = CallDispatcher.currentTime() - frameStart;
      }

   }

   public void setRunning(boolean running) {
      this.running = running;
   }
}
