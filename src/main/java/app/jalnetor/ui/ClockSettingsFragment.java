package app.jalnetor.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.screen.GestureController;
import app.settings.BlockerPrefs;
import clockface.ClockDefaults;
import com.caldato.picture.always.display.edge.light.notifty.ServiceReciversNext.NotiServiceListner;
import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.ApplyClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.AnalogClockAmoledView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatcheDigitalView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteEfightView;
import com.caldato.picture.always.display.edge.light.notifty.update.CustomViews.WatchesNoteSevenView;
import com.caldato.picture.always.display.edge.light.notifty.R;
import app.font.FontHelper;

/**
 * The always-on-display clock: on ApplyClockActivity the clock being applied, on the lock screen
 * the analog dial or the digital clock stored under the Amoled* keys (style, font, size, texture
 * and place), with the date, battery and memo text, and the music and
 * notification rows that NotificationLoadTask fills while this screen is shown.
 */
public final class ClockSettingsFragment extends Fragment {
    /**
     * Set in onCreateView. It is cleared in onDestroyView only while it still points at this
     * fragment.
     */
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
        // Down comes before up. Both use the same uptime as their event time and down time, which
        // makes them one press.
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
        // activeTag is set before the broadcast, so the answer goes to this screen. A later call
        // from another clock retargets it.
        NotiServiceListner.activeTag = screen;
        // setPackage keeps the broadcast inside this app, so only its own listener receives the
        // list command.
        context.sendBroadcast(new Intent("com.noti.NOTIFICATION_LISTENER_SERVICE").putExtra("command", "list")
                .setPackage(context.getPackageName()));
    }

    /**
     * Shows the date when "login" is on, the battery level when "duhurtime" is on and the memo
     * text (u_code, size asrtime) when memo_id is on.
     */
    public static void showClockTexts(View view) {
        TextView dateView = view.findViewById(R.id.clock_date);
        // The format follows the default locale, which LocaleContextWrapper sets to the picked
        // language.
        dateView.setText(new SimpleDateFormat("EE, dd MMMM").format(new Date()));
        dateView.setVisibility(BlockerPrefs.isLogin() ? View.VISIBLE : View.GONE);
        // With a null receiver this only reads the sticky battery intent, and nothing stays
        // registered. A null result hides the battery row.
        Intent battery = view.getContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        TextView batteryView = view.findViewById(R.id.clock_battery);
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            // Scale is floored at 1 to avoid dividing by zero. For example, level 45 of scale 50
            // shows 90%.
            batteryView.setText((level * 100 / Math.max(scale, 1)) + "%");
        }
        batteryView.setVisibility(battery != null && BlockerPrefs.getDuhurTime() ? View.VISIBLE : View.GONE);
        TextView memoView = view.findViewById(R.id.memo_text);
        memoView.setText(BlockerPrefs.getUserCode());
        // The stored size is halved and floored at 10 first, so the text is at least 5sp. For
        // example, 40 gives 20sp.
        memoView.setTextSize(TypedValue.COMPLEX_UNIT_SP, Math.max(BlockerPrefs.getAsrTime(), 10) / 2f);
        memoView.setVisibility(BlockerPrefs.getMemoId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_clock_settings, container, false);
        prefs = new BlockerPrefs(inflater.getContext());
        Context context = inflater.getContext();
        // The apply screen shows the clock the editor hands over (ClockDefaults), which its apply
        // path then stores; the lock screen shows the stored one.
        boolean applying = getActivity() instanceof ApplyClockActivity;
        String name = applying ? ClockDefaults.selectedTheme : BlockerPrefs.getAmoledClockName();
        Typeface font = new FontHelper(23).getTypeface(context, applying ? ClockDefaults.defaultIndex : BlockerPrefs.getAmoledDigiFont());
        int size = applying ? ClockDefaults.handWidth : BlockerPrefs.getAmoledDigiSize();
        // The index must lie within imageResIds. When nothing is stored, 0 picks the first
        // texture.
        int texture = ClockDefaults.imageResIds[applying ? ClockDefaults.selectedIndex : BlockerPrefs.prefs.getInt("AmoledselectedGraident", 0)];
        // CLAMP across and REPEAT down: the texture's edge stretches horizontally and the texture
        // tiles vertically over the text.
        BitmapShader shader = new BitmapShader(BitmapFactory.decodeResource(getResources(), texture), Shader.TileMode.CLAMP, Shader.TileMode.REPEAT);
        String weekday = DateUtils.formatDateTime(context, System.currentTimeMillis(), 32770);
        String monthDay = DateUtils.formatDateTime(context, System.currentTimeMillis(), 65560);
        AnalogClockAmoledView analogClock = view.findViewById(R.id.analog_clock);
        WatchesNoteSevenView noteSevenView = view.findViewById(R.id.watches_note_seven);
        WatchesNoteEfightView noteEightView = view.findViewById(R.id.watches_note_eight);
        WatcheDigitalView digitalClock = view.findViewById(R.id.digital_clock_view);
        // Each style is drawn as the digital editor draws it.
        View clock;
        // Any name other than analog, no7 or no8, including null, falls back to the digital clock.
        if ("analog".equals(name)) {
            if (applying) {
                // Only the apply screen swaps the dial face; on the lock screen the analog view
                // keeps its own.
                analogClock.faceDrawable = ContextCompat.getDrawable(context, ClockDefaults.customOffsetX);
            }
            clock = analogClock;
        } else if ("no7".equals(name)) {
            noteSevenView.applyTypeface(font, BlockerPrefs.getBatteryLevel(), BlockerPrefs.getUserId());
            ((TextView) noteSevenView.findViewById(R.id.date_txt)).setText(weekday + "\n" + monthDay);
            noteSevenView.setTextShader(shader);
            clock = noteSevenView;
        } else if ("no8".equals(name)) {
            noteEightView.applyTypeface(font, size, BlockerPrefs.getUserId());
            ((TextView) noteEightView.findViewById(R.id.date_txt)).setText(weekday + "," + monthDay);
            noteEightView.setTextShader(shader);
            clock = noteEightView;
        } else {
            digitalClock.setTypeface(font);
            digitalClock.setTextSize(size);
            digitalClock.getPaint().setShader(shader);
            clock = digitalClock;
        }
        // Only the chosen style is made visible here. The other views keep whatever visibility the
        // layout gives them.
        clock.setVisibility(View.VISIBLE);
        // no7 and no8 show the time they are given (the "no" view ticks by itself).
        new Runnable() {
            @Override
            public void run() {
                noteSevenView.updateTime();
                noteEightView.updateTime();
                // The tick runs once right away, then reposts on the root view every second. It
                // updates both no7 and no8, whichever is showing.
                view.postDelayed(this, 1000L);
            }
        }.run();
        // On the lock screen the clock stands where the position editor placed it, if it did.
        if (!applying && (clock == analogClock ? BlockerPrefs.isAnalogPosEdited() : BlockerPrefs.isPosEdited())) {
            // Positions are stored per clock kind, under AmoledXPosAnalog or AmoledXPosDigi and
            // the matching Y keys, each 30 when unset.
            String axis = clock == analogClock ? "Analog" : "Digi";
            ((LinearLayout) view).setGravity(Gravity.TOP | Gravity.START);
            // Padding works as an offset only because gravity was moved to the top start corner
            // above. The root must be a LinearLayout for that cast.
            view.setPadding(BlockerPrefs.prefs.getInt("AmoledXPos" + axis, 30), BlockerPrefs.prefs.getInt("AmoledYPos" + axis, 30), 0, 0);
        }
        showClockTexts(view);
        musicLayout = view.findViewById(R.id.music_layout);
        musicTitleView = view.findViewById(R.id.music_title);
        playPauseButton = view.findViewById(R.id.music_play);
        notificationListView = view.findViewById(R.id.notification_list);
        notificationLabel = view.findViewById(R.id.notification_label);
        // Each mode number ties a button to its key in MusicKeyClickListener, so keep the numbers
        // with these buttons.
        view.findViewById(R.id.music_next).setOnClickListener(new MusicKeyClickListener(this, 0));
        view.findViewById(R.id.music_prev).setOnClickListener(new MusicKeyClickListener(this, 1));
        playPauseButton.setOnClickListener(new MusicKeyClickListener(this, 2));
        // The lock-screen gestures (GestureController) close the screen showing this clock.
        GestureDetector gestures = new GestureDetector(inflater.getContext(), new GestureController(getActivity()));
        view.setOnTouchListener((touched, event) -> gestures.onTouchEvent(event));
        // instance is set before notifications are requested, so the returned list has a clock to
        // go on.
        instance = this;
        requestNotifications(inflater.getContext(), "clocks");
        return view;
    }

    @Override
    public void onDestroyView() {
        // A newer fragment may have replaced the reference before this view is destroyed; it keeps
        // its place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroyView();
    }
}
