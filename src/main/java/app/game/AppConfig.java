/*
 * Holds a large pool of public static text fields and string tables that other game code reads
 * directly, plus a small table of encoded shorts. When the class first initializes, the static
 * block fills every array and grid with values taken one call at a time from
 * CallGate.nextString(), then calls Navigator.setMode with mode 1. applyMode is the only routine
 * here that changes shared state after that: it reports the incoming mode byte, records it in
 * currentMode, and for modes 0, 1 and 2 writes decoded slices of the short table into
 * MainScreen.screenText and GameLayer.gameText before a follow-up call specific to that mode.
 * Every read of the short table goes through getShortValues, whose result depends on
 * CallGate.getIndex().
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.GameBridges;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;

import app.battle.CallDispatcher;

/**
 * Has only static members and no declared constructor; the arrays and grids are written once by
 * the static block, currentMode by applyMode, and everything is public so other classes read the
 * fields directly.
 */
public class AppConfig {
    /**
     * Null until the static block runs, which Java does on the first active use of the class, so
     * any outside read of this field triggers the fill first; after that it holds two entries.
     */
    public static String[] configArray1;
    public static String[] configArray2;
    public static String[] configArray3;
    public static String[] configArray4;
    /**
     * Holds four rows of two entries after the static block runs; rows 1 to 3 are local arrays
     * built just before the grid, so they receive earlier nextString() values than row 0.
     */
    public static String[][] configGrid1;
    /**
     * Holds five rows of two entries; row 2 is a local array built before the grid itself, so its
     * values come from earlier calls than rows 0 and 1.
     */
    public static String[][] configGrid2;
    /**
     * Holds two rows of two entries, and the second row is built before the first.
     */
    public static String[][] configGrid3;
    /**
     * Holds a single row of two entries.
     */
    public static String[][] configGrid4;
    /**
     * Starts as the empty string, as do the other configText fields written with an empty-string
     * initializer; this class never assigns any configText field again.
     */
    public static String configText1 = "";
    public static String[] configArray5;
    public static String[] configArray6;
    public static String[] configArray7;
    public static String[] configArray8;
    /**
     * Has no initializer, so it reads as null rather than empty; the same holds for every
     * configText field declared without one, such as configText3 and configText9, and readers must
     * allow for null.
     */
    public static String configText2;
    public static String[] configArray9;
    public static String[] configArray10;
    public static String[] configArray11;
    public static String[] configArray12;
    public static String configText3;
    public static String[] configArray13;
    public static String[] configArray14;
    public static String[] configArray15;
    public static String[] configArray16;
    public static String configText4 = "";
    public static String configText5 = "";
    public static String configText6 = "";
    public static String configText7 = "";
    public static String configText8 = "";
    public static String[] configArray17;
    public static String[] configArray18;
    public static String[] configArray19;
    public static String configText9;
    public static String[] configArray20;
    public static String configText10;
    public static String configText11 = "";
    public static String configText12 = "";
    public static String configText13 = "";
    public static String configText14 = "";
    public static String configText15 = "";
    public static String[] configArray21;
    public static String[] configArray22;
    public static String configText16;
    public static String configText17 = "";
    public static String configText18 = "";
    public static String configText19 = "";
    public static String configText20 = "";
    public static String configText21 = "";
    public static String[] configArray23;
    public static String[] configArray24;
    public static String configText22 = "";
    public static String configText23;
    public static String configText24 = "";
    public static String configText25 = "";
    public static String configText26 = "";
    /**
     * Holds three rows of three entries; the last row is the local array filled just before the
     * grid.
     */
    public static String[][] configGrid5;
    public static String configText27 = "";
    public static String configText28 = "";
    public static String configText29 = "";
    public static String configText30 = "";
    public static String[] configArray25;
    public static String configText31;
    public static String configText32 = "";
    public static String configText33 = "";
    public static String configText34 = "";
    public static String configText35 = "";
    public static String configText36 = "";
    public static String configText37;
    public static String configText38 = "";
    public static String configText39 = "";
    public static String configText40 = "";
    public static String configText41 = "";
    public static String configText42 = "";
    public static String configText43;
    public static String configText44 = "";
    public static String configText45 = "";
    public static String configText46 = "";
    public static String configText47 = "";
    public static String configText48 = "";
    public static String configText49 = "";
    public static String configText50;
    public static String configText51 = "";
    public static String configText52 = "";
    public static String configText53 = "";
    public static String configText54 = "";
    public static String configText55 = "";
    public static String configText56;
    public static String configText57;
    public static String configText58 = "";
    public static String configText59 = "";
    public static String configText60 = "";
    public static String configText61 = "";
    public static String configText62 = "";
    public static String configText63;
    public static String configText64 = "";
    public static String configText65 = "";
    public static String configText66 = "";
    public static String configText67 = "";
    public static String configText68 = "";
    public static String configText69;
    public static String configText70 = "";
    public static String configText71 = "";
    public static String configText72 = "";
    public static String configText73 = "";
    public static String configText74 = "";
    public static String configText75 = "";
    public static String configText76;
    public static String configText77 = "";
    public static String configText78 = "";
    public static String configText79 = "";
    public static String configText80 = "";
    public static String configText81;
    public static String configText82 = "";
    public static String configText83 = "";
    public static String configText84 = "";
    public static String configText85 = "";
    public static String configText86 = "";
    public static String configText87;
    public static String configText88 = "";
    public static String configText89 = "";
    public static String configText90 = "";
    public static String configText91 = "";
    public static String configText92 = "";
    public static String configText93 = "";
    public static String configText94;
    public static String configText95 = "";
    public static String configText96 = "";
    public static String configText97 = "";
    public static String configText98 = "";
    public static String configText99 = "";
    public static String configText100 = "";
    public static String configText101 = "";
    public static String configText102 = "";
    public static String configText103 = "";
    public static String configText104 = "";
    public static String configText105 = "";
    public static String configText106 = "";
    public static String configText107 = "";
    public static String configText108;
    public static String configText109 = "";
    public static String configText110 = "";
    public static String configText111 = "";
    public static String configText112 = "";
    public static String configText113 = "";
    public static String configText114;
    public static String configText115 = "";
    public static String configText116 = "";
    public static String configText117 = "";
    public static String configText118 = "";
    public static String configText119 = "";
    public static String configText120;
    public static String configText121 = "";
    public static String configText122 = "";
    public static String configText123 = "";
    public static String configText124 = "";
    public static String configText125 = "";
    public static String configText126;
    public static String configText127 = "";
    public static String configText128 = "";
    public static String configText129 = "";
    public static String configText130 = "";
    public static String configText131 = "";
    public static String configText132 = "";
    public static String configText133;
    public static String configText134 = "";
    public static String configText135 = "";
    public static String configText136 = "";
    public static String configText137 = "";
    public static String configText138 = "";
    public static String configText139 = "";
    public static String configText140;
    public static String configText141 = "";
    public static String configText142 = "";
    public static String configText143 = "";
    public static String configText144 = "";
    public static String configText145 = "";
    public static String configText146;
    public static String configText147 = "";
    public static String configText148 = "";
    public static String configText149 = "";
    public static String configText150 = "";
    public static String configText151 = "";
    public static String configText152;
    public static String configText153 = "";
    public static String configText154 = "";
    public static String configText155 = "";
    public static String configText156 = "";
    public static String configText157 = "";
    public static String configText158 = "";
    public static String configText159 = "";
    public static String configText160 = "";
    public static String configText161;
    public static String configText162 = "";
    public static String configText163 = "";
    public static String configText164 = "";
    public static String configText165 = "";
    public static String configText166;
    public static String configText167 = "";
    public static String configText168 = "";
    public static String configText169 = "";
    public static String configText170 = "";
    public static String configText171;
    public static String configText172 = "";
    public static String configText173 = "";
    public static String configText174 = "";
    public static String configText175 = "";
    public static String configText176 = "";
    public static String configText177 = "";
    public static String configText178 = "";
    public static String configText179 = "";
    public static String configText180 = "";
    public static String configText181 = "";
    public static String configText182 = "";
    public static String configText183 = "";
    public static String configText184 = "";
    public static String configText185 = "";
    public static String configText186 = "";
    public static String configText187 = "";
    public static String configText188 = "";
    public static String configText189 = "";
    public static String configText190 = "";
    public static String configText191 = "";
    public static String configText192 = "";
    public static String configText193 = "";
    public static String configText194 = "";
    public static String configText195 = "";
    public static String configText196 = "";
    public static String configText197 = "";
    public static String configText198 = "";
    public static String configText199 = "";
    public static String configText200 = "";
    public static String configText201 = "";
    public static String configText202 = "";
    public static String configText203 = "";
    public static String configText204 = "";
    public static String configText205 = "";
    public static String configText206 = "";
    public static String configText207 = "";
    public static String configText208 = "";
    public static String configText209 = "";
    public static String configText210 = "";
    public static String configText211 = "";
    public static String configText212 = "";
    public static String configText213 = "";
    public static String configText214;
    public static String configText215 = "";
    public static String configText216 = "";
    public static String configText217 = "";
    public static String configText218 = "";
    public static String configText219 = "";
    public static String configText220;
    public static String configText221 = "";
    public static String configText222 = "";
    public static String configText223 = "";
    public static String configText224 = "";
    public static String configText225 = "";
    public static String configText226 = "";
    public static String configText227 = "";
    public static String configText228 = "";
    public static String configText229 = "";
    public static String configText230 = "";
    public static String configText231 = "";
    public static String configText232 = "";
    public static String configText233;
    public static String configText234 = "";
    public static String configText235 = "";
    public static String configText236 = "";
    public static String configText237 = "";
    public static String configText238 = "";
    public static String configText239 = "";
    public static String configText240;
    public static String configText241 = "";
    public static String configText242 = "";
    public static String configText243 = "";
    public static String configText244 = "";
    public static String configText245 = "";
    public static String configText246 = "";
    public static String configText247;
    public static String configText248 = "";
    public static String configText249 = "";
    public static String configText250 = "";
    public static String configText251 = "";
    public static String configText252 = "";
    public static String configText253 = "";
    public static String configText254 = "";
    public static String configText255 = "";
    public static String configText256 = "";
    public static String configText257 = "";
    public static String configText258 = "";
    public static String configText259 = "";
    public static String configText260 = "";
    public static String configText261;
    public static String configText262 = "";
    public static String configText263 = "";
    public static String configText264 = "";
    public static String configText265 = "";
    public static String configText266 = "";
    /**
     * Defaults to 0 until applyMode stores a value; applyMode stores whatever byte it receives, so
     * values outside 0 to 2 can appear here even though they select no case there.
     */
    public static byte currentMode;
    public static String configText268;
    public static String configText269 = "";
    public static String configText270 = "";
    public static String configText271 = "";
    public static String configText272 = "";
    public static String configText273 = "";
    public static String configText274;
    public static String configText275;
    public static String configText276 = "";
    public static String configText277 = "";
    public static String configText278 = "";
    public static String configText279 = "";
    public static String configText280 = "";
    public static String configText281;
    public static String configText282;
    public static String configText283 = "";
    public static String configText284 = "";
    public static String configText285 = "";
    public static String configText286 = "";
    public static String configText287 = "";
    public static String configText288 = "";
    public static String configText289;
    public static String configText290 = "";
    public static String configText291 = "";
    public static String configText292 = "";
    public static String configText293 = "";
    public static String configText294 = "";
    public static String configText295;
    public static String configText296;
    public static String configText297 = "";
    public static String configText298 = "";
    public static String configText299 = "";
    public static String configText300 = "";
    public static String configText301 = "";
    public static String configText302;
    public static String configText303;
    public static String configText304 = "";
    public static String configText305 = "";
    public static String configText306 = "";
    public static String configText307 = "";
    public static String configText308 = "";
    public static String configText309;
    public static String configText310;
    public static String configText311 = "";
    public static String configText312 = "";
    public static String configText313 = "";
    public static String configText314 = "";
    public static String configText315 = "";
    public static String configText316;
    public static String configText317;
    public static String configText318 = "";
    public static String configText319 = "";
    public static String configText320 = "";
    public static String configText321 = "";
    public static String configText322 = "";
    public static String configText323;
    public static String configText324;
    public static String configText325 = "";
    public static String configText326 = "";
    public static String configText327 = "";
    public static String configText328 = "";
    public static String configText329 = "";
    public static String configText330;
    public static String configText331 = "";
    public static String configText332;
    public static String configText333 = "";
    public static String configText334;
    public static String configText335 = "";

