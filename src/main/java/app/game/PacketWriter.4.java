package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

/**
 * Each method builds one PacketStream tagged with its own byte, writes the fields in order, sends
 * it and closes it in finally. Exceptions go to Boards.handleError and are not rethrown.
 */
public class PacketWriter {
	PacketCallback callback = CallDispatcher.current();

	public void insertNamed(short tag, String text) {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 88);
			Boards.writeShort(CallGuards.streamOf(clean), tag);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			// Runs on success and failure alike, and receives null if the PacketStream constructor
			// threw.
			StringDecoder.close(clean);
		}
	}

	public void insertAll(Cell[] animation) {
		AppHelper.startTrace(AppHelper.traceId());
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 13);

			for (int i = 0; i < animation.length; ++i) {
				// Null cells are skipped and no count is written, so only non-null ids are sent.
				// An empty or all-null array still sends the packet with no ids.
				if (animation[i] != null) {
					CallGate.writeValue(CallGuards.streamOf(clean), AndroidCallHelper.cellId(animation[i]));
				}
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	public void writeBatch(SoftKeyboard[] items) {
		app.game.PacketStream clean = null;

		try {
			AppHelper.log(CallDispatcher.decodeText(textKey(), 424, 11, 907));
			clean = new app.game.PacketStream((byte) 131);
			StringBuilder bar =  new StringBuilder();
			Boards.appendText(bar, AppHelper.decodeText(textKey(), 435, 12, 2188));
			ActivityHelper.appendInt(bar, items.length);
			AppHelper.log(AppUtils.toText(bar));
			// The count goes before the strings. It is items.length, so every entry gets a string,
			// null or not.
			CallGate.writeValue(CallGuards.streamOf(clean), items.length);

			for (int i = 0; i < items.length; ++i) {
				Navigator.writeString(CallGuards.streamOf(clean), _u6e7u6e1u6e6u6e6._ۣۥ۟ۢ(items[i]));
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	public void sendBytePair(byte b1, byte b2) {
		// Built outside the try, so a failing constructor propagates instead of reaching
		// handleError.
		app.game.PacketStream foo1 = new app.game.PacketStream((byte) 129);

		try {
			CallGate.writeValue(CallGuards.streamOf(foo1), b1);
			// The second byte is sent only when positive. Zero or a negative value gives a
			// one-byte payload.
			if (b2 > 0) {
				CallGate.writeValue(CallGuards.streamOf(foo1), b2);
			}

			StringDecoder.send(owner(this), foo1);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(foo1);
		}
	}

	public void sendByteAndInt(byte b, int i) {
		AppHelper.log(TextCodec.decodeText(textKey(), 447, 10, 1244));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 176);
			CallGate.writeValue(CallGuards.streamOf(clean), b);
			// Only -1 leaves out the int. Any other value, including other negatives, is written.
			if (i != -1) {
				CallGate.writeInt(CallGuards.streamOf(clean), i);
			}

			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	public void sendText(String text) {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 53);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	public void sendShortState(short state) {
		StringBuilder bar =  new StringBuilder();
		Boards.appendText(bar, TextCodec.decodeText(textKey(), 457, 14, 2433));
		ActivityHelper.appendInt(bar, state);
		AppHelper.log(AppUtils.toText(bar));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 224);
			Boards.writeShort(CallGuards.streamOf(clean), state);
			// use the active callback for this send only when it is ready and not busy
			callback = ActivityHelper.isReady(CallGuards.activeCallback()) && !ActivityHelper.isBusy(CallGuards.activeCallback()) ? CallGuards.activeCallback() : CallDispatcher.current();
			StringDecoder.send(owner(this), clean);
			// Goes back to the dispatcher's callback so later sends don't keep the one chosen
			// above.
			callback = CallDispatcher.current();
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

	public void sendStringFlag(String text) {
		AppHelper.log(CallGate.decodeText(textKey(), 471, 7, 501));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 155);
			Navigator.writeString(CallGuards.streamOf(clean), text);
			// A fixed 1 always follows the text.
			CallGate.writeValue(CallGuards.streamOf(clean), 1);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	public void sendIfChanged(String text) {
		// Nothing is logged or sent when text matches Navigator.currentKey().
		if (!AppHelper.isSameText(Navigator.currentKey(), text)) {
			app.game.PacketStream clean = null;

			try {
				StringBuilder bar =  new StringBuilder();
				Boards.appendText(bar, AndroidCallHelper.decodeText(textKey(), 478, 10, 1385));
				Boards.appendText(bar, text);
				AppHelper.log(AppUtils.toText(bar));
				clean = new app.game.PacketStream((byte) 44);
				Navigator.writeString(CallGuards.streamOf(clean), text);
				StringDecoder.send(owner(this), clean);
			} catch (Exception error) {
				Boards.handleError(error);
			} finally {
				StringDecoder.close(clean);
			}
		}

	}

	public void sendPing() {
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 218);
			// The packet carries no payload, only its tag byte.
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}
	}

	public void sendIntValue(int value) {
		AppHelper.log(CallDispatcher.decodeText(textKey(), 488, 18, 933));
		app.game.PacketStream clean = null;

		try {
			clean = new app.game.PacketStream((byte) 165);
			CallGate.writeValue(CallGuards.streamOf(clean), value);
			StringDecoder.send(owner(this), clean);
		} catch (Exception error) {
			Boards.handleError(error);
		} finally {
			StringDecoder.close(clean);
		}

	}

}
