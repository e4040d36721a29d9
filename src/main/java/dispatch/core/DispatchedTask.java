/*
 * Runs one Runnable as a Task2 and keeps its submission time and TaskContext. The context is also
 * read by WorkQueue.
 */
package dispatch.core;

import coroutine.ParcelUtils;

public final class DispatchedTask extends Task2 {
    public final Runnable block;

    public DispatchedTask(Runnable block, long submissionTime, TaskContext context) {
        super(submissionTime, context);
        this.block = block;
    }

    @Override
    public final void run() {
        try {
            block.run();
        } finally {
            this.context.getClass();
        }
    }

    @Override
    public final String toString() {
        Runnable runnable = block;


        // The output looks like "Task[Foo@<hex>, 42, ctx]", where the hex part comes from
        // ParcelUtils.hexAddress.
        return "Task[" + runnable.getClass().getSimpleName() + "@" + ParcelUtils.hexAddress(runnable) + ", " + submissionTime + ", " + this.context + "]";
    }

}
