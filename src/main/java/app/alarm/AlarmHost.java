package app.alarm;

/**
 * The screen that AlarmAdapter opens the pickers from (AlarmActivity); it declares no members.
 */
public interface AlarmHost {
}
