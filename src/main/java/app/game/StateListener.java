package app.game;

/**
 * 状态监听器接口
 */
public interface StateListener {

    /** 设置活动状态 */
    void setActive(boolean active);

    /** 设置焦点状态 */
    void setFocused(boolean focused);

    /** 处理数据包 */
    void onPacket(PacketStream packetStream);

    /** 设置启用状态 */
    void onEnabled(boolean success);

    static String translate(String text) {
        return text;
    }
}
