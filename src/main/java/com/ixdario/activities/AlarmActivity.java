/*
 * Lists the stored alarms, lets the user add one after overlay permission is granted, and records
 * a ringtone chosen for an alarm. onCreate binds the views by hand and opens a single shared Room
 * database. It then builds the AlarmRepository view model through a factory and observes its
 * allAlarms list to feed the adapter. requestOverlayPermission and the 101 result branch both end
 * in showTimePicker with a null alarm. The ringtone result (request 5) depends on selectedAlarm
 * having been set before the picker was launched.
 */
package com.ixdario.activities;

import alarm.dialog.AlarmListObserver;
import alarm.dialog.AlarmTimeClickListener;
import alarm.dialog.CancelDialogListener;
import alarm.dialog.OkListener;

import alarm.settings.AlarmAdapter;
import alarm.settings.AlarmListener;
import alarm.settings.RefreshEvent;

import alarm.AlarmDao;
import alarm.AlarmDaoHelper;

import state.AlarmState;

import com.ixdario.models.Alarm;

import app.settings.BlockerPrefs;

import com.applovin.mediation.nativeAds.ActionClickListener;

import app.alarm.AlarmHost;
import app.alarm.AlarmRepository;
import app.alarm.AlarmViewModelFactory;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.icu.util.Calendar;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.ixdario.dao.AlarmDatabase;

import java.util.List;

import binding.ClockRowRenderer;

