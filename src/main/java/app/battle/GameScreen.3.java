package app.battle;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;

import game.GameView;

import app.game.ActivityHelper;
import app.game.Widget;
import app.game.EventSink;

public class GameScreen extends GameView implements EventSink {
    public static boolean pending;

    // Fills the shared position table for the given layout, chaining each entry
    // from the previous one minus its offset.
    public static void layout(int index) {
        // Entries a layout does not write keep whatever an earlier layout left there. Example for
        // layout 0: width 1000 and offset 100 give entry 0 = 970.
        int base = Boards.getScreenWidth();
        switch (index) {
            case 0:
                int[] pos0 = CallDispatcher.getPositions();
                int[] off0 = CallDispatcher.getOffsets();
                pos0[0] = base - off0[0] + 70;
                pos0[1] = pos0[0] - off0[1] + 20;
                pos0[2] = pos0[1] - off0[2] + 30;
                pos0[3] = pos0[2] - off0[3] + 50;
                break;
            case 1:
                int[] pos1 = CallDispatcher.getPositions();
                int[] off1 = CallDispatcher.getOffsets();
                pos1[0] = base - off1[0] + 120;
                pos1[1] = pos1[0] - off1[1] + 40;
                // Entries 2 and 3 step by fixed amounts and ignore the offset table.
                pos1[2] = pos1[1] - 90;
                pos1[3] = pos1[2] - 25;
                break;
            case 2:
                int[] pos2 = CallDispatcher.getPositions();
                int[] off2 = CallDispatcher.getOffsets();
                pos2[0] = base - off2[0] + 150;
                pos2[1] = pos2[0] - off2[1] - 60;
                pos2[2] = pos2[1] - off2[2] - 40;
                pos2[3] = pos2[2] - off2[3] - 10;
                // Layouts 2 and 6 write five entries, so the position and offset tables must hold
                // at least five, or these lines throw.
                pos2[4] = pos2[3] - off2[4];
                break;
            case 3:
                int[] pos3 = CallDispatcher.getPositions();
                int[] off3 = CallDispatcher.getOffsets();
                pos3[0] = base - off3[0] + 10;
                // Entry 1 is a fixed step from entry 0; offset 1 is not read in this layout.
                pos3[1] = pos3[0] + 80;
                pos3[2] = pos3[1] - off3[2] - 10;
                break;
            case 4:
                int[] pos4 = CallDispatcher.getPositions();
                int[] off4 = CallDispatcher.getOffsets();
                pos4[0] = base - off4[0] + 130;
                pos4[1] = pos4[0] - off4[1];
                pos4[2] = pos4[1] - off4[2] - 20;
                // Entries 2 and 3 both branch from entry 1 rather than chaining, so they differ
                // only by their constants: 60 apart.
                pos4[3] = pos4[1] - off4[2] - 80;
                break;
            case 5:
                int[] pos5 = CallDispatcher.getPositions();
                int[] off5 = CallDispatcher.getOffsets();
                pos5[0] = base - off5[0] + 40;
                pos5[1] = pos5[0] - off5[1] + 10;
                pos5[2] = pos5[1] - off5[2] + 15;
                pos5[3] = pos5[2] - off5[3] + 50;
                break;
            case 6:
                int[] pos6 = CallDispatcher.getPositions();
                int[] off6 = CallDispatcher.getOffsets();
                pos6[0] = base - off6[0] + 100;
                pos6[1] = pos6[0] - off6[1] - 30;
                pos6[2] = pos6[1] - off6[2] + 10;
                pos6[3] = pos6[2] - off6[3] + 15;
                pos6[4] = pos6[3] - off6[4] + 15;
                break;
            case 7:
                int[] pos7 = CallDispatcher.getPositions();
                int[] off7 = CallDispatcher.getOffsets();
                pos7[0] = base - off7[0] + 20;
                pos7[1] = pos7[0] - off7[1] + 15;
                pos7[2] = pos7[1] - off7[2] + 20;
                // As in layout 4, entry 3 branches from entry 1, not entry 2, and ends up 30 below
                // entry 2.
                pos7[3] = pos7[1] - off7[2] - 10;
                break;
            case 8:
                int[] pos8 = CallDispatcher.getPositions();
                // Shifting base here gives entry 0 a net +47 over the screen width; with width
                // 1000 it is 1047, or 947 when the navigator index is 103.
                base -= 103;
                pos8[0] = base + 150;
                if (Navigator.getCurrentIndex() == 103) {
                    CallDispatcher.getPositions()[0] -= 100;
                }
                // The table is read again after the possible adjustment, so the chain below starts
                // from the adjusted entry 0.
                int[] pos9 = CallDispatcher.getPositions();
                int prev = pos9[0];
                int[] off9 = CallDispatcher.getOffsets();
                pos9[1] = prev - off9[1] - 10;
                pos9[2] = pos9[1] - off9[2] + 40;
                pos9[3] = pos9[2] - off9[3] + 10;
                break;
            case 9:
                int[] posA = CallDispatcher.getPositions();
                int[] offA = CallDispatcher.getOffsets();
                posA[0] = base - offA[0] + 100;
                posA[1] = posA[0] - offA[1] + 22;
                posA[2] = posA[1] - offA[2] + 50;
                posA[3] = posA[2] - offA[3];
                break;
            case 10:
                int[] posB = CallDispatcher.getPositions();
                int[] offB = CallDispatcher.getOffsets();
                posB[0] = base - offB[0] - 45;
                posB[1] = posB[0] - offB[1] - 10;
                break;
            case 11:
                int[] posC = CallDispatcher.getPositions();
                int[] offC = CallDispatcher.getOffsets();
                posC[0] = base - offC[0] + 60;
                posC[1] = posC[0] - offC[1] + 5;
                posC[2] = posC[1] - offC[2] - 15;
                break;
            case 12:
                int[] posD = CallDispatcher.getPositions();
                // Layouts 12, 13 and 15 use only the screen width and never read the offset table.
                base += 40;
                posD[0] = base;
                posD[1] = posD[0] - 40;
                posD[2] = posD[1] - 40;
                break;
            case 13:
                int[] posE = CallDispatcher.getPositions();
                base -= 80;
                posE[0] = base;
                posE[1] = posE[0];
                break;
            // Any index not listed, including 14 and negatives, lands here; its position among the
            // cases does not change which one runs. Layout 16 computes the same values.
            default:
                int[] posF = CallDispatcher.getPositions();
                int[] offF = CallDispatcher.getOffsets();
                posF[0] = base - offF[0] + 75;
                posF[1] = posF[0] - offF[1] + 50;
                posF[2] = posF[1] - offF[2] + 50;
                posF[3] = posF[2] - offF[3] + 90;
                break;
            case 15:
                int[] posG = CallDispatcher.getPositions();
                base -= 20;
                posG[0] = base;
                posG[1] = posG[0] - 80;
                break;
            case 16:
                int[] posH = CallDispatcher.getPositions();
                int[] offH = CallDispatcher.getOffsets();
                posH[0] = base - offH[0] + 75;
                posH[1] = posH[0] - offH[1] + 50;
                posH[2] = posH[1] - offH[2] + 50;
                posH[3] = posH[2] - offH[3] + 90;
                break;
        }
    }

    public static void showPrompt() {
        // The dialog is shown only when both the token and the user are null. If either is
        // present, nothing happens.
        if (StringDecoder.getToken() == null && AppUtils.getUser() == null) {
            CallGate.showDialog(AppUtils.getContext(),
                    new Widget(_u6e7u6e1u6e6u6e6._ۨۧۤۧ(), ActivityHelper.getPackageName(), 8885, null),
                    new Widget(StringDecoder.getAppId(), ActivityHelper.getPackageName(), 8882, null));
        }
    }

    public static void resetFlags() {
        // Only the first 14 flags are cleared; the array must hold at least 14 entries, and any
        // further entries are left unchanged.
        for (int i = 0; i < 14; i++) {
            CallGate.getFlags()[i] = false;
        }
        // The pending marker is cleared together with the flags, so a full reset leaves no pending
        // state behind.
        pending = false;
    }

    public static void clearFlags() {
        // Same 14-entry clear on a different table; unlike resetFlags, this leaves the pending
        // marker untouched.
        for (int i = 0; i < 14; i++) {
            _u6e7u6e1u6e6u6e6._۠۟ۦ۟()[i] = false;
        }
    }
}
