package dispatch.core;

/**
 * A runnable task that carries its submission time and a TaskContext, whose mode WorkQueue reads.
 */
public abstract class Task2 implements Runnable {
    public long submissionTime;
    public TaskContext context;

    public Task2(long submissionTime, TaskContext context) {
        this.submissionTime = submissionTime;
        this.context = context;
    }
}
