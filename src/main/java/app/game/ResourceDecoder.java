/*
 * Loads an image asset whose path is built from a decoded prefix, a path part and the given name.
 * The file is a length-prefixed byte block that is XORed byte by byte against a rolling key, using
 * a fresh decoder, and then turned into an image. If that fails or yields no image, the same path
 * is loaded directly. If both attempts fail, null is returned.
 */
package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppUtils;

import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceDecoder {

	/**
	 * position is the index of the next key byte that decodeByte will use.
	 */
	private static final short[] keyShorts = { 1623, 1536 }; public static byte[] keyBytes = { 0, 0, 0, 0, 0, 0, 0 }; public int position = 0;

	public static ImageBitmap decode(String name) {
		ImageBitmap bitmap = new ImageBitmap();
		StringBuilder key = new StringBuilder();
		Boards.append(key, StringDecoder.decode(getKeyShorts(), 0, 2, 1656));
		ActivityHelper.append(key, StringDecoder.pathPart());
		Boards.append(key, name);
		name = AppUtils.asString(key);

		try {
			InputStream fileStream = StringDecoder.openStream(CallDispatcher.getAssets(), Boards.resolvePath(name));
			DataInputStream data = new DataInputStream(fileStream);

			// The stream holds an int length followed by that many encoded bytes.
			int size = AndroidCallHelper.readInt(data);
			byte[] bytes = new byte[size];
			AndroidCallHelper.readFully(data, bytes, 0, size);

			ResourceDecoder decoder = new ResourceDecoder();
			decoder.position = 0;

			// The bytes are decoded in order because each call advances the key position.
			for(int i = 0; i < size; i++)
				bytes[i] = Boards.decodeByte(decoder, bytes[i]);

			bitmap = ActivityHelper.createImage(bytes, 0, size);
		}
		catch(IOException e) { }
		catch(IllegalArgumentException e) { }
		catch(NullPointerException e) { }

		// fall back to loading the resource unencrypted
		if(AppUtils.getImage(bitmap) == null) {
			try {
				bitmap = AndroidCallHelper.loadImage(name);
			}
			catch(IOException e) { }
			// A missing bitmap and a bitmap without an image both become null.
			if(bitmap == null || bitmap != null && (AppUtils.getImage(bitmap) == null)) {
				bitmap = null;
			}
		}

		return bitmap;
	}

	public static short[] getKeyShorts() { return AndroidCallHelper.guardValue() >= 0 ? keyShorts : null; }

	// XORs one byte with the next byte of the rolling key
	public byte decodeByte(byte raw) {
		// The key comes from CallGate, not from the field here. For a 7-byte key, position 6 uses
		// index 6, and the next position wraps from 7 to 0.
		byte[] keyBytes = CallGate.getKeyBytes();
		int index = StringDecoder.getPosition(this);
		position = index + 1;
		byte decoded = (byte) ((raw & 0xFF) ^ (0xFF & keyBytes[index]));
		if(position >= keyBytes.length) {
			position %= keyBytes.length;
		}
		return decoded;
	}

}
