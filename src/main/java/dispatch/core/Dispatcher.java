/*
 * A singleton dispatcher that ignores the ExecutionContext and submits every block to the shared
 * scheduler with the dispatcher's TaskContext.
 */
package dispatch.core;

import coroutine.DispatcherCore;

import runtime.ExecutionContext;

public final class Dispatcher extends DispatcherCore {
    public static final Dispatcher INSTANCE = new Dispatcher();

    @Override
    public final void dispatch(ExecutionContext context, Runnable block) {
        DispatcherBase dispatcher = SchedulerHolder.DISPATCHER;
        TaskContext taskContext = SettingsFragment.DISPATCHER_CONTEXT;
        dispatcher.scheduler.submit(block, taskContext, false);
    }
}
