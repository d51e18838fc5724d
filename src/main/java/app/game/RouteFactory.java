/*
 * Each create call returns a new Route whose points array has length zero.
 */
package app.game;

/**
 * Makes empty routes.
 */
public class RouteFactory {
    public static Route create() {
        Route route = new Route();
        route.setPoints(new int[0]);
        return route;
    }
}
