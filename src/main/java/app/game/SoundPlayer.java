/*
 * Plays and manages sound through static state: loadSounds sizes one MediaPlayer array for music
 * and parallel SoundPool and sound-id arrays for effects, naming each entry by its index plus a
 * suffix. playSound plays a one-shot effect by index, and playSoundLooped stops every playing
 * track before restarting one from its start. loadEffect and loadMusic open an asset by a path
 * made from a prefix, the name and a suffix, and retry with a second pair if the first open
 * throws. release stops music and frees pools, while releasePlayers frees and clears the music
 * players.
 */
package app.game;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import app.battle.CallDispatcher;
import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.io.IOException;

/**
 * Class for playing sound effects and music.
 */
public class SoundPlayer {
    
    /**
     * Array of SoundPool instances for sound effects.
     */
    public static SoundPool[] pools;
    
    /**
     * Array of sound IDs for loaded sound effects.
     */
    public static int[] soundIds;
    
    /**
     * Array of MediaPlayer instances for music.
     */
    public static MediaPlayer[] players;
    
    public static boolean enabled;
    
    public static boolean loading;
    
    public static int soundCount;
    
    /**
     * AssetManager set through setAssets.
     */
    public static AssetManager assets;
    
    // Encoded strings
    private static final short[] encodedWords = {
        1000, 1012, 1006, 1013, 1023, 948, 2950, 3039, 3017, 3038, 1109, 1110, 1112,
        1117, 1049, 1112, 1108, 1049, 1101, 1105, 1112, 1111, 1105, 1049, 1101, 1105, 1112, 1111, 1105, 1049, 1114,
        1110, 1111, 1118, 657, 653, 663, 652, 646, 717, 504, 443, 422, 485, 599, 591, 585, 595, 601, 533, 2902,
        2837, 2824, 2891, 1178, 1154, 1156, 1182, 1172, 1240, 2375, 2334, 2312, 2335
    };

    /**
     * Plays a sound effect.
     */
    public static void playSound(int index, float volume) {
        // Nothing is played when the pools are not loaded yet or CallGate reports playback
        // disabled.
        SoundPool[] pools = CallGate.getSoundPools();
        if (pools != null && !CallGate.isDisabled()) {
            try {
                // The same volume goes to both channels; only IllegalStateException is caught, so
                // an index outside the arrays still throws to the caller.
                CallGate.play(pools[index],
                        CallGate.getSoundIds()[index],
                        volume, volume, 0, 0, 1);
            } catch (IllegalStateException e) {
                CallGate.logError(e);
            }
        }
    }

    /**
     * Stops any playing music and starts the given track.
     */
    public static void playSoundLooped(int index, float volume, boolean repeat) {
        // Every track that is playing is stopped, including the one about to restart, so at most
        // the chosen track plays afterward.
        int count = 0;
        if (AppUtils.getPlayers() != null) {
            while (count < AppUtils.getPlayers().length) {
                if (AppUtils.getPlayers()[count] != null && Boards.isPlaying(AppUtils.getPlayers()[count]))
                    BillingState.stop(AppUtils.getPlayers()[count]);
                ++count;
            }
        }
        try {
            // Volume, looping and a seek to 0 are set before start, so a replay of the same track
            // begins from its start.
            CallGate.setVolume(AppUtils.getPlayers()[index], volume, volume);
            Boards.setLooping(AppUtils.getPlayers()[index], repeat);
            AppUtils.seekTo(AppUtils.getPlayers()[index], 0);
            AppUtils.start(AppUtils.getPlayers()[index]);
        } catch (IllegalStateException e) {
            CallGate.logError(e);
        }
    }

    public static void setAssets(AssetManager assets2) {
        assets = assets2;
    }

