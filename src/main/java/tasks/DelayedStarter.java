package tasks;

/**
 * The app's posted and threaded tasks, one class for several screens: mode says which target it
 * serves and what running it does there.
 */
public final class DelayedStarter implements Runnable {
    public final int mode;
    public final Object target;

    public DelayedStarter(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                break;
        }
    }
}
