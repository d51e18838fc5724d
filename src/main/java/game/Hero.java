/*
 * Names a hero and links it to its map unit, and create builds new units.
 */
package game;

/**
 * A hero: its name, kind, team and the unit that stands for it on the map.
 */
public class Hero {
    public byte kind;
    public String name;
    public byte team;
    public Unit unit;
    public byte pose;
    public byte frame;

    /**
     * A new unit of the given type at x, y; its level sets its experience.
     */
    public static Unit create(int type, int x, int y, int level) {
        Unit unit = new Unit();
        unit.kind = (short) type;
        // Spawn, target and current position all start at the same point, so a new unit has
        // nowhere to move until given a target.
        unit.posX = unit.spawnX = unit.targetX = x;
        unit.posY = unit.spawnY = unit.targetY = y;
        unit.experience = level;
        // Registering the unit in GameCanvas.units is what makes paintScene draw it and isBusy
        // check it.
        GameCanvas.units.addElement(unit);
        return unit;
    }

    public void setPose(byte pose, byte frame) {
        this.pose = pose;
        this.frame = frame;
    }
}
