package alarm.settings;

import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ClockPreviewController;

/**
 * One alarm row (layout item_alarm): the time, its countdown, the on/off switch, the ringtone name
 * and its picker, and the delete button.
 */
public final class AlarmViewHolder extends RecyclerView.ViewHolder {
    public final CardView card;
    public final TextView timeText;
    public final TextView countdownText;
    public final SwitchCompat toggle;
    public final TextView ringtoneText;
    public final TextView ringtoneButton;
    public final Button deleteButton;

    public AlarmViewHolder(ClockPreviewController binding) {
        // The binding's alarmRoot becomes the row's itemView. Each child view is read once here,
        // so later binds use the fields.
        super(binding.alarmRoot);
        this.card = binding.alarmCard;
        this.timeText = binding.alarmTimeText;
        this.countdownText = binding.countdownTimerText;
        this.toggle = binding.alarmSwitch;
        this.ringtoneText = binding.ringtoneName;
        this.ringtoneButton = binding.ringtoneSelectButton;
        // The delete button is the view the binding calls ringtoneResource.
        this.deleteButton = binding.ringtoneResource;
    }
}
