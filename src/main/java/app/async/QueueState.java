/*
 * Mutable holder of an active flag, a payload and an untyped list.
 */
package app.async;

import java.util.ArrayList;

public final class QueueState {
    public boolean active;
    public Object payload;
    /**
     * Only the reference is final; items can still be added or removed.
     */
    public final ArrayList items = new ArrayList();
}
