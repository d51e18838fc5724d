/*
 * Callback contract for a connection's lifecycle events, each with a secure flag, and for incoming
 * packets. translate returns its text unchanged.
 */
package app.game;

/**
 * 状态监听器接口
 */
public interface StateListener {

    /** 连接已断开 */
    void onClosed(boolean secure);

    /** 连接无法建立 */
    void onConnectFailed(boolean secure);

    /** 处理数据包 */
    void onPacket(PacketStream packetStream);

    /** 连接已建立 */
    void onConnected(boolean secure);

    static String translate(String text) {
        return text;
    }
}
