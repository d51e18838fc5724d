package app.game;

/**
 * 组模型类
 */
public class Group {

    /** 组名称 */
    public String name;

    /** 生成项 */
    public Spawn[] spawns;

    /** 大小 */
    public int size;
}
