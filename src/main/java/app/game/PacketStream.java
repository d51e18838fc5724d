/*
 * Carries one packet, tagged by a type byte, in one direction. The one-argument constructor builds
 * an output buffer, starting at 1024 bytes, with a DataOutputStream over it for sending. The
 * two-argument constructor wraps the given bytes in a DataInputStream for receiving. Instance
 * methods reach the streams only through the static accessors dataInOf, outputOf and bufferOf, and
 * each accessor returns null when its gate check fails. The side not built by the chosen
 * constructor stays null.
 */
package app.game;

import app.util.AppHelper;
import app.util.AppUtils;
import app.util.StringDecoder;

import com.android.billingclient.api.BillingState;
import com.bradetro.dragonball.CallGuards;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * 数据包流
 */
public class PacketStream {

    /** 字节缓冲区 */
    private ByteArrayOutputStream buffer = null;

    /** 数据输出流 */
    private DataOutputStream output = null;

    /** 字节输入流 */
    public ByteArrayInputStream input = null;

    /** 数据输入流 */
    private DataInputStream dataIn = null;

    /** 数据包类型 key */
    public byte type;

    /**
     * 空构造函数
     */
    public PacketStream() {
    }

    /**
     * 构造数据包用于发送
     */
    public PacketStream(byte type) {
        this.type = type;
        buffer = new ByteArrayOutputStream(1024);
        // The buffer must be assigned first, because bufferOf reads it back from this instance to
        // wrap it.
        output = new DataOutputStream(bufferOf(this));
    }

    /**
     * 构造数据包用于接收
     */
    public PacketStream(byte type, byte[] data) {
        this.type = type;
        input = new ByteArrayInputStream(data);
        // input is set before the wrap, because wrapInput receives the whole instance rather than
        // the stream.
        dataIn = new DataInputStream(AppUtils.wrapInput(this));
    }

    /**
     * 获取数据输入流
     */
    public static DataInputStream dataInOf(Object obj) {
        // The cast is unchecked, so passing anything other than a PacketStream throws
        // ClassCastException. A negative check result gives null.
        if (StringDecoder.check() < 0) return null;
        return ((PacketStream) obj).dataIn;
    }

    /**
     * 获取数据输出流
     */
    public static DataOutputStream outputOf(Object obj) {
        if (CallGuards.check() < 0) return null;
        return ((PacketStream) obj).output;
    }

    /**
     * 获取字节缓冲区
     */
    public static ByteArrayOutputStream bufferOf(Object obj) {
        // This gate is the reverse of the other two: it gives null when the check is positive.
        if (AppHelper.check() > 0) return null;
        return ((PacketStream) obj).buffer;
    }

    /**
     * 读取整数
     */
    public int readInt() {
        return BillingState.readInt(PacketStream.dataInOf(this));
    }

    /**
     * 获取字节数据
     */
    public byte[] getBytes() {
        // On a packet built for receiving, the buffer is null, so toBytes receives null.
        return ActivityHelper.toBytes(PacketStream.bufferOf(this));
    }

    /**
     * 获取数据输入流（公开方法）
     */
    public DataInputStream getDataIn() {
        return PacketStream.dataInOf(this);
    }

    /**
     * 获取数据输出流（公开方法）
     */
    public DataOutputStream getDataOut() {
        return PacketStream.outputOf(this);
    }

    /**
     * 关闭所有流
     */
    public void closeStreams() {
        // Each stream is closed only if its accessor returns non-null. Both closes share one try
        // block, so if closing the input throws, the output close is skipped and the exception is
        // swallowed.
        try {
            DataInputStream dataInputStream = PacketStream.dataInOf(this);
            if (dataInputStream != null) StringDecoder.close(dataInputStream);

            DataOutputStream dataOutputStream = PacketStream.outputOf(this);
            if (dataOutputStream != null) CallGuards.close(dataOutputStream);
        } catch (IOException ignored) {}
    }

    public static PacketStream instance;
    public Object payload;
    public int extraLength;
}
