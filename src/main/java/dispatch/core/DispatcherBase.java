/*
 * A dispatcher base that owns one ClockStyle scheduler built from the given pool sizes, name and
 * keep-alive. Every dispatch goes to it with BASE_CONTEXT.
 */
package dispatch.core;

import coroutine.ExecutorDispatcherCore;

import runtime.ExecutionContext;

public abstract class DispatcherBase extends ExecutorDispatcherCore {
    public final ClockStyle scheduler;

    public DispatcherBase(int corePoolSize, int maxPoolSize, String schedulerName, long idleWorkerKeepAliveNs) {
        scheduler = new ClockStyle(corePoolSize, maxPoolSize, schedulerName, idleWorkerKeepAliveNs);
    }

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        ClockStyle scheduler = this.scheduler;
        // The context argument is not used, so each task gets the same fixed TaskContext.
        scheduler.submit(block, SettingsFragment.BASE_CONTEXT, false);
    }

}
