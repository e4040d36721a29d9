/*
 * Builds the screen for editing the calendar's look. onCreate inflates activity_edit, checks that
 * each required child view exists, wraps the views in an ActivityEditBinding and shows the root.
 * It then finds the calendar views under calenderLayout and sets up two horizontal colour pickers:
 * text colours from ClockDefaults.listColors through setupTextColorList, and background colours
 * from ClockDefaults.backgroundColors. Both pickers report picks to a ColorSelectListener. Finally
 * it builds a CalendarController from the colours saved in PreferenceStore and draws it; the
 * controller lives in a static field that each new onCreate overwrites. gotoCalenderActivity opens
 * CalendarViewActivity through startContextActivity, which skips a null intent.
 */
package com.ixdario.activities;

import alarm.settings.TextColorAdapter;
import alarm.settings.BackgroundColorAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import widget.prefs.WidgetPreferences;
import widget.prefs.PreferenceStore;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.caldato.picture.always.display.edge.light.notifty.CalendarViewActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;
import com.safedk.android.utils.Logger;

import app.calendar.CalendarController;

import databinding.ActivityEditBinding;

import clockface.ClockDefaults;

import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import alarm.dialog.ColorSelectListener;

/**
 * Every non-static field is filled in onCreate. Until then each is null, and the later reads check
 * for null and throw UninitializedPropertyAccessException, naming the field, instead of going on.
 */
