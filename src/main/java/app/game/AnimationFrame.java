/*
 * Holds one frame's links to a record set, fighter and character, and derives an angle step by
 * converting this frame's entry in its source table.
 */
package app.game;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import com.bradetro.dragonball.Navigator;

public class AnimationFrame
{
    public boolean flagged;
    public RecordSet records;
    public int index;
    public Fighter fighter;
    public Character character;

    public int getAngleStep() {
        return CallDispatcher.unitOf(Navigator.getTable(AppHelper.getSource(this))[ActivityHelper.indexOf(this)]);
    }
}
