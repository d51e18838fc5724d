package app.game;

/**
 * 信息模型类
 */
public class Info {

    /** 索引 */
    public int index;

    /** 是否选中 */
    public boolean selected;

    /** 标签 */
    public String label;

    /** 提示 */
    public String hint;

    /** 是否可见 */
    public boolean visible;
}
