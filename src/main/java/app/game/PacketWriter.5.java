package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;
import java.io.IOException;

/**
 * Builds outgoing packets, hands them to the session and releases them afterwards.
 **/

public class PacketWriter {

    public void sendInt41(int i) {
        // packet starts null so the finally block can release whatever was made; if createPacket
        // throws, release is called with null and nothing is sent.
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this,(byte) 41);
            CallGate.writeInt(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        } finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt10(int i) {
        InputSource packet = null;
        try {
            packet = ActivityHelper.createPacket(this,(byte) 10);
            CallGate.writeByte(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
           Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt11(int i) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)11);

            CallGate.writeByte(CallGuards.writer(packet), i);

                    StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendBuiltInt34(int i) {
        StringBuilder message = new StringBuilder();
        // The log message is built before the try, so an exception while logging leaves this
        // method before any packet exists.
        Boards.append(message,AppHelper.describe(StringDecoder.currentTag()));
        Boards.append(message, Boards.decodeString(stringTable(),506,14,708));
        ActivityHelper.appendInt(message,i);
        AppHelper.log(AppUtils.asString(message));
        InputSource packet = null;
        try {
            packet = new InputSource((byte)34);
            Boards.writeShort(CallGuards.writer(packet),i);

                StringDecoder.send(sessionOf(this),packet);

        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt76(int i) {
        AppHelper.log(AndroidCallHelper.decodeString(stringTable(),520,8,1253));
        InputSource packet = null;
        try {
            // Opcodes above 127 are written as negative bytes: -76 has the bit pattern of 180
            // unsigned (-76 & 0xFF = 180).
            packet = new InputSource((byte)-76);
            CallGate.writeByte(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt118(int i) {
        AppHelper.log(CallGuards.decodeString(stringTable(),528,14,2443));
        InputSource packet = null;
        try {
            packet = new InputSource((byte)-118);
            CallGate.writeInt(CallGuards.writer(packet),i);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt104(int i) {
        InputSource packet = null;
        try {
            packet = new InputSource((byte)-104);
            CallGate.writeInt(CallGuards.writer(packet),i);

            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendIntPair16(int i, int i2) {

        InputSource packet = null;
        try {

            packet = Boards.createPacket((byte)16);

            // Wire order is the byte i followed by the short i2; the log below lists i2 first.
            CallGate.writeByte(CallGuards.writer(packet), i);

            Boards.writeShort(CallGuards.writer(packet), i2);

            // Logging sits between the writes and the send, so an exception while building the
            // message skips the send; the packet is still released.
            StringBuilder message = new StringBuilder();
            Boards.append(message,StringDecoder.decodeString(stringTable(),542,24,2044));
            ActivityHelper.appendInt(message,i2);
            Boards.append(message, AppHelper.decodeString(stringTable(),566,7,3180));
            ActivityHelper.appendInt(message,i);
            AppHelper.log(AppUtils.asString(message));

                StringDecoder.send(sessionOf(this),packet);


        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendStrings(String str, String str2, String str3) {

        // Unlike the other senders, the packet is built outside the try, so a failure here goes to
        // the caller and release is never reached.
        InputSource packet=new InputSource((byte)114);
        try {
            Navigator.writeUTF(CallGuards.writer(packet),str);

            Navigator.writeUTF(CallGuards.writer(packet),str2);
            Navigator.writeUTF(CallGuards.writer(packet),str3);

            StringDecoder.send(sessionOf(this),packet);
        } catch (IOException e) {
            // Only IOException is handled here; any other exception from the writes or the send
            // still runs release and then goes to the caller.
            AppUtils.reportError(e);
        }finally {
            StringDecoder.release(packet);
        }
    }

    public void sendShort66(short value) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)-66);

            Boards.writeShort(CallGuards.writer(packet), value);

            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendBytes113(byte[] bytes) {

        InputSource packet = null;
        try {

            packet = new InputSource((byte)-113);

            // Always writes the first five bytes of the array.
            for (int i = 0; i <5; i++){
                CallGate.writeByte(CallGuards.writer(packet),bytes[i]);
            }
            // Reached only when all five writes succeed; a null array or one shorter than five
            // throws first, so nothing is sent and the error goes to reportError.
            StringDecoder.send(sessionOf(this),packet);


        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

    public void sendInt79(int ms) {

        InputSource packet = null;
        try {

            packet =  new InputSource((byte)-79);

            CallGate.writeInt(CallGuards.writer(packet),ms);
            StringDecoder.send(sessionOf(this),packet);
        } catch (Exception e) {
            Boards.reportError(e);
        }
        finally {
            StringDecoder.release(packet);
        }
    }

}
