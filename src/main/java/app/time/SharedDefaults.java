/*
 * Holds two shared static objects, created once when the class is first loaded.
 */
package app.time;

import results.EmptyResult;
import fonts.FontHelper;

public abstract class SharedDefaults {
    public static final FontHelper workerPool = new FontHelper(7);
    public static final EmptyResult retryPolicy = new EmptyResult(8, null);
}
