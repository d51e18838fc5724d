/*
 * Holds one fighter's data, such as id, hp, rank, label, sprite source and scene entries, and
 * drives how it is shown. init fills the fields and then calls CallGuards.notifyChange.
 * loadFromRecord lays wrapped text into a MenuScreen. buildPriceText joins encoded text pieces
 * with entry descriptions, grouped by slot, and opens the result in a dialog. spawnParticles
 * refills the particle list, and drawParticles animates and removes those particles each frame.
 * drawTarget steps the cycle/cycleIndex animation and, when there is no target, uses lastTime to
 * throttle character resets.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;
import app.battle.CallDispatcher;
import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

public class Fighter2
{
    /**
     * Returns 0 instead of the field whenever CallGate.getState() is non-negative, so drawTarget
     * then restarts its count from 0 on every call.
     */
    public static int getCycleIndex(Object ref) {
        if (CallGate.getState() >= 0) {
            return 0;
        }
        return ((Fighter2) ref).cycleIndex;
    }

    /**
     * Returns null whenever Boards.isEnabled() is zero or negative; drawTarget indexes the result
     * without a null check.
     */
    public static int[] getCycle(Object ref) {
        if (Boards.isEnabled() <= 0) {
            return null;
        }
        return ((Fighter2) ref).cycle;
    }

    /**
     * Linear scan that returns the first element whose fighter id equals id, skipping null slots;
     * it returns null for a null vector or when nothing matches.
     */
    public static Fighter2 findFighter(SyncVector fighters, int id)
    {
        if (fighters != null)
        {
            for (int i = 0; i < AndroidCallHelper.getSize(fighters); i++)
            {
                Fighter2 element = (Fighter2) AndroidCallHelper.getAt(fighters, i);

                if (element != null)
                {
                    if (AppHelper.getFighterId(element) == id)
                    {
                        return element;
                    }
                }
            }
        }

        return null;
    }
    /**
     * Copies the four arguments, in order, into the new Fighter's width, height, depth and weight
     * fields.
     */
    public static Fighter createFighter(int face, int health, int max, int amount)
    {
        Fighter hp = new Fighter();
        hp.width = face;
        hp.height = health;
        hp.depth = max;
        hp.weight = amount;
        return hp;
    }

    public byte tier;

    /**
     * Stores the value first and then calls notifyChange, so listeners read the new tier.
     */
    public void setTier(byte value)
    {
        this.tier = value;
        CallGuards.notifyChange(this);
    }


    public String imageName;

    public byte phase;

    public void setPhase(byte value)
    {
        this.phase = value;
        CallGuards.notifyChange(this);
    }


    /**
     * Packed text fragments: each decode call below reads its own start and length inside this
     * array with its own key.
     */
    private static final short[] encodedShorts = {
        534, 608, 554, 608, 1126, 1089, 1089, 1126, 1040, 1114, 1040, 1118, 1040, 1089, 1089, 2806, 2806, 1736, 784, 870, 2537, 2468, 2537, 2717, 2795,
        2721, 2795, 2725, 2795, 2746, 2746, 1056, 1100, 1142, 1070, 3007
    };

    /**
     * Returns null when GameBridges.gate() is non-negative, and that null then goes to every
     * decode call in buildPriceText.
     */
    public static short[] getEncodedShorts() {
        if (GameBridges.gate() >= 0) {
            return null;
        }
        return encodedShorts;
    }

    public int id;

    public int hp;

    public int attack;

    public byte rank;

    public byte speed;

    public String label;

    public Fighter fighter;

    public Character character;

    public MenuScreen menu;

    public SceneEntry[] entries;

    /**
     * Request queue created once per instance and sized by CallGate.zero().
     */
    public SyncVector requests = new SyncVector(CallGate.zero());

    /**
     * The tier argument goes to rank and the rank argument goes to speed. A charCode of -1 means
     * no Character is created, so character keeps its earlier value.
     */
    public void init(int id, int hp, int maxHp, byte tier, byte rank, short charCode, String label, String imageName, Fighter fighter, SceneEntry[] entries)
    {
        this.id = id;
        this.hp = hp;
        attack = maxHp;
        this.rank = (byte)tier;
        this.speed = (byte)rank;

        if (charCode != -1)
        {
            character = new Character();
            character.code = charCode;
        }

        this.label = label;
        this.imageName = imageName;
        this.fighter = fighter;
        this.entries = entries;

        CallGuards.notifyChange(this);
    }

    public void loadFromRecord(MenuScreen menuScreen, String text)
    {
        // Wraps lines at 8 pixels less than the screen width, which leaves a margin.
        int screenWidth = CallDispatcher.getWidth();
        menuScreen.width = screenWidth;
        menuScreen.height = CallDispatcher.getHeight();

        String delimiter = Navigator.getDelimiter();
        String[] strings = Navigator.split(delimiter, text, screenWidth - 8);

        menuScreen.items = strings;
        // A very large scroll limit, so the limit never blocks scrolling in practice.
        menuScreen.scrollLimit = 10000000;
        menuScreen.title = null;

        // Each line takes 12 pixels, so 5 wrapped lines give a contentHeight of 60.
        int contentHeight = strings.length * 12;
        menuScreen.contentHeight = contentHeight;

        menuScreen.buffer = GameBridges.panelTopY();

        menuScreen.scrollStep = 10;
        // The starting value is the content height minus the padding, clamped to 0 below. For
        // example, 60 - 80 gives -20, which becomes 0.
        menuScreen.selectedItem = contentHeight - ActivityHelper.getPadding();

        if (menuScreen.selectedItem < 0) {
            menuScreen.selectedItem = 0;
        }
    }

    /**
     * A ten-step frame table: five steps show frame 0, then five show frame 1, so drawTarget
     * switches frames every five calls.
     */
    int[] cycle = { 0, 0, 0, 0, 0, 1, 1, 1, 1, 1 };

    public static long getLastTime(Object ref) {
        if (StringDecoder.getLongFlag() <= 0) {
            return 0L;
        }
        return ((Fighter2) ref).lastTime;
    }

    int cycleIndex = 0;

    long lastTime;

    /**
     * Builds a header, then for slot 0, 1, 2 and so on appends a section header and one line per
     * entry in that slot whose description does not match CallGate.zero(). The outer loop stops at
     * the first slot number with no such entry, so with entries only in slots 0 and 2, only slot 0
     * is written.
     */
    public void buildPriceText()
    {
        menu = new MenuScreen();
        StringBuilder sb = new StringBuilder();
        // Prefix made of the zero value, a decoded fragment and this fighter's description.
        Boards.appendTo(sb, CallGate.zero());
        Boards.appendTo(sb, CallDispatcher.decodeRange(Fighter2.getEncodedShorts(), 0, 4, 540));
        Boards.appendTo(sb, Navigator.describe(this));
        String base = AppUtils.build(sb);
        StringBuilder priceSb = new StringBuilder();
        Boards.appendTo(priceSb, base);
        Boards.appendTo(priceSb, StringDecoder.decodeRange(Fighter2.getEncodedShorts(), 4, 3, 1132));
        String result = AppUtils.build(priceSb);

        if (CallGuards.getEntries(this) != null) {
            int counter = 0;

            // one section per slot that still has tagged entries
            while (true) {
                // Looks for at least one entry tagged with the current slot number before anything
                // for that slot is written.
                boolean found = false;

                int i = 0;
                while (true) {
                    SceneEntry[] current = CallGuards.getEntries(this);
                    if (i >= current.length) {
                        break;
                    }
                    if (!StringDecoder.matches(GameBridges.describeEntry(current[i]), CallGate.zero())
                            && counter == AppUtils.getSlot(CallGuards.getEntries(this)[i])) {
                        found = true;
                        break;
                    }
                    i++;
                }

                if (!found) {
                    break;
                }

                StringBuilder weight;

                // Slot 0 gets its own header. Later slots get a different header followed by the
                // slot number.
                if (counter == 0) {
                    weight = new StringBuilder();
                    Boards.appendTo(weight, result);
                    Boards.appendTo(weight, Boards.decodeSpan(Fighter2.getEncodedShorts(), 7, 8, 1132));
                    Boards.appendTo(weight, CallDispatcher.getSuffix());
                } else {
                    weight = new StringBuilder();
                    Boards.appendTo(weight, result);
                    Boards.appendTo(weight, CallDispatcher.decodeRange(Fighter2.getEncodedShorts(), 23, 8, 2711));
                    Boards.appendTo(weight, StringDecoder.getSeparator());
                    Boards.appendTo(weight, AppHelper.decodeRange(Fighter2.getEncodedShorts(), 31, 4, 1024));
                    ActivityHelper.appendInt(weight, counter);
                }
                Boards.appendTo(weight, Boards.decodeSpan(Fighter2.getEncodedShorts(), 15, 2, 2779));
                result = AppUtils.build(weight);

                int j = 0;
                while (true) {
                    SceneEntry[] current = CallGuards.getEntries(this);
                    if (j >= current.length) {
                        break;
                    }

                    String text4 = GameBridges.describeEntry(current[j]);

                    if (!StringDecoder.matches(text4, CallGate.zero())) {
                        SceneEntry[] slotEntries = CallGuards.getEntries(this);

                        if (counter == AppUtils.getSlot(slotEntries[j])) {
                            // The default marker is swapped for the alternative one when storage
                            // is non-zero and either the entry is in slot 0, or count is non-zero
                            // and storage is at least the entry's slot. For example, with storage
                            // 2 and count 1, slots 0 to 2 get the alternative marker and slot 3
                            // keeps the default.
                            byte storage = StringDecoder.readByte(this);
                            String stack = CallDispatcher.decodeRange(Fighter2.getEncodedShorts(), 17, 1, 1786);

                            if (storage != 0 && (AppUtils.getSlot(slotEntries[j]) == 0
                                    || Boards.getCount(this) != 0 && storage >= AppUtils.getSlot(slotEntries[j])))
                            {
                                stack = Boards.decodeSpan(Fighter2.getEncodedShorts(), 35, 1, 2958);
                            }

                            StringBuilder text5 = new StringBuilder();
                            Boards.appendTo(text5, result);
                            Boards.appendTo(text5, AndroidCallHelper.decodeRange(Fighter2.getEncodedShorts(), 18, 2, 794));
                            Boards.appendTo(text5, stack);
                            Boards.appendTo(text5, CallDispatcher.decodeRange(Fighter2.getEncodedShorts(), 20, 3, 2453));
                            Boards.appendTo(text5, text4);
                            result = AppUtils.build(text5);
                        }
                    }
                    j++;
                }

                if (found)
                {
                    counter++;
                }
            }
        }

        // The dialog opens even when no entry section was added, showing only the header text.
        Navigator.openDialog(this, CallDispatcher.getDialogId(this), result);
    }

    public byte offsetX;

    public byte offsetY;

    public void setOffset(byte x, byte y)
    {
        this.offsetX = (byte)x;
        this.offsetY = (byte)y;
    }


    /**
     * Each particle's frame counts up to its frame limit. After that, every call picks a random
     * sprite index from 0 to frameCount, where frameCount means the particle is finished and is
     * removed.
     */
    public void drawParticles(CanvasDrawer2 canvasDrawer, int drawX, int drawY) {

    	CallDispatcher.prepareParticles(this);

        int index = 0;

        while (index < AndroidCallHelper.getSize(AppUtils.getParticles(this))) {
            ScreenPoint point = (ScreenPoint) AndroidCallHelper.getAt(AppUtils.getParticles(this), index);

            if (point == null) {
                index = index + 1;
                continue;
            }

            int frame = Navigator.getFrame(point);
            int frameLimit = CallDispatcher.getFrameLimit(point);

            // Stops frame at frameLimit, so the check below stays true on every later call.
            if (frame < frameLimit) {
                frame = frame + 1;
                point.frame = frame;
            }

            if (Navigator.getFrame(point) >= frameLimit) {
                // Dividing by 3 and taking the remainder by frameCount + 1 gives one more value
                // than there are frames. For example, with frameCount 4, a value of 4 removes the
                // particle and values 0 to 3 draw a frame.
                int amount = CallGuards.nextRandom() / 3;
                AudioBuffer drawable = AndroidCallHelper.newAudioBuffer();

                int frameCount = AppHelper.getFrameCount(drawable);
                amount = amount % (frameCount + 1);

                point.spriteIndex = amount;

                if (amount >= frameCount) {
                    // the next particle moves into this slot
                    Navigator.removeAt(AppUtils.getParticles(this), index);
                    // index is left unchanged here, because removal shifts the next particle into
                    // this position.
                    continue;
                }

                Boards.drawSprite(
                    drawable,
                    amount,
                    CallGuards.getX(point) + drawX,
                    AppHelper.getY(point) + drawY,
                    0, 3,
                    canvasDrawer
                );
            }

            index = index + 1;
        }
    }



    public void drawTarget(CanvasDrawer2 canvasDrawer, int drawX, int drawY) {
        // Advances the cycle before drawing and wraps it to 0 once it passes the last entry, so
        // values run 0 to 9 for the ten-entry cycle.
        this.cycleIndex = getCycleIndex(this) + 1;

        int[] currentCycle = getCycle(this);
        int nextIndex = this.cycleIndex;

        if (nextIndex > currentCycle.length - 1) {
            this.cycleIndex = 0;
        }

        if (CallGate.getMode(this) == 0) {
            EntryData[] pool = AndroidCallHelper.getEntryTable();
            Character chara = ActivityHelper.getCharacter(this);

            int charIndex = AppHelper.getCharIndex(chara);

            if (pool[charIndex] == null) {
                return;
            }

            // With no target to draw, the character is reset at most once every 1500 time units.
            // For example, with lastTime 0 and now 10000, the reset happens and lastTime becomes
            // 11500, so calls before 11500 only return.
            if (StringDecoder.getTarget(pool[charIndex]) == null) {
                long timeWarp = getLastTime(this);
                long nowTime = CallGuards.getNowTime();

                if (timeWarp - nowTime < 0L) {
                    this.lastTime = 1500L + nowTime;

                    CallDispatcher.resetCharacter(chara);
                }

                return;
            }

            // Reads cycleIndex through getCycleIndex again, which can return 0 even though the
            // field was just advanced.
            CallGuards.drawAt(StringDecoder.getTarget(pool[charIndex]), canvasDrawer, currentCycle[getCycleIndex(this)], drawX, drawY, 0, 0);
        } else {
            Fighter fighter = Boards.getFighter(this);

            if (fighter == null) {
                return;
            }

            CallGuards.drawFighter(fighter, canvasDrawer, drawX, drawY, 1, currentCycle[getCycleIndex(this)], true);
        }
    }

    /**
     * Refills only when the phase has reached its limit and the particle list is empty, so a new
     * batch starts only after drawParticles has removed every particle of the previous one.
     */
    public void spawnParticles()
    {
        if (Boards.getPhase(this) == ActivityHelper.getPhaseLimit(this)
                && AndroidCallHelper.getSize(AppUtils.getParticles(this)) == 0)
        {

            int min = 1;
            int max = 5;
            int particlesAmount = CallGate.randomInt(min, max);

            for (int i = 0; i < particlesAmount; i++)
            {
                ScreenPoint point = new ScreenPoint();

                int minParticleX = 5;
                int maxParticleX = 25;
                int particleX = CallGate.randomInt(minParticleX, maxParticleX);

                int particleY = CallGate.randomInt(5, 25);
                point.x = particleX;
                point.y = particleY;

                int minStartingOffset = 0;
                int maxStartingOffset = 8;
                int startingOffset = CallGate.randomInt(minStartingOffset, maxStartingOffset);
                // Multiplied by the loop index, so the first particle always starts with an offset
                // of 0 and later particles get larger, random delays.
                startingOffset = startingOffset * i;

                point.startOffset = startingOffset;
                point.frame = 0;
                // -1 means no sprite has been chosen yet. drawParticles sets a real index once the
                // frame limit is reached.
                point.spriteIndex = -1;

                AppHelper.addParticle(AppUtils.getParticles(this), point);
            }
        }
    }

    public byte storage;

    public byte state;
    public void drawScaled(CanvasDrawer2 arg0, int arg1, Object arg2) { }
    public SyncVector particles;
    public Object target;
    public int count;
    public void draw(CanvasDrawer2 arg0, int arg1, int arg2) { }
    public static int padding;
    public int phaseLimit;
    public void reset() { }
    public int dialogId;
    public Sprite sprite;
    public static SceneEntry[] entryTable;
    public int level;
}
