/*
 * Holds one cached thread pool shared by the whole class and created when the class loads; each
 * instance also has an executor field that starts null until assigned.
 */
package app.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolHolder {
    public static final ExecutorService threadPool = Executors.newCachedThreadPool();
    public ExecutorService executor;
}
