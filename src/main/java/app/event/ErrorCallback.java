/*
 * Declares a single-method callback that is handed an Exception when an error is reported.
 */
package app.event;

public interface ErrorCallback {
    void onError(Exception exc);
}
