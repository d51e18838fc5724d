/*
 * Reads framed packets from a SocketConnection's input stream on its own thread and hands them
 * out. run loops while the connection is running. readPacket reads a command byte, then either a
 * three-byte little-endian length (for a fixed set of commands, via readEncryptedPacket) or a
 * two-byte length, then the payload, decoding each byte once the connection's connecting flag is
 * set. Command -27 is the init packet, which installs the key and turns decoding on. Other packets
 * go to the listener, and when reading ends the listener is notified and the connection flushed.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.TextUtil;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.io.IOException;

/**
 * 从服务器读取数据包，处理初始化包，将其他数据包分发给监听器。
 */
class PacketReader implements Runnable {

	final SocketConnection connection;

	PacketReader(SocketConnection connection) {
		this.connection = connection;
	}

	@Override
	public void run() {
		try {
			while(ActivityHelper.isRunning(connectionOf(this))) {
				PacketStream packet = nextPacket(this);
				// A null packet means nextPacket's gate check did not pass, so reading stops.
				if (packet == null) break;
				try {
					// -27 is the signed byte value of 0xE5, the command Connector.connect sends
					// first.
					if(CallDispatcher.commandOf(packet) == -27) {
						initFrom(this, packet);
					} else {
						CallGuards.deliver(AndroidCallHelper.listenerOf(connectionOf(this)), packet);
					}
				} catch (Exception exc) {
					Boards.logError(exc);
				}
			}
		} catch (Exception exc) {
		}

		SocketConnection connection = connectionOf(this);
		if(!Navigator.isOpen(connection)) return;
		if(AndroidCallHelper.listenerOf(connection) != null) {
			// Example: a lastTime of 1000 and a now of 1700 give an age of 700, above 500, so
			// Boards.notifyState is used; a gap of 500 or less goes to AppHelper.notify.
			long now = CallDispatcher.now(), last = lastActivity(connection), age = now - last;
			StateListener listener = AndroidCallHelper.listenerOf(connection);
			if(age > 500L) {
				Boards.notifyState(listener, Navigator.isSecure(connection));
			} else {
				AppHelper.notify(listener, Navigator.isSecure(connection));
			}
		}
		if(socket2Of(connectionOf(this)) != null) flushIfReady(connectionOf(this));
	}

	private static final short[] table = {3009, 2672, 2649, 1116, 2392, 2417};


	public static SocketConnection connectionOf(Object reader) {
		return ActivityHelper.state() <= 0 ? ((PacketReader) reader).connection : null;
	}

	public static short[] keyTable() {
		return AppHelper.codeState() <= 0 ? table : null;
	}

	public static void flushIfReady(Object connection) {
		if(StringDecoder.state() > 0) SocketConnection.flushConnection((SocketConnection) connection);
	}

	public static long lastActivity(Object connection) {
		return AndroidCallHelper.state() > 0 ? ((SocketConnection) connection).lastTime : 0;
	}

	private void handleInit(PacketStream packet) {
		// The first payload byte gives the key length, and that many following bytes are copied
		// into the connection's buffer.
		byte keyLen = BillingState.readByte(Navigator.payloadOf(packet));
		connectionOf(this).key = new byte[keyLen];
		for(int i = 0; i < keyLen; i++)
			Navigator.bufferOf(connectionOf(this))[i] = BillingState.readByte(Navigator.payloadOf(packet));
		// Chain the key: each byte is XORed with the one before it
		{
			// Example: read bytes 1, 2, 4 become 1, 3, 7.
			byte[] key = Navigator.bufferOf(connectionOf(this));
			for(int i = 0; i < key.length - 1; i++) {
				key[i + 1] = (byte) (key[i + 1] ^ key[i]);
			}
		}
		// Setting connecting makes isEncrypted true, so every later command byte, length and
		// payload is run through decodeByte; the key is therefore chained before this point.
		connectionOf(this).connecting = true;
		GameApp.version = BillingState.readVersion(Navigator.payloadOf(packet));
		GameApp.build = BillingState.readBuild(Navigator.payloadOf(packet));
		if(Navigator.isSecure(connectionOf(this))) {
			Boards.resetState();
		}
		// Marks initialization finished, undoing the reset done at the start of Connector.run.
		SocketConnection.ready = true;
	}

