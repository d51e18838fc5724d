/*
 * Manages a framed byte stream over a socket for two shared instances, primary and secondary, with
 * optional masking by a cyclic XOR key. connect starts a Connector thread that opens the socket,
 * and connectionStart then adopts the connector's socket and output stream and sends the first
 * packet. onReceive and sendCommand place packets on the instance's SoundQueueWorker queue, and
 * writePacket frames a packet, masking its type, length and payload once connecting is set and
 * writing them plain before that. close zeroes both key positions, drops the pending buffer,
 * clears the ready flag and releases the socket and streams, so the next masked frame starts from
 * the key's first byte.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.net.Socket;

public class SocketConnection  implements PacketCallback, PacketSink {
    	
	
	/**
	 * sendCommand and resetState act on primary; within this class secondary is read only through
	 * secondaryInstance.
	 */
	protected static SocketConnection primary = new SocketConnection();
	protected static SocketConnection secondary = new SocketConnection();
	
	/**
	 * Each static accessor from here through enqueueOf reads a field, calls a method or returns a
	 * shared instance only when the named helper's checkState result passes the comparison written
	 * in it, and otherwise returns null, 0 or false or does nothing; the comparison differs from
	 * method to method.
	 */
	public static SocketConnection primary()
    {
if(ActivityHelper.checkState() < 0)
    return primary;
else
    return null;    }
	
	public static Vector queueOf(Object queueWorker)
    {
if(Boards.checkState() >= 0)
    return SoundQueueWorker.pendingQueue((SoundQueueWorker) queueWorker);
else
    return null;    }
	
	public static DataOutputStream outputOf(Object socketConnection)
    {
if(CallGate.checkState() <= 0)
    return ((SocketConnection) socketConnection).out;
else
    return null;    }
	
	public static byte xorReadOf(Object socketConnection, byte value)
    {
if(ActivityHelper.checkState() <= 0)
    return ((SocketConnection) socketConnection).xorRead(value);
else
    return 0;    }
	
	public static SocketConnection2 socketOf(Object socketConnection)
    {
if(Boards.checkState() > 0)
    return ((SocketConnection) socketConnection).socket;
else
    return null;    }
	
	public static void writePacketOf(Object socketConnection, Object packet)
    {
if(AppHelper.checkState() <= 0)
        ((SocketConnection) socketConnection).writePacket((PacketStream) packet);    }
	
	public static boolean isConnecting(Object socketConnection)
    {
if(CallGate.checkState() <= 0)
    return ((SocketConnection) socketConnection).connecting;
else
    return false;    }
	
	public static SoundQueueWorker queueWorkerOf(Object socketConnection)
    {
if(CallGuards.checkState() > 0)
    return ((SocketConnection) socketConnection).queueWorker;
else
    return null;    }
	
	public static byte xorWriteOf(Object socketConnection, byte value)
    {
if(AppUtils.checkState() >= 0)
    return ((SocketConnection) socketConnection).xorWrite(value);
else
    return 0;    }
	
	public static byte readIndexOf(Object socketConnection)
    {
if(ActivityHelper.checkState() <= 0)
    return ((SocketConnection) socketConnection).readIndex;
else
    return 0;    }
	
	public static SocketConnection secondaryInstance()
    {
if(TextCodec.checkState() >= 0)
    return secondary;
else
    return null;    }
	
	public static byte writeIndexOf(Object socketConnection)
    {
if(TextCodec.checkState() >= 0)
    return ((SocketConnection) socketConnection).writeIndex;
else
    return 0;    }
	
	public static void enqueueOf(Object soundQueueWorker, Object packet)
    {
if(CallGate.checkState() <= 0)
        ((SoundQueueWorker) soundQueueWorker).enqueue((PacketStream) packet);    }
	
    public static boolean keepAlive = false;
    
    /**
     * Created with this connection passed in, so each of the two instances has its own queue.
     */
    private final SoundQueueWorker queueWorker = new SoundQueueWorker(this);
    
    DataOutputStream out;
    public DataInputStream in;
    public Thread sendThread;
    public Thread receiveThread;
    
    SocketConnection2 socket;
    public static boolean  ready;
    boolean  connecting;
    
    public String host = CallGate.defaultString();
    public int            bytesSent;
    public int            bytesReceived;
    /**
     * Positions into the key; after each step both stay between 0 and key.length - 1, and close
     * resets both to 0.
     */
    private byte  writeIndex;
    private byte  readIndex;
    
    long lastTime;
    
    public              boolean enabled;    
    public              boolean autoReconnect = true;
    
    public StateListener  listener;
    
	public byte[] pending = null;
    
	public static SocketConnection getPrimaryInstance()
	{
		return primary();
	}
	
	public static SocketConnection getSecondaryInstance()
	{
		return secondaryInstance();
	}


	// XOR with the current key byte, then advance the cyclic key position
	private byte xorWrite(byte value)
	{
        byte[] key = Navigator.keyOf(this);
        byte index = writeIndexOf(this);
        writeIndex = (byte) (index + 1);
		byte res = (byte) ((key[index]&0xFF) ^ (value&0xFF));
        if(writeIndex >= key.length)
			writeIndex = (byte) (writeIndex % key.length);
		return res;
    }
	
	/**
	 * Same stepping as xorWrite but on readIndex; writePacket masks outgoing bytes through this
	 * method, while decrypt unmasks incoming bytes through xorWrite, so each position follows one
	 * direction of traffic.
	 */
	private byte xorRead(byte value)
	{
        byte[] key = Navigator.keyOf(this);
        byte index = readIndexOf(this);
        readIndex = (byte) (index + 1);
		byte res = (byte) ((key[index]&0xFF) ^ (value&0xFF));
        if(readIndex >= key.length)
			readIndex = (byte) (readIndex % key.length);
		return res;
    }
	
	private void close()
	{
		pending = null;

        writeIndex = (byte)0;
        readIndex = (byte)0;
		try
        {	
            enabled = false;
            // ready is static, so clearing it here affects both instances.
            ready   = false;
			
			SocketConnection2 s = socketOf(this);
			if(s!=null)
			{
				StringDecoder.closeSocket(s);
				socket = null;
			}
			
			DataOutputStream os = outputOf(this);
            if(os!=null)
			{
				  CallGuards.close(os);
				  out = null;
			}
			DataInputStream ins = Navigator.inputOf(this);
            if(ins!=null)
            {
				StringDecoder.close(ins);
                in = null;
            }
			
			receiveThread = null;
							
			AppUtils.releaseAll();
        }
		catch(Exception ex)
		{
            Boards.logException(ex);
		}
	}
	
	private void writePacket(PacketStream packet)
	{
		// The instance lock keeps each frame's bytes together against other writePacket calls and
		// against clear on the same instance.
		synchronized(this)
		{
			byte[] data = Boards.payloadOf(packet);
			byte type = CallDispatcher.typeOf(packet);
			
			try
			{
				// Before the key is installed the type byte goes out as is; after that it is
				// masked with the next key byte.
				if(isConnecting(this))
				{
                    CallGate.writeByte(outputOf(this), xorReadOf(this, type));
				}
				else
				{
                    CallGate.writeByte(outputOf(this), type);
				}
				
                if(data!=null)
                {
                    int intLength = data.length;
					
                    // while connecting the length goes as two key-masked bytes
                    if(isConnecting(this))
                    {
                        // Only the low 16 bits of the length are sent in this mode: a 300-byte
                        // payload goes out as masked 0x01 and then masked 0x2C.
                        byte length = (byte)(intLength >> 8);
                        CallGate.writeByte(outputOf(this), xorReadOf(this, length));
						
                        length = (byte)(intLength & 0xFF);
                        CallGate.writeByte(outputOf(this), xorReadOf(this, length));
                    }
                    else
                    {
                        Boards.writeInt(outputOf(this), intLength);
                    }
                    if(isConnecting(this))
                    {
                        byte temp;
                        // The payload array is masked in place, so the packet's own data holds
                        // masked bytes after the call.
                        for(int i = 0; i < data.length; i++)
                        {
                            temp = data[i];
                            data[i] = xorReadOf(this, temp);
                        }
                    }
                    
                    AppHelper.writeFully(outputOf(this), data);
                    
                    // The counter grows by data.length + 5 in both modes, so a 10-byte payload
                    // adds 15.
                    bytesSent = CallGuards.sentSoFar(this)+((int)data.length+5);
					
                }
                else
                {
                    if(isConnecting(this))
                    {
                        // An empty packet still sends a zero length, so in this mode the key
                        // position advances by three per empty frame: one for the type and two for
                        // the length.
                        CallGate.writeByte(outputOf(this), xorReadOf(this, (byte)0));
                        CallGate.writeByte(outputOf(this), xorReadOf(this, (byte)0));
                    }
                    else
                    {
                        Boards.writeInt(outputOf(this), 0);
                    }
                    bytesSent = CallGuards.sentSoFar(this)+5;
                }
                Navigator.flush(outputOf(this));
            
			}
			catch(IOException h)
			{
				// An IOException is logged and not rethrown, so callers cannot tell the frame was
				// only partly written.
				AppUtils.logException(h);
			}
            
		}
		
	}

	public static void resetOf(Object socketConnection)
    {
if(CallGuards.checkState() >= 0)
        ((SocketConnection) socketConnection).close();    }
	
	public void setListener(final StateListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onReceive(PacketStream packet)
	{
        // Callbacks through PacketCallback do not write directly; the packet goes onto this
        // connection's queue.
        enqueueOf(queueWorkerOf(this), packet);
	}

    public boolean isConnected()
	{
        return Navigator.isOpen(this);
	}

    public void reset()
	{
        resetOf(this);
	}

	public void connect(String host, int port)
	{
        // A new Connector thread starts only when the connection is neither open nor busy, so
        // repeated calls while connecting are ignored.
        if( !(Navigator.isOpen(this) || ActivityHelper.isBusy(this)))
		{
			// connecting is cleared so the first frames go out unmasked until the server's key is
			// installed.
			connecting = false;
            socket = null;
            
            sendThread = new Thread(new Connector(this, host, port));
			CallDispatcher.startThread(sendThread);
		}
	}

	
    public void clear()
    {
        synchronized(this)
        {
            // Empties the pending queue under the same lock that writePacket holds.
            Navigator.clear(queueOf(queueWorkerOf(this)));
		}
	}
	

    // Set by the connector thread while it opens the socket (busy) and while the connection runs.
    public boolean busy;
    public static boolean running;
    public boolean paused;
    public boolean closed;
    public boolean active;
    public boolean open;

    // Key sent by the server (message -27); connecting is set once it is installed.
    public byte[] key;

    // The connector's socket and its output stream; connectionStart makes them this connection's.
    public SocketConnection2 socket2;
    public DataOutputStream output;
    public Thread thread;

    // Bytes read so far and the progress text.
    public int position;
    public String status;

    // The socket and its remote address, for a restart of the stream (DelayedStartTask).
    public Object stream;
    public Object address;
    public static String currentHost;

    /**
     * Frames and writes an outgoing message on this connection.
     */
    public static void writeSource(SocketConnection connection, PacketStream source) {
        connection.writePacket(source);
    }

    /**
     * Unmasks one received byte with the connection's key.
     */
    public static byte decrypt(SocketConnection connection, byte value) {
        return connection.xorWrite(value);
    }

    public static SocketConnection2 wrap(SocketConnection connection) {
        return connection.socket2;
    }

    public static SocketConnection2 socket2Of(SocketConnection connection) {
        return connection.socket2;
    }

    /**
     * The send queue, which runs on its own thread.
     */
    public static SoundQueueWorker readerTaskOf(SocketConnection connection) {
        return connection.queueWorker;
    }

    /**
     * Takes over the socket and stream the connector opened and sends the first packet; the queue
     * is sent once the server's key is installed.
     */
    public static void connectionStart(SocketConnection connection, PacketStream packet) {
        // The connector's socket and stream become the ones writePacket and close use; stream and
        // address keep the raw socket and its remote address, or null when no socket was opened.
        connection.socket = connection.socket2;
        connection.out = connection.output;
        java.net.Socket socket = connection.socket2 == null ? null : SocketConnection2.socketOf(connection.socket2);
        connection.stream = socket;
        connection.address = socket == null ? null : socket.getRemoteSocketAddress();
        connection.enabled = true;
        // currentHost is static, so it holds the host of whichever connection started last.
        currentHost = connection.host;
        connection.writePacket(packet);
    }

    /**
     * Called when the reader has stopped: closes the socket and streams.
     */
    public static void flushConnection(SocketConnection connection) {
        connection.close();
    }

    /**
     * Queues a one-value command on the primary connection.
     */
    public static void sendCommand(String command, int value) {
        // The value is given to InputSource as one byte, and the command follows as writeUTF's
        // length-prefixed modified UTF-8; if that write throws, nothing is queued.
        InputSource source = new InputSource((byte) value);
        try {
            source.getDataOut().writeUTF(command);
        } catch (IOException e) {
            return;
        }
        // The packet always goes on the primary connection's queue, whichever instance is
        // connected.
        primary.onReceive(source);
    }

    public static void resetState() {
        // Goes through resetOf, which runs close only when its state check passes.
        primary.reset();
    }

    public boolean special;
}
