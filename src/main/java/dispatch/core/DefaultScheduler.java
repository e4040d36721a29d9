/*
 * A single shared instance of a subclass of IconUtils with no members of its own.
 */
package dispatch.core;

import app.async.IconUtils;

public final class DefaultScheduler extends IconUtils {
    public static final DefaultScheduler INSTANCE = new DefaultScheduler();
}
