/*
 * Plain data holder for a grid of string cells with its title, column and row counts, fixed size,
 * layout and ids. The select method does nothing.
 */
package app.game;

/**
 * 网格模型类
 */
public class Grid {

    /** 网格数据 */
    public String[][] cells;

    /** 标题 */
    public String title;

    /** 列数 */
    public int cols;

    /** 行数 */
    public int rows;

    /** 固定宽度 */
    public int width;

    /** 固定高度 */
    public int height;

    public Object layout;
    public void select(short arg0, short arg1) { }
    public static int nextLayout;
    public int primarySlot;
    public int id;
}
