package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;

import com.android.billingclient.api._u6e7u6e1u6e6u6e6;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;

import app.battle.CallDispatcher;
import java.io.IOException;

/**
 * Builds outbound messages and sends them over this instance's session.
 */
public class PacketWriter {

    public void sendChar(char character) {
        StringBuilder out = new StringBuilder();
        // The log line is written before the packet is built, so it appears even when sending
        // fails.
        Boards.append(out, CallGate.decode(stringPool(), 218, 12, 2543));
        Boards.appendChar(out, character);
        AppHelper.log(AppUtils.asString(out));

        // This starts as null so that cleanup in the finally block gets null if the constructor
        // throws.
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -85);
            CallGate.writeChar(CallGuards.streamOf(packet), character);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendIntByteB(int intValue, byte b) {
        StringBuilder out = new StringBuilder();
        Boards.append(out, CallGuards.decode(stringPool(), 230, 17, 546));
        ActivityHelper.appendInt(out, intValue);
        Boards.append(out, Boards.decode(stringPool(), 247, 7, 798));
        ActivityHelper.appendInt(out, b);
        AppHelper.log(AppUtils.asString(out));

        InputSource packet = null;
        try {
            packet = new InputSource((byte) -56);
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendIntInt(int x, int y) {
        InputSource packet = new InputSource((byte) 127);
        try {
            CallGate.writeByte(CallGuards.streamOf(packet), x);
            // -1 means the second value is left out
            if (y != -1) Boards.writeShort(CallGuards.streamOf(packet), y);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendIntIntB(int a, int b, int c) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) 22);
            CallGate.writeByte(CallGuards.streamOf(packet), a);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            CallGate.writeByte(CallGuards.streamOf(packet), c);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendIntStringInt(int type, String text, int value) {
        InputSource packet = null;
        try {
            AppHelper.log(CallDispatcher.decode(stringPool(), 254, 12, 1744));
            packet = new InputSource((byte) -51);
            CallGate.writeByte(CallGuards.streamOf(packet), type);
            // the type decides which extra field follows
            if (type == 0) Navigator.writeUTF(CallGuards.streamOf(packet), text);
            // Any type other than 0 or 2 sends the type byte alone, and then text and value are
            // ignored.
            if (type == 2) CallGate.writeInt(CallGuards.streamOf(packet), value);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendIntShort(int intValue, short shortValue) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -30);
            // Every message of this kind opens with the same fixed byte ahead of the two values.
            CallGate.writeByte(CallGuards.streamOf(packet), 64);
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            Boards.writeShort(CallGuards.streamOf(packet), shortValue);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendStringB(String text, byte b) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte) -96);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendStringInt(String text, int intValue) {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createMessage(this, (byte) 18);
            // The int goes before the text, the reverse of the parameter order, and the reader
            // must follow the wire order.
            CallGate.writeInt(CallGuards.streamOf(packet), intValue);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            StringDecoder.send(sessionOf(this), packet);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.cleanup(packet);
        }
    }

    public void sendStringIntInt(String text, int first, int second) {
        InputSource packet = new InputSource((byte) -28);
        try {
            // A fixed leading byte comes first, then the text and the two single-byte fields.
            CallGate.writeByte(CallGuards.streamOf(packet), 2);
            Navigator.writeUTF(CallGuards.streamOf(packet), text);
            CallGate.writeByte(CallGuards.streamOf(packet), first);
            CallGate.writeByte(CallGuards.streamOf(packet), second);
            StringBuilder out = new StringBuilder();
            // The log line is built only after all fields are written, so a failed write skips the
            // log.
            Boards.append(out, _u6e7u6e1u6e6u6e6._ۣ۟۟۠ۧ(stringPool(), 266, 6, 2793));
            Boards.append(out, text);
            Boards.append(out, AppHelper.decode(stringPool(), 272, 9, 2677));
            ActivityHelper.appendInt(out, first);
            Boards.append(out, TextTable.decode(stringPool(), 281, 6, 1609));
            ActivityHelper.appendInt(out, second);
            AppHelper.log(AppUtils.asString(out));
        } catch (Exception e) {
            Boards.report(e);
        }
        // This send runs after the try block, so the packet still goes out even when writing a
        // field or building the log line threw.
        StringDecoder.send(sessionOf(this), packet);
    }

    public void sendStringsB(String str1, String str2, String str3, byte b) {
        // The flag is set before any message is built, and it stays true even if writing or
        // sending then fails.
        Constants.requestSent = true;

        StringBuilder out = new StringBuilder();
        Boards.append(out, StringDecoder.decode(stringPool(), 287, 6, 530));
        Boards.append(out, str1);
        Boards.append(out, AppHelper.decode(stringPool(), 293, 1, 741));
        Boards.append(out, str2);
        Boards.append(out, CallGate.decode(stringPool(), 294, 1, 517));
        Boards.append(out, str3);
        AppHelper.log(AppUtils.asString(out));

        try {
            // This message comes from a factory call on this instance rather than the constructor.
            InputSource packet = StringDecoder.createMessage(this, (byte) 0);
            Navigator.writeUTF(CallGuards.streamOf(packet), str1);
            Navigator.writeUTF(CallGuards.streamOf(packet), str2);
            Navigator.writeUTF(CallGuards.streamOf(packet), str3);
            CallGate.writeByte(CallGuards.streamOf(packet), b);
            StringDecoder.send(sessionOf(this), packet);
            StringDecoder.cleanup(packet);
        } catch (IOException e) {
            // Only IOException is caught here, unlike the other send methods, so any other
            // exception reaches the caller.
            AppUtils.logError(e);
        }
    }
}
