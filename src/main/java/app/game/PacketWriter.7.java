package app.game;

import app.util.CallGate;
import app.util.StringDecoder;
import app.util.AppHelper;
import app.util.AppUtils;
import com.bradetro.dragonball.Boards;
import com.bradetro.dragonball.Navigator;
import com.bradetro.dragonball.CallGuards;
import com.bradetro.dragonball.AndroidCallHelper;

import app.battle.CallDispatcher;

/**
 * 数据包写入器
 * 负责构建各类数据包并投递出去
 */
public class PacketWriter {

    /**
     * sendPending replaces this value and, after a successful send, sets it to a new source.
     */
    PacketCallback callback = CallDispatcher.createSource();
    /** captureTimeB()结束时记录的时间 */
    public static long timeA;
    /** captureTimeA()结束时记录的时间 */
    public static long timeB;

    /**
     * 发送单字节数据包
     * 编码为包类型222，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendByte(byte value) {
        // This is logged before the try, so a failure here propagates and the send is skipped.
        AppHelper.log(CallDispatcher.decode(getContext(), 615, 18, 3054));
        // writer stays null if the constructor throws, so close in finally may be passed null.
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 222);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送整型数据包
     * 编码为包类型77，写入一个整数
     *
     * @param value 要发送的整型值
     */
    public void sendInt(int value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 77);
            CallGate.writeInt(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送带标签的单字节数据包（日志标记）
     * 编码为包类型211，记录标签到日志，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendBuilt(byte value) {
        StringBuilder sb = new StringBuilder();
        // The label is built and logged outside the try, so an exception here reaches the caller
        // and no packet is sent.
        Boards.append(sb, ActivityHelper.decodeWith(getContext(), 633, 19, 2618));
        ActivityHelper.appendByte(sb, value);
        AppHelper.log(AppUtils.toText(sb));
        InputSource writer = null;
        try {
            // -45 read as an unsigned byte is 256 - 45 = 211, the type named above.
            writer = new InputSource((byte) -45);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送字符串数据包
     * 编码为包类型185，写入一个字符串
     *
     * @param value 要发送的字符串
     */
    public void sendString(String value) {
        InputSource writer = null;
        try {
            // -71 read unsigned is 185.
            writer = new InputSource((byte) -71);
            Navigator.writeString(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送双字符串数据包
     * 编码为包类型16，写入两个连续字符串
     *
     * @param first  第一个字符串
     * @param second 第二个字符串
     */
    public void sendPair(String first, String second) {
        InputSource writer = null;
        try {
            writer = ActivityHelper.newMessage(this, (byte) 16);
            // The two strings are written in argument order, so first precedes second in the
            // payload.
            Navigator.writeString(CallGuards.getPayload(writer), first);
            Navigator.writeString(CallGuards.getPayload(writer), second);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送挂起的命令字符串
     * 编码为包类型126，将pendingName写入字符串后发送
     * 发送期间临时替换callback，发送成功后恢复为新的默认值
     */
    public void sendPending() {
        InputSource writer = null;
        // With no pending name, nothing is built or sent. The name is read again below, so it is
        // fetched twice.
        if (CallDispatcher.getPendingName() != null) {
            try {
                writer = new InputSource((byte) 126);
                Navigator.writeString(CallGuards.getPayload(writer), CallDispatcher.getPendingName());
                // While delivering, callback holds the shared one from CallGuards only if it is
                // ready and not blocked; otherwise it holds a fresh source.
                callback = (ActivityHelper.isReady(CallGuards.getCallback()) && !ActivityHelper.isBlocked(CallGuards.getCallback()))
                        ? CallGuards.getCallback() : CallDispatcher.createSource();
                StringDecoder.deliver(getSink(this), writer);
                // Runs only when deliver returns normally. If deliver throws, callback keeps the
                // value set above.
                callback = CallDispatcher.createSource();
            } catch (Exception e) {
                Boards.report(e);
            } finally {
                StringDecoder.close(writer);
            }
        }
    }

    /**
     * 发送单字节值数据包
     * 编码为包类型112，写入1个字节
     *
     * @param value 要发送的字节值
     */
    public void sendByteValue(byte value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 112);
            CallGate.write(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送整型值数据包
     * 编码为包类型37，写入一个整数
     *
     * @param value 要发送的整型值
     */
    public void sendIntValue(int value) {
        InputSource writer = null;
        try {
            writer = new InputSource((byte) 37);
            CallGate.writeInt(CallGuards.getPayload(writer), value);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送结果数据包（类型13）
     */
    public void sendResult() {
        InputSource writer = null;
        try {
            writer = ActivityHelper.newMessage(this, (byte) 13);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送空包（包类型142）
     */
    public void sendEmpty() {
        InputSource writer = null;
        try {
            // -114 read unsigned is 142.
            writer = new InputSource((byte) -114);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送信号包（包类型241）
     */
    public void sendSignal() {
        InputSource writer = null;
        try {
            // -15 read unsigned is 241.
            writer = new InputSource((byte) -15);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 发送重置包
     * 记录日志后编码为包类型217发送
     */
    public void sendReset() {
        // This is logged before the try, so a failure here propagates and the reset is not sent.
        AppHelper.log(AndroidCallHelper.decodeString(getContext(), 652, 13, 1903));
        InputSource writer = null;
        try {
            // -39 read unsigned is 217.
            writer = new InputSource((byte) -39);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            Boards.report(e);
        } finally {
            StringDecoder.close(writer);
        }
    }

    /**
     * 捕获时间戳A
     * 发送空包并记录当前时间到timeB
     */
    public void captureTimeA() {
        InputSource writer = null;
        try {
            // The type byte -120 is 136 when read unsigned.
            writer = new InputSource((byte) -120);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            // 静默处理
        } finally {
            // This is set in finally, so the time is recorded even when delivery throws. Such
            // exceptions are dropped, not reported.
            timeB = CallGuards.currentTime();
            StringDecoder.close(writer);
        }
    }

    /**
     * 捕获时间戳B
     * 发送空包并记录当前时间到timeA
     */
    public void captureTimeB() {
        InputSource writer = null;
        try {
            // The type byte -121 is 135 when read unsigned.
            writer = new InputSource((byte) -121);
            StringDecoder.deliver(getSink(this), writer);
        } catch (Exception e) {
            // 静默处理
        } finally {
            // As in captureTimeA, the time is recorded whether or not delivery succeeds.
            timeA = CallGuards.currentTime();
            StringDecoder.close(writer);
        }
    }
}
