package dispatch.core;

/**
 * Holds a mode number, and WorkQueue counts a task with mode 1 as blocking.
 */
public final class TaskContext {
    public final int mode;

    public TaskContext(int mode) {
        this.mode = mode;
    }
}
