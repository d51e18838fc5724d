/*
 * Creates one shared instance, with its own NetClient, on the first getInstance call; the creation
 * takes no lock.
 */
package game;

/**
 * The one link to the world server and its client.
 */
public class ServerLink {
    public static ServerLink instance;
    public NetClient client = new NetClient();

    public static ServerLink getInstance() {
        if (instance == null) {
            instance = new ServerLink();
        }
        return instance;
    }
}
