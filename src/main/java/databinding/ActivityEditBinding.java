/*
 * Holds the editor's views, passed in ready-made, under final fields; nothing here looks a view up
 * or changes one. The constructor stores its eleven arguments and then points five more fields at
 * five of them, so each of those views is reached by two names. getRoot hands the root back to
 * whoever built the binding.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the calendar widget editor (layout activity_edit). The preview's month, weekday and
 * date labels, its background image and the frame drawn into the pinned widget's preview are also
 * read as timeText, dayText, dateText, backgroundImage and flCalendarBitmap.
 */
public final class ActivityEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button button;
    public final ImageView buttoncontinue11;
    public final ConstraintLayout calenderLayout;
    public final TextView dateTxtView;
    public final TextView dayTxtView;
    public final RelativeLayout imageView;
    public final FrameLayout linear;
    public final TextView monthNameTxtView;
    public final RecyclerView recyclerViewGridientsbackground;
    public final RecyclerView recyclerViewfortextcolors;
    /**
     * These five fields hold no views of their own: each is the same object as a field above, so a
     * change made through one name shows through the other.
     */
    public final TextView timeText;
    public final TextView dateText;
    public final TextView dayText;
    public final ImageView backgroundImage;
    public final FrameLayout flCalendarBitmap;

    /**
     * The arguments must come in this order. dateTxtView, dayTxtView and monthNameTxtView share a
     * type, so swapping two of them still compiles but sends texts to the wrong labels, and their
     * aliases follow the mistake.
     */
    public ActivityEditBinding(ConstraintLayout rootView, Button button, ImageView buttoncontinue11,
            ConstraintLayout calenderLayout, TextView dateTxtView, TextView dayTxtView, RelativeLayout imageView,
            FrameLayout linear, TextView monthNameTxtView, RecyclerView recyclerViewGridientsbackground,
            RecyclerView recyclerViewfortextcolors) {
        this.rootView = rootView;
        this.button = button;
        this.buttoncontinue11 = buttoncontinue11;
        this.calenderLayout = calenderLayout;
        this.dateTxtView = dateTxtView;
        this.dayTxtView = dayTxtView;
        this.imageView = imageView;
        this.linear = linear;
        this.monthNameTxtView = monthNameTxtView;
        this.recyclerViewGridientsbackground = recyclerViewGridientsbackground;
        this.recyclerViewfortextcolors = recyclerViewfortextcolors;
        this.timeText = monthNameTxtView;
        this.dateText = dateTxtView;
        this.dayText = dayTxtView;
        this.backgroundImage = buttoncontinue11;
        this.flCalendarBitmap = linear;
    }

    /**
     * Returns the root given to the constructor, as the ViewBinding interface requires.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
