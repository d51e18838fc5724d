/*
 * number divides first by size: first 25 with size 10 gives page 2, and a size of zero or less
 * gives 0.
 */
package game;

/**
 * A page of a paged list: the first entry shown and entries per page.
 */
public class Page {
    public int first;
    public int size = 1;

    public int number() {
        return this.size <= 0 ? 0 : this.first / this.size;
    }
}
