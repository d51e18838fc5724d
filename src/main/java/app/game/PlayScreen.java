/*
 * Runs a battle unit that keeps a countdown, a combo counter and a progress count (index out of
 * count), shows a two-line popup above its sprite and draws one marker per reached index. update()
 * refreshes timing and flags, advances the combo toward a 20-step trigger, rebuilds or patches the
 * popup text, handles a pending marker and then defers to BattleUnit. draw() paints the body
 * sprite, an optional frame and title, the per-index markers and, when a record is selected, that
 * record's bitmap. All state lives in fields on this instance, which both methods read through
 * static helper lookups.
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

public class PlayScreen extends BattleUnit
    implements EventSink
{

    public PlayScreen(int x, int y, int i, int j, int k, int l)
    {
        // All six constructor values go straight to BattleUnit; the popup is built next, its
        // widget is given this screen, and the popup is then handed to CallGuards.guard.
        super(x, y, i, j, k, l);
        comboCount = 0;
        popup = new MessagePopup(CallGate.getDefaultImage(), 0, 0);
        popup.widget = new Widget(null, this, 1, null);
        CallGuards.guard(Navigator.popupOf(this));
    }

    public static boolean isPendingAttack(Object obj)
    {
        // Whenever TextCodec.getMode() is zero or negative the answer is false and obj is never
        // cast; otherwise obj must be a PlayScreen or the cast throws.
        return TextCodec.getMode() > 0 ? ((PlayScreen)obj).pendingAttack : false;
    }

    public static int getComboCount(Object obj)
    {
        // The field is read only while GameBridges.gate() is negative; a gate of zero or more
        // yields 0, so update() then restarts the combo at 1.
        return GameBridges.gate() >= 0 ? 0 : ((PlayScreen)obj).comboCount;
    }

    public static short[] getCodes()
    {
        // Callers get the code table only while TextCodec.getMode() is positive, and null
        // otherwise.
        return TextCodec.getMode() <= 0 ? null : CODES;
    }

    @Override
    public void onEvent(int i, Object obj)
    {
        // Only event code 1 is forwarded, as byte 1 under the event key; every other code is
        // ignored.
        if(i == 1)
            CallGate.send(StringDecoder.getEventKey(), (byte)1);
    }

    @Override
    public void update()
    {
        Navigator.popupOf(this).refreshing = AndroidCallHelper.getTimestamp();
        long l = CallDispatcher.nowMillis();
        now = l;
        // Milliseconds since the tick that AppHelper reports for this unit.
        long l1 = l - AppHelper.getLastTick(this);
        // Once a full second has passed, secondsLeft becomes the message index minus one, floored
        // at 0 (index 0 gives -1, stored as 0), and lastTick moves to now so the next step waits
        // another 1000 ms.
        if(l1 >= 1000L)
        {
            int i = AppHelper.getMessageIndex(this) - 1;
            secondsLeft = i;
            lastTick = l;
            if(i < 0)
                secondsLeft = 0;
        }
        // An empty screen arms the attack and clears busy when the message index hits 0; a
        // non-empty one arms it only while progress is unfinished and the message index is 0.
        if(ActivityHelper.isEmpty(this))
        {
            if(AppHelper.getMessageIndex(this) == 0)
            {
                busy = false;
                pendingAttack = true;
            }
        } else
        if(Boards.getIndex(this) < Boards.getCount(this) && AppHelper.getMessageIndex(this) == 0)
            pendingAttack = true;
        if(isPendingAttack(this))
        {
            // Each armed update adds one; on reaching 20 the counter resets, the attack disarms
            // and byte 2 is sent under the event key.
            int j = 1 + getComboCount(this);
            comboCount = j;
            if(j == 20)
            {
                comboCount = 0;
                pendingAttack = false;
                AndroidCallHelper.sendCommand(StringDecoder.getEventKey(), (byte)2);
            }
        }
        // The computed value is never used.
        int offsets[] = CallGuards.getOffsets(this);
        if(offsets != null)
        {
            int position = offsets.length * Boards.getIndex(this) / Boards.getCount(this);
        }
        if(CallGuards.shouldDraw(this))
        {
            ready = false;
            int index = AppHelper.getMessageIndex(this);
            // Because && binds tighter than ||, the text is shown when the message index is
            // non-negative and either progress is unfinished or the screen is empty, or whenever a
            // pending marker exists.
            if(index >= 0 && Boards.getIndex(this) < Boards.getCount(this) || index >= 0 && ActivityHelper.isEmpty(this) || AndroidCallHelper.hasPending(this))
            {
                MessagePopup target = Navigator.popupOf(this);
                String text;
                // Non-empty screens show the index and count joined by text sliced from the code
                // table; empty screens use AppHelper's empty text instead.
                if(!ActivityHelper.isEmpty(this))
                {
                    StringBuilder sb = new StringBuilder();
                    ActivityHelper.appendInt(sb, Boards.getIndex(this));
                    Boards.appendText(sb, CallGate.slice(getCodes(), 32, 1, 3198));
                    ActivityHelper.appendInt(sb, Boards.getCount(this));
                    text = AppUtils.buildString(sb);
                } else
                {
                    text = AppHelper.getEmptyText();
                }
                String message = CallGate.lookup(AppHelper.getMessageIndex(this));
                int x = AndroidCallHelper.getX(this);
                int y = AndroidCallHelper.getY(this);
                // Column 4 of this kind's sprite row is the sprite height; the popup sits 20
                // pixels above the sprite top, so y 300 with height 40 places it at 240.
                int height = GameBridges.spriteTable()[CallGuards.getKind(this)][4];
                StringDecoder.showPopup(target, new String[] {
                    text, message
                }, x, y - 20 - height);
            } else
            if(Boards.getIndex(this) == Boards.getCount(this) && !ActivityHelper.isEmpty(this))
            {
                MessagePopup target = Navigator.popupOf(this);
                String label = CallGuards.getLabel();
                StringBuilder sb = new StringBuilder();
                ActivityHelper.appendInt(sb, Boards.getIndex(this));
                Boards.appendText(sb, CallGuards.slice(getCodes(), 33, 1, 429));
                ActivityHelper.appendInt(sb, Boards.getCount(this));
                String progress = AppUtils.buildString(sb);
                int x = AndroidCallHelper.getX(this);
                int y = AndroidCallHelper.getY(this);
                int height = GameBridges.spriteTable()[CallGuards.getKind(this)][4];
                StringDecoder.showPopup(target, new String[] {
                    label, progress
                }, x, y - 20 - height);
            }
        }
        int messageIndex = AppHelper.getMessageIndex(this);
        // On every update the last popup line is overwritten with the current message text, under
        // the first two conditions of the popup test above.
        if(messageIndex >= 0 && Boards.getIndex(this) < Boards.getCount(this) || messageIndex >= 0 && ActivityHelper.isEmpty(this))
        {
            String lines[] = Boards.getLines(Navigator.popupOf(this));
            lines[lines.length - 1] = CallGate.lookup(messageIndex);
        }
        // The newest marker sits at index - 1, so the index must be at least 1 here; column 3 of
        // the sprite row centres it horizontally and column 4 lifts it by the sprite height.
        if(AndroidCallHelper.hasPending(this))
        {
            Navigator.popupOf(this).refreshing = false;
            int x = AndroidCallHelper.getX(this);
            int columnOffsets[] = CallGuards.getOffsets(this);
            int index = Boards.getIndex(this);
            int offset = columnOffsets[index - 1];
            int spriteInfo[][] = GameBridges.spriteTable();
            int kind = CallGuards.getKind(this);
            ActivityHelper.drawSprite(98, x + offset - spriteInfo[kind][3] / 2, AndroidCallHelper.getY(this) + AppHelper.getRowOffsets(this)[index - 1] - spriteInfo[kind][4], 1);
            lastIndex = Boards.getIndex(this) - 1;
            // The sound plays only on even ticks, halving its rate.
            if(CallGuards.getTick() % 2 == 0)
                AppUtils.playSound(Navigator.getSoundId());
            // Reaching the maximum frame ends the pending phase: popup refresh is restored, ready
            // is set and done is cleared.
            if(Boards.getIndex(this) == CallGate.getMaxFrame(this))
            {
                Navigator.popupOf(this).refreshing = true;
                ready = true;
                done = false;
            }
        }
        // BattleUnit updates last, after this unit's state is settled.
        super.update();
    }

    @Override
    public void draw(CanvasDrawer2 canvas)
    {
        int kind = CallGuards.getKind(this);
        // Kind 0 draws nothing at all, not even the title or markers.
        if(kind == 0)
            return;
        AppUtils.drawBitmap(canvas, kind, AndroidCallHelper.getX(this), AndroidCallHelper.getY(this), 0, StringDecoder.getDefaultFlags());
        // If the target under the key is this unit, a frame is drawn one pixel above the sprite
        // top and the title 20 pixels up; otherwise the title is placed 17 pixels up.
        if(CallGate.getTarget(StringDecoder.getTargetKey()) != null && AppUtils.matches(CallGate.getTarget(StringDecoder.getTargetKey()), this))
        {
            AppHelper.drawSpriteFrame(canvas, CallGate.getMessageId(), 0, 0, 9, 6, 0, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - GameBridges.spriteTable()[CallGuards.getKind(this)][4]) - 1, CallGuards.getFlags() | CallGate.getFlag());
            String s;
            if((s = Navigator.getTitle(this)) != null)
                GameBridges.drawText(CallGate.getFontId(), canvas, s, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - GameBridges.spriteTable()[CallGuards.getKind(this)][4]) - 20, 2, GameBridges.style1Font());
        } else
        {
            String s1;
            if((s1 = Navigator.getTitle(this)) != null)
                GameBridges.drawText(CallGate.getFontId(), canvas, s1, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - GameBridges.spriteTable()[CallGuards.getKind(this)][4]) - 17, 2, GameBridges.style1Font());
        }
        // Drawing stops silently at the first failure.
        try
        {
            // One default image is drawn for each j from 0 to index - 1, using column offset j and
            // row offset j, and centred like the pending marker.
            for(int j = 0; j < Boards.getIndex(this); j++)
            {
                ImageBitmap image = GameBridges.defaultImage();
                int x = AndroidCallHelper.getX(this);
                int offset = CallGuards.getOffsets(this)[j];
                int spriteInfo[][] = GameBridges.spriteTable();
                int spriteKind = CallGuards.getKind(this);
                int halfWidth = spriteInfo[spriteKind][3] / 2;
                int y = AndroidCallHelper.getY(this);
                int rowOffset = AppHelper.getRowOffsets(this)[j];
                Navigator.drawImage(canvas, image, x + offset - halfWidth, y + rowOffset - spriteInfo[spriteKind][4], 0);
            }

        }
        catch(Exception exception) { }
        // The record overlay needs a non-negative selection, a non-null record set and phase 0.
        int selected = Boards.getSelectedIndex(this);
        if(selected < 0)
            return;
        RecordSet recordSet = Navigator.getRecordSet(this);
        if(recordSet == null || AppUtils.getPhase(this) != 0)
            return;
        Model records[] = Navigator.getRecords(recordSet);
        int recordX = CallDispatcher.getRecordX(records[selected]);
        int x = AndroidCallHelper.getX(this);
        int recordY = CallDispatcher.getRecordY(records[selected]);
        int halfWidth = GameBridges.spriteTable()[CallGuards.getKind(this)][3] / 2;
        int y = AndroidCallHelper.getY(this);
        int recordWidth = Navigator.getRecordWidth(records[selected]);
        int blend = ActivityHelper.getBlendFlag();
        // In the argument order used for the body sprite, the record's X value is the bitmap
        // argument; its Y value plus half the body width plus 5 shifts it right, and its width
        // shifts it down from 15 above the unit.
        AppUtils.drawBitmap(canvas, recordX, x + recordY + halfWidth + 5, y - 15 + recordWidth, 0, CallGate.getFlag() | blend);
        // On even ticks nextIndex becomes the selection plus one, wrapping at the record count:
        // with 3 records, selection 2 gives 3, which wraps to 0.
        if(CallGuards.getTick() % 2 == 0 && (nextIndex = Boards.getSelectedIndex(this) + 1) >= Navigator.getRecords(Navigator.getRecordSet(this)).length)
            nextIndex = 0;
    }

    // Encoded text data, read through the slice helpers.
    private static final short[] CODES;
    public static ImageBitmap DEFAULT_IMAGE;
    public static boolean ENABLED = true;
    public String label;
    public String title;
    public int startX;
    public int startY;
    public int hp;
    public int mp;
    public int lastIndex;
    public int pendingIndex;
    public int pendingCount;
    public int phase;
    public boolean busy;
    public int xs[];
    public int ys[];
    public boolean ready;
    public boolean done;
    /**
     * Whole seconds remaining, never below 0.
     */
    public int secondsLeft;
    public long lastTick;
    public long now;
    /**
     * Set in update() and read back through isPendingAttack().
     */
    boolean pendingAttack;
    /**
     * Stays within 0 to 19 between updates, since reaching 20 resets it.
     */
    int comboCount;
    public MessagePopup popup;

    static 
    {
        CODES = new short[] {
            724, 662, 666, 658, 661, 690, 662, 666, 668, 670, 724, 662, 642, 687, 670,
            643, 655, 654, 649, 670, 713, 671, 659, 666, 655, 671, 666, 654, 725, 651, 661, 668, 3153, 386
        };
        // Loaded once at class initialization from the first 32 codes; getCodes() supplies null
        // here unless TextCodec.getMode() is already positive.
        DEFAULT_IMAGE = ActivityHelper.loadBitmap(GameBridges.decodeString(getCodes(), 0, 32, 763));
    }

    public static ImageBitmap image;
    public RecordSet records;
    public int[] columnOffsets;

    public static boolean visible;
    public static ImageBitmap messageImage;
    public int[] rowOffsets;
    public static int blendFlag;
    public boolean empty;
}
