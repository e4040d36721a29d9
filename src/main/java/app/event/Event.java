/*
 * Holds a payload together with a priority as an immutable value whose equality, hash and text
 * form combine both fields. The constructor rejects a null payload with NullPointerException.
 */
package app.event;

public final class Event {
    public final Object payload;
    public final Priority priority;

    public Event(Object payload, Priority priority) {
        if (payload != null) {
            this.payload = payload;
            this.priority = priority;
        } else {
            throw new NullPointerException("Null payload");
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Event) {
            Event event = (Event) obj;
            event.getClass();
            if (!this.payload.equals(event.payload) || !this.priority.equals(event.priority)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Starts from 1000003 squared XOR the payload hash, multiplies by 1000003 and XORs in the
        // priority hash, so both fields feed the result and equal events hash alike.
        return ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    public final String toString() {
        // The text always shows code=null as a fixed part; this class has no such field.
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + "}";
    }
}
