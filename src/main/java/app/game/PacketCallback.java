package app.game;

/**
 * 数据包回调接口
 */
public interface PacketCallback {

    /** 接收到数据包 */
    void onReceive(PacketStream session);
}
