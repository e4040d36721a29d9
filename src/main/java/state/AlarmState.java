package state;

/**
 * The alarm list screen (AlarmActivity) as the alarm rows see it; it declares no members.
 */
public interface AlarmState {
}
