/*
 * Waits twenty seconds on its own thread, then starts the connection held by the given connector.
 * The connector's socket is reached through static accessors, each of which returns null unless
 * its state check passes. Only when ActivityHelper.isActive accepts the socket does it start the
 * connection, set the shared running flag, clear the socket's paused and closed flags and start
 * its stream toward the socket's address.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

// Starts the connection after a delay
class DelayedStartTask implements Runnable {
    final Connector connector;

    DelayedStartTask(Connector conn) {
        this.connector = conn;
    }

    /**
     * Each accessor returns the real field or wrapper only when its check passes (mode at most
     * zero, level above zero, state non-negative) and returns null otherwise.
     */
    public static Connector getConnector(Object task) { return ActivityHelper.getMode() <= 0 ? ((DelayedStartTask) task).connector : null; }
    public static SocketConnection getSocket(Object conn) { return AppUtils.checkLevel() > 0 ? ((Connector) conn).connection : null; }
    public static SocketConnection2 getSocketConnection2(Object socket) { return AndroidCallHelper.checkState() >= 0 ? SocketConnection.wrap((SocketConnection) socket) : null; }

    @Override
    public void run() {
        try {
            // 20000 ms is twenty seconds; an interruption or any other exception is swallowed, so
            // the task goes on at once instead of ending.
            CallGuards.sleep(20000); // Wait before starting
        } catch (Exception e) {
            // Ignore
        }

        SocketConnection socket = getSocket(getConnector(this));
        if (ActivityHelper.isActive(socket)) {
            try {
                // A failure to start is swallowed, so the flags below are still set and the stream
                // is still started.
                StringDecoder.startConnection(getSocketConnection2(socket));
            } catch (Exception e) {
                // Ignore
            }
            // The running flag is static, so it is shared by every SocketConnection and not only
            // this socket.
            SocketConnection.running = true;
            SocketConnection socket2 = getSocket(getConnector(this));
            socket2.paused = false;
            socket2.closed = false;
            AppHelper.startStream(AndroidCallHelper.getStream(socket2), Navigator.getAddress(socket2));
        }
    }
}
