package app.battle;

import app.util.AppHelper;
import app.util.AppTools;
import app.util.AppUtils;
import app.util.CallGate;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import game.GameView;

import app.game.ActivityHelper;
import app.game.EventSink;
import app.game.MainScreen;
import app.game.Popups;
import app.game.Scene;
import app.game.SyncVector;
import app.game.Unit2;
import app.game.Widget;

/**
 * Dispatches UI and network events by numeric type code; the input object's runtime type depends
 * on the code, and a mismatched one fails with a ClassCastException at the cast.
 */
public class GameScreen extends GameView implements EventSink {

    /**
     * Shared scene slot, set to null after an open-link event and after a cancel event.
     */
    public static Scene s;

    @Override
    public void onEvent(int type, Object input) {
        switch (type) {
            case 999: {
                CallGuards.refresh();
                CallGuards.hideLoading();
                break;
            }
            case 9000: {
                CallGuards.hideLoading();
                Popups.current = null;
                BattleActions.reset();
                AppTools.clear();
                MainScreen.passed = true;
                MainScreen.loading = true;
                CallGuards.setBoard(Boards.defaultBoard());
                if (CallGuards.currentPage() != ActivityHelper.homePage()) {
                    Boards.open(AppUtils.settingsPage());
                }
                break;
            }
            case 9999: {
                CallGuards.hideLoading();
                AppUtils.reset();
                _u6e7u6e1u6e6u6e6._ۣ۟۠ۡۤ(AppUtils.session());
                Navigator.show(ActivityHelper.homePage());
                break;
            }
            case 88814: {
                // The array is passed through without a null or length check.
                Unit2[] units = (Unit2[]) input;
                CallGuards.hideLoading();
                handleUnits(AppUtils.session(), units);
                break;
            }
            case 88839: {
                String text = _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                String message;
                // Input shorter than six characters or left at its default is rejected
                if (CallGuards.length(text) < 6 || AppUtils.sameText(text, CallGate.defaultText())) {
                    message = CallGate.invalidInputMessage();
                } else {
                    try {
                        // Success leaves the switch through this break, so a message is shown only
                        // on rejection or on an exception.
                        AppHelper.retry(BattleActions.context(), 888391, text, 8882, null);
                        // Leaving here skips the showMessage call that follows the if/else.
                        break;
                    } catch (Exception ex) {
                        message = AppHelper.errorMessage();
                    }
                }
                AppUtils.showMessage(message);
                break;
            }
            case 888361: {
                String text = _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                String message;
                // The same rule as the 88839 case: under six characters, or equal to the default
                // text, counts as invalid.
                if (CallGuards.length(text) < 6 || AppUtils.sameText(text, CallGate.defaultText())) {
                    message = CallGate.invalidInputMessage();
                } else {
                    try {
                        // Success leaves through this break; only a thrown exception falls through
                        // to show the error message.
                        Boards.submit(AppUtils.session(), AppTools.encode(text));
                        break;
                    } catch (Exception ex) {
                        message = AppHelper.errorMessage();
                    }
                }
                AppUtils.showMessage(message);
                break;
            }
            case 8881: {
                String link = (String) input;
                try {
                    Navigator.open(CallGate.current(), link);
                } catch (Exception ex) {
                    // A failure to open the link is logged and not rethrown, so the scene slot
                    // below is cleared either way.
                    AndroidCallHelper.log(ex);
                }
                s = null;
                break;
            }
            case 8882: {
                BattleActions.cancel();
                s = null;
                break;
            }
            case 8884: {
                CallGuards.hideLoading();
                _u6e7u6e1u6e6u6e6._ۨۧ۟۠(ActivityHelper.homePage());
                break;
            }
            case 8885: {
                AppTools.launch(CallGate.current());
                break;
            }
            case 8886: {
                CallGuards.hideLoading();
                String text = (String) input;
                CallGuards.sendText(AppUtils.session(), text);
                break;
            }
            case 8887: {
                CallGuards.hideLoading();
                int value = AppHelper.unboxInt((Integer) input);
                _u6e7u6e1u6e6u6e6._۟ۡۡ۠ۧ(AppUtils.session(), value);
                break;
            }
            case 8888: {
                int value = AppHelper.unboxInt((Integer) input);
                _u6e7u6e1u6e6u6e6._۟ۤ۟۠ۡ(AppUtils.session(), value);
                CallGuards.hideLoading();
                break;
            }
            case 8889: {
                String text = (String) input;
                CallGuards.hideLoading();
                AppTools.sendText(AppUtils.session(), text);
                break;
            }
            case 88810: {
                int value = AppHelper.unboxInt((Integer) input);
                CallGuards.hideLoading();
                AndroidCallHelper.send(AppUtils.session(), value);
                break;
            }
            case 88811: {
                CallGuards.hideLoading();
                BattleActions.leave(AppUtils.session());
                break;
            }
            // Both codes trigger the same post-and-send sequence, using the current selection
            // count and a final argument of 0.
            case 88817:
            case 88822: {
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        _u6e7u6e1u6e6u6e6._ۣ۟ۡۧۨ(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        AndroidCallHelper.countOf(ActivityHelper.selection()), 0);
                break;
            }
            case 88818: {
                // Unboxing a null Short is not guarded here.
                short value = AppTools.unboxShort((Short) input);
                AppUtils.applyWithName(AppUtils.session(), value,
                        _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(CallGuards.inputOf(BattleActions.view())));
                CallGuards.hideLoading();
                break;
            }
            case 88819: {
                short value = AppTools.unboxShort((Short) input);
                AppUtils.applyShort(AppUtils.session(), value);
                break;
            }
            case 88820: {
                String[] values = (String[]) input;
                // Without a lookup for the current key there is nothing to send or list, so the
                // event is dropped.
                if (CallGate.lookup(AppUtils.currentKey()) == null) {
                    break;
                }
                // The selection count is read once and given to every list item, so each item
                // carries the same value.
                Integer selected = new Integer(AndroidCallHelper.countOf(ActivityHelper.selection()));
                // With more than one value, a choice list is shown and nothing is sent yet;
                // picking an item later raises event 88821.
                if (values.length > 1) {
                    SyncVector syncVector = new SyncVector(AppHelper.decode(encodedStrings(), 417, 4, 3055));
                    // The first entry is skipped; each further one becomes a selectable item
                    for (int i = 1; i < values.length; i++) {
                        AppHelper.enqueue(syncVector, new Widget(values[i], ActivityHelper.nextId(), 88821, selected));
                    }
                    BattleActions.showList(ActivityHelper.selection(), syncVector, 3);
                    break;
                }
                // With zero or one value, the send happens at once using the captured selection
                // count.
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        _u6e7u6e1u6e6u6e6._ۣ۟ۡۧۨ(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        AppHelper.unboxInt(selected), 0);
                break;
            }
            case 88821: {
                // The chosen value comes from the list item, and the current selection count goes
                // in the last argument, unlike the 88817 path.
                int value = AppHelper.unboxInt((Integer) input);
                ActivityHelper.post(CallGate.defaultText(), 1, CallGate.lookup(AppUtils.currentKey()));
                BattleActions.send(AppUtils.session(),
                        _u6e7u6e1u6e6u6e6._ۣ۟ۡۧۨ(BattleActions.resolve(CallGate.lookup(AppUtils.currentKey()))),
                        value,
                        AndroidCallHelper.countOf(ActivityHelper.selection()));
                break;
            }
            case 88823: {
                AppUtils.showMessage(BattleActions.message());
                break;
            }
            case 88824: {
                AppUtils.showMessage(AppUtils.message());
                break;
            }
            case 88825: {
                AppHelper.open(ActivityHelper.address(), false);
                break;
            }
            case 88826: {
                AppHelper.open(Navigator.address(), false);
                break;
            }
            case 88827: {
                AppUtils.showMessage(CallGate.message());
                break;
            }
            case 88828: {
                AppUtils.showMessage(Boards.message());
                break;
            }
            case 88829: {
                String text = _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(CallGuards.inputOf(BattleActions.view()));
                // Text still equal to the default is ignored, so nothing is sent and no refresh
                // happens.
                if (!AppUtils.sameText(text, CallGate.defaultText())) {
                    ActivityHelper.sendValue(AppUtils.session(), text, AppHelper.unboxInt((Integer) input));
                    AppTools.refresh();
                }
                break;
            }
            case 88836: {
                CallGuards.setMode(CallGuards.inputOf(BattleActions.view()), 6);
                AppTools.showDialog(BattleActions.view(), _u6e7u6e1u6e6u6e6._ۧۢ۠ۨ(),
                        new Widget(CallGuards.title(), ActivityHelper.nextId(), 888361, null), 1);
                // Throwing null always raises a NullPointerException to the caller once the dialog
                // has been shown; code after this case is never reached from here.
                throw null;
            }
            case 88837: {
                String text = _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(CallGuards.inputOf(BattleActions.view()));
                CallGuards.hideLoading();
                // Any exception from hashing, encoding or submitting is swallowed with no message
                // and no log.
                try {
                    AppUtils.submit(AppUtils.session(), AppTools.encode(ActivityHelper.hash(text)));
                } catch (Exception ex) {
                }
                break;
            }
            case 888391: {
                String text = (String) input;
                CallGuards.hideLoading();
                AppTools.sendCode(AppUtils.session(), AppTools.encode(text));
                break;
            }
            case 888392: {
                // A fixed action value of 4 is sent with the selection count and 0.
                BattleActions.send(AppUtils.session(), 4, AndroidCallHelper.countOf(ActivityHelper.selection()), 0);
                break;
            }
            case 888393: {
                Navigator.show(ActivityHelper.homePage());
                break;
            }
            case 888394: {
                CallGuards.hideLoading();
                break;
            }
            case 888395: {
                // Off both the menu page and the settings page, the home page is handled; on
                // either of them, the settings page is selected.
                if (!AppTools.isSame(CallGuards.currentPage(), BattleActions.menuPage())
                        && !AppTools.isSame(CallGuards.currentPage(), AppUtils.settingsPage())) {
                    _u6e7u6e1u6e6u6e6._ۨۧ۟۠(ActivityHelper.homePage());
                } else {
                    Navigator.select(AppUtils.settingsPage());
                }
                CallGuards.hideLoading();
                break;
            }
            case 888396:
            case 888397: {
                // The view is closed first, then a NullPointerException always reaches the caller.
                ActivityHelper.close(BattleActions.view());
                throw null;
            }
            default: {
                break;
            }
        }
    }
}
