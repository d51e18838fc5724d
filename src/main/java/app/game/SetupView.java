package app.game;

import android.app.Dialog;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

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
        this.input = field();
        this.titleInput = field();
        this.keywordsInput = field();
        this.countField = field();
        this.limitField = field();
        this.intervalField = field();
        this.slotField = field();
        this.levelInput = field();
        this.namesField = field();
        this.noteField = field();
        this.ratioField = field();
        this.messageField = field();
        this.soundBox = box(null);
        this.notificationsBox = box(null);
        this.repeatBox = box(null);
        this.collectBox = box(null);
        this.silentBox = box(null);
        this.musicBox = box(null);
        this.hintsBox = box(null);
        this.effectsBox = box(null);
        this.pausedBox = box(null);
        this.vibrationBox = box(null);
        this.enabledBox = box(null);
        this.skipBox = box(null);
        this.autoSaveBox = box(null);
        this.retryBox = box(null);
        this.awakeBox = box(null);
        this.orderedBox = box(null);
        this.fastBox = box(null);
        this.loggingBox = box(null);
        this.activeBox = box(null);
        this.loopingBox = box(null);
        int count = Options.labels == null ? 0 : Options.labels.length;
        this.checkBoxes = new CheckBox[count];
        for (int i = 0; i < count; i++) {
            this.checkBoxes[i] = box(Options.labels[i]);
        }
        this.hostButton = new Button(activity);
        this.hostButton.setOnClickListener(new HostClickListener(this));
        this.layout.addView(this.hostButton);
        this.scanButton = new Button(activity);
        this.scanButton.setOnClickListener(new FileScanClickListener(this));
        this.layout.addView(this.scanButton);
        this.saveButton = new Button(activity);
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
     * Saves the settings as the save button does.
     */
    public void save() {
        this.saveButton.performClick();
    }

    EditText field() {
        EditText text = new EditText(getContext());
        text.setSingleLine(true);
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