    // Encoded string data, read in slices by the decode helpers.
    private static final short[] shortValues = {2383, 3141, 3142, 3144, 3149, 3113, 3141, 3144, 3143, 3150, 3164, 3144,
            3150, 3148, 3113, 2598, 2618, 2618, 2622, 2676, 2657, 2657, 2602, 2620, 2607, 2601, 2593, 2592, 2604, 2607,
            2594, 2594, 2656, 2599, 2592, 2602, 2593, 2592, 2607, 2601, 2607, 2656, 2605, 2593, 2595, 1730, 1664, 1676,
            1668, 1667, 1700, 1664, 1676, 1674, 1672, 1730, 1665, 1666, 1674, 1666, 1756, 1704, 1731, 1693, 1667, 1674,
            2376, 2388, 2388, 2384, 2330, 2319, 2319, 2391, 2383, 2386, 2380, 2372, 2318, 2388, 2373, 2369, 2381, 2383,
            2370, 2377, 2318, 2371, 2383, 2381, 1701, 1767, 1771, 1763, 1764, 1731, 1767, 1771, 1773, 1775, 1701, 1766,
            1765, 1773, 1765, 1723, 1743, 1700, 1786, 1764, 1773, 709, 729, 729, 733, 663, 642, 642, 707, 714, 706, 718,
            735, 706, 707, 714, 706, 707, 705, 708, 707, 712, 643, 718, 706, 704, 1911, 1845, 1849, 1841, 1846, 1809,
            1845, 1849, 1855, 1853, 1911, 1844, 1847, 1855, 1847, 1897, 1910, 1832, 1846, 1855};

