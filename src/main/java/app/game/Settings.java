package app.game;

/**
 * The settings made on the setup screen and the sound/music switches. Two instances hold the
 * grouped settings: play (the auto-play run) and ui (sound, music, hints, effects, vibration).
 */
public class Settings {
    public static boolean autoUse380;
    public static boolean autoUse383;
    public static boolean defend;
    public static int hpPercent;
    public static String title;
    public static int count;
    public static int limit;
    public static int level;
    public static boolean repeat;
    public static boolean silent;
    public static boolean skip;
    public static boolean retry;
    public static boolean awake;
    public static boolean fast;
    public static String note;
    public static float ratio;
    public static boolean enabled;
    public static boolean musicOn;
    public static boolean soundOn = true;
    // Buttons are placed and touched on the screen (the screens' touch mode), apart from sound.
    public static boolean touchMode = true;
    public static String version;
    public static boolean autoSwitch;
    public static Settings play = new Settings();
    public static Settings ui = new Settings();
    public boolean checked;
    public String[] keywords;
    public long interval = 1L;
    public boolean paused;
    public boolean ordered;
    public boolean sound;
    public boolean music;
    public boolean hints;
    public boolean effects;
    public boolean vibration;
    public boolean autoSave;
}
