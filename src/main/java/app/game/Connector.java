/*
 * Runs one connection attempt on its own thread. It clears SocketConnection.ready, starts a
 * DelayedStartTask, and marks the shared SocketConnection busy and running. It then opens the
 * socket, wires up its streams, starts the reader and worker threads and sends an opening packet.
 * Success goes to Boards.connected. On any exception it pauses 500 ms, clears both flags, and
 * calls onConnectFailed unless Boards.isClosed() is true.
 */
package app.game;

import app.util.CallGate;
import app.util.AppHelper;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 連接到指定主機上的 TCP
 */
class Connector implements Runnable {

	private final String host;
	int port;
	/**
	 * Holds the busy, running, socket and stream fields that this attempt fills in.
	 */
	final SocketConnection connection;

	Connector(SocketConnection connection, String host, int port) {
		this.connection = connection;
		this.host = host;
		this.port = port;
	}

	@Override
	public void run() {
		SocketConnection.ready = false;
		CallDispatcher.start(new Thread(new DelayedStartTask(this)));
		SocketConnection connection = connectionOf(this);
		// busy stays true until connect reaches its end or the catch below clears it; running
		// stays true after a successful connect.
		connection.busy = true;
		connection.running = true;
		try {
			{
				String host = hostOf(this);
				int port = portOf(this);
				connectTo(this, host, port);
			}

			SocketConnection conn = connectionOf(this);
			Boards.connected(AndroidCallHelper.listenerOf(conn), Navigator.isSecure(conn));
		} catch (Exception exc) {
			try {
				// The pause runs before the flags are cleared, so busy stays true for about half a
				// second after a failure; any exception from the pause itself is ignored.
				CallGuards.pause(500L);
			} catch (Exception e) {
			}
			connection.busy = false;
			connection.running = false;
			if(!Boards.isClosed()) {
				AndroidCallHelper.listenerOf(connection).onConnectFailed(Navigator.isSecure(connection));
			}
		}
	}

	public static SocketConnection connectionOf(Object connector) {
		return AndroidCallHelper.state() > 0 ? ((Connector) connector).connection : null;
	}

	public static String hostOf(Object connector) {
		return ActivityHelper.state() <= 0 ? ((Connector) connector).host : null;
	}

	public static int portOf(Object connector) {
		return CallGuards.decryptEnabled() >= 0 ? ((Connector) connector).port : 0;
	}

	public static void connectTo(Object connector, Object host, int port) throws IOException {
		if(TextCodec.state() > 0) {
			((Connector) connector).connect((String) host, port);
		}
	}

	public static DataOutputStream setOutput(Object connection, Object output) {
		return Boards.gateState() >= 0 ? (((SocketConnection) connection).output = (DataOutputStream) output) : null;
	}

	public static SocketConnection2 setSocket2(Object connection, Object socket2) {
		return TextCodec.state() >= 0 ? (((SocketConnection) connection).socket2 = (SocketConnection2) socket2) : null;
	}

	public static SoundQueueWorker readerTaskOf(Object connection) {
		return CallGate.gateState() < 0 ? SocketConnection.readerTaskOf((SocketConnection) connection) : null;
	}

	public void connect(String host, int port) throws IOException {
		// The socket is stored first, because socket2Of reads it back for the stream and length
		// lookups below.
		setSocket2(connectionOf(this), new SocketConnection2(host, port));
		AppHelper.setEnabled(socket2Of(connectionOf(this)), true);
		setOutput(connectionOf(this), CallDispatcher.streamOf(socket2Of(connectionOf(this))));
		SocketConnection conn = connectionOf(this);
		conn.in = CallDispatcher.lengthOf(socket2Of(conn));
		CallDispatcher.start(new Thread(readerTaskOf(connectionOf(this))));
		// The PacketReader thread is only assigned here and is not started in this method.
		connectionOf(this).thread = new Thread(new PacketReader(connectionOf(this)));
		CallDispatcher.start(CallDispatcher.workerOf(connectionOf(this)));
		connectionOf(this).lastTime = CallDispatcher.now();
		// The opening packet is built from the single byte 0xE5 and goes to connectionStart only
		// when CallGate.gateState() is zero or negative.
		connectWrapper(connectionOf(this), new PacketStream((byte) 0xE5));
		// If any step above throws, this line is skipped and run's catch block clears busy
		// instead.
		connectionOf(this).busy = false;
	}

	public static SocketConnection2 socket2Of(Object connection) {
		return ActivityHelper.state() <= 0 ? SocketConnection.socket2Of((SocketConnection) connection) : null;
	}

	public static void connectWrapper(Object connection, Object packet) {
		if(CallGate.gateState() <= 0) SocketConnection.connectionStart((SocketConnection) connection, (PacketStream) packet);
	}

}
