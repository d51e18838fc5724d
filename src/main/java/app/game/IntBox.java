package app.game;

/**
 * 整数容器
 */
public class IntBox {

    /** 整数组 */
    public int[] values = new int[3];

    /** 当前索引 */
    public int count;
}
