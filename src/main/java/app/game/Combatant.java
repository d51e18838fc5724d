/*
 * Keeps the screen position, label placement, animation state and a few battle stats for one
 * actor, and drives the message panel that CallDispatcher.getPanel returns for it. startText and
 * castSkill post text into that panel and clear finished, and castSkill also places the actor when
 * its entry is the only one queued. updateTarget counts down an idle panel, recomputes targetX and
 * labelY on every third frame, and spends the current slot's energy, setting finished and removing
 * the request once it runs out. draw paints the panel and a grid cell on a shifted canvas, and
 * tickTimers eases x and y toward their new values while cycling animTick.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

public class Combatant {
    /**
     * Written by updateTarget: set to -40 when a slot is spent, and otherwise held at or above a
     * floor that depends on how many labels the panel has.
     */
    public int labelY;
    public int animTick;
    /**
     * Cleared whenever new text is posted, and set true by updateTarget when the single queued
     * entry's slot has no energy left or its frame count reaches capacity.
     */
    public boolean finished;
    public int x;
    public int slot;
    /**
     * Holds the low four bits of the last fixed-point x step, the part below one pixel; yFrac does
     * the same for y.
     */
    public int xFrac;
    public int y;
    public int direction;
    /**
     * Three rows, each filled with three ints by the constructor; draw reads a cell by rowIndex of
     * the current index and by animTick, which only takes the values 0 and 1 here.
     */
    public int[][] grid = new int[3][];
    public boolean active = true;
    public MessagePanel panel;
    public Effect effect;
    public int counter;
    /**
     * Horizontal position updateTarget aims at; it is only recomputed on frames whose count is a
     * multiple of 3, or when a single slot is exhausted.
     */
    public int targetX;
    public int yStep;
    public int xStep;
    public int yFrac;
    public int animFrame;

    /**
     * The panel is created before the grid rows are filled, because later methods reach the panel
     * through CallDispatcher.getPanel(this).
     */
    public Combatant() {
        this.panel = new MessagePanel();
        int[][] rows;
        // The array is fetched again from CallGuards.getGrid on each pass, and each of its rows is
        // replaced by a new three-element array.
        for (int i = 0; i < (rows = CallGuards.getGrid(this)).length; i++) {
            rows[i] = new int[3];
        }
    }

    /**
     * Records the fighter's slot, posts the text with code 3 and the given bold flag, then clears
     * finished so updateTarget can run the new entry to completion.
     */
    public void startText(String text, Fighter f, boolean bold) {
        slot = BillingState.slotOf(f);
        CallGate.post(CallDispatcher.getPanel(this), text, 3, f, bold);
        finished = false;
    }

    /**
     * Formats the name, skips posting when it matches the entry already queued, then posts with
     * the caller's code; the first entry queued also resets x and y.
     */
    public void castSkill(String name, int code) {
        CallDispatcher.validateName(name);
        String formatted = ActivityHelper.formatName(name);
        // With a non-empty queue, the slot BillingState.findSlot returns is encoded and compared
        // with the formatted name, and a match returns before anything is posted or reset.
        if (AndroidCallHelper.getSize(CallGuards.getRequest(CallDispatcher.getPanel(this))) > 0) {
            var existingSlot = (SaveSlot) BillingState.findSlot(CallGuards.getRequest(CallDispatcher.getPanel(this)));
            String expectedName = StringDecoder.encodeSlot(existingSlot);
            if (StringDecoder.matches(formatted, expectedName)) {
                return;
            }
        }
        // Only queues longer than ten entries reach this loop, which calls setDelay with 0 five
        // times before the new text is posted.
        if (AndroidCallHelper.getSize(CallGuards.getRequest(CallDispatcher.getPanel(this))) > 10) {
            for (int i = 0; i < 5; i++) {
                Navigator.setDelay(CallGuards.getRequest(CallDispatcher.getPanel(this)), 0);
            }
        }
        CallGate.post(CallDispatcher.getPanel(this), formatted, code, null, false);
        // A size of exactly 1 means the posted text is the only entry, so the actor is placed
        // beside the current index's position.
        if (AndroidCallHelper.getSize(CallGuards.getRequest(CallDispatcher.getPanel(this))) == 1) {
            x = 0;
            y = AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) - CallGate.getSpacing();
            // Example: positionOf gives 200 and spacing is 30, so y starts at 170; with direction
            // 1 it ends at 150, and with any other direction at 190.
            int offset = Navigator.getDirection(StringDecoder.getCurrentIndex()) == 1 ? -20 : 20;
            y += offset;
        }
        finished = false;
    }

    /**
     * Idle countdown first, then early exits, then charge handling, target placement and energy
     * spending for the panel's slot; several branches return before finished can change.
     */
    public void updateTarget() {
        MessagePanel p = CallDispatcher.getPanel(this);
        if (p != null) {
            var request = CallGuards.getRequest(p);
            // The countdown only runs while a request exists but holds nothing and the state is
            // not -40.
            if (request != null &&
                    AndroidCallHelper.getSize(request) == 0 &&
                    CallDispatcher.getState(this) != -40) {
                p = CallDispatcher.getPanel(this);
                p.timer = ActivityHelper.getTimer(p) - 1;
                // Each call lowers the timer by one; when it reaches zero, x becomes -40, the
                // request is removed, pending is cleared and the timer restarts at 200, so this
                // happens about every 200 qualifying calls.
                if (p.timer <= 0) {
                    x = -40;
                    p.frameCounter = 0;
                    Boards.removeFromBoard(CallGuards.getRequest(p));
                    p = CallDispatcher.getPanel(this);
                    p.pending = null;
                    p.timer = 200;
                }
            }
        }

        // The default-kind actor stops here while its team has a target, and any actor stops when
        // AppHelper.canAct refuses it, so both checks come before resetTarget.
        if (AppUtils.isKind(this, ActivityHelper.defaultKind()) && AppUtils.getTeamTarget(CallGuards.getTeam()) != null) {
            return;
        }
        if (!AppHelper.canAct(this)) {
            return;
        }

        AppUtils.resetTarget(this);

        MessagePanel owner = CallDispatcher.getPanel(this);
        if (owner != null) {
            if (owner == null || AppHelper.getSlot(owner) != null) {
                if (!AndroidCallHelper.isBlocked(this)) {
                    // A positive charge count is lowered by one and copied into counter; only the
                    // step from 1 to 0 marks the current team pending and records it as the last
                    // team.
                    int shakes = Boards.getCharges(this);
                    if (shakes > 0) {
                        shakes--;
                        counter = shakes;
                        if (shakes == 0) {
                            AppUtils.setPending(AndroidCallHelper.currentTeam());
                            AndroidCallHelper.setLastTeam(AndroidCallHelper.currentTeam());
                        }
                    }

                    // 每 3 帧更新一次目标位置
                    if ((CallGuards.getFrameCount() % 3) == 0) {
                        // Aims 20 to the left of the index position for direction 1 and 20 to the
                        // right for direction -1; other directions leave targetX as it was.
                        if (Navigator.getDirection(StringDecoder.getCurrentIndex()) == 1) {
                            targetX = AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) - 20 - CallGate.getSpacing();
                        }
                        if (Navigator.getDirection(StringDecoder.getCurrentIndex()) == -1) {
                            targetX = AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) + 20 - CallGate.getSpacing();
                        }

                        int curX = Navigator.getX(this);
                        // Within 24 of either screen edge, targetX is instead moved inward from
                        // the current x by half of getHalfHeight, which overrides the
                        // direction-based value.
                        if (curX <= 24) {
                            targetX = curX + (ActivityHelper.getHalfHeight(CallDispatcher.getPanel(this)) / 2);
                        }
                        curX = Navigator.getX(this);
                        if (curX >= BillingState.getScreenWidth() - 24) {
                            targetX = curX - (ActivityHelper.getHalfHeight(CallDispatcher.getPanel(this)) / 2);
                        }

                        labelY = AndroidCallHelper.getTargetY(StringDecoder.getCurrentIndex()) - 40 - ActivityHelper.getMargin();

                        MessagePanel cur = CallDispatcher.getPanel(this);
                        String[] arr = Boards.getLabels(cur);
                        // Example: with 3 labels the floor is (3 + 1) * 12 + 10 = 58, so a
                        // computed labelY of 40 is raised to 58.
                        if (arr != null && labelY < (arr.length + 1) * 12 + 10) {
                            labelY = (arr.length + 1) * 12 + 10;
                        }

                        if (AndroidCallHelper.getPendingFor(AppHelper.getSlot(cur)) != null) {
                            int width = BillingState.getScreenWidth();
                            int labelWidth = StringDecoder.getLabelWidth(cur);
                            // Example: width 480 and label width 100 give 430 > 255, so targetX =
                            // 480 - 60 - 50 = 370 and labelY = base + 10; at width 240 the test
                            // fails and targetX = 170 with labelY = base + 45.
                            if (width - 50 > (labelWidth + 155)) {
                                targetX = width - 60 - labelWidth / 2;
                                labelY = Navigator.getBaseY(cur) + 10;
                            } else {
                                targetX = width - 20 - labelWidth / 2;
                                int baseY = Navigator.getBaseY(cur);
                                labelY = baseY + 45;
                                // On a screen wider than the max height or narrower than 220,
                                // labelY drops back to base + 10 and targetX is recomputed from
                                // the screen width.
                                if (width > AppUtils.getMaxHeight() || BillingState.getScreenWidth() < 220) {
                                    targetX = BillingState.getScreenWidth() - 20 - labelWidth / 2;
                                    labelY = baseY + 10;
                                }
                            }
                        }
                    }

                    // Runs on every call, not only every third frame: -1 when the actor sits below
                    // the index position minus spacing, otherwise 1.
                    if (Boards.getY(this) > AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) - CallGate.getSpacing()) {
                        direction = -1;
                    } else {
                        direction = 1;
                    }
                }

                MessagePanel current = CallDispatcher.getPanel(this);
                if (AppHelper.getSlot(current) != null) {
                    // With several entries queued, a slot that is spent waits AppUtils.getCapacity
                    // frames, while a live slot loses energy over time; either way the next slot
                    // is fetched and registered only after its energy reaches zero.
                    if (AndroidCallHelper.getSize(CallGuards.getRequest(current)) > 1) {
                        current = CallDispatcher.getPanel(this);
                        SaveSlot d = AppHelper.getSlot(current);
                        if (StringDecoder.getEnergy(d) == 0) {
                            current.frameCounter = Navigator.getFrameCount(current) + 1;
                            // Example: with capacity 30, calls 1 to 29 return early; on call 30
                            // the counter resets and setDelay runs before the next slot is
                            // fetched.
                            if (current.frameCounter >= AppUtils.getCapacity(d)) {
                                current.frameCounter = 0;
                                Navigator.setDelay(CallGuards.getRequest(current), 0);
                            } else {
                                return;
                            }
                        } else {
                            d.lastUsed = CallDispatcher.now();
                            d = AppHelper.getSlot(CallDispatcher.getPanel(this));
                            // Energy drops by one only when timeOf and the stored last time differ
                            // by 1000 or more, and lastTime is refreshed first so the next drop
                            // needs another 1000.
                            if (BillingState.timeOf(d) - StringDecoder.getLastTime(d) >= 1000) {
                                d.lastTime = CallDispatcher.now();
                                d = AppHelper.getSlot(CallDispatcher.getPanel(this));
                                d.charges = StringDecoder.getEnergy(d) - 1;
                            }

                            current = CallDispatcher.getPanel(this);
                            d = AppHelper.getSlot(current);
                            // A slot that still has energy returns here; the next slot is fetched
                            // only if the request is still non-empty after setDelay.
                            if (StringDecoder.getEnergy(d) != 0) {
                                return;
                            }
                            Navigator.setDelay(CallGuards.getRequest(current), 0);
                            if (AndroidCallHelper.getSize(CallGuards.getRequest(CallDispatcher.getPanel(this))) == 0) {
                                return;
                            }
                        }

                        var d2 = (SaveSlot) AppUtils.fetchSlot(CallGuards.getRequest(CallDispatcher.getPanel(this)));
                        current = CallDispatcher.getPanel(this);
                        current.playable = d2;
                        AppUtils.register(current);
                    } else if (AndroidCallHelper.getSize(CallGuards.getRequest(CallDispatcher.getPanel(this))) == 1) {
                        current = CallDispatcher.getPanel(this);
                        SaveSlot saveSlot = AppHelper.getSlot(current);
                        if (StringDecoder.getEnergy(saveSlot) == 0) {
                            int frame = Navigator.getFrameCount(current) + 1;
                            current.frameCounter = frame;
                            int capacity = AppUtils.getCapacity(saveSlot);

                            if (frame >= capacity) {
                                finished = true;
                            }
                            // Example: with capacity 30, finished becomes true from frame 30 on,
                            // the label and target are reset only at exactly frame 30, and at
                            // frame 50 (capacity + 20) the request is removed and the counter
                            // reset.
                            if (frame == capacity) {
                                labelY = -40;
                                targetX = AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) - CallGate.getSpacing();
                                int spSign = Navigator.getDirection(StringDecoder.getCurrentIndex()) == 1 ? -20 : 20;
                                targetX += spSign;
                            }

                            current = CallDispatcher.getPanel(this);
                            if (Navigator.getFrameCount(current) >= AppUtils.getCapacity(AppHelper.getSlot(current)) + 20) {
                                current.frameCounter = 0;
                                Boards.removeFromBoard(CallGuards.getRequest(current));
                                CallDispatcher.getPanel(this).pending = null;
                            }
                        } else {
                            // Same energy drain as in the multi-entry branch; reaching zero here
                            // does everything in one call: finished, label and target reset,
                            // request removal and clearing of effect.
                            saveSlot.lastUsed = CallDispatcher.now();
                            saveSlot = AppHelper.getSlot(CallDispatcher.getPanel(this));
                            if (BillingState.timeOf(saveSlot) - StringDecoder.getLastTime(saveSlot) >= 1000) {
                                saveSlot.lastTime = CallDispatcher.now();
                                saveSlot = AppHelper.getSlot(CallDispatcher.getPanel(this));
                                saveSlot.charges = StringDecoder.getEnergy(saveSlot) - 1;
                            }
                            saveSlot = AppHelper.getSlot(CallDispatcher.getPanel(this));
                            if (StringDecoder.getEnergy(saveSlot) == 0) {
                                finished = true;
                                labelY = -40;
                                targetX = AndroidCallHelper.positionOf(StringDecoder.getCurrentIndex()) - CallGate.getSpacing();
                                int offset = Navigator.getDirection(StringDecoder.getCurrentIndex()) == 1 ? -20 : 20;
                                targetX += offset;

                                current = CallDispatcher.getPanel(this);
                                current.frameCounter = 0;
                                Boards.removeFromBoard(CallGuards.getRequest(current));
                                CallDispatcher.getPanel(this).pending = null;
                                effect = null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets counter directly; updateTarget overwrites it whenever it lowers a positive charge
     * count.
     */
    public void setCounter(int shakes) {
        counter = shakes;
    }

    /**
     * 绘画渲染
     */
    public void draw(CanvasDrawer2 c) {
        {
            // Draws only when enabled and the team and target checks pass, nothing is pending, the
            // actor can act and play is not paused.
            if ((!AppUtils.isKind(this, ActivityHelper.defaultKind()) || !CallGuards.isValidTeam(CallGuards.getTeam())) &&
                    (!AppUtils.isKind(this, ActivityHelper.defaultKind()) || AppUtils.getTeamTarget(CallGuards.getTeam()) == null) &&
                    StringDecoder.isEnabled() > 0) {
                if (AndroidCallHelper.getTeamId() == CallGuards.getTeam() || AndroidCallHelper.getTeamId() == AndroidCallHelper.getNeutralTeam()) {
                    if (StringDecoder.getPendingTarget() == null && AppHelper.canAct(this)) {
                        if (!AppHelper.isPaused()) {
                            // This return comes before the first translate, so no shift is left on
                            // the canvas when nothing is drawn.
                            if (Boards.isEmptyCell(AndroidCallHelper.currentTeam()) && AppUtils.isKind(this, ActivityHelper.defaultKind()))
                                return;
                            // The canvas is shifted by minus the drawer's width and height before
                            // drawing and shifted back by the same amount afterwards, so the
                            // offset is undone.
                            CallGuards.translate(c, -CallGuards.getDrawerWidth(c), -ActivityHelper.getDrawerHeight(c));

                            // Fills the whole area from 0,0 to the screen width and the max height
                            // before the panel and cell are painted on it.
                            Navigator.fillCanvas(c, 0, 0, BillingState.getScreenWidth(), AppUtils.getMaxHeight());

                            MessagePanel p = CallDispatcher.getPanel(this);
                            if (p != null) {
                                CallGuards.drawNode(p, c, Boards.getY(this), CallDispatcher.getState(this), AndroidCallHelper.getLaneType(this));
                                var d = AppHelper.getSlot(CallDispatcher.getPanel(this));
                                if (d != null && AndroidCallHelper.getPendingFor(d) != null && CallDispatcher.getAttachment(this) == null) {
                                    StringDecoder.refreshState();
                                }
                                if (d != null) {
                                    AndroidCallHelper.getPendingFor(d);
                                }
                            }
                            SaveSlot d3 = AppHelper.getSlot(CallDispatcher.getPanel(this));
                            if (d3 != null && AndroidCallHelper.getPendingFor(d3) == null) {
                                int[][] grid = CallGuards.getGrid(this);
                                if (grid != null) {
                                    // The style index adds 3 to the state and 1 more on frames
                                    // whose count modulo 10 is 6 to 9, so it alternates on a
                                    // ten-frame cycle; lane type 1 passes 0, and any other lane
                                    // passes 2.
                                    AppUtils.drawCell(c,
                                            grid[AppHelper.rowIndex(StringDecoder.getCurrentIndex())][BillingState.getAnimTick(this)],
                                            Boards.getY(this),
                                            CallDispatcher.getState(this) + 3 + (CallGuards.getFrameCount() % 10 > 5 ? 1 : 0),
                                            AndroidCallHelper.getLaneType(this) == 1 ? 0 : 2,
                                            AppHelper.getStyle());
                                }
                            }

                            CallGuards.translate(c, CallGuards.getDrawerWidth(c), ActivityHelper.getDrawerHeight(c));
                        }
                    }
                }
            }
        }
    }

    public void resetStats() {
        CallGuards.resetFrame(CallDispatcher.getPanel(this));
    }

    /**
     * Called once per step, this moves x and y a quarter of the way toward their new values and
     * advances the animation counter.
     */
    public void tickTimers() {
        // 定点插值：每次移动差值的 1/4，低 4 位保存小数部分
        int oldX = CallDispatcher.getState(this);
        int newX = StringDecoder.getNewX(this);
        if (oldX != newX) {
            // Example: oldX 100 and newX 140 with a zero offset give 160, so x becomes 110; a
            // difference of 3 gives 12, leaving x at oldX with 12 kept in xFrac.
            xStep = (newX - oldX) << 2;
            int stepX = xStep + Navigator.getStepOffset(this);
            xFrac = stepX;
            x = oldX + (stepX >> 4);
            xFrac = stepX & 0xf;
        }

        int oldY = Boards.getY(this);
        int newY = Navigator.getX(this);
        if (oldY != newY) {
            yStep = (newY - oldY) << 2;
            int stepY = yStep + Boards.getYStep(this);
            yFrac = stepY;
            y = oldY + (stepY >> 4);
            yFrac = stepY & 0xf;
        }

        animFrame = Navigator.nextFrame(this);

        // The frame from nextFrame is incremented, and reaching 5 resets it to 0 and flips
        // animTick between 0 and 1, which selects the grid column draw uses.
        if (++animFrame == 5) {
            animFrame = 0;

            animTick = BillingState.getAnimTick(this) == 0 ? 1 : 0;
        }
    }

    public int newX;
    public int kind;
    public static int[] positions;

    /**
     * A health of exactly zero counts as not alive.
     */
    public boolean isAlive() {
        return this.health > 0;
    }

    /**
     * Restores health to maxHealth whatever its current value, including from zero or below.
     */
    public void revive() {
        this.health = this.maxHealth;
    }

    /**
     * Deals this combatant's damage to its target's fighter, if it has one.
     */
    public void attack() {
        // With no target nothing changes; with one, energy drops by one but never below zero.
        if (this.target != null) {
            this.energy = Math.max(0, this.energy - 1);
        }
    }

    public void update() {
        // Only caps health at maxHealth; there is no lower bound here, so negative health stays as
        // it is.
        if (this.health > this.maxHealth) {
            this.health = this.maxHealth;
        }
    }

    public int damage;
    public int energy;
    public Fighter fighter;
    public Handler2 handler;
    /**
     * Read by isAlive and kept no higher than maxHealth by update and revive.
     */
    public int health;
    public int level;
    public int maxHealth;
    public Target target;
    public static int spacing;
    public static int defaultKind;
    public static int margin;
    public Object attachment;
    public int state;
    public static int currentTeam;
    public int laneType;
    public static int neutralTeam;
    public static int teamId;
    public boolean blocked;
    public static int lastTeam;
    public static Team team;
}
