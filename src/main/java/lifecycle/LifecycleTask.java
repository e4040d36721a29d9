/*
 * Contract for a deferred step: an integer type code plus the action to run.
 */
package lifecycle;

public interface LifecycleTask {
    int getType();

    void execute();
}
