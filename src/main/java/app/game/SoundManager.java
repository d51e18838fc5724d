/*
 * Plays the game's music and sound effects and keeps the sound menu labels and entries in step
 * with the current settings. Effects go through CallGuards.play with an effect id and a volume,
 * while music and looped tracks use the MediaPlayer array from AppUtils.getPlayers, indexed by
 * music id. Most effect methods also set tickCounter one above AppHelper.getCount(this).
 * checkTickThreshold, run from update, reads that count to raise and clear
 * SoundPlayer.thresholdReached. The static id fields and the two lists built in reportStats tie
 * each effect and music id to a list position.
 */
package app.game;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import java.io.IOException;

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
import app.battle.GameScreen;

/**
 * Shares one manager through getInstance. Apart from tickCounter, the instance methods work on
 * audio state held by the helper classes and SoundPlayer, not on fields of their own.
 */
public class SoundManager {
    /**
     * Written by getInstance when the dispatcher reports no manager; getInstance returns the
     * dispatcher's value, not this field.
     */
    public static SoundManager instance;

    /**
     * Builds a manager only when CallDispatcher.getSoundManager() is null, so repeated calls while
     * the dispatcher holds one create nothing new.
     */
    public static SoundManager getInstance() {
        if (CallDispatcher.getSoundManager() == null) {
            instance = new SoundManager();
        }
        return CallDispatcher.getSoundManager();
    }

    /**
     * Slot numbers 0 to 29 name positions in the effect id list; the static id fields near the end
     * of the class are set from them.
     */
    public static int SLOT_0 = 0;
    public static int SLOT_1 = 1;
    public static int SLOT_2 = 2;
    public static int SLOT_3 = 3;
    public static int SLOT_4 = 4;
    public static int SLOT_5 = 5;
    public static int SLOT_6 = 6;
    public static int SLOT_7 = 7;
    public static int SLOT_8 = 8;
    public static int SLOT_9 = 9;
    public static int SLOT_10 = 10;
    public static int SLOT_11 = 11;
    public static int SLOT_12 = 12;
    public static int SLOT_13 = 13;
    public static int SLOT_14 = 14;
    public static int SLOT_15 = 15;
    public static int SLOT_16 = 16;
    public static int SLOT_17 = 17;
    public static int SLOT_18 = 18;
    public static int SLOT_19 = 19;
    public static int SLOT_20 = 20;
    public static int SLOT_21 = 21;
    public static int SLOT_22 = 22;
    public static int SLOT_23 = 23;
    public static int SLOT_24 = 24;
    public static int SLOT_25 = 25;
    public static int SLOT_26 = 26;
    public static int SLOT_27 = 27;
    public static int SLOT_28 = 28;
    public static int SLOT_29 = 29;
    /**
     * Second names for slots 1 and 2; levelSlot takes SLOT_2_ALT as a music id.
     */
    public static int SLOT_1_ALT = 1;
    public static int SLOT_2_ALT = 2;

    public static int counter;
    /**
     * Reset to 0 by checkTickThreshold when the count reaches 20 while CallGate is ready.
     */
    public int tickCounter = 0;

    // Encoded string data, decoded by offset, length and key
    private static final short[] encodedTable = {
        2595, 2623, 2610, 2602, 2675, 2610, 2618, 2593,  // [0-7]
        2284, 2294, 2261, 2281, 2276, 2300, 2262, 2282,  // [8-15]
        2288, 2283, 2273, 2784, 2810, 2777, 2789, 2792,  // [16-23]
        2800, 2778, 2790, 2812, 2791, 2797, 3155, 3145,  // [24-31]
        3178, 3163, 3155, 3156, 3150, 3195, 3151, 3144,  // [32-39]
        3163
    };

    /**
     * Gives the table only while AppHelper.getState() is negative and null otherwise. Callers read
     * four ranges: offset 0 with length 8, then length 11 at offsets 8, 19 and 30, which together
     * cover all 41 entries.
     */
    public static short[] getEncodedTable() {
        if (AppHelper.getState() < 0) return encodedTable;
        return null;
    }