import kotlin.jvm.internal.Ref;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final class AlarmActivity extends AppCompatActivity implements AlarmState, AlarmListener, AlarmHost, RefreshEvent {
    public static final int STATIC_MARKER = 0;
    public ClockRowRenderer binding;
    public AlarmRepository viewModel;
    public AlarmViewModelFactory viewModelFactory;
    public AlarmAdapter adapter;
    /**
     * The alarm whose ringtone is being chosen. The request-5 result writes the picked URI into it
     * and persists it.
     */
    public Alarm selectedAlarm;
    public MaterialTimePicker picker;
    public Calendar calendar;
    public AlarmManager alarmManager;
    public PendingIntent pendingIntent;
    public BlockerPrefs sharedPreference;

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // Permission is checked again rather than trusting resultCode, because the settings
            // screen does not report the user's choice through it.
            if (Settings.canDrawOverlays(this)) {
                SharedPreferences prefs = getSharedPreferences("app_preferences", 0);
                // Persists the grant in the private "app_preferences" file, then opens the picker
                // for a new alarm.
                prefs.edit().putBoolean("overlay_permission_granted", true).apply();
                Toast.makeText(this, "Overlay permission granted", 0).show();
                showTimePicker((Alarm) null);
            } else {
                Toast.makeText(this, "Overlay permission is required to set alarms", 0).show();
            }
        }
        if (requestCode == 5) {
            if (resultCode == -1) {
                Uri ringtoneUri = null;
                if (data != null) {
                    // The picked URI arrives under the standard ringtone-picker extra key. A
                    // missing intent or a missing extra both lead to the error log below.
                    ringtoneUri = (Uri) data.getParcelableExtra("android.intent.extra.ringtone.PICKED_URI");
                }
                if (ringtoneUri != null) {
                    Log.d("AlarmActivity", "Ringtone URI obtained: " + ringtoneUri);
                    Alarm alarm = this.selectedAlarm;
                    if (alarm != null) {
                        alarm.ringtoneUri = ringtoneUri.toString();
                        Alarm updatedAlarm = this.selectedAlarm;
                        if (updatedAlarm != null) {
                            // Saves the change through the view model first; the adapter copy is
                            // patched separately below.
                            this.viewModel.update(updatedAlarm);
                        }
                        // Update the matching row in the adapter and refresh it
                        AlarmAdapter alarmAdapter = this.adapter;
                        Alarm currentAlarm = this.selectedAlarm;
                        String ringtone = ringtoneUri.toString();
                        List alarms = alarmAdapter.alarms;
                        // Lookup uses equals on Alarm. If the selected alarm is not in the current
                        // list (index -1), the row is not refreshed.
                        int index = alarms.indexOf(currentAlarm);
                        if (index != -1) {
                            ((Alarm) alarms.get(index)).ringtoneUri = ringtone;
                            Log.d("AlarmAdapter", "Ringtone updated for alarm at position " + index + ": " + ringtone);
                            // Redraws only the changed row instead of the whole list.
                            alarmAdapter.notifyItemChanged(index);
                        }
                        Log.d("AlarmActivity", "Ringtone selected: " + ringtoneUri);
                    } else {
                        Log.e("AlarmActivity", "selectedAlarm or adapter is null!");
                    }
                } else {
                    Log.e("AlarmActivity", "No ringtone URI found in the result.");
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, and the root must be a LinearLayout because of the cast
        // below.
        View root = this.getLayoutInflater().inflate(R.layout.activity_alarm, null, false);
        // missingId always holds the id currently being checked, so the exception names the first
        // view that is absent. For example, if the title is missing, the message reports
        // alarmTitle.
        int missingId = R.id.addAlarmButton;
        ImageView addButton = (ImageView) ViewBindings.findChildViewById(root, R.id.addAlarmButton);
        if (addButton != null) {
            missingId = R.id.alarmTitle;
            TextView titleText = (TextView) ViewBindings.findChildViewById(root, R.id.alarmTitle);
            if (titleText != null) {
                missingId = R.id.alarmHeader;
                LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(root, R.id.alarmHeader);
                if (headerLayout != null) {
                    missingId = R.id.alarmRecycler;
                    RecyclerView alarmRecycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.alarmRecycler);
                    if (alarmRecycler != null) {
                        LinearLayout rootLayout = (LinearLayout) root;
                        this.binding = new ClockRowRenderer(rootLayout, addButton, titleText, headerLayout, alarmRecycler);
                        this.setContentView(rootLayout);
                        Context current = this.getApplication();
                        AlarmDaoHelper lock = AlarmDatabase.migration;
                        AlarmDatabase database;
                        // Lazily create the shared database instance
                        synchronized (lock) {
                            database = AlarmDatabase.INSTANCE;
                            if (database == null) {
                                Context applicationContext = current.getApplicationContext();
                                // Uses the application context so the database does not hold on to
                                // this activity.
                                database = (AlarmDatabase) Room.databaseBuilder(applicationContext, AlarmDatabase.class,
                                        "alarm_database_glade").build();
                                AlarmDatabase.INSTANCE = database;
                            }
                        }
                        AlarmDao dao = database.alarmDao();
                        this.viewModelFactory = new AlarmViewModelFactory(dao);
                        this.sharedPreference = new BlockerPrefs(this);
                        // ViewModelProvider keeps the same AlarmRepository across configuration
                        // changes, creating it through the DAO-backed factory only the first time.
                        this.viewModel = (AlarmRepository) new ViewModelProvider(this, this.viewModelFactory).get(AlarmRepository.class);
                        ((RecyclerView) this.binding.alarmRecycler).setLayoutManager(new GridLayoutManager(this, 1));
                        StringBuilder logMessage = new StringBuilder("Alarm sharedPreference.alarmedit ...");
                        // Reopens the BlockerPrefrences file on the static field from
                        // BlockerPrefs.appContext, and reads setAlarmedit here only for the log
                        // line.
                        BlockerPrefs.preferences = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
                        Log.d("AlarmActivity", logMessage.append(BlockerPrefs.preferences.getBoolean("setAlarmedit", false)).toString());
                        // Tied to this activity's lifecycle, so list updates stop arriving once it
                        // is destroyed.
                        this.viewModel.allAlarms.observe(this, new AlarmListObserver(this));
                        ((ImageView) this.binding.addButton).setOnClickListener(new ActionClickListener(this, 8));
                        return;
                    }
                }
            }
        }

        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        // Reached only when one of the four expected child views is absent from the inflated
        // layout.
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = this.getMenuInflater();
        menuInflater.inflate(R.menu.menu_alarm, menu);
        return true;
    }

    public final void requestOverlayPermission() {
        // With permission already granted, the picker opens directly. Otherwise the user is asked,
        // and the 101 branch of onActivityResult opens the picker once the permission check
        // passes.
        if (Settings.canDrawOverlays(this)) {
            this.showTimePicker((Alarm) null);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("Please enable Draw Overlay over other apps permission.We need this for Alarm feature which will enable us to show Alarm on your screen.");
            builder.setCancelable(true);
            builder.setPositiveButton("Ok", new OkListener(this));
            builder.setNegativeButton("No", new CancelDialogListener());
            builder.create().show();

            // Shown together with the dialog, not after the user answers it.
            Toast.makeText((Context) this, "Please grant overlay permission to set alarms.", 0).show();
        }
    }

    public final void showTimePicker(Alarm alarm) {
        // 24-hour picker that opens at 12:00 whatever the alarm's current time is.
        MaterialTimePicker picker = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(12)
                .setMinute(0)
                .setTitleText("Select Alarm Time")
                .build();
        this.picker = picker;

        // Shown before the listener is attached; the positive-button click can only happen after
        // this returns.
        picker.show(this.getSupportFragmentManager(), "AlarmManager");
        // Mutable holders passed into the listener, so it can fill in the chosen hour and minute
        // when the user confirms.
        Ref.IntRef tempHour = new Ref.IntRef();
        Ref.ObjectRef tempMinute = new Ref.ObjectRef();
        MaterialTimePicker currentPicker = this.picker;

        // The alarm argument goes to the listener unchanged; both overlay-permission paths pass
        // null, which requests a new alarm.
        AlarmTimeClickListener listener = new AlarmTimeClickListener(this, tempHour, tempMinute, alarm);
        currentPicker.addOnPositiveButtonClickListener(listener);
    }
}
