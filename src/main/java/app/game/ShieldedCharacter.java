/*
 * Here most hooks do nothing and the hit box is zero by zero. Only startJump, setData and the two
 * setup hooks change state, so subclasses supply the real behavior.
 */
package app.game;

/**
 * A character that takes hits on a shield box: it has a hit box, a home cell, a move timer and the
 * hooks its subclasses (ScrollController2) fill in for setup, steps, jumps, walks and combos.
 */
public class ShieldedCharacter extends Character {
    public int rank;
    public int groupId;
    public int moveTimer;
    public int moveDelta;
    public int moveType;
    public short dataValue;
    public int waitTicks;
    public int firstValue;
    public int secondValue;
    public int idleTimer;
    public int phase;
    public int[] steps;
    public long timeElapsed;

    public ShieldedCharacter() {
    }

    public boolean canHit() {
        return this.visible;
    }

    public void drawFrame(CanvasDrawer2 canvas) {
    }

    public int getHitWidth() {
        return 0;
    }

    public int getHitHeight() {
        return 0;
    }

    public int getTop() {
        // The top is the bottom edge minus the hit height: with targetY 100 and height 30 it is
        // 70. With the zero default, it equals targetY.
        return this.targetY - getHitHeight();
    }

    public boolean isInRange() {
        return this.visible;
    }

    public boolean isMoving() {
        // Either a nonzero timer or a nonzero delta counts, so the -3 set by startJump makes the
        // character moving.
        return this.moveTimer != 0 || this.moveDelta != 0;
    }

    public void onEnd() {
    }

    public void onHit() {
    }

    public void onSetSteps(int[] steps) {
    }

    public void onSetupFighter(Fighter fighter) {
        this.owner = fighter;
    }

    public void onSetupView(ShieldedCharacter character) {
        // Setting up as a view drops any fighter owner that onSetupFighter gave it.
        this.owner = null;
    }

    public void onSkip() {
    }

    public void onStart() {
    }

    public void setData(short data) {
        this.dataValue = data;
    }

    public void startJump() {
        this.moveTimer = -3;
        this.moveType = 0;
    }

    public void startWalk() {
    }

    public void updateCombo() {
    }
}
