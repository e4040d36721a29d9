package com.ixdario.models

/**
 * One row of the `alarm_database` table (AlarmDatabase, schema v2). [hour] is on a 12-hour clock
 * with [state] "AM" or "PM"; [timeInMillis] is the trigger time picked for it.
 */
data class Alarm(
    @JvmField var alarmId: Int,
    @JvmField var hour: Int,
    @JvmField var minute: Int,
    @JvmField var state: String,
    @JvmField var checked: Boolean,
    @JvmField var timeInMillis: Long,
    @JvmField var ringtoneUri: String?
) {
    /** A new alarm, switched off, with the default ringtone; the database assigns its id. */
    constructor(hour: Int, minute: Int, amPm: String, timeInMillis: Long) :
        this(0, hour, minute, amPm, false, timeInMillis, null)

    /** Not stored: whether this alarm has rung since it was last set. */
    @JvmField var isTriggered: Boolean = false

    /**
     * id, period, enabled and time are other names for the stored fields. Writing one writes that
     * field, and no copy is kept.
     */
    var id: Int
        get() = alarmId
        set(value) { alarmId = value }

    /**
     * Read-only; the AM/PM value is changed through state.
     */
    val period: String
        get() = state

    var enabled: Boolean
        get() = checked
        set(value) { checked = value }

    var time: Long
        get() = timeInMillis
        set(value) { timeInMillis = value }
}
