/*
 * Tasks live in a fixed array of 128 slots. The producer and consumer indexes only grow, and
 * masking with 127 maps each one to a slot.
 */
package dispatch.core;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Ring buffer of 128 task slots; mode 1 tasks are counted as blocking.
 */
public final class WorkQueue {
    public static final AtomicReferenceFieldUpdater lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(WorkQueue.class, Object.class, "lastScheduledTask");
    public static final AtomicIntegerFieldUpdater producerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "producerIndex");
    public static final AtomicIntegerFieldUpdater consumerIndexUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "consumerIndex");
    public static final AtomicIntegerFieldUpdater blockingTasksUpdater = AtomicIntegerFieldUpdater.newUpdater(WorkQueue.class, "blockingTasksInBuffer");

    public final AtomicReferenceArray buffer = new AtomicReferenceArray(128);

    private volatile Object lastScheduledTask = null;

    private volatile int producerIndex = 0;

    private volatile int consumerIndex = 0;

    private volatile int blockingTasksInBuffer = 0;

    public final Task2 offerTask(Task2 task) {
        // The difference between the two indexes is the number of tasks queued. At 127 the task is
        // handed back unqueued, so at most 127 of the 128 slots hold tasks.
        if (producerIndexUpdater.get(this) - consumerIndexUpdater.get(this) == 127) return task;
        // The blocking count is raised before the slot is filled, so for a moment it can run ahead
        // of the buffer.
        if (task.context.mode == 1) blockingTasksUpdater.incrementAndGet(this);
        // For example, a producer index of 130 maps to slot 130 & 127 = 2.
        int producerIndex = producerIndexUpdater.get(this) & 127;
        while (true)
        {
            // A slot can still be non-null when a consumer has moved the index but not yet cleared
            // the slot, so the producer yields until it is free.
            if (buffer.get(producerIndex) == null)
            {
                buffer.lazySet(producerIndex, task);
                producerIndexUpdater.incrementAndGet(this);
                return null;
            }
            Thread.yield();
        }
    }

    public final Task2 pollTask() {
        while (true)
        {
            int consumerIndex = consumerIndexUpdater.get(this);
            if (consumerIndex - producerIndexUpdater.get(this) != 0)
            {
                int mask = consumerIndex & 127;
                // The compare-and-set claims this index, so when several pollers race, only one of
                // them takes each slot.
                if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1))
                {
                    Task2 element = (Task2) buffer.getAndSet(mask, null);
                    // A null slot means the claimed task was already taken, and the loop tries the
                    // next index.
                    if (element == null) continue;
                    if (element.context.mode == 1) blockingTasksUpdater.decrementAndGet(this);
                    return element;
                }
            }
            else return null;
        }
    }

    /**
     * The stealing index is masked to a slot, and the task is taken only when its blocking state,
     * meaning mode 1, equals onlyBlocking.
     */
    public final Task2 stealTask(int stealingMode, boolean onlyBlocking) {
        int mask = stealingMode & 127;
        Task2 value = (Task2) buffer.get(mask);
        if (value != null && value.context.mode == 1 == onlyBlocking)
        {
            // The compare-and-set is retried only while the slot still holds the same task. If
            // another thread took it first, the steal returns null.
            while (!buffer.compareAndSet(mask, value, null))
            {
                if (buffer.get(mask) != value) return null;
            }
            // The blocking count is lowered only on a blocking steal, since only mode 1 tasks were
            // counted when they were offered.
            if (onlyBlocking) blockingTasksUpdater.decrementAndGet(this);
            return value;
        }
        return null;
    }

}
