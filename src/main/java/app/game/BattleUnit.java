/*
 * Builds a battle unit on top of Fighter, runs its per-frame logic and draws it according to the
 * kind id of its grid. The constructor stores the position and base position, looks up a Grid by
 * index and rebuilds that grid's layout from its label. tick() refreshes a one-second counter,
 * picks a record set when none is active and hands off to Fighter.tick(), then sets direction and
 * facing. drawMessage() and drawBase() branch on the same grid kinds and leave a value in
 * nextState, which nextStateOf() later returns as a vertical shift for the record overlay.
 * loadParts() fills the static offsets and slotTables once from an asset.
 */
package app.game;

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
import java.io.DataInputStream;
import java.util.Vector;

public class BattleUnit extends Fighter {
    /**
     * Read only in three slices by the decoder calls in this class: entries 0 to 11, 12 to 20 and
     * 21 to 34, each with its own key argument. Together the slices cover all 35 entries.
     */
    private static final short[] scrambledTable = new short[] {2781, 2755, 2768, 2707, 2770, 2757, 2770, 2759, 2770, 2753, 2702, 2707, 1095, 1110, 1090, 1131, 1090, 1110, 1027, 1054, 1027, 826, 829, 883, 801, 818, 883, 800, 822, 816, 828, 829, 823, 878, 883};

    /**
     * Cleared in drawBase when the kind-50 sequence reaches tick 110.
     */
    public static boolean enabled;
    public static Grid[] grids;
    /**
     * Set in drawBase to Boards.tickCount() + 1 on each frame in which a kind-50 unit may spawn.
     */
    public static int frameCounter;

    /**
     * Set by updateState, and by tick for grid kind 51, where it is clamped so it is never
     * negative.
     */
    public int counter;
    /**
     * Millisecond stamps from CallDispatcher.nowMillis(). updateState sets both to the same
     * instant, and tick advances startTime to lastTime after each elapsed second.
     */
    public long startTime, lastTime;
    public boolean ready;
    public Grid grid;
    /**
     * Set to 60 or 65 by the draw methods and read back only through nextStateOf().
     */
    int nextState;
    /**
     * Set by updateState, or from the action argument for index 51. It is read through modeOf() to
     * pick an entry of the unit's frame map.
     */
    int mode;
    public int[] values;
    public int spare;
    /**
     * Hands out the table only while Navigator.getFlag() is zero or below. In any other case the
     * decode calls in this class receive null.
     */
    public static short[] table() {
        return Navigator.getFlag() <= 0 ? scrambledTable : null;
    }

    /**
     * A mode of -1 means no grid is taken from Navigator.grids(). In that case only the grid later
     * found through CallDispatcher.gridOf(this) is used.
     */
    public BattleUnit(int mode, int action, int x, int y, int index, int tag) {
        active = true;
        this.tag = tag;
        // Logs the first decoded slice together with a description of this unit. At this point
        // position and action are not yet set.
        AppHelper.report(StringDecoder.decode(table(), 0, 12, 2739) + AppHelper.describe(this));
        this.x = x;
        this.y = y;
        baseX = x;
        baseY = y;
        this.action = action;
        if (mode != -1) {
            this.grid = Navigator.grids()[index];
        }
        // Indices 23 and 42 get a duration of 45. Every other index keeps the field's default
        // value.
        if (index == 23 || index == 42) {
            this.duration = 45;
        }
        // Index 51 starts inactive, and its action value is reused as mode. The decoded second
        // slice is logged with that value.
        if (index == 51) {
            this.active = false;
            this.mode = action;
            AppHelper.report(Navigator.decodeSlice(table(), 12, 9, 1059) + action);
        }

        // When a grid is resolved, its layout ends up as the value TextAppender.buildLayout
        // returns for the grid's label.
        Grid gridOfUnit = CallDispatcher.gridOf(this);
        if (gridOfUnit != null) {
            if (AppUtils.labelOf(gridOfUnit) == null) {
                gridOfUnit.layout = CallGate.newLayout();
            }
            gridOfUnit.layout = TextAppender.buildLayout(AppUtils.labelOf(gridOfUnit));
        }
    }


