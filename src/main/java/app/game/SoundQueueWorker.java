package app.game;

import app.util.CallGate;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.AndroidCallHelper;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.Navigator;

import java.util.Vector;

// Sends queued sources while the socket is running
class SoundQueueWorker implements Runnable {
    /**
     * Queue of sources waiting to be sent.
     */
    private final Vector queue;
    final SocketConnection socket;

    /**
     * Creates a new sound queue worker.
     *
     * @param socket the socket connection.
     */
    public SoundQueueWorker(SocketConnection socket) {
        this.socket = socket;
        this.queue = new Vector();
    }

    public static boolean isReady(Object socket2) { return ActivityHelper.getMode() < 0 ? ((SocketConnection) socket2).ready : false; }
    public static void sendSource(Object socket1, Object source) { if (StringDecoder.checkState() >= 0) SocketConnection.writeSource((SocketConnection) socket1, (PacketStream) source); }
    public static Vector getQueue(Object worker2) { return CallGate.checkQueue() < 0 ? ((SoundQueueWorker) worker2).queue : null; }

    public static SocketConnection getSocket(Object worker1) { return BillingState.checkSocket() < 0 ? ((SoundQueueWorker) worker1).socket : null; }

    @Override
    public void run() {
        while (true) {
            SocketConnection connection = getSocket(this);
            // The worker exits only when the connection stops running; there is no other exit.
            if (!Navigator.isRunning(connection)) {
                return;
            }
            try {
                if (isReady(connection)) {
                    // The queue is drained fully each pass, oldest first, by reading index zero
                    // and then removing it.
                    while (AndroidCallHelper.size(getQueue(this)) > 0) {
                        PacketStream source = (PacketStream) AndroidCallHelper.get(getQueue(this), 0);
                        // Removal happens before sending, so a source whose send throws is
                        // dropped, not retried.
                        AndroidCallHelper.remove(getQueue(this), 0);
                        sendSource(getSocket(this), source);
                    }
                }
            } catch (Exception e) {
                // After an error the loop skips the sleep and polls again at once.
                Boards.log(e);
                // Retry at once without sleeping
                continue;
            }
            
            try {
                // A ten millisecond pause between polls keeps the loop from spinning.
                CallGuards.sleep(10);
            } catch (Exception e) {
                // Ignore
            }
        }
    }

    /**
     * Enqueues a source for sending over the socket.
     *
     * @param source the message to be sent (the writers build it as PacketStream or InputSource).
     */
    public void enqueue(PacketStream source) {
        // Items are added to the same queue the run loop drains.
        Navigator.enqueue(getQueue(this), source);
    }

    public static Vector pendingQueue(SoundQueueWorker worker) {
        return worker.queue;
    }
}