    /**
     * Only the lengths of the two arrays are used, not their contents; either may be null to skip
     * that group.
     */
    public static void loadSounds(int[] musicFiles, int[] soundFiles) {
        int streamId = 0;
        
        // Load music files
        if (musicFiles != null) {
            // The new array is then filled through AppUtils.getPlayers(), so entry n is created
            // from the name built for index n.
            players = new MediaPlayer[musicFiles.length];
            while (streamId < AppUtils.getPlayers().length) {
                // The name is the index followed by CallGate's suffix, so index 2 yields "2" and
                // then the suffix.
                StringBuilder sb = new StringBuilder();
                ActivityHelper.append(sb, streamId);
                Boards.append(sb, CallGate.getSuffix());
                String filename = AppUtils.buildString(sb);
                AppUtils.getPlayers()[streamId] = Navigator.createPlayer(filename);
                ++streamId;
            }
        }
        
        // Load sound effects
        if (soundFiles != null) {
            // Both arrays have one slot per sound, so slot n of the pools and slot n of the ids
            // belong together.
            soundIds = new int[soundFiles.length];
            pools = new SoundPool[soundFiles.length];
            streamId = 0;
            while (streamId < CallGate.getSoundPools().length) {
                // Under Android's constructor this means at most one stream, stream type 3 (music)
                // and quality 0, so a new play in the same pool cuts off the previous one.
                CallGate.getSoundPools()[streamId] = new SoundPool(1, 3, 0);
                AppHelper.setOnLoadCompleteListener(CallGate.getSoundPools()[streamId], new SoundLoadListener());
                StringBuilder sb = new StringBuilder();
                ActivityHelper.append(sb, streamId);
                Boards.append(sb, CallGate.getSuffix());
                String filename = AppUtils.buildString(sb);
                // The value from CallGuards.loadSound is what playSound later passes as the id for
                // this index.
                CallGate.getSoundIds()[streamId] = CallGuards.loadSound(streamId, filename);
                ++streamId;
            }
        }
        // Runs once after both groups are loaded, even when both arrays are null.
        AppUtils.refresh();
    }

    /**
     * Music players are only stopped here, not released; releasePlayers frees them.
     */
    public static void release() {
        int streamId = 0;
        if (AppUtils.getPlayers() != null) {
            streamId = 0;
            while (streamId < AppUtils.getPlayers().length) {
                if (AppUtils.getPlayers()[streamId] != null && Boards.isPlaying(AppUtils.getPlayers()[streamId]))
                    BillingState.stop(AppUtils.getPlayers()[streamId]);
                ++streamId;
            }
        }

        if (CallGate.getSoundPools() != null) {
            streamId = 0;
            while (streamId < CallGate.getSoundPools().length) {
                if (CallGate.getSoundPools()[streamId] != null)
                    ActivityHelper.releasePool(CallGate.getSoundPools()[streamId], CallGate.getStreamId());
                ++streamId;
            }
        }

        AppUtils.refresh();
    }

    /**
     * Loads a sound effect.
     */
    public static int loadEffect(int index, String filename) {
        // An IOException from either path ends the load and returns -1 in place of a sound id.
        try {
            AssetFileDescriptor afd;
            // The first path uses a prefix from table entries 0 to 5 and a suffix from 6 to 9; if
            // opening throws anything, the second pair is tried.
            try {
                AssetManager assets = CallDispatcher.getAssets();
                StringBuilder sb = new StringBuilder();
                String prefix = AppHelper.decode(getEncodedWords(), 0, 6, 923);
                Boards.append(sb, prefix);
                Boards.append(sb, filename);
                String suffix = CallDispatcher.decode(getEncodedWords(), 6, 4, 2984);
                Boards.append(sb, suffix);
                String path = AppUtils.buildString(sb);
                afd = Navigator.openFd(assets, path);
            } catch (Exception e) {
                AssetManager assets = CallDispatcher.getAssets();
                StringBuilder sb = new StringBuilder();
                // The second path takes its prefix from entries 34 to 39 and its suffix from 40 to
                // 43.
                String prefix = TextCodec.decode(getEncodedWords(), 34, 6, 738);
                Boards.append(sb, prefix);
                Boards.append(sb, filename);
                String suffix = AndroidCallHelper.decode(getEncodedWords(), 40, 4, 470);
                Boards.append(sb, suffix);
                String path = AppUtils.buildString(sb);
                afd = Navigator.openFd(assets, path);
            }
            // Logs a message made from entries 10 to 33 of the table before loading.
            AppHelper.logEvent(AndroidCallHelper.decode(getEncodedWords(), 10, 24, 1081));
            // The sound is loaded into the pool at the given index from the descriptor's range,
            // its offset and length, with a final argument of 0.
            return CallDispatcher.loadSound(CallGate.getSoundPools()[index],
                    StringDecoder.getFileDescriptor(afd), 
                    AndroidCallHelper.getLength(afd), 
                    AppUtils.getStartOffset(afd), 0);
        } catch (IOException e) {
            return -1;
        }
    }

