package app.game;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import app.battle.CallDispatcher;

import com.bradetro.dragonball.MainActivity;

/**
 * The auto-play setup dialog: text fields and check boxes that ClickHandler copies into the
 * settings, one check box per option label, and the buttons that save, pick a host and scan for a
 * file.
 */
public class SetupView extends Dialog {
    public static SetupView instance;

    public EditText input;
    public EditText titleInput;
    public EditText keywordsInput;
    public EditText countField;
    public EditText limitField;
    public EditText intervalField;
    public EditText slotField;
    public EditText levelInput;
    public EditText namesField;
    public EditText noteField;
    public EditText ratioField;
    public EditText messageField;
    public CheckBox soundBox;
    public CheckBox notificationsBox;
    public CheckBox repeatBox;
    public CheckBox collectBox;
    public CheckBox silentBox;
    public CheckBox musicBox;
    public CheckBox hintsBox;
    public CheckBox effectsBox;
    public CheckBox pausedBox;
    public CheckBox vibrationBox;
    public CheckBox enabledBox;
    public CheckBox skipBox;
    public CheckBox autoSaveBox;
    public CheckBox retryBox;
    public CheckBox awakeBox;
    public CheckBox orderedBox;
    public CheckBox fastBox;
    public CheckBox loggingBox;
    public CheckBox activeBox;
    public CheckBox loopingBox;
    public CheckBox[] checkBoxes;
    public Button saveButton;
    public Button hostButton;
    public Button scanButton;
    LinearLayout layout;

    public SetupView(MainActivity activity) {
        super(activity);
        this.layout = new LinearLayout(activity);
        this.layout.setOrientation(LinearLayout.VERTICAL);
        this.input = field("address");
        this.titleInput = field("title");
        this.keywordsInput = field("keywords");
        this.countField = field("count");
        this.limitField = field("limit");
        this.intervalField = field("interval");
        this.slotField = field("slot");
        this.levelInput = field("level");
        this.namesField = field("names");
        this.noteField = field("note");
        this.ratioField = field("ratio");
        this.messageField = field("message");
        this.soundBox = box("sound");
        this.notificationsBox = box("notifications");
        this.repeatBox = box("repeat");
        this.collectBox = box("collect");
        this.silentBox = box("silent");
        this.musicBox = box("music");
        this.hintsBox = box("hints");
        this.effectsBox = box("effects");
        this.pausedBox = box("paused");
        this.vibrationBox = box("vibration");
        this.enabledBox = box("enabled");
        this.skipBox = box("skip");
        this.autoSaveBox = box("autoSave");
        this.retryBox = box("retry");
        this.awakeBox = box("awake");
        this.orderedBox = box("ordered");
        this.fastBox = box("fast");
        this.loggingBox = box("logging");
        this.activeBox = box("active");
        this.loopingBox = box("looping");
        int count = Options.labels == null ? 0 : Options.labels.length;
        this.checkBoxes = new CheckBox[count];
        for (int i = 0; i < count; i++) {
            this.checkBoxes[i] = box(Options.labels[i]);
        }
        this.hostButton = new Button(activity);
        this.hostButton.setText("host");
        this.hostButton.setOnClickListener(new HostClickListener(this));
        this.layout.addView(this.hostButton);
        this.scanButton = new Button(activity);
        this.scanButton.setText("scan");
        this.scanButton.setOnClickListener(new FileScanClickListener(this));
        this.layout.addView(this.scanButton);
        this.saveButton = new Button(activity);
        this.saveButton.setText("save");
        this.saveButton.setOnClickListener(new ClickHandler(this));
        this.layout.addView(this.saveButton);
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(this.layout);
        setContentView(scroll);
    }

    public static SetupView getInstance() {
        if (instance == null) {
            instance = new SetupView(MainActivity.instance);
        }
        return instance;
    }

    /**
     * Each time the screen shows, its fields and boxes (the option boxes too) show the values saved
     * last (read back at start-up), and the address field the game connection's host.
     */
    @Override
    protected void onStart() {
        super.onStart();
        this.input.setText(CallDispatcher.connection().host);
        this.titleInput.setText(Settings.title);
        this.keywordsInput.setText(Settings.join(Settings.play.keywords));
        this.countField.setText(String.valueOf(Settings.count));
        this.limitField.setText(String.valueOf(Settings.limit));
        this.intervalField.setText(String.valueOf(Settings.play.interval));
        this.slotField.setText(String.valueOf(Selection.slot));
        this.levelInput.setText(String.valueOf(Settings.level));
        this.namesField.setText(Settings.join(Filters.names));
        this.noteField.setText(Settings.note);
        this.ratioField.setText(String.valueOf(Settings.ratio));
        this.messageField.setText(Labels.message);
        CheckBox[] boxes = {soundBox, notificationsBox, repeatBox, collectBox, silentBox, musicBox, hintsBox, effectsBox,
                pausedBox, vibrationBox, enabledBox, skipBox, autoSaveBox, retryBox, awakeBox, orderedBox, fastBox, loggingBox,
                activeBox, loopingBox};
        boolean[] states = Settings.states();
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setChecked(states[i]);
        }
        for (int i = 0; i < this.checkBoxes.length; i++) {
            this.checkBoxes[i].setChecked(SyncThread.slotFlags[i]);
        }
    }

    EditText field(String hint) {
        EditText text = new EditText(getContext());
        text.setSingleLine(true);
        text.setHint(hint);
        this.layout.addView(text);
        return text;
    }

    CheckBox box(String label) {
        CheckBox box = new CheckBox(getContext());
        if (label != null) {
            box.setText(label);
        }
        this.layout.addView(box);
        return box;
    }
}