    /**
     * Walks Navigator.gridList() and casts each entry to BattleUnit. It clears each unit's record
     * and sets recordIndex to -1, so no record position is held. A non-BattleUnit entry would fail
     * the cast.
     */
    public static void resetAll() {
        for (int i = 0; i < AndroidCallHelper.count(Navigator.gridList()); i++) {
            Fighter unit = (BattleUnit) AndroidCallHelper.get(Navigator.gridList(), i);
            unit.record = null;
            unit.recordIndex = -1;
        }

    }

    /**
     * Stamps startTime and lastTime with a single clock reading, so no time has elapsed at the
     * start. Then it logs the third decoded slice with the unit's index.
     */
    public void updateState(byte mode, int counter) {
        this.mode = mode;
        this.startTime = (lastTime = CallDispatcher.nowMillis());
        this.counter = counter;

        AppHelper.report(AppHelper.decode(table(), 21, 14, 851) + TextAppender.index(this));
    }

    @Override
    public void clearState() {
        // Action 15 is the value both draw methods compare AppHelper.actionOf(this) against before
        // drawing anything. The shared Fighter.pending is dropped as well.
        action = 15;
        Fighter.pending = null;
    }

    @Override
    public void tick() {
        // Only units whose grid kind is 51 count down. The counter is refreshed once at least 1000
        // ms have passed since AppUtils.timeOf(this).
        if (BillingState.idOf(CallDispatcher.gridOf(this)) == 51) {
            lastTime = CallDispatcher.nowMillis();
            if (lastTime - app.util.AppUtils.timeOf(this) >= 1000L) {
                // Counter becomes the unit's index minus one, floored at zero. For example, index
                // 5 gives 4, and index 0 gives -1, which is clamped to 0.
                counter = TextAppender.index(this) - 1;
                startTime = lastTime;
                if (counter < 0) {
                    counter = 0;
                }
            }
        }


        // AndroidCallHelper.update runs only on frames Navigator.isDue reports for this unit.
        if (Navigator.isDue(this)) {
            AndroidCallHelper.update(this);
        }
        // A new record set is chosen only while the unit has none.
        if (Navigator.recordSetOf(this) == null) {
            // This path applies when the target's kind is 9 or 10 and its slot number is positive.
            // Every other case uses the random-byte path further down.
            if (BillingState.kindOfTarget(StringDecoder.targetId()) >= 9 && BillingState.kindOfTarget(StringDecoder.targetId()) <= 10 && StringDecoder.slotNumber(CallGate.slotKeyOf(StringDecoder.targetId())) > 0) {
                // Maps slot numbers 1 to 6 to kinds 9, 9, 10, 10, 11, 11. Entry 0 is never reached
                // because the slot number must be positive. For example, slot 3 gives 10, so only
                // units whose grid kind is 10 take this branch.
                byte[] sideKindEffects = new byte[] {-1, 9, 9, 10, 10, 11, 11};
                if (sideKindEffects[StringDecoder.slotNumber((CallGate.slotKeyOf(StringDecoder.targetId())))] == BillingState.idOf((CallDispatcher.gridOf(this)))) {
                    // With no target object, set 57 starts from its first record. A target whose
                    // count plus one equals its byte length gets set 62 instead.
                    if (CallDispatcher.targetOf(StringDecoder.targetId()) == null) {
                        record = AndroidCallHelper.recordSets()[57];
                        recordIndex = 0;

                    } else if (CallDispatcher.targetOf(StringDecoder.targetId()) != null && CallDispatcher.countOf(CallDispatcher.targetOf(StringDecoder.targetId())) + 1 == TextAppender.bytesOf(CallDispatcher.targetOf(StringDecoder.targetId())).length) {
                        record = AndroidCallHelper.recordSets()[62];
                        recordIndex = 0;
                    }
                } else {
                    // Draws one byte from Boards after CallGuards.prepare(). The unit reacts only
                    // when that byte equals its own grid kind.
                    CallGuards.prepare();
                    byte kindId = Boards.nextByte();
                    // Without a target only the record position is rewound. With a target, record
                    // set 98 is assigned.
                    if (CallDispatcher.targetOf(StringDecoder.targetId()) == null && kindId == BillingState.idOf((CallDispatcher.gridOf(this)))) {
                        recordIndex = 0;
                    } else if (CallDispatcher.targetOf(StringDecoder.targetId()) != null && kindId == BillingState.idOf((CallDispatcher.gridOf(this)))) {
                        record = CallDispatcher.countOf(CallDispatcher.targetOf(StringDecoder.targetId())) + 1 == TextAppender.bytesOf(CallDispatcher.targetOf(StringDecoder.targetId())).length ? AndroidCallHelper.recordSets()[98] : AndroidCallHelper.recordSets()[98];
                        recordIndex = 0;
                    }
                }
            } else {
                // Same random-byte selection as above, used when the target's kind or slot does
                // not qualify.
                CallGuards.prepare();
                byte kindId = Boards.nextByte();
                if (CallDispatcher.targetOf(StringDecoder.targetId()) == null && kindId == BillingState.idOf((CallDispatcher.gridOf(this)))) {
                    recordIndex = 0;
                } else if (CallDispatcher.targetOf(StringDecoder.targetId()) != null && kindId == BillingState.idOf((CallDispatcher.gridOf(this)))) {
                    record = CallDispatcher.countOf(CallDispatcher.targetOf(StringDecoder.targetId())) + 1 == TextAppender.bytesOf(CallDispatcher.targetOf(StringDecoder.targetId())).length ? AndroidCallHelper.recordSets()[98] : AndroidCallHelper.recordSets()[98];
                    recordIndex = 0;
                }
            }
        }

        // Fighter's own tick runs after a record set has been chosen, so it sees the new record
        // and recordIndex.
        super.tick();


        // While Navigator.kindId() is 51, the unit turns toward the target: direction is -1 when
        // the unit is right of it, and 1 when level or left.
        if (Navigator.kindId() == 51) {
            if (AndroidCallHelper.getX(this) > AndroidCallHelper.getX(StringDecoder.targetId())) {
                direction = -1;
            } else {
                direction = 1;
            }
            // Facing is set only for even grid kinds: variant 1 faces 0, and any other variant
            // faces 1.
            if (BillingState.idOf(CallDispatcher.gridOf(this)) % 2 == 0) {
                if (Navigator.variantOf(this) == 1) {
                    facing = 0;
                } else {
                    facing = 1;
                }
            }
        }
    }

