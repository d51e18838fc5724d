/*
 * The request list is static and shared; done and progress belong to each task.
 */
package app.game;

/**
 * A task with its progress; request is the list of the current task.
 */
public class Task {
    public static Request request;
    public boolean done;
    public int progress;
}
