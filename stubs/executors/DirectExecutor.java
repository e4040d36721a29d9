package executors;

import java.util.concurrent.Executor;

/**
 * Part of the Firebase stand-in: runs each task at once on the calling thread.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
