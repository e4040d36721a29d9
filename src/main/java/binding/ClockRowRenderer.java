/*
 * Holds the views of the alarm list layout as final fields, so an activity can reach them without
 * repeated lookups. The constructor only stores the five views it is given, and getRoot returns
 * the outer LinearLayout that the ViewBinding contract asks for.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of the alarm list screen (layout activity_alarm).
 */
public final class ClockRowRenderer implements ViewBinding {
    public final LinearLayout root;
    public final ImageView addButton;
    public final TextView titleText;
    public final LinearLayout headerLayout;
    public final RecyclerView alarmRecycler;

    public ClockRowRenderer(LinearLayout root, ImageView addButton, TextView titleText, LinearLayout headerLayout,
            RecyclerView alarmRecycler) {
        this.root = root;
        this.addButton = addButton;
        this.titleText = titleText;
        this.headerLayout = headerLayout;
        this.alarmRecycler = alarmRecycler;
    }

    /**
     * Returns the same root that was passed in.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
