package alarm.settings;

/**
 * The screen that AlarmAdapter calls back when a row needs the overlay permission (AlarmActivity);
 * it declares no members.
 */
public interface RefreshEvent {
}