    @SuppressLint("NewApi")
    public static void initAssets(AssetManager assets) {
        // Hands the AssetManager on to CallDispatcher; nothing is kept here.
        CallDispatcher.loadSoundAssets(assets);
    }

    // Starts the background music if it is not already playing
    public void playMusic() {
        // Decodes the first table range (offset 0, length 8, key 2643) for AppHelper.startAudio
        // before the player check runs.
        AppHelper.startAudio(StringDecoder.decode(getEncodedTable(), 0, 8, 2643));
        MediaPlayer[] players = AppUtils.getPlayers();
        // Plays the track non-looping at 0.3; the null check covers a player array that has not
        // been created yet.
        if (players != null && !Boards.isPlaying(players[AndroidCallHelper.getMusicSlot()]))
            AppUtils.playSound(AndroidCallHelper.getMusicSlot(), 0.3f, false);
    }

    // Plays on every eighth frame
    public void tickEffect(float delta) {
        // Frames 0, 8 and 16 give remainder 0 and play; frame 9 gives 1 and plays nothing.
        if (CallGuards.getFrame() % 8 == 0) {
            CallGuards.play(AndroidCallHelper.getTickSlot(), 0.2f);
            // Same step as in most play methods: tickCounter becomes one above
            // AppHelper.getCount(this), the count checkTickThreshold compares with 10 and 20.
            tickCounter = AppHelper.getCount(this) + 1;
        }
    }

    public void playRandomEffect(boolean b, float f) {
        if (CallGate.getWords() != null) {
            // ra == 0 picks the rare sound of a set and any other value the common one; b true
            // picks the primary set and false the secondary. Nothing plays while
            // CallGate.getWords() is null.
            int ra = CallGate.nextInt(0, 3);
            CallGuards.play(b ? (ra == 0 ? CallGate.getPrimaryRare() : Navigator.getPrimaryCommon()) : (ra == 0 ? CallGate.getSecondaryRare() : StringDecoder.getSecondaryCommon()), 0.1f);
            tickCounter = AppHelper.getCount(this) + 1;
        }
    }

