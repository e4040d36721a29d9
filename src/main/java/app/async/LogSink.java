/*
 * Callback that takes a message with its java.util.logging severity level.
 */
package app.async;

import java.util.logging.Level;

public interface LogSink {
    void log(Level level, String message);
}