	private PacketStream readEncryptedPacket(byte cmd) throws IOException {
		/* read length */
		int len = decodeByte(connectionOf(this), BillingState.readByte(Navigator.inputOf(connectionOf(this)))) + 128;
		len += (decodeByte(connectionOf(this), BillingState.readByte(Navigator.inputOf(connectionOf(this)))) + 128) * 0x100;
		len += (decodeByte(connectionOf(this), BillingState.readByte(Navigator.inputOf(connectionOf(this)))) + 128) * 0x10000;

		/* read payload */
		byte[] payload = new byte[len];
		int offset = 0;
		// Reads until the payload is full or readInto returns -1. Each partial read sets position
		// to the base offset plus the bytes read so far plus 5.
		for(int bytesRead = 0; bytesRead != -1 && offset < len;) {
			bytesRead = AndroidCallHelper.readInto(Navigator.inputOf(connectionOf(this)), payload, offset, len - offset);
			if(bytesRead > 0) {
				offset += bytesRead;
				connectionOf(this).position = StringDecoder.baseOffset(connectionOf(this)) + (offset + 5);
				int markKb = StringDecoder.baseOffset(CallDispatcher.bufferOf()) + CallGuards.extraLength(CallDispatcher.bufferOf());
				// markKb / 1024 and (markKb % 1024) / 102 give a whole part and a single tenths
				// digit; for example, a markKb of 2560 gives 2 and 5.
				connectionOf(this).status = new StringBuilder().append(markKb / 1024).append(Navigator.decodeWord(keyTable(), 0, 1, 3055)).append(((markKb % 1024) / 102)).append(AndroidCallHelper.decodeWord(keyTable(), 1, 2, 2619)).toString();
			}
		}

		/* decrypt all */
		if(isEncrypted(connectionOf(this))) {
			for(offset = 0; offset < len; offset++) {
				payload[offset] = decodeByte(connectionOf(this), payload[offset]);
			}
		}

		return new PacketStream(cmd, payload);
	}

	public static PacketStream nextPacket(Object reader) throws IOException {
		return BillingState.state() < 0 ? ((PacketReader) reader).readPacket() : null;
	}

	private PacketStream readPacket() throws IOException {
		byte cmd = BillingState.readByte(Navigator.inputOf(connectionOf(this))); // command
		// Before the init packet, connecting is false and the command byte is used as read.
		if(isEncrypted(connectionOf(this))) cmd = decodeByte(connectionOf(this), cmd);

		// These commands carry the three-byte length read by readEncryptedPacket; all others use
		// the two-byte form below.
		if(cmd == (byte) 0xE0 || cmd == (byte) 0xBE || cmd == (byte) 0x0B || cmd == (byte) 0xBD || cmd == (byte) 0xB6 || cmd == (byte) 0xA9 || cmd == (byte) 0x42) {
			return readRaw(this, cmd);
		} else {
			/* read length */
			int len = 0;
			if(isEncrypted(connectionOf(this))) {
				byte h = BillingState.readByte(Navigator.inputOf(connectionOf(this)));
				byte l = BillingState.readByte(Navigator.inputOf(connectionOf(this)));
				// High byte first: decoded bytes 0x01 and 0x2C give 300.
				len = (decodeByte(connectionOf(this), h) & 0xFF) << 8 | decodeByte(connectionOf(this), l) & 0xFF;
			} else {
				// Without decoding, the length comes from CallGate.readLength.
				len = CallGate.readLength(Navigator.inputOf(connectionOf(this)));
			}

			/* read payload */
			byte[] payload = new byte[len];
			int offset = 0;
			for(int bytesRead = 0; bytesRead != -1 && offset < len;) {
				bytesRead = AndroidCallHelper.readInto(Navigator.inputOf(connectionOf(this)), payload, offset, len - offset);
				if(bytesRead > 0) {
					offset += bytesRead;
					connectionOf(this).position = StringDecoder.baseOffset(connectionOf(this)) + (offset + 5);
					int markKb = StringDecoder.baseOffset(CallDispatcher.bufferOf()) + CallGuards.extraLength(CallDispatcher.bufferOf());
					connectionOf(this).status = new StringBuilder().append(markKb / 1024).append(CallDispatcher.decodeWord(keyTable(), 3, 1, 1138)).append(((markKb % 1024) / 102)).append(ActivityHelper.decodeWord(keyTable(), 4, 2, 2323)).toString();
				}
			}

			/* decrypt all */
			if(isEncrypted(connectionOf(this))) {
				for(int i = 0; i < len; i++) {
					payload[i] = decodeByte(connectionOf(this), payload[i]);
				}
			}

			return new PacketStream(cmd, payload);
		}
	}

	public static PacketStream readRaw(Object packetReader, byte cmd) throws IOException {
		return AndroidCallHelper.state() >= 0 ? ((PacketReader) packetReader).readEncryptedPacket(cmd) : null;
	}

	/**
	 * Returns 0 instead of decrypting when CallGuards.decryptEnabled() is not positive.
	 */
	public static byte decodeByte(Object connection, byte in) {
		return CallGuards.decryptEnabled() > 0 ? SocketConnection.decrypt((SocketConnection) connection, in) : 0;
	}

	public static void initFrom(Object reader, Object packet) {
		if(Boards.gateState() >= 0) ((PacketReader) reader).handleInit((PacketStream) packet);
	}

	public static SocketConnection2 socket2Of(Object connection) {
		return BillingState.state() < 0 ? SocketConnection.socket2Of((SocketConnection) connection) : null;
	}

	/**
	 * connecting is the flag handleInit sets; it decides whether the reader decodes command bytes,
	 * lengths and payloads.
	 */
	public static boolean isEncrypted(Object connection) {
		return TextUtil.state() > 0 ? ((SocketConnection) connection).connecting : false;
	}
}