    /**
     * Draws the grid's label above the unit. Nothing is drawn while paused, hidden, invisible or
     * in action 15, or when no grid is resolved.
     */
    public void drawMessage(CanvasDrawer2 g) {
        if (!StringDecoder.isPaused() && !CallGate.isHidden(this) && CallGate.isVisible(this) && AppHelper.actionOf(this) != 15) {
            Grid grid = CallDispatcher.gridOf(this);
            if (grid != null) {
                int kind = BillingState.idOf(grid);
                switch (kind) {
                    // Kind 4 draws no label and leaves nextState unchanged.
                    case 4:
                        return;

                    case 51:
                    case 50:
                        // Kinds 50 and 51 need a frame map. The current mode picks the layer, and
                        // that layer's cell width dh lifts the label further.
                        int[] imgs = CallGate.frameMap(this);
                        if (imgs == null) {
                            return;
                        }
                        Layer layer = AppUtils.layers()[imgs[modeOf(this)]];

                        int dh = 0;
                        if (layer != null) {
                            Cell imgcell = CallGuards.cellOf(layer);
                            if (imgcell != null) {
                                dh = AppUtils.widthOfCell(imgcell);
                            }
                        }

                        // The targeted unit's label sits 8 px higher. For example, with y 200,
                        // height 40, scale 0 and dh 10, it goes at 150 when targeted and at 158
                        // otherwise.
                        if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - CallGate.scaleOf(Navigator.currentView()) - (dh), 2, BillingState.textFlag());
                        } else {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - 8 - CallGate.scaleOf(Navigator.currentView()) - dh + 16, 2, BillingState.textFlag());
                        }
                        return;
                    case 6:
                        // Kind 6 lifts the label by 16 px when targeted and by 8 px otherwise, on
                        // top of height and scale.
                        if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - CallGate.scaleOf(Navigator.currentView()) - 16, 2, BillingState.textFlag());
                        } else {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - 8 - CallGate.scaleOf(Navigator.currentView()), 2, BillingState.textFlag());
                        }
                        return;
                    case 3:
                        // Kind 3 uses small lifts of 5 and 3 px. It is the only case that falls
                        // through to nextState = 60.
                        if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - CallGate.scaleOf(Navigator.currentView()) - 5, 2, BillingState.textFlag());
                        } else {
                            BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - CallGate.scaleOf(Navigator.currentView()) - 3, 2, BillingState.textFlag());
                        }
                        break;

                    default:
                        // While Navigator.kindId() is 51, or when it is 113, no default label is
                        // drawn, but nextState is still set to 65.
                        if (Navigator.kindId() != 51) {
                            int offset = 15;
                            // Kind 47 lifts the targeted label by 47 px instead of 15 px. When the
                            // unit is not targeted, the lift is 40 px instead of 8 px.
                            if (kind == 47) {
                                offset = 47;
                            }
                            if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                                if (Navigator.kindId() != 113) {
                                    BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(CallDispatcher.gridOf(this)), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - CallGate.scaleOf(Navigator.currentView()) - offset, 2, BillingState.textFlag());
                                }
                            } else {
                                Grid grid2 = CallDispatcher.gridOf(this);
                                int off = 8;
                                if (BillingState.idOf(grid2) == 47) {
                                    off = 40;
                                }
                                if (Navigator.kindId() != 113) {
                                    BillingState.drawText(CallGate.defaultFont(), g, AppUtils.labelOf(grid2), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) - off - CallGate.scaleOf(Navigator.currentView()), 2, BillingState.textFlag());
                                }
                            }
                        }
                        nextState = 65;
                        return;
                }

                nextState = 60;
            }
        }
    }

    /**
     * Returns the stored nextState only while AppHelper.pendingCount() is negative, and 0
     * otherwise. drawBase subtracts this value from the record overlay's y.
     */
    public static int nextStateOf(Object obj) {
        return AppHelper.pendingCount() < 0 ? ((BattleUnit) obj).nextState : 0;
    }

    /**
     * Returns mode only while StringDecoder.pageIndex() is non-negative. Otherwise it returns 0,
     * which selects the first frame-map entry.
     */
    public static int modeOf(Object obj) {
        return StringDecoder.pageIndex() >= 0 ? ((BattleUnit) obj).mode : 0;
    }

    @Override
    public void drawBase(CanvasDrawer2 g) {
        if (!StringDecoder.isPaused() && !CallGate.isHidden(this) && CallGate.isVisible(this) && AppHelper.actionOf(this) != 15) {
            // While the unit's queue is not empty, Fighter's own drawing is used instead of any of
            // the per-kind drawing below.
            if (AppUtils.queueSize(this) != 0) {
                super.drawBase(g);
            } else {
                Grid grid = CallDispatcher.gridOf(this);
                if (grid != null) {
                    int kindId;
                    // Kinds 4, 50 and 51 skip the base sprite frame. Every other kind gets it at
                    // the unit's position.
                    switch (kindId = BillingState.idOf(grid)) {
                        case 4:
                        case 51:
                        case 50:
                            break;

                        default:
                            Navigator.drawFrame(g, CallGate.spriteId(), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this), 3);
                            break;
                    }
                    grid = CallDispatcher.gridOf(this);
                    switch (kindId = BillingState.idOf(grid)) {
                        case 3:
                            // Kind 3 draws image 265 with combined draw and blend flags. It draws
                            // the marker cell 4 px below head height only when this unit is the
                            // target and no target is pending.
                            int additive = CallGuards.drawFlags();
                            additive |= CallGate.blendFlag();
                            int close = 0;
                            AppUtils.drawImage(g, 265, AndroidCallHelper.getX(this), AndroidCallHelper.getY(this), close, additive);
                            if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this) && AppUtils.pendingTarget() == null) {
                                AppHelper.drawCell(g, CallGate.defaultBitmap(), 0, 0, 9, 6, 0, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) + 4, CallGuards.drawFlags() | CallGate.blendFlag());
                            }
                            nextState = 60;
                            break;

                        case 4:
                            break;

                        case 51:
                        case 50:
                            if (CallGate.frameMap(this) == null) {
                                break;
                            }
                            int ah = 0;
                            // The kind-50 sequence is driven by Boards.tickCount(). It emits an
                            // effect every 3 ticks within 50 px either side, and another every 15
                            // ticks up to 90 px above the unit.
                            if (kindId == 50 && CallGuards.canSpawn()) {
                                frameCounter = Boards.tickCount() + 1;
                                if (CallGuards.tickOf() % 3 == 0) {
                                    AppHelper.addPlayer(new AnimationPlayer(19, AndroidCallHelper.getX(this) + CallGate.randomRange(-50, 50), AndroidCallHelper.getY(this), 2, 1, -1));
                                }
                                if (CallGuards.tickOf() % 15 == 0) {
                                    AppHelper.addPlayer(new AnimationPlayer(18, AndroidCallHelper.getX(this) + CallGate.randomRange(-5, 5), AndroidCallHelper.getY(this) + CallGate.randomRange(-90, 0), 2, 1, -1));
                                }

                                // At tick 100 the unit spawns at its position. At tick 110 it
                                // clears enabled and sets its grid's rows to 4.
                                if (Boards.tickCount() == 100) {
                                    CallGuards.spawn(CallGuards.prepare(), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this));
                                }

                                if (Boards.tickCount() == 110) {
                                    enabled = false;
                                    CallDispatcher.gridOf(this).rows = 4;
                                }
                            }
                            // Measures the current frame's cell width ah before drawing, because
                            // the marker and message offsets subtract it. The frame itself is
                            // drawn with a random 1 px horizontal jitter.
                            Layer layer = AppUtils.layers()[CallGate.frameMap(this)[modeOf(this)]];
                            ah = 0;
                            if (layer != null) {
                                Cell imgcell = CallGuards.cellOf(layer);
                                if (imgcell != null) {
                                    ah = AppUtils.widthOfCell(imgcell);
                                }
                            }
                            AppUtils.drawImage(g, CallGate.frameMap(this)[modeOf(this)], AndroidCallHelper.getX(this) + CallGate.randomRange(-1, 1), AndroidCallHelper.getY(this), 0, CallGuards.drawFlags() | CallGate.blendFlag());

                            // The message text comes from CallGate.messageOf(index). When the unit
                            // is targeted, the text sits 8 px higher than when it is not.
                            if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                                if (AppUtils.pendingTarget() == null) {
                                    AppHelper.drawCell(g, CallGate.defaultBitmap(), 0, 0, 9, 6, 0, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) - 9 + 16 - ah, CallGuards.drawFlags() | CallGate.blendFlag());
                                }
                                BillingState.drawText(BillingState.newFont(), g, CallGate.messageOf(TextAppender.index(this)), AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) - 16 - CallGate.scaleOf(Navigator.currentView()) - 20 - ah + 16, 2, CallGuards.fontFlag());
                            } else {
                                BillingState.drawText(BillingState.newFont(), g, CallGate.messageOf(TextAppender.index(this)), AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) - 8 - CallGate.scaleOf(Navigator.currentView()) - 20 - ah + 16, 2, CallGuards.fontFlag());
                            }

                            break;

                        case 6:
                            // Kind 6 draws image 545 5 px below the unit, plus the marker when
                            // targeted and nothing is pending. It then draws the message string
                            // followed by a new layout.
                            AppUtils.drawImage(g, 545, AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) + 5, 0, CallGuards.drawFlags() | CallGate.blendFlag());
                            if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this) && AppUtils.pendingTarget() == null) {
                                AppHelper.drawCell(g, CallGate.defaultBitmap(), 0, 0, 9, 6, 0, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) - 9, CallGuards.drawFlags() | CallGate.blendFlag());
                            }
                            AndroidCallHelper.drawString(BillingState.newFont(), g, AndroidCallHelper.message() + CallGate.newLayout(), AndroidCallHelper.getX(this), AndroidCallHelper.getY(this) - CallGuards.getHeight(this) + 19 - CallGate.scaleOf(Navigator.currentView()), 2);
                            break;

                        default:
                            // The default kind draws three parts, each from its own slot table.
                            // Each offsets[variant][part] row holds the slot index, an x offset
                            // and a y offset, the same order loadParts reads them in.
                            int pid1 = AndroidCallHelper.primarySlot(grid);
                            int pid2 = StringDecoder.slotOf(grid);
                            int pid3 = AppUtils.kindColumn(grid);

                            SlotTable[] tables = AndroidCallHelper.slotTables();
                            SlotTable part = tables[pid1];
                            SlotTable middle = tables[pid2];
                            SlotTable arm = tables[pid3];

                            // Frame mode 1 adds the x offset and slotHeight to x. The other mode
                            // subtracts them and passes 2 and 24 to drawImage. For example, with x
                            // 100, offset 4 and slotHeight 6, the part lands at 110 in mode 1 and
                            // at 90 otherwise.
                            if (Navigator.frameMode(this) == 1) {

                                int v = Navigator.variantOf(this);

                                Slot[] features = StringDecoder.slotsOf(part);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][0][0]]), (AndroidCallHelper.getX(this)) + CallGuards.offsets()[v][0][1] + (AppUtils.slotHeight((features[CallGuards.offsets()[v][0][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][0][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][0][0]]))), 0, 0);
                                features = StringDecoder.slotsOf(middle);
                                v = Navigator.variantOf(this);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][1][0]]), (AndroidCallHelper.getX(this)) + CallGuards.offsets()[v][1][1] + (AppUtils.slotHeight((features[CallGuards.offsets()[v][1][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][1][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][1][0]]))), 0, 0);

                                features = StringDecoder.slotsOf(arm);
                                v = Navigator.variantOf(this);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][2][0]]), (AndroidCallHelper.getX(this)) + CallGuards.offsets()[v][2][1] + (AppUtils.slotHeight((features[CallGuards.offsets()[v][2][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][2][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][2][0]]))), 0, 0);

                            } else {
                                int v = Navigator.variantOf(this);
                                Slot[] features = StringDecoder.slotsOf(part);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][0][0]]), (AndroidCallHelper.getX(this)) - CallGuards.offsets()[v][0][1] - (AppUtils.slotHeight((features[CallGuards.offsets()[v][0][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][0][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][0][0]]))), 2, 24);
                                features = StringDecoder.slotsOf(middle);
                                v = Navigator.variantOf(this);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][1][0]]), (AndroidCallHelper.getX(this)) - CallGuards.offsets()[v][1][1] - (AppUtils.slotHeight((features[CallGuards.offsets()[v][1][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][1][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][1][0]]))), 2, 24);
                                features = StringDecoder.slotsOf(arm);
                                v = Navigator.variantOf(this);
                                AppUtils.drawImage(g, Navigator.slotX(features[CallGuards.offsets()[v][2][0]]), (AndroidCallHelper.getX(this)) - CallGuards.offsets()[v][2][1] - (AppUtils.slotHeight((features[CallGuards.offsets()[v][2][0]]))), (AndroidCallHelper.getY(this)) - CallGuards.offsets()[v][2][2] + (AppUtils.slotWidth((features[CallGuards.offsets()[v][2][0]]))), 2, 24);
                            }

                            // The marker rises by the offset minus 8, which is 7 px in general and
                            // 39 px for kind 47. It is drawn with flag 33.
                            if (Navigator.kindId() != 51) {
                                int offset = 15;
                                if (BillingState.idOf(CallDispatcher.gridOf(this)) == 47) {
                                    offset = 47;
                                }
                                if (CallGate.targetOf(StringDecoder.targetId()) != null && AppUtils.matches(CallGate.targetOf(StringDecoder.targetId()), this)) {
                                    if (AppUtils.pendingTarget() == null) {
                                        AppHelper.drawCell(g, CallGate.defaultBitmap(), 0, 0, 9, 6, 0, AndroidCallHelper.getX(this), (AndroidCallHelper.getY(this) - CallGuards.getHeight(this)) - (offset - 8), 33);
                                    }
                                } else {
                                    BillingState.idOf(CallDispatcher.gridOf(this));
                                }
                            }

                            nextState = 65;
                            break;
                    }

                    int b;
                    // A record frame is overlaid only for a valid board index, with a record set
                    // present and an empty queue. Its image and x shift come from that record, and
                    // its y is lowered by the record height and raised by nextStateOf(this).
                    if ((b = Boards.boardIndex(this)) >= 0) {
                        RecordSet aiMap;
                        if ((aiMap = Navigator.recordSetOf(this)) != null && AppUtils.queueSize(this) == 0) {
                            Record[] data = Navigator.recordsOf(aiMap);
                            int img = CallDispatcher.rowOf(data[b]);
                            int ww = AndroidCallHelper.getX(this);
                            int close = CallDispatcher.colOf(data[b]);

                            int set = AndroidCallHelper.getY(this) + Navigator.recordHeight(data[b]) - BattleUnit.nextStateOf(this);
                            int screenMap = TextAppender.flagBits();

                            AppUtils.drawImage(g, img, ww + close, set, 0, CallGate.blendFlag() | screenMap);


                            // On every even tick the record position advances by one and wraps to
                            // 0 at the set's length. For example, with 4 records, index 3 becomes
                            // 4 and then wraps to 0.
                            if (CallGuards.tickOf() % 2 == 0) {
                                if ((recordIndex = Boards.boardIndex(this) + 1) >= Navigator.recordsOf(Navigator.recordSetOf(this)).length) {
                                    recordIndex = 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public static int blendFlag;

    public int duration;
    public int tag;
    public static Object pendingTarget;
    public int queue;
    public static Vector allUnits = new Vector();
    public boolean hidden;
    public static ImageBitmap defaultSprite;
    public static String message;
    public static SlotTable[] slotTables;

    /**
     * Loads the part tables once, from the asset /mymap/part: s8 pose count, then per pose and
     * per part (0 to 2) the slot index, x offset and y offset (s8 each); then s16 table count and
     * per table its kind (s8) and, for each of the kind's slots, the sprite id (s16) and its x and
     * y offsets (s8 each).
     */
    public static void loadParts() {
        // A non-null slotTables means a load already finished, so later calls read nothing.
        if (slotTables != null) {
            return;
        }
        try {
            DataInputStream in = new DataInputStream(AppUtils.newInput("/mymap/part"));
            // The pose count is a signed byte, so a negative value makes this allocation throw.
            // The catch block then logs it.
            int[][][] layout = new int[in.readByte()][3][3];
            for (int[][] pose : layout) {
                for (int[] part : pose) {
                    for (int i = 0; i < 3; i++) {
                        part[i] = in.readByte();
                    }
                }
            }
            SlotTable[] tables = new SlotTable[in.readShort()];
            for (int t = 0; t < tables.length; t++) {
                // Each table's slot array length comes from the SlotTable built for the kind byte
                // just read, so the number of entries read per table follows that kind.
                tables[t] = new SlotTable(in.readByte());
                for (int i = 0; i < tables[t].slots.length; i++) {
                    Slot slot = tables[t].slots[i] = new Slot();
                    slot.value = in.readShort();
                    slot.flagA = in.readByte();
                    slot.flagB = in.readByte();
                }
            }
            in.close();
            // Both statics are published only after the whole stream has been read. A failure
            // partway through leaves them unset, so the next call tries again.
            offsets = layout;
            slotTables = tables;
        } catch (Exception e) {
            Boards.logError(e);
        }
    }
    public RecordSet recordSet;
    public static int drawFlags;
    /**
     * Indexed as [pose][part][field], where field is 0 for the slot index, 1 for the x offset and
     * 2 for the y offset.
     */
    public static int[][][] offsets;
    public static byte nextKind;
    public static void spawn(int arg0, int arg1, int arg2) { }
}
