/*
 * Thread that lowers itself to the lowest priority, then blocks on its own monitor until
 * interrupted, doing no work.
 */
package app.util2;

public final class IdleThread extends Thread {
    public IdleThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }

    @Override
    public final void run() {
        // 19 is the lowest Android thread priority.
        android.os.Process.setThreadPriority(19);
        synchronized (this) {
            // Sleeps until the thread is interrupted
            try {
                while (true) {
                    wait();
                }
            } catch (InterruptedException unused) {
            }
        }
    }
}