public final class EditActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate only after every required view lookup has succeeded. setupTextColorList
     * and the rest of onCreate read it and throw if it is still null, so setupTextColorList must
     * not run before this is set.
     */
    public ActivityEditBinding binding;
    /**
     * Text-colour adapter on recyclerViewfortextcolors. Each call to setupTextColorList replaces
     * it with a new instance that has its own listener.
     */
    public TextColorAdapter colorAdapter;
    /**
     * Reads the saved calendar_text_color and calendar_background_color strings that seed the
     * CalendarController in onCreate.
     */
    public PreferenceStore sharedPreferenceManager;



    /**
     * These four views are looked up by id under calenderLayout and handed to CalendarController.
     * The GridView is not carried by the binding, so this lookup is the only reference kept to it.
     */
    public GridView calendarView;
    public TextView dayTextView;
    public TextView dateTextView;
    public TextView monthTextView;
    /**
     * Static, so one controller is shared across all EditActivity instances and stays reachable
     * after this activity is destroyed. Each onCreate replaces it with a controller bound to the
     * new views.
     */
    public static CalendarController calendarController;

    /**
     * Location client bound to this activity. It is obtained in onCreate through
     * LocationServices.getFusedLocationProviderClient.
     */
    public FusedLocationProviderClient fusedLocationClient;


    /**
     * Background-colour adapter over ClockDefaults.backgroundColors. onCreate gives it a
     * ColorSelectListener right after creating it.
     */
    public BackgroundColorAdapter backgroundColorAdapter;

    /**
     * Each nested if looks up one view by id. Before each lookup, i is set to that id, so the
     * first lookup that returns null drops control out of the nesting to the throw at the end, and
     * the message names that view. The binding is built and the content set only when every lookup
     * has succeeded.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent and attachToRoot false, so nothing is displayed until
        // setContentView installs the root below.
        View view = getLayoutInflater().inflate(R.layout.activity_edit, null, false);
        // i always holds the id of the view currently being checked. It is used only to build the
        // missing-view error message.
        int i = R.id.bearBackgroundVisible11;
        // Some ids, such as this one and calendarView1, linearLayout, relative, textTextView1 and
        // textTextView11, are only checked for presence and are not passed to the binding.
        if (((Button) ViewBindings.findChildViewById(view, R.id.bearBackgroundVisible11)) != null) {
            i = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                i = R.id.buttoncontinue11;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.buttoncontinue11);
                if (imageView != null) {
                    i = R.id.calendarView1;
                    if (((GridView) ViewBindings.findChildViewById(view, R.id.calendarView1)) != null) {
                        i = R.id.calenderLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.calenderLayout);
                        if (constraintLayout != null) {
                            i = R.id.date_txt_view;
                            TextView date_txt_view = (TextView) ViewBindings.findChildViewById(view, R.id.date_txt_view);
                            if (date_txt_view != null) {
                                i = R.id.day_txt_view;
                                TextView day_txt_view = (TextView) ViewBindings.findChildViewById(view, R.id.day_txt_view);
                                if (day_txt_view != null) {
                                    i = R.id.imageView;
                                    RelativeLayout imageView1 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.imageView);
                                    if (imageView1 != null) {
                                        i = R.id.linear;
                                        FrameLayout linear = (FrameLayout) ViewBindings.findChildViewById(view, R.id.linear);
                                        if (linear != null) {
                                            i = R.id.linearLayout;
                                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout)) != null) {
                                                i = R.id.monthName_txt_view;
                                                TextView monthName_txt_view = (TextView) ViewBindings.findChildViewById(view, R.id.monthName_txt_view);
                                                if (monthName_txt_view != null) {
                                                    i = R.id.recyclerViewGridientsbackground;
                                                    RecyclerView recyclerViewGridientsbackground = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewGridientsbackground);
                                                    if (recyclerViewGridientsbackground != null) {
                                                        i = R.id.recyclerViewfortextcolors;
                                                        RecyclerView recyclerViewfortextcolors = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerViewfortextcolors);
                                                        if (recyclerViewfortextcolors != null) {
                                                            i = R.id.relative;
                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.relative)) != null) {
                                                                i = R.id.textTextView1;
                                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.textTextView1)) != null) {
                                                                    i = R.id.textTextView11;
                                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.textTextView11)) != null) {
                                                                        // The layout root is cast to ConstraintLayout. If
                                                                        // activity_edit had a different root type, this cast
                                                                        // would throw ClassCastException.
                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                        // The binding receives the root plus the ten views
                                                                        // kept above, in the order they were found.
                                                                        this.binding = new ActivityEditBinding(constraintLayout2, button, imageView, constraintLayout, date_txt_view, day_txt_view, imageView1, linear, monthName_txt_view, recyclerViewGridientsbackground, recyclerViewfortextcolors);
                                                                        setContentView(constraintLayout2);
                                                                        // Created before the CalendarController further
                                                                        // down, which needs the two saved colour strings
                                                                        // from it.
                                                                        this.sharedPreferenceManager = new PreferenceStore(EditActivity.this);
                                                                        new WidgetPreferences(EditActivity.this);
                                                                        // The calendar views are taken from calenderLayout,
                                                                        // not from the binding. Each result goes through
                                                                        // checkNotNullExpressionValue, which throws with the
                                                                        // quoted call text if the view is missing.
                                                                        View findViewById = (ConstraintLayout) this.findViewById(R.id.calenderLayout);
                                                                        View findViewById2 = findViewById.findViewById(R.id.calendarView1);
                                                                        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
                                                                        this.calendarView = (GridView) findViewById2;
                                                                        View findViewById3 = findViewById.findViewById(R.id.day_txt_view);
                                                                        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
                                                                        this.dayTextView = (TextView) findViewById3;
                                                                        View findViewById4 = findViewById.findViewById(R.id.date_txt_view);
                                                                        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
                                                                        this.dateTextView = (TextView) findViewById4;
                                                                        View findViewById5 = findViewById.findViewById(R.id.monthName_txt_view);
                                                                        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
                                                                        this.monthTextView = (TextView) findViewById5;
                                                                        // Bound to this activity and stored in
                                                                        // fusedLocationClient, which is otherwise null.
                                                                        FusedLocationProviderClient fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
                                                                        Intrinsics.checkNotNullExpressionValue(fusedLocationProviderClient, "getFusedLocationProviderClient(...)");
                                                                        this.fusedLocationClient = fusedLocationProviderClient;
                                                                        // Needs binding, which was assigned above; called
                                                                        // any earlier, it would throw.
                                                                        setupTextColorList();
                                                                        ActivityEditBinding binding = this.binding;
                                                                        if (binding != null) {
                                                                            RecyclerView recyclerView = binding.recyclerViewGridientsbackground;
                                                                            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewGridientsbackground");
                                                                            // Orientation 0 is LinearLayoutManager.HORIZONTAL,
                                                                            // and reverseLayout is false, so the background
                                                                            // swatches scroll left to right.
                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
                                                                            BackgroundColorAdapter adapter = new BackgroundColorAdapter(EditActivity.this, ClockDefaults.backgroundColors);
                                                                            this.backgroundColorAdapter = adapter;
                                                                            recyclerView.setAdapter(adapter);
                                                                            BackgroundColorAdapter adapter2 = this.backgroundColorAdapter;
                                                                            if (adapter2 != null) {
                                                                                // Background picks go to a ColorSelectListener built
                                                                                // for this activity, the same listener type that
                                                                                // setupTextColorList gives the text adapter.
                                                                                adapter2.listener = new ColorSelectListener(EditActivity.this);
                                                                                // Builds a new text-colour adapter and listener,
                                                                                // replacing those made by the first call above.
                                                                                setupTextColorList();
                                                                                // Masking with 16777215 (0xFFFFFF) drops the alpha
                                                                                // byte before formatting. For example, 0xFF112233
                                                                                // becomes 0x112233 and formats as #112233, six
                                                                                // upper-case hex digits.
                                                                                String.format(
                                                                                        "#%06X",
                                                                                        Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(this, R.color.calendar_default_text) & 16777215)}, 1)
                                                                                );
                                                                                String.format(
                                                                                        "#%06X",
                                                                                        Arrays.copyOf(new Object[]{Integer.valueOf(ContextCompat.getColor(this, R.color.calendar_default_background) & 16777215)}, 1)
                                                                                );

                                                                                // The view fields are checked again before they go
                                                                                // to the controller. A null one throws
                                                                                // UninitializedPropertyAccessException naming that
                                                                                // field.
                                                                                TextView textView = this.monthTextView;
                                                                                if (textView == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("monthTextView");
                                                                                    throw null;
                                                                                }

                                                                                TextView textView2 = this.dayTextView;
                                                                                if (textView2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("dayTextView");
                                                                                    throw null;
                                                                                }

                                                                                TextView textView3 = this.dateTextView;
                                                                                if (textView3 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("dateTextView");
                                                                                    throw null;
                                                                                }

                                                                                GridView gridView = this.calendarView;
                                                                                if (gridView == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                                                                                    throw null;
                                                                                }

                                                                                PreferenceStore sharedPreferenceManager2 = this.sharedPreferenceManager;
                                                                                if (sharedPreferenceManager2 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceManager");
                                                                                    throw null;
                                                                                }

                                                                                // The saved text colour falls back to #000000 when
                                                                                // the key is absent. The null check on the next line
                                                                                // applies the same default if getString still
                                                                                // returns null.
                                                                                String string = sharedPreferenceManager2.preferences.getString("calendar_text_color", "#000000");
                                                                                String textColor = string == null ? "#000000" : string;
                                                                                PreferenceStore sharedPreferenceManager3 = this.sharedPreferenceManager;
                                                                                if (sharedPreferenceManager3 == null) {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferenceManager");
                                                                                    throw null;
                                                                                }

                                                                                // The background colour works the same way, with
                                                                                // #FFFFFF as the default.
                                                                                String string2 = sharedPreferenceManager3.preferences.getString("calendar_background_color", "#FFFFFF");
                                                                                // The controller takes the month, day and date text
                                                                                // views in that order, then the grid, the text
                                                                                // colour and the background colour. Assigning it
                                                                                // replaces any controller left in the static field
                                                                                // by an earlier instance.
                                                                                calendarController = new CalendarController(
                                                                                        this, textView, textView2, textView3,
                                                                                        gridView, textColor, string2 == null ? "#FFFFFF" : string2);
                                                                                // updateCalendar runs after the preferred colours are
                                                                                // passed in, so the first draw already uses them.
                                                                                calendarController.updateCalendar();

                                                                                // areEqual tolerates a missing extra. A null
                                                                                // LAYOUT_TAG compares unequal to CALENDAR and takes
                                                                                // the else branch.
                                                                                if (Intrinsics.areEqual(getIntent().getStringExtra("LAYOUT_TAG"), "CALENDAR")) {

                                                                                    ActivityEditBinding activityEditBinding = EditActivity.this.binding;
                                                                                    if (activityEditBinding != null) {
                                                                                        // Visibility 0 is View.VISIBLE.
                                                                                        activityEditBinding.calenderLayout.setVisibility(0);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                } else {

                                                                                    ActivityEditBinding activityEditBinding2 = EditActivity.this.binding;
                                                                                    if (activityEditBinding2 != null) {
                                                                                        activityEditBinding2.calenderLayout.setVisibility(0);
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                        throw null;
                                                                                    }
                                                                                }

                                                                                ActivityEditBinding activityEditBinding3 = this.binding;
                                                                                if (activityEditBinding3 != null) {
                                                                                    // The button's click handler is an
                                                                                    // ActionClickListener given this activity and the
                                                                                    // fixed value 9.
                                                                                    com.applovin.mediation.nativeAds.ActionClickListener clickListener = new com.applovin.mediation.nativeAds.ActionClickListener(this, 9);
                                                                                    activityEditBinding3.button.setOnClickListener(clickListener);
                                                                                    // Returning here is the normal exit; it keeps
                                                                                    // control from reaching the missing-view throw after
                                                                                    // the nesting.
                                                                                    return;
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                    throw null;
                                                                                }
                                                                            }
                                                                            Intrinsics.throwUninitializedPropertyAccessException("backgroundColorAdapter");
                                                                            throw null;
                                                                        }
                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                        throw null;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup in the nesting returned null. getResourceName turns the id in i
        // into its package:type/entry name, so the message points to the exact missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Attaches a horizontal list of the colours in ClockDefaults.listColors to
     * recyclerViewfortextcolors, with a new TextColorAdapter and a new ColorSelectListener. It
     * must run after binding is set, or it throws UninitializedPropertyAccessException. Each call
     * discards the previous adapter and listener.
     */
    public final void setupTextColorList() {
        ActivityEditBinding binding = this.binding;
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerViewfortextcolors;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerViewfortextcolors");
            recyclerView.setLayoutManager(new LinearLayoutManager(this, 0, false));
            Integer[] listColors = ClockDefaults.listColors;
            Intrinsics.checkNotNullExpressionValue(listColors, "listColors");
            // Arrays.asList returns a fixed-size list backed by the array, so the adapter reads
            // the same Integer elements as ClockDefaults.listColors.
            List colorList = Arrays.asList(listColors);
            TextColorAdapter adapter = new TextColorAdapter(this, colorList);
            this.colorAdapter = adapter;
            recyclerView.setAdapter(adapter);
            TextColorAdapter textColorAdapter = this.colorAdapter;
            if (textColorAdapter != null) {
                textColorAdapter.listener = new ColorSelectListener(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("coloradapter");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Starts CalendarViewActivity from this activity's own context, so the intent needs no
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public final void gotoCalenderActivity(View view) {
        Intent intent = new Intent(this, CalendarViewActivity.class);
        startContextActivity(this, intent);

    }

    /**
     * Logs a fixed call-trace line through Logger.d, then starts the intent. A null intent is
     * skipped without error, while a null context with a non-null intent throws
     * NullPointerException.
     */
    public static void startContextActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent != null) {
            context.startActivity(intent);
        }
    }
}
