package animation;

/**
 * Posted clock tasks that carry a second value besides their target: mode says what running it
 * does.
 */
public final class ClockAnimator implements Runnable {
    public final int mode;
    public final Object target;
    public final Object value;

    public ClockAnimator(Object target, Object value, int mode) {
        this.mode = mode;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            default:
                break;
        }
    }
}
