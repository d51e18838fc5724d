/*
 * setPoints keeps the array it is passed, so later changes to that array show in the route.
 */
package app.game;

/**
 * A route through the map as x,y pairs.
 */
public class Route {
    public int[] points;

    public void setPoints(int[] points) {
        this.points = points;
    }
}