    /**
     * Hands out the shared encoded table only while CallGate.getIndex() is zero or negative; when
     * the index is positive it returns null, and every decode call in this class passes that
     * result straight on as its table argument. The field itself is returned, not a copy, so a
     * caller that writes into the array changes what every later decode call reads.
     */
    public static short[] getShortValues() {
        // The check runs on each call, so one caller can receive the table on one call and null on
        // a later one if the index changes in between.
        if (CallGate.getIndex() <= 0) {
            return shortValues;
        }
        return null;
    }

    static {
        // Java evaluates these calls strictly left to right and the block runs top to bottom, so a
        // call's position in this block fixes which CallGate.nextString() call supplies each slot.
        // Adding, removing or reordering any call shifts every later slot. Counting in that order,
        // configArray1 takes calls 1 and 2, configArray2 takes 3 to 5, configArray3 takes 6 to 8
        // and configArray4 takes 9 to 18; the block makes 113 such calls in all.
        configArray1 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray2 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString()};
        configArray3 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString()};
        configArray4 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString(), CallGate.nextString()};
        // These locals exist only to become rows of configGrid1. The names configArray2 and
        // configArray3 here shadow the static fields of the same names for the rest of the block,
        // so the static arrays keep the values assigned just above.
        String[] configArray = {CallGate.nextString(), CallGate.nextString()};
        String[] configArray2 = {CallGate.nextString(), CallGate.nextString()};
        String[] configArray3 = {CallGate.nextString(), CallGate.nextString()};
        // The three local rows were filled first, taking calls 19 to 24, so the inline row 0
        // written here takes calls 25 and 26 even though it comes first in the grid.
        configGrid1 = new String[][]{{CallGate.nextString(), CallGate.nextString()}, configArray, configArray2,
                configArray3};
        String[] configArray4 = {CallGate.nextString(), CallGate.nextString()};
        // Same pattern: the local configArray4 took calls 27 and 28 and becomes row 2, while rows
        // 0 and 1 take calls 29 to 32, row 3 takes 33 and 34, and row 4 takes 35 and 36.
        configGrid2 = new String[][]{{CallGate.nextString(), CallGate.nextString()},
                {CallGate.nextString(), CallGate.nextString()}, configArray4,
                {CallGate.nextString(), CallGate.nextString()}, {CallGate.nextString(), CallGate.nextString()}};
        // Takes calls 37 and 38 but ends up as row 1 of configGrid3, whose row 0 takes calls 39
        // and 40.
        String[] grid3Row = {CallGate.nextString(), CallGate.nextString()};
        configGrid3 = new String[][]{{CallGate.nextString(), CallGate.nextString()}, grid3Row};
        // A single row taking calls 41 and 42; configArray5 and configArray6 below then take 43 to
        // 47 and 48 to 52.
        configGrid4 = new String[][]{{CallGate.nextString(), CallGate.nextString()}};
        configArray5 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString()};
        configArray6 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString()};
        // Only the first element here comes from the short table rather than from nextString();
        // the other three take calls 53 to 55. Read as start and length, the second and third
        // arguments of the decode calls in this class cover all 156 table entries without gap or
        // overlap: 0+1, 1+14, 15+30, 45+21, 66+24, 90+21, 111+25 and 136+20 ends at 156. Keep that
        // tiling in mind when changing the table or any slice.
        configArray7 = new String[]{TextCodec.decode(getShortValues(), 0, 1, 2415), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString()};
        configArray8 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString()};
        // Twelve entries taking calls 60 to 71, after configArray8 took 56 to 59.
        configArray9 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString()};
        // The twelve two-entry arrays configArray10 through configArray21 take calls 72 to 95 in
        // declaration order.
        configArray10 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray11 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray12 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray13 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray14 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray15 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray16 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray17 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray18 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray19 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray20 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray21 = new String[]{CallGate.nextString(), CallGate.nextString()};
        // The single-entry arrays configArray22 and configArray23 take calls 96 and 97;
        // configArray24 then takes 98 and 99, and configArray25 takes 100 to 104.
        configArray22 = new String[]{CallGate.nextString()};
        configArray23 = new String[]{CallGate.nextString()};
        configArray24 = new String[]{CallGate.nextString(), CallGate.nextString()};
        configArray25 = new String[]{CallGate.nextString(), CallGate.nextString(), CallGate.nextString(),
                CallGate.nextString(), CallGate.nextString()};
        // This local shadows the static configArray6, which keeps the five entries assigned
        // earlier. Its calls 105 to 107 make it row 2 of configGrid5, while rows 0 and 1, built
        // afterwards, take calls 108 to 113.
        String[] configArray6 = {CallGate.nextString(), CallGate.nextString(), CallGate.nextString()};
        configGrid5 = new String[][]{{CallGate.nextString(), CallGate.nextString(), CallGate.nextString()},
                {CallGate.nextString(), CallGate.nextString(), CallGate.nextString()}, configArray6};
        // Runs last, after all 113 nextString() calls and the one table decode, so every array and
        // grid above is already filled when Navigator.setMode is entered.
        Navigator.setMode((byte) 1);
    }

    // Reports the mode, stores it and sets the screen and layer texts for modes 0 to 2.
    public static void applyMode(byte b) {
        // Collects the report text that applyMode shows before it changes any state.
        StringBuilder builder = new StringBuilder();
        // Puts text decoded from the slice starting at 1 with length 14 ahead of the mode byte;
        // this report is built and shown for every byte, including ones the switch below ignores.
        Boards.append(builder, Boards.decodeText(getShortValues(), 1, 14, 3081));
        ActivityHelper.appendByte(builder, b);
        // Shown before currentMode changes, so the report goes out even when the byte selects no
        // case.
        AppHelper.showText(AppUtils.toText(builder));
        // Stored before the switch, so Boards.reset, AndroidCallHelper.finish, AppHelper.flush or
        // StringDecoder.clear, when called below, see the new value in currentMode; for a byte
        // such as 5 this assignment is the only state change.
        currentMode = b;
        // Only 0, 1 and 2 have cases and there is no default branch, so any other byte leaves both
        // texts as they were and makes no follow-up call.
        switch (b) {
            case 0:
                // Mode 0 takes the screen text from the 25 entries starting at 111 and, below, the
                // layer text from the 20 entries starting at 136, which are the last in the table.
                // Each slice is paired with its own helper and its own fourth argument; move them
                // together.
                MainScreen.screenText = CallGate.decode(getShortValues(), 111, 25, 685);
                // The check sits between the two writes, so when CallDispatcher reports state 3,
                // Boards.reset runs after the screen text is replaced but before the layer text
                // is; mode 1 keeps the same order.
                if (CallDispatcher.getState() == 3) {
                    Boards.reset();
                }
                // In all three cases the layer text passes through ActivityHelper.format before it
                // is stored, while the screen text is stored exactly as the decode helper returns
                // it.
                GameLayer.gameText = ActivityHelper.format(
                        GameBridges.decodeString(getShortValues(), 136, 20, 1880));
                // Runs last in mode 0, after both texts hold their new values.
                AndroidCallHelper.finish();
                break;
            case 1:
                // Mode 1 uses StringDecoder for both of its slices: entries 66 to 89 for the
                // screen text and 90 to 110 for the layer text.
                MainScreen.screenText = StringDecoder.decode(getShortValues(), 66, 24, 2336);
                if (CallDispatcher.getState() == 3) {
                    Boards.reset();
                }
                GameLayer.gameText = ActivityHelper.format(
                        StringDecoder.decode(getShortValues(), 90, 21, 1674));
                // Runs after both texts are set, mirroring the finish call in mode 0.
                AppHelper.flush();
                break;
            case 2:
                // Mode 2 takes entries 15 to 44 for the screen text and 45 to 65 for the layer
                // text, and it has no state check, so it never calls Boards.reset whatever
                // CallDispatcher reports.
                MainScreen.screenText = AndroidCallHelper.decodeString(getShortValues(), 15, 30, 2638);
                GameLayer.gameText = ActivityHelper.format(
                        ActivityHelper.decodeChars(getShortValues(), 45, 21, 1773));
                // Runs after both texts are set.
                StringDecoder.clear();
                break;
        }
    }

    /**
     * Java runs static field initializers and static blocks in textual order, so these
     * empty-string initializers run after the static block above. Any value written into one of
     * these fields during that block, directly or through Navigator.setMode, would be overwritten
     * with the empty string here, so such writes must wait until class initialization has
     * finished.
     */
    public static String labelText = "";
    public static String pairedEntry = "";
    public static String prefixText = "";
    public static String sixthEntry = "";
    public static String stringB = "";
    public static String thirdEntry = "";
    public static String headerText = "";
    public static String nextText = "";
    public static String noticeText = "";
    public static String nullText = "";
    public static String progressText = "";

    /**
     * Each field from here on starts as the empty string, except for the three arrays, and this
     * class assigns none of them any other value.
     */
    public static String aboutText = "";
    public static String alias = "";
    public static String answer = "";
    public static String appName = "";
    public static String author = "";
    public static String backText = "";
    public static String banner = "";
    public static String cancelText = "";
    public static String caption = "";
    public static String comment = "";
    public static String confirmation = "";
    public static String continueText = "";
    public static String description = "";
    public static String detail = "";
    public static String errorText = "";
    public static String exitText = "";
    public static String farewell = "";
    public static String footer = "";
    public static String greeting = "";
    public static String header = "";
    public static String heading = "";
    public static String helpText = "";
    public static String helpTitle = "";
    public static String highScoreText = "";
    public static String hint = "";
    public static String instruction = "";
    public static String label = "";
    public static String legend = "";
    /**
     * Has no initializer, unlike its neighbours, so it is null rather than an empty array until
     * something assigns it.
     */
    public static String[] levelNames;
    public static String levelText = "";
    public static String loadText = "";
    public static String loadingText = "";
    public static String loseText = "";
    /**
     * Null until assigned, like levelNames.
     */
    public static String[] menuItems;
    public static String menuText = "";
    public static String menuTitle = "";
    public static String message = "";
    public static String name = "";
    public static String newGameText = "";
    public static String noText = "";
    public static String notice = "";
    public static String okText = "";
    /**
     * Null until assigned, like levelNames and menuItems.
     */
    public static String[] options;
    public static String path = "";
    public static String pauseText = "";
    public static String placeholder = "";
    public static String prefix = "";
    public static String prompt = "";
    public static String question = "";
    public static String quitText = "";
    public static String remark = "";
    public static String reminder = "";
    public static String reply = "";
    public static String retryText = "";
    public static String saveText = "";
    public static String scoreText = "";
    public static String settingsText = "";
    public static String shopText = "";
    public static String startText = "";
    public static String status = "";
    public static String subtitle = "";
    public static String suffix = "";
    public static String summary = "";
    public static String tag = "";
    public static String tagline = "";
    public static String title = "";
    public static String titleText = "";
    public static String tooltip = "";
    public static String value = "";
    public static String versionText = "";
    public static String warning = "";
    public static String winText = "";
    public static String yesText = "";
    public static String address = "";
    public static String secondAddress = "";
    public static String confirmLabel = "";
    public static String gemName = "";
    public static String footerText = "";
    public static String idleText = "";
    public static String menuLabel = "";
    public static String labelD = "";
    public static String pollText = "";
    public static String separator = "";
    public static String textTwo = "";
    public static String handlerText = "";
    public static String shortageText = "";
    public static String lateText = "";
    public static String okLabel = "";
    public static String subLabel = "";
    public static String textOne = "";
    public static String coinName = "";
    public static String anyText = "";
    public static String enabledEntry = "";
    public static String labelA = "";
    public static String logoText = "";
    public static String musicOnLabel = "";
    public static String soundOffLabel = "";
    public static String millionSuffix = "";
    public static void reset() { }
    public static String soundText = "";
    public static String buttonLabel = "";
}
