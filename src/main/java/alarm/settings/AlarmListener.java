package alarm.settings;

/**
 * The screen that hosts the alarm rows (AlarmActivity); it declares no members.
 */
public interface AlarmListener {
}
