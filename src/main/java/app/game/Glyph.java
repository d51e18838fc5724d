package app.game;

/**
 * 字模模型类
 */
public class Glyph {

    /** 查找类型 */
    public String label;

    /** 角色类型 */
    public String code;

    /** 字模名称 */
    public String name;

    /** 字模高度 */
    public int ascent;

    /** 字模宽度 */
    public int width;

    /** X 轴偏移 */
    public short offsetX;

    /** Y 轴偏移 */
    public short offsetY;

    /** 字母间距 */
    public int advance;
}
