/*
 * Shows a digital clock and the current date, styled from saved clock preferences, and picks one
 * of two alternative layouts from a stored int. The framework calls onCreateView first, which
 * inflates the layout and caches every view in public fields. onActivityCreated then styles those
 * views, registers the battery receiver and fills in the dates, so it depends on that order. The
 * receiver registered there is unregistered in onDestroy, and touches on the root view go to
 * ClockTouchListener.
 */
package app.jalnetor.ui;

import android.app.Fragment;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.font.FontHelper;
import app.settings.BlockerPrefs;
import app.screen.GestureController;
import touch.ClockTouchListener;

import com.google.android.gms.internal.ads.AppBroadcastReceiver;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.SimpleDigitalGhari;
import com.caldato.picture.always.display.edge.light.notifty.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DigitalClockFragment extends Fragment {
    public SimpleDigitalGhari clockSecondary;
    public SimpleDigitalGhari clockPrimary;

    public FontHelper fontHelper;
    public TextView labelText;
    public TextView dateText;
    public TextView labelTextSecondary;
    public TextView dateTextSecondary;
    public BlockerPrefs prefsHelper;
    public LinearLayout layoutOne;
    public LinearLayout layoutTwo;
    public GestureDetector gd;
    /**
     * Created once with the fragment; the same instance has to reach both registerReceiver and
     * unregisterReceiver for the pair to match.
     */
    public final AppBroadcastReceiver batteryReceiver = new AppBroadcastReceiver(this, 12);


    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.prefsHelper = new BlockerPrefs(getActivity());
        this.fontHelper = new FontHelper(23);

        this.clockSecondary.setTextColor(BlockerPrefs.getClockColor());

        this.clockPrimary.setTextColor(BlockerPrefs.getClockColor());

        this.clockPrimary.setTypeface(this.fontHelper.getTypeface(getActivity(), BlockerPrefs.getClockFont()));
        this.clockSecondary.setTypeface(this.fontHelper.getTypeface(getActivity(), BlockerPrefs.getClockFont()));
        // Battery changes are a sticky broadcast, so registering delivers the last battery intent
        // at once as well as later updates.
        getActivity().registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        Date cal = Calendar.getInstance().getTime();
        // The date is formatted once per onActivityCreated, in the default locale, as day, short
        // month name and year separated by commas. The same string goes to both date views and
        // does not refresh afterwards.
        String dateString = new SimpleDateFormat("dd,MMM,yyyy").format(cal);
        this.dateText.setText(dateString);
        this.dateTextSecondary.setText(dateString);

        // Mode 0 is Context.MODE_PRIVATE; the shared static BlockerPrefs.sharedPreferences is
        // repointed at the BlockerPrefrences file before it is read.
        SharedPreferences sharedPref = BlockerPrefs.appContext.getSharedPreferences("BlockerPrefrences", 0);
        BlockerPrefs.sharedPreferences = sharedPref;
        // The stored int is turned into a string and parsed back, so the comparison sees the same
        // value. A missing key reads as 0 and shows layoutOne; any other value shows layoutTwo
        // instead.
        String free = String.valueOf(BlockerPrefs.sharedPreferences.getInt("errorstatus", 0));
        if (Integer.parseInt(free) == 0) {
            this.layoutTwo.setVisibility(View.GONE);
            this.layoutOne.setVisibility(View.VISIBLE);
        } else {
            this.layoutTwo.setVisibility(View.VISIBLE);
            this.layoutOne.setVisibility(View.GONE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_digital_clock, container, false);
        this.layoutOne = (LinearLayout) view.findViewById(R.id.layout_1);
        this.layoutTwo = (LinearLayout) view.findViewById(R.id.layout_2);
        this.clockPrimary = (SimpleDigitalGhari) view.findViewById(R.id.clock_primary);
        this.clockSecondary = (SimpleDigitalGhari) view.findViewById(R.id.clock_secondary);
        this.dateText = (TextView) view.findViewById(R.id.date_text);
        this.dateTextSecondary = (TextView) view.findViewById(R.id.date_text_sec);
        this.labelText = (TextView) view.findViewById(R.id.label_text);
        this.labelTextSecondary = (TextView) view.findViewById(R.id.label_text_sec);

        GestureController gestureController = new GestureController(getActivity());
        // The detector is kept in the public gd field rather than attached here;
        // ClockTouchListener receives the fragment and so can reach it.
        this.gd = new GestureDetector(getActivity(), gestureController);

        view.setOnTouchListener(new ClockTouchListener(this, 3));
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(this.batteryReceiver);
    }
}
