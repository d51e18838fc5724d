/*
 * Reads every control of the held SetupView when clicked, converts the trimmed text or checked
 * state, and stores each value in static fields of several holder classes or in the objects
 * returned by Navigator.uiSettings() and Navigator.playSettings(). Numeric fields fall back to
 * fixed defaults when conversion yields null, and list fields are split with a separator decoded
 * from the shared short table. Preferences are then saved through CallGate.save; if any step
 * throws, the catch block still saves and shows a message built from the exception. Either way the
 * screen is dismissed, AppUtils.refresh() runs and a second decoded message is shown.
 */
package app.game;

import android.view.View;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.MainActivity;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

class ClickHandler implements View.OnClickListener {
    /**
     * Passed to the decode helpers together with an offset, a length and a key; it is reached only
     * through getTable.
     */
    private static final short[] encodedTable = {3163, 1070, 2790, 2837, 3030, 3002, 2630, 2947, 3030, 2994, 5401, 3030, 3002, 2975, 5425, 2947, 2175, 5860, 2138, 2057, 2067};

    /**
     * The view whose fields and check boxes each click reads; it is set once in the constructor.
     */
    final SetupView screen;

    ClickHandler(SetupView setupView) {
        this.screen = setupView;
    }

    /**
     * Settings are assigned one at a time in a fixed order, so an exception part-way leaves the
     * earlier assignments in place and the later ones untouched.
     */
    @Override
    public void onClick(View v) {
        // Stays null, so an empty names field stores null in the same way as an empty keywords
        // field.
        String[] fallback = null;
        try {
            Settings.title = Values.trim(AppUtils.toText(CallGuards.getText(AppUtils.titleField(getScreen(this)))));
            // Each field is read twice, once for the test and again for the conversion. Keywords
            // are split only when the trimmed text has positive length; otherwise they become
            // null.
            Navigator.playSettings().keywords = AndroidCallHelper.length(Values.trim(AppUtils.toText(CallGuards.getText(CallGate.keywordsField(getScreen(this))))))
                    > 0
                    ? Boards.split(Values.trim(AppUtils.toText(CallGuards.getText(CallGate.keywordsField(getScreen(this))))),
                    CallDispatcher.decode(getTable(), 0, 1, 3168)) : null;
            // When conversion returns null, for example on an empty field, count becomes 0.
            Settings.count = Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(StringDecoder.countField(getScreen(this))))))
                    != null
                    ? AppHelper.intValue(Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(StringDecoder.countField(getScreen(this)))))))
                    : 0;
            // The null test uses AppHelper.parseInteger, while the stored value comes from
            // Values.toInteger; limit defaults to 0.
            Settings.limit = AppHelper.parseInteger(Values.trim(AppUtils.toText(CallGuards.getText(GameBridges.limitField(getScreen(this))))))
                    != null
                    ? AppHelper.intValue(Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(GameBridges.limitField(getScreen(this)))))))
                    : 0;
            Navigator.uiSettings().sound = AppUtils.isChecked(CallGuards.soundBox(getScreen(this)));
            Navigator.uiSettings().notifications = AppUtils.isChecked(AppUtils.notificationsBox(getScreen(this)));
            Settings.repeat = AppUtils.isChecked(Boards.repeatBox(getScreen(this)));
            Options.collect = AppUtils.isChecked(Navigator.collectBox(getScreen(this)));
            Navigator.uiSettings();
            Settings.silent = AppUtils.isChecked(StringDecoder.silentBox(getScreen(this)));
            Navigator.uiSettings().music = AppUtils.isChecked(AppUtils.musicBox(getScreen(this)));
            Navigator.uiSettings().hints = AppUtils.isChecked(AndroidCallHelper.hintsBox(getScreen(this)));
            // Defaults to 1 when the interval text does not convert.
            Navigator.playSettings().interval = Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(Boards.intervalField(getScreen(this))))))
                    != null
                    ? AppHelper.intValue(Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(Boards.intervalField(getScreen(this)))))))
                    : 1L;
            Navigator.uiSettings().effects = AppUtils.isChecked(AppUtils.effectsBox(getScreen(this)));
            Navigator.playSettings().paused = AppUtils.isChecked(Boards.pausedBox(getScreen(this)));
            // Defaults to -1 when the slot text does not convert, and level on the next assignment
            // defaults to 2.
            Selection.slot = Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(CallDispatcher.slotField(getScreen(this))))))
                    != null
                    ? AppHelper.intValue(Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(CallDispatcher.slotField(getScreen(this)))))))
                    : -1;
            Settings.level = Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(CallGate.levelField(getScreen(this))))))
                    != null
                    ? AppHelper.intValue(Values.toInteger(Values.trim(AppUtils.toText(CallGuards.getText(CallGate.levelField(getScreen(this)))))))
                    : 2;
            Values.prepare();
            Filters.names = AndroidCallHelper.length(Values.trim(AppUtils.toText(CallGuards.getText(AndroidCallHelper.namesField(getScreen(this))))))
                    > 0
                    ? Boards.split(Values.trim(AppUtils.toText(CallGuards.getText(AndroidCallHelper.namesField(getScreen(this))))),
                    AppHelper.decodeText(getTable(), 1, 1, 1045)) : fallback;
            Navigator.uiSettings().vibration = AppUtils.isChecked(StringDecoder.vibrationBox(getScreen(this)));
            Toggles.enabled = AppUtils.isChecked(AppUtils.enabledBox(getScreen(this)));
            // copy every checkbox state and remember whether any of them is set
            for (int index = 0; index < GameBridges.checkBoxes(getScreen(this)).length; index++) {
                // AppHelper.checkedStates() is indexed by check box position, so it must hold at
                // least as many entries as GameBridges.checkBoxes returns; otherwise the index
                // exception goes to the catch block.
                AppHelper.checkedStates()[index] = AppUtils.isChecked(GameBridges.checkBoxes(getScreen(this))[index]);
                if (AppHelper.checkedStates()[index]) {
                    // Only ever set to true here and never reset, so a value left from an earlier
                    // click persists.
                    Options.anySelected = true;
                }
            }
            Settings.skip = AppUtils.isChecked(CallGate.skipBox(getScreen(this)));
            Navigator.uiSettings().autoSave = AppUtils.isChecked(AppHelper.autoSaveBox(getScreen(this)));
            Settings.retry = AppUtils.isChecked(GameBridges.retryBox(getScreen(this)));
            Settings.note = AppUtils.toText(CallGuards.getText(StringDecoder.noteField(getScreen(this))));
            Settings.awake = AppUtils.isChecked(AppHelper.awakeBox(getScreen(this)));
            Navigator.playSettings().ordered = AppUtils.isChecked(StringDecoder.orderedBox(getScreen(this)));
            Settings.fast = AppUtils.isChecked(Values.fastBox(getScreen(this)));
            // Unlike the numeric fields above, this text is not trimmed and has no default branch,
            // so any exception from parsing or unboxing goes to the catch block.
            Settings.ratio = CallGuards.unbox(Boards.parseNumber(AppUtils.toText(CallGuards.getText(Values.ratioField(getScreen(this))))));
            Labels.message = AppUtils.toText(CallGuards.getText(Navigator.messageField(getScreen(this))));
            Options.logging = AppUtils.isChecked(CallGate.loggingBox(getScreen(this)));
            Flags.active = AppUtils.isChecked(Values.activeBox(getScreen(this)));
            Switches.looping = AppUtils.isChecked(CallGate.loopingBox(getScreen(this)));
            // Runs only once every read above has succeeded.
            CallGate.save(AppHelper.activity(), CallGate.preferences());
        } catch (Exception e) {
            // save what was read so far and report the error
            CallGate.save(AppHelper.activity(), CallGate.preferences());
            MainActivity activity = AppHelper.activity();
            StringBuilder builder = new StringBuilder();
            // The message is a decoded prefix followed by AppUtils.describe(e).
            Boards.append(builder, Boards.decodeString(getTable(), 16, 5, 2099));
            Boards.append(builder, AppUtils.describe(e));
            AndroidCallHelper.show(Navigator.makeText(activity,
                    AppUtils.build(builder), 0));
        }
        // Reached after the try completes or after the catch has handled its exception, so the
        // screen closes and the confirmation shows in both cases.
        AndroidCallHelper.dismiss(getScreen(this));
        AppUtils.refresh();
        AndroidCallHelper.show(Navigator.makeText(AppHelper.activity(),
                AndroidCallHelper.decodeChars(getTable(), 2, 14, 3062), 0));
    }

    /**
     * Casts the argument to ClickHandler and returns its screen only while
     * AndroidCallHelper.isActive() is positive, otherwise null. Every control lookup in onClick
     * goes through it, so a null return is handed to each field accessor. An argument of any other
     * type throws ClassCastException.
     */
    public static SetupView getScreen(Object object) {
        if (AndroidCallHelper.isActive() > 0) {
            return ((ClickHandler) object).screen;
        }
        return null;
    }

    /**
     * Returns null unless AppUtils.gate() reports a positive value, in which case every decode
     * call receives null.
     */
    public static short[] getTable() {
        // Returns the table when AppUtils.gate() is positive; otherwise null, and each decode call
        // then receives null.
        if (AppUtils.gate() > 0) {
            return encodedTable;
        }
        return null;
    }
}
