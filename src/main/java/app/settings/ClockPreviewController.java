package app.settings;

/**
 * One class for three roles, each with its own constructor: the DAO of the app_names table
 * (AppRoomDb), the preview controller of the clock editors, and the view binding of an alarm row.
 */
public final class ClockPreviewController {
}
