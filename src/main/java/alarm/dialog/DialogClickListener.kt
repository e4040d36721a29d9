/*
 * Handles taps for both the alarm dialog and the clock picker, choosing by kind: 0 stops the
 * ringing alarm, 1 snoozes it, and any other value treats alarmId as a list position in an
 * AdSession. The target is cast to AlarmDialogActivity or AdSession to match kind, so a mismatched
 * pair fails with a ClassCastException on click. The stop and snooze paths both release the
 * MusicController instance first and finish the activity last. Snooze hands the rescheduling to
 * SnoozeAlarmJob on a background coroutine. The item path either opens a digital or analog editor,
 * or shows an unlock dialog wired to reward and close listeners.
 */
package alarm.dialog

import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import app.ads.RewardAdClickListener
import app.billing2.MusicController
import app.clock.picker.AdCallbacks
import app.clock.picker.AdSession
import app.clock.picker.ListItem
import app.settings.BlockerPrefs
import clockface.ClockDefaults
import com.applovin.mediation.nativeAds.ActionClickListener
import com.ixdario.activities.AlarmDialogActivity
import com.ixdario.broadcast.AlarmReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.caldato.picture.always.display.edge.light.notifty.R

/**
 * alarmId is the alarm's id for kinds 0 and 1 and the tapped item's position otherwise; target
 * must be the matching AlarmDialogActivity or AdSession.
 */
class DialogClickListener(
    private val alarmId: Int,
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // Stop
            0 -> {
                val activity = target as AlarmDialogActivity
                Log.d("AlarmDialogActivity", "Stop button clicked")
                Log.d("AlarmDialogActivity", "Stopping alarm with ID: $alarmId")
                MusicController.defaultSpec.getInstance(activity).release()
                Log.d("AlarmDialogActivity", "AlarmService stopped")
                // The cancel only finds the scheduled alarm if this intent matches it: the same
                // AlarmReceiver component and request code alarmId. PendingIntent matching ignores
                // extras, so ALARM_ID only labels the broadcast.
                val intent = Intent(activity, AlarmReceiver::class.java).apply {
                    putExtra("ALARM_ID", alarmId)
                }
                val pendingIntent = PendingIntent.getBroadcast(
                    activity.applicationContext,
                    alarmId,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.cancel(pendingIntent)
                Log.d("AlarmDialogActivity", "Alarm canceled in AlarmManager")
                val notificationManager = activity
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Notification id 1 is fixed, so this clears that one notification whatever the
                // alarmId.
                notificationManager.cancel(1)
                Log.d("AlarmDialogActivity", "Notification canceled")
                activity.finish()
            }
            // Snooze
            1 -> {
                val activity = target as AlarmDialogActivity
                Log.d("AlarmDialogActivity", "Snooze button clicked")
                Log.d("AlarmDialogActivity", "Snoozing alarm with ID: $alarmId")
                MusicController.defaultSpec.getInstance(activity).release()
                // The Room work in SnoozeAlarmJob runs on Dispatchers.IO, and finish() below does
                // not wait for it.
                CoroutineScope(Dispatchers.IO).launch {
                    SnoozeAlarmJob(activity, alarmId)()
                }
                activity.finish()
            }
            // Item click: apply the item directly, or show the unlock dialog for a locked one
            else -> {
                val session = target as AdSession
                // The tapped position is stored in the shared AdSession.clickCount before either
                // branch runs.
                AdSession.clickCount = alarmId
                val unlocked = BlockerPrefs.isEnabledAt(alarmId)
                val items = session.clocks
                // A null entry goes to the unlock dialog, where it gets the placeholder image.
                val item = items[alarmId] as ListItem?
                if (item != null && (unlocked || !item.locked)) {
                    // The digital faces open the digital editor with all the item's values; the
                    // christmas, analog and new-year dials open the analog editor with the dial.
                    if (!ClockDefaults.christmasClocksSelected && !ClockDefaults.analogClocksSelected && !ClockDefaults.newYearClocksSelected) {
                        session.openDigitalClock(
                            item.dialResId,
                            item.suffix,
                            item.index,
                            item.sizePx,
                            item.styleType
                        )
                    } else {
                        session.openAnalogClock(item.dialResId)
                    }
                } else {
                    // imageOnly is true exactly when the branch above would have opened the analog
                    // editor.
                    val imageOnly = ClockDefaults.christmasClocksSelected || ClockDefaults.analogClocksSelected || ClockDefaults.newYearClocksSelected
                    val activity = session.context as Activity
                    val callbacks = AdCallbacks(alarmId, session, imageOnly)
                    val imageRes = (items[alarmId] as ListItem?)?.dialResId ?: R.drawable.dial_locked_placeholder
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setContentView(R.layout.dialog_unlock_clock)
                    dialog.show()
                    val titleText = dialog.findViewById<TextView>(R.id.unlock_title)
                    val firstButton = dialog.findViewById<View>(R.id.unlock_buy)
                    val secondButton = dialog.findViewById<View>(R.id.unlock_watch_ad)
                    dialog.findViewById<ImageView>(R.id.unlock_image).setImageResource(imageRes)
                    dialog.findViewById<View>(R.id.unlock_close).setOnClickListener(ActionClickListener(dialog, 5))
                    // Both buttons share one AdCallbacks; the third argument, 0 for buy and 1 for
                    // watch-ad, selects the RewardAdClickListener's action.
                    firstButton.setOnClickListener(RewardAdClickListener(dialog, callbacks, 0))
                    secondButton.setOnClickListener(RewardAdClickListener(dialog, callbacks, 1))
                }
            }
        }
    }
}