    /**
     * Loads music for playback.
     */
    public static MediaPlayer loadMusic(String filename) {
        // The player is created before any file is opened, so one is returned even when opening or
        // preparing fails.
        MediaPlayer mp = new MediaPlayer();
        try {
            AssetFileDescriptor afd;
            try {
                AssetManager assets = CallDispatcher.getAssets();
                StringBuilder sb = new StringBuilder();
                // The first path uses entries 44 to 49 and 50 to 53, and the retry uses 54 to 59
                // and 60 to 63.
                String prefix = Navigator.decode(getEncodedWords(), 44, 6, 570);
                Boards.append(sb, prefix);
                Boards.append(sb, filename);
                String suffix = CallGuards.decode(getEncodedWords(), 50, 4, 2936);
                Boards.append(sb, suffix);
                String path = AppUtils.buildString(sb);
                afd = Navigator.openFd(assets, path);
            } catch (Exception e) {
                AssetManager assets = CallDispatcher.getAssets();
                StringBuilder sb = new StringBuilder();
                String prefix = StringDecoder.decode(getEncodedWords(), 54, 6, 1271);
                Boards.append(sb, prefix);
                Boards.append(sb, filename);
                String suffix = ActivityHelper.decode(getEncodedWords(), 60, 4, 2409);
                Boards.append(sb, suffix);
                String path = AppUtils.buildString(sb);
                afd = Navigator.openFd(assets, path);
            }

            AndroidCallHelper.setDataSource(mp,
                    StringDecoder.getFileDescriptor(afd), 
                    AndroidCallHelper.getLength(afd), 
                    AppUtils.getStartOffset(afd));
            // The player is prepared here, so it can start as soon as it is returned.
            ActivityHelper.prepare(mp);
        } catch (IOException e) {
            // On failure the error is only logged and the player comes back without a prepared
            // source.
            AppUtils.logError(e);
        } finally {
            // Runs on success and on failure.
            AppUtils.refresh();
        }
        return mp;
    }

    /**
     * Each player is released and its slot set to null, but the array keeps its length, so
     * playback needs loadSounds again.
     */
    public static void releasePlayers() {
        int streamId = 0;
        while (streamId < AppUtils.getPlayers().length) {
            if (AppUtils.getPlayers()[streamId] != null) {
                BillingState.release(AppUtils.getPlayers()[streamId]);
                AppUtils.getPlayers()[streamId] = null;
            }
            ++streamId;
        }

        AppUtils.refresh();
    }

    /**
     * The table is handed out only while StringDecoder's state check is non-negative, otherwise
     * null.
     */
    public static short[] getEncodedWords() { return StringDecoder.checkState() >= 0 ? encodedWords : null; }

    /**
     * playMusic is an alias for playSoundLooped with the same arguments.
     */
    public static void playMusic(int index, float volume, boolean loop) {
        playSoundLooped(index, volume, loop);
    }

    public static Object currentSound;
    public static Object lastSound;
    public static boolean released;
    public static boolean thresholdReached;
    public static boolean ready;
    public static int streamId;
}
