/*
 * Finds the sprite whose bounds contain the current player's position. The rest of the class
 * passes through frame tick, name, height, sync vector and count from helper classes.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class SpriteFinder {
    public SpriteFinder() {
    }

    /**
     * Scans sprites in list order and returns the first one whose bounds contain the player. Every
     * edge is inclusive, so a player at x 10 matches a sprite spanning x 10 to 20. Returns null
     * when the list is empty or no sprite matches.
     */
    public static SpriteController findSprite() {
        for (int i = 0; i < AppUtils.sizeOf(AppHelper.getSprites()); ++i) {
            SpriteController sprite = (SpriteController) StringDecoder.itemAt(AppHelper.getSprites(), i);
            int px = AppHelper.getX(StringDecoder.currentPlayer());
            int py = ActivityHelper.getY(StringDecoder.currentPlayer());
            if (px >= CallDispatcher.minX(sprite) &&
                    px <= AppUtils.maxX(sprite) &&
                    py >= AppHelper.minY(sprite) &&
                    py <= CallDispatcher.maxY(sprite)) {
                return sprite;
            }
        }

        return null;
    }

    public static int getFrameTick() {
        return Navigator.frameTick();
    }

    public static String getName() {
        return AppHelper.getName();
    }

    public static int getHeight() {
        return AppUtils.getHeight();
    }

    public static SyncVector getSync() {
        return AppHelper.getSyncVector();
    }

    public static int getCount() {
        return AndroidCallHelper.getCount();
    }

    public static int count;
}
