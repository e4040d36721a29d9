package alarm.settings

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast
import app.compat.ForegroundCompat
import com.ixdario.activities.AlarmActivity
import com.ixdario.broadcast.AlarmReceiver
import kotlin.jvm.internal.Ref
import com.ixdario.models.Alarm

/**
 * Reacts to the per-row alarm toggle on an [AlarmViewHolder]. Without overlay
 * permission the switch is reset and the permission is requested; otherwise
 * turning an alarm on schedules an exact alarm and turning it off cancels it,
 * saving the enabled state either way.
 */
class AlarmSwitchListener(
    private val owner: AlarmAdapter,
    private val alarm: Alarm,
    private val holder: AlarmViewHolder,
    private val runnable: Ref.ObjectRef<Runnable?>,
    private val handler: Handler
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Called when the alarm switch is toggled.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Does nothing unless the adapter's context is an AlarmActivity, because the alarm
        // manager, pending intent and view model all live there.
        val context = owner.context
        if (context is AlarmActivity) {
            if (Settings.canDrawOverlays(context)) {
                // Enable or disable the alarm based on the switch state
                val timeRemainingTextView = holder.countdownText
                if (isChecked) {
                    // Set the alarm when the switch is turned on
                    context.alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    val intent = Intent(context, AlarmReceiver::class.java)
                    intent.putExtra("ALARM_ID", alarm.id)
                    // Request code alarm.id matches the cancel path below, which is how turning
                    // the switch off finds this PendingIntent.
                    context.pendingIntent =
                        PendingIntent.getBroadcast(
                            context,
                            alarm.id,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    var alarmTimeMillis = alarm.time

                    // If alarm time is in the past, move it on by whole days to its next occurrence
                    while (alarmTimeMillis < System.currentTimeMillis()) {
                        alarmTimeMillis += AlarmManager.INTERVAL_DAY
                    }

                    context.alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        alarmTimeMillis,
                        context.pendingIntent
                    )
                    // Below Android S the receiver intent is also started as a service, through
                    // the foreground-service helper from O onward.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            ForegroundCompat.startAlarmForegroundService(context, intent)
                        } else {
                            context.startService(intent)
                        }
                    }

                    // Calculate remaining time until the alarm rings
                    val calendar = Calendar.getInstance()
                    val currentHour = calendar[Calendar.HOUR_OF_DAY]
                    val currentMinute = calendar[Calendar.MINUTE]

                    // Convert the alarm hour to 24-hour format
                    var alarmHour = alarm.hour
                    // Example: 7 PM becomes 19, while 12 PM stays 12. The toast is computed from
                    // hour, minute and period, not from the alarm.time used for scheduling.
                    if (alarm.period == "PM" && alarmHour != 12) {
                        alarmHour += 12
                    }
                    var hoursUntilAlarm = alarmHour - currentHour
                    var minutesUntilAlarm = alarm.minute - currentMinute
                    // Borrow an hour. Now 18:45 with alarm 19:30 gives 1 h and -15 min, which
                    // becomes 0 h 45 minutes.
                    if (minutesUntilAlarm < 0) {
                        minutesUntilAlarm += 60
                        hoursUntilAlarm -= 1
                    }
                    // Example: now 22:00 with alarm 6:00 AM gives 6 - 22 = -16, and -16 + 24 = 8
                    // h.
                    if (hoursUntilAlarm < 0) {
                        hoursUntilAlarm += 24 // If the alarm is for the next day
                    }

                    // Display the remaining time as a Toast
                    Toast.makeText(
                        context,
                        "Ring in " + hoursUntilAlarm + " h " + minutesUntilAlarm + " minutes",
                        Toast.LENGTH_SHORT
                    ).show()

                    // Save the alarm's enabled state
                    alarm.enabled = true
                    context.viewModel.save(alarm)

                    // Make the timeRemainingTextView visible and update the text
                    timeRemainingTextView.visibility = View.VISIBLE
                    val remainingTimeText = AlarmAdapter.formatRemainingTime(alarm)
                    timeRemainingTextView.text = remainingTimeText
                } else {
                    // Turn off the alarm when the switch is toggled off
                    context.alarmManager =
                        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                    // Matching ignores extras, so an intent without ALARM_ID still resolves to the
                    // PendingIntent created when the alarm was turned on.
                    context.pendingIntent =
                        PendingIntent.getBroadcast(
                            context, alarm.id,
                            Intent(context, AlarmReceiver::class.java),
                            PendingIntent.FLAG_IMMUTABLE
                        )
                    context.alarmManager.cancel(context.pendingIntent)

                    // Save the alarm's disabled state
                    alarm.enabled = false
                    context.viewModel.save(alarm)

                    // Hide the timeRemainingTextView when the alarm is off
                    timeRemainingTextView.visibility = View.INVISIBLE

                    // Remove the pending Runnable from the handler
                    val countdownRunnable = runnable.element
                    // The element is null when no countdown has been posted.
                    if (countdownRunnable != null) {
                        handler.removeCallbacks(countdownRunnable)
                    }
                }
            } else {
                // Request overlay permission if not granted
                holder.toggle.isChecked = false
                (owner.callbacks as AlarmActivity).requestOverlayPermission()
            }
        }
    }
}