    public void playTapSound() {
        CallGuards.play(BillingState.getTap(), 0.2f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playSelectSound() {
        CallGuards.play(CallGuards.getSelect(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    // Direction 13 plays the turn sound, anything else the direction sound
    public void playDirectionSound(int dir) {
        // dir is only compared with 13. The direction id is read even when dir is 13, and
        // playPickupSound plays that same id.
        int direction = AndroidCallHelper.getDirection();
        CallGuards.play(dir == 13 ? CallDispatcher.getTurn() : direction, 0.2f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public boolean isMusicPlaying() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Checks the music-slot player; isBgmPlaying checks the loop slot instead.
        return players != null && Boards.isPlaying(players[AndroidCallHelper.getMusicSlot()]);
    }

    public void playAlertSound() {
        CallGuards.play(CallDispatcher.getAlert(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void updateLabels() {
        // Replaces the whole array each call with four entries in fixed order: sound, music, count
        // (zero or not) and active state. Each entry picks its string from the current setting.
        BoardView3.labels = new String[]{
            BillingState.isSoundOn() ? StringDecoder.getSoundOnLabel() : Boards.getSoundOffLabel(),
            AndroidCallHelper.isMusicOn() ? Boards.getMusicOnLabel() : CallDispatcher.getMusicOffLabel(),
            AndroidCallHelper.getCountValue() == 0 ? AppHelper.getZeroLabel() : AppUtils.getOneLabel(),
            Boards.isActive() ? AndroidCallHelper.getActiveLabel() : Navigator.getInactiveLabel()
        };
    }

    public void playHitSound() {
        CallGuards.play(CallGate.getHit(), 0.3f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playBonusSound() {
        CallGuards.play(AndroidCallHelper.getBonus(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playCoinSound() {
        CallGuards.play(Boards.getCoin(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void stopAllSounds() {
        // Does not set SoundPlayer.released or clear currentSound and lastSound as releaseAudio
        // does.
        BillingState.stop();
    }

    public void playWarningSound() {
        CallGuards.play(CallDispatcher.getWarning(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playMenuSound() {
        CallGuards.play(BillingState.getTap(), 0.2f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playAlarmSound() {
        CallGuards.play(AppUtils.getAlarm(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void releaseAudio() {
        // Sets released first and clears currentSound and lastSound after stop and release, so
        // those fields keep no reference to sounds of the released players.
        SoundPlayer.released = true;
        BillingState.stop();
        BillingState.release();
        SoundPlayer.currentSound = null;
        SoundPlayer.lastSound = null;
    }

    public void playPowerSound() {
        CallGuards.play(CallGuards.getPower(), 0.2f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playShieldSound() {
        CallGuards.play(Boards.getShield(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playExplodeSound() {
        CallGuards.play(CallGate.getExplode(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playPickupSound() {
        // Same id as the non-13 case of playDirectionSound, at 0.3 instead of 0.2.
        CallGuards.play(AndroidCallHelper.getDirection(), 0.3f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    // Hands the music ids and the sound effect ids over in two arrays
    public void reportStats(int key) {
        // Music list order is music slot, loop slot, level slot, giving music ids 0, 1 and 2;
        // musicSlot = SLOT_0 and levelSlot = SLOT_2_ALT index into it.
        int slot2 = AndroidCallHelper.getMusicSlot();
        int vol = BillingState.getLoopSlot();
        int slot0 = CallDispatcher.getLevelSlot(), slot1 = Navigator.getBell(), slot5 = BillingState.getTap(), slot6 = CallGate.getSecondaryRare(), slot7 = CallGate.getPrimaryRare(), slot8 = AppUtils.getStep(), slot9 = CallDispatcher.getEffectSound(), slot10 = CallGuards.getSelect(), slot11 = AndroidCallHelper.getBonus(), slot12 = CallDispatcher.getWarning(), slot13 = StringDecoder.getSecondaryCommon(), slot14 = Navigator.getPrimaryCommon(), slot17 = AppUtils.getAlarm(), slot18 = CallDispatcher.getAlert(), slot19 = CallDispatcher.getTurn(), slot20 = CallDispatcher.getBeep(), slot21 = AndroidCallHelper.getDirection(), slot22 = Boards.getVictory(), slot23 = ActivityHelper.getEffectSound(), slot24 = AppUtils.getTickSound(), slot25 = CallGate.getExplode(), slot27 = AppUtils.getCrowd(), slot28 = Boards.getCoin(), slot29 = CallGuards.getPower(), slot30 = AndroidCallHelper.getTickSlot(), slot31 = AppHelper.getCheer(), slot32 = CallDispatcher.getCountdown(), slot33 = CallGate.getHit(), slot34 = StringDecoder.getLoop(), slot35 = CallGuards.getTickSound();
        // The effect list has 30 entries, matching channels and count, and its order fixes the
        // effect ids. For example, position 13 holds CallDispatcher.getAlert(), which is why alert
        // is SLOT_13, and position 26 holds getCountdown() for countdownSound; reordering shifts
        // every id after the change.
        BillingState.sendStats(new int[]{slot2, vol, slot0}, new int[]{slot1, slot5, slot6, slot7, slot8, slot9, slot10, slot11, slot12, slot13, slot14, slot10, slot17, slot18, slot19, slot20, slot21, slot22, slot23, slot24, slot25, slot27, slot28, slot29, slot30, slot31, slot32, slot33, slot34, slot35});
    }

    public void playVictorySound() {
        CallGuards.play(Boards.getVictory(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void resumeSound() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Acts only when Boards.isPlaying reports the music player as playing; startSound handles
        // the opposite case.
        if (players != null && Boards.isPlaying(players[AndroidCallHelper.getMusicSlot()]))
            BillingState.resume(AppUtils.getPlayers()[AndroidCallHelper.getMusicSlot()]);
    }

    public void playTickSound() {
        // Leaves tickCounter unchanged, as playLoopSound also does.
        CallGuards.play(CallGuards.getTickSound(), 0.5f);
    }

    public void startSound() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Starts the music player when it is not reported playing, without the decode and
        // startAudio step that playMusic runs first.
        if (players != null && !Boards.isPlaying(players[AndroidCallHelper.getMusicSlot()]))
            AppUtils.start(AppUtils.getPlayers()[AndroidCallHelper.getMusicSlot()]);
    }

    public void playFullVolumeSound() {
        CallGuards.play(AppUtils.getTickSound(), 1.0f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playCountdownSound() {
        CallGuards.play(CallDispatcher.getCountdown(), 0.3f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playBeepSound() {
        CallGuards.play(CallDispatcher.getBeep(), 0.3f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playSpinSound() {
        // Plays the bonus id at 0.5, the same call as playBonusSound.
        CallGuards.play(AndroidCallHelper.getBonus(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playStepSound() {
        CallGuards.play(AppUtils.getStep(), 0.2f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playLoopSound() {
        CallGuards.play(StringDecoder.getLoop(), 0.5f);
    }

    // Plays the loop slot, looping
    public void playLoopedSound() {
        // The loop slot is music id 1; true makes AppUtils.playSound loop, where playMusic passes
        // false.
        if (AppUtils.getPlayers() != null)
            AppUtils.playSound(BillingState.getLoopSlot(), 0.3f, true);
    }

    public void toggleMusic() {
        // The new state is the inverse of AndroidCallHelper.isMusicOn(), stored in
        // GameScreen.musicEnabled before the branch reads it.
        GameScreen.musicEnabled = !AndroidCallHelper.isMusicOn();
        if (GameScreen.musicEnabled) {
            AndroidCallHelper.setMusicOn(Navigator.getMusic(), Navigator.getMusicVolume());
            // Uses table range 8 to 18 (offset 8, length 11, key 2181) and passes 1 for on.
            AppHelper.playEffect(AppHelper.getEffect(getEncodedTable(), 8, 11, 2181), 1);
        } else {
            StringDecoder.stopMusic(Navigator.getMusic());
            try {
                // Runs straight after the stop; the catch lets the toggle finish, including the
                // effect and onToggled, when prepare throws IOException.
                ActivityHelper.prepare(Navigator.getMusic());
            } catch (IOException e) {
                // player stays stopped
            }
            // The off branch uses range 19 to 29 (key 2697) and passes 0.
            AppHelper.playEffect(ActivityHelper.getEffect(getEncodedTable(), 19, 11, 2697), 0);
        }
        // Runs after either branch.
        AndroidCallHelper.onToggled(this);
    }

    public boolean isBgmPlaying() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Looks at the loop-slot player, music id 1, rather than the music slot.
        return players != null && Boards.isPlaying(players[BillingState.getLoopSlot()]);
    }

    public void playCrowdSound() {
        CallGuards.play(AppUtils.getCrowd(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void playBellSound() {
        CallGuards.play(Navigator.getBell(), 0.3f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    // Raises the threshold flag at 10 ticks; once ready, counts on and resets at 20
    public void checkTickThreshold() {
        // Worked case: a count of 10 with CallGate not ready sets thresholdReached and leaves
        // tickCounter alone. Once ready, a count of 18 stores 19, and a count of 19 becomes 20,
        // which resets tickCounter to 0 and clears the flag. Below 10 and not ready, nothing
        // changes.
        int pGoal = AppHelper.getCount(this);
        if (pGoal >= 10 && !CallGate.isReady()) SoundPlayer.thresholdReached = true;
        if (CallGate.isReady()) {
            pGoal++;
            tickCounter = pGoal;
            if (pGoal >= 20) { tickCounter = 0; SoundPlayer.thresholdReached = false; }
        }
    }

    public void playCheerSound() {
        CallGuards.play(AppHelper.getCheer(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    public void toggleSound() {
        // state is 0 while sound is on and 1 while it is off, so soundEnabled flips: on gives
        // false and off gives true. The effect uses the last 11 table entries, range 30 to 40 (key
        // 3130).
        int state = BillingState.isSoundOn() ? 0 : 1;
        AppHelper.playEffect(BillingState.getToggleEffect(getEncodedTable(), 30, 11, 3130), state);
        Fighter.soundEnabled = state != 0;
        AndroidCallHelper.onToggled(this);
    }

    public void playLevelSound() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Same resume-when-playing check as resumeSound, applied to the level slot, music id 2.
        if (players != null && Boards.isPlaying(players[CallDispatcher.getLevelSlot()]))
            BillingState.resume(AppUtils.getPlayers()[CallDispatcher.getLevelSlot()]);
    }

    // Builds the menu entries; the locked state adds a leading entry, two or more tagged items add a trailing one
    public void updateSoundTable() {
        // Unlocked lists start at 9 entries; locked ones put CallDispatcher.getLockedEntry()
        // first, making 10. An enabled item tag inserts Boards.getEnabledEntry() after the third
        // regular entry, and two or more tagged items add the paired entry last. Locked, enabled
        // and paired together give 12 entries.
        if (!AppHelper.isLocked()) {
            // getSize is reached only after the null check, because && stops at the first false
            // test.
            if (CallGate.hasFlag(ActivityHelper.getGame()) && CallDispatcher.findByTag(StringDecoder.getItemTag()) != null && AndroidCallHelper.getSize(CallDispatcher.findByTag(StringDecoder.getItemTag())) >= 2) {
                // Replaced when the enabled check passes, so the list without the enabled entry
                // remains only when that check fails.
                BoardView3.menuEntries = new String[]{CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry(), CallGuards.getPairedEntry()};
                if (Navigator.isEnabled(StringDecoder.getItemTag()))
                    BoardView3.menuEntries = new String[]{CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), Boards.getEnabledEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry(), CallGuards.getPairedEntry()};
            } else {
                BoardView3.menuEntries = new String[]{CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry()};
                if (Navigator.isEnabled(StringDecoder.getItemTag()))
                    BoardView3.menuEntries = new String[]{CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), Boards.getEnabledEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry()};
            }
        } else {
            if (CallGate.hasFlag(ActivityHelper.getGame()) && CallDispatcher.findByTag(StringDecoder.getItemTag()) != null && AndroidCallHelper.getSize(CallDispatcher.findByTag(StringDecoder.getItemTag())) >= 2) {
                BoardView3.menuEntries = new String[]{CallDispatcher.getLockedEntry(), CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry(), CallGuards.getPairedEntry()};
                if (Navigator.isEnabled(StringDecoder.getItemTag()))
                    BoardView3.menuEntries = new String[]{CallDispatcher.getLockedEntry(), CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), Boards.getEnabledEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry(), CallGuards.getPairedEntry()};
            } else {
                BoardView3.menuEntries = new String[]{CallDispatcher.getLockedEntry(), CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry()};
                if (Navigator.isEnabled(StringDecoder.getItemTag()))
                    BoardView3.menuEntries = new String[]{CallDispatcher.getLockedEntry(), CallGate.getFirstEntry(), CallGate.getSecondEntry(), CallGuards.getThirdEntry(), Boards.getEnabledEntry(), AppUtils.getFourthEntry(), BillingState.getFifthEntry(), CallGuards.getSixthEntry(), Navigator.getSeventhEntry(), CallGate.getEighthEntry(), AppUtils.getNinthEntry()};
            }
        }
    }

    public void init() {
        // Sets volume and guard state first, and creates a GameLayer when no game exists, before
        // StringDecoder.init and BillingState.start receive ActivityHelper.getGame().
        CallDispatcher.setVolume(CallDispatcher.getDefaultVolume());
        CallGuards.reset(AndroidCallHelper.getInitState());
        if (ActivityHelper.getGame() == null) GameScreen.gameLayer = new GameLayer();
        StringDecoder.init(ActivityHelper.getGame());
        BillingState.start(ActivityHelper.getGame());
    }

    // Plays on every eighth frame at the given volume
    public void tickSlowEffect(float delta) {
        if (CallGuards.getFrame() % 8 == 0) {
            // Plays the tap id, the same one used by playTapSound and playMenuSound.
            CallGuards.play(BillingState.getTap(), delta);
            tickCounter = AppHelper.getCount(this) + 1;
        }
    }

    public void tickAndPlayEvery15() {
        // Counts first and checks after: a count of 14 gives tickCounter 15, which plays; a count
        // of 15 gives 16, which does not.
        tickCounter = AppHelper.getCount(this) + 1;
        if (tickCounter % 15 == 0) CallGuards.play(AppUtils.getTickSound(), 0.5f);
    }

    public void playIdleSound() {
        // Plays the victory id, the same call as playVictorySound.
        CallGuards.play(Boards.getVictory(), 0.5f);
        tickCounter = AppHelper.getCount(this) + 1;
    }

    // Effect ids are the positions in the effect list reportStats hands to SoundPlayer.loadSounds
    // (one pool per file, files named by position); music ids are positions in the music list.
    public static int alert = SLOT_13;
    /**
     * turn 14 and beep 15 match positions 14 and 15 of the effect list, which hold getTurn() and
     * getBeep().
     */
    public static int turn = SLOT_14;
    public static int beep = SLOT_15;
    public static int warning = SLOT_8;
    public static int countdownSound = SLOT_26;
    public static int effect = SLOT_5;
    public static int effectSound = SLOT_18;
    public static int victory = SLOT_17;
    public static int coin = SLOT_22;
    public static int shield = SLOT_23;
    /**
     * Position 24 holds AndroidCallHelper.getTickSlot(), the id that tickEffect plays.
     */
    public static int tickSlot = SLOT_24;
    /**
     * musicSlot, music and track all name music id 0.
     */
    public static int musicSlot = SLOT_0;
    public static int music = SLOT_0;
    public static int track = SLOT_0;
    public static int levelSlot = SLOT_2_ALT;

    // Thirty effect slots, each pool holds one stream.
    public static int channels = 30;
    public static int count = 30;
    public static int maxStreams = 1;
    public static int channel;
    public static int priority;
    /**
     * Holds 20; checkTickThreshold uses its own literal 20 and does not read this field.
     */
    public static int limit = 20;
    public static int flag;
    /**
     * Starts at 100; setVolume stores any int as given.
     */
    public static int volume = 100;
    public static int initState;
    /**
     * Written by playAt with its x value.
     */
    public static int lastDirection;
    public static String activeLabel;
    public static String[] words;

    /**
     * Plays an effect at half volume.
     */
    public static void playEffect(int id) {
        SoundPlayer.playSound(id, 0.5f);
    }

    public static void play(String name) {
        // Plays effect id 0 at half volume in every call.
        SoundPlayer.playSound(SLOT_0, 0.5f);
    }

    /**
     * Sound files are loaded all at once by load(); a single id needs no work of its own.
     */
    public static void preload(int id) {
    }

    public static void preload(byte[] ids) {
        // Each byte widens to int before the call; a null array throws NullPointerException at
        // ids.length.
        for (int i = 0; i < ids.length; i++) {
            preload(ids[i]);
        }
    }

    /**
     * Creates the music players and the effect pools for the given id lists.
     */
    public static void load(int[] music, int[] effects) {
        // Positions in each array become the ids the play methods pass.
        SoundPlayer.loadSounds(music, effects);
    }

    public void update() {
        // The count advances here by one per call only while CallGate.isReady().
        checkTickThreshold();
    }

    public void pause() {
        MediaPlayer[] players = AppUtils.getPlayers();
        // Reads the static musicSlot directly, where the other music methods ask
        // AndroidCallHelper.getMusicSlot(). The checks keep pause off a missing array, an empty
        // slot, or a player that is not playing.
        if (players != null && players[musicSlot] != null && players[musicSlot].isPlaying()) {
            players[musicSlot].pause();
        }
    }

    public void resume() {
        resumeSound();
    }

    public void start() {
        startSound();
    }

    public void stop() {
        stopAllSounds();
    }

    public void loop() {
        playLoopedSound();
    }

    public void tick() {
        tickEffect(0.0f);
    }

    public void setVolume(int value) {
        volume = value;
    }

    public void onToggled() {
        // Rebuilds the four sound labels from the current settings.
        updateLabels();
    }

    public void playAt(int x, int y) {
        // x is kept in lastDirection; y is the effect id, played at half volume through
        // playEffect.
        lastDirection = x;
        playEffect(y);
    }

    /**
     * Plays music track id at the volume, looping or once.
     */
    public void playMusic(int id, boolean loop, float volume) {
        // The volume parameter shadows the static volume field, so the value set by setVolume is
        // not read here; the parameter passes straight through with loop.
        SoundPlayer.playSoundLooped(id, volume, loop);
    }
}
