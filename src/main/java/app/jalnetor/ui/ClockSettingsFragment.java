package app.jalnetor.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AnalogClock;
import android.widget.GridView;
import android.widget.TextClock;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.screen.GestureController;
import app.settings.BlockerPrefs;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;
import com.caldato.picture.always.display.edge.light.notifty.R;
import app.font.FontHelper;

/**
 * The always-on-display clock applied from ApplyClockActivity: the analog dial or the digital
 * clock stored under the Amoled* keys, with the date, battery and memo text, and the music and
 * notification rows that NotificationLoadTask fills while this screen is shown.
 */
public final class ClockSettingsFragment extends Fragment {
    public static ClockSettingsFragment instance;

    public BlockerPrefs prefs;
    public ArrayList modelList;
    public View musicLayout;
    public TextView musicTitleView;
    public View playPauseButton;
    public GridView notificationListView;
    public TextView notificationLabel;

    /**
     * Sends one media key press (down and up) to the active media session, e.g. 87 for next.
     */
    public static void sendMediaKey(Context context, int keyCode) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        long now = SystemClock.uptimeMillis();
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, keyCode, 0));
        audioManager.dispatchMediaKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_UP, keyCode, 0));
    }

    /**
     * Marks which clock is showing ("clocks", "pic" or "photo") and asks the notification
     * listener for the current list, which NotificationLoadTask then puts on that clock.
     */
    public static void requestNotifications(Context context, String screen) {
        NotiServiceListner.activeTag = screen;
        context.sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").putExtra("command", "list")
                .setPackage(context.getPackageName()));
    }

    /**
     * Shows the date when "login" is on, the battery level when "duhurtime" is on and the memo
     * text (u_code, size asrtime) when memo_id is on.
     */
    public static void showClockTexts(View view) {
        TextView dateView = view.findViewById(R.id.clock_date);
        dateView.setText(new SimpleDateFormat("EE, dd MMMM").format(new Date()));
        dateView.setVisibility(BlockerPrefs.isLogin() ? View.VISIBLE : View.GONE);
        Intent battery = view.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        TextView batteryView = view.findViewById(R.id.clock_battery);
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            batteryView.setText((level * 100 / Math.max(scale, 1)) + "%");
        }
        batteryView.setVisibility(battery != null && BlockerPrefs.getDuhurTime() ? View.VISIBLE : View.GONE);
        TextView memoView = view.findViewById(R.id.memo_text);
        memoView.setText(BlockerPrefs.getUserCode());
        memoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(BlockerPrefs.getAsrTime(), 10) / 2f);
        memoView.setVisibility(BlockerPrefs.getMemoId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock_settings, container, false);
        prefs = new BlockerPrefs(inflater.getContext());
        AnalogClock analogClock = view.findViewById(R.id.analog_clock);
        TextClock digitalClock = view.findViewById(R.id.digital_clock);
        if ("analog".equals(BlockerPrefs.getAmoledClockName())) {
            digitalClock.setVisibility(View.GONE);
            int dial = BlockerPrefs.prefs.getInt("Amoledclock_dial", 0);
            if (dial != 0 && Build.VERSION.SDK_INT >= 31) {
                analogClock.setDial(Icon.createWithResource(inflater.getContext(), dial));
            }
        } else {
            analogClock.setVisibility(View.GONE);
            digitalClock.setTypeface(new FontHelper(23).getTypeface(inflater.getContext(), BlockerPrefs.getAmoledDigiFont()));
            digitalClock.setTextSize(TypedValue.COMPLEX_UNIT_SP, BlockerPrefs.getAmoledDigiSize() * 2);
        }
        showClockTexts(view);
        musicLayout = view.findViewById(R.id.music_layout);
        musicTitleView = view.findViewById(R.id.music_title);
        playPauseButton = view.findViewById(R.id.music_play);
        notificationListView = view.findViewById(R.id.notification_list);
        notificationLabel = view.findViewById(R.id.notification_label);
        view.findViewById(R.id.music_next).setOnClickListener(new MusicKeyClickListener(this, 0));
        view.findViewById(R.id.music_prev).setOnClickListener(new MusicKeyClickListener(this, 1));
        playPauseButton.setOnClickListener(new MusicKeyClickListener(this, 2));
        // The lock-screen gestures (GestureController) close the screen showing this clock.
        GestureDetector gestures = new GestureDetector(inflater.getContext(), new GestureController(getActivity()));
        view.setOnTouchListener((touched, event) -> gestures.onTouchEvent(event));
        instance = this;
        requestNotifications(inflater.getContext(), "clocks");
        return view;
    }

    @Override
    public void onDestroyView() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
