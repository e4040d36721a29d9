/*
 * Click handler for the three style options of the theme panel in CustomizeAnalogClockActivity.
 * Mode 0 picks style 1, mode 1 style 2 and any other mode style 3. Each click sets the activity's
 * defaultStyle and highlights the matching button and label while clearing the other two.
 * CustomizeClockClickListener mode 6 later saves that field under "charg_optios".
 */
package app.jalnetor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;
import com.caldato.picture.always.display.edge.light.notifty.R;

public final /* synthetic */ class ThemeChoiceClickListener implements View.OnClickListener {
    /**
     * 0 and 1 pick the first two options; any other value picks the third.
     */
    public final /* synthetic */ int mode;
    public final /* synthetic */ TextView labelThree;
    public final /* synthetic */ TextView labelTwo;
    public final /* synthetic */ TextView labelOne;
    public final /* synthetic */ Button optionThree;
    public final /* synthetic */ Button optionTwo;
    public final /* synthetic */ Button optionOne;
    public final /* synthetic */ CustomizeAnalogClockActivity activity;

    /**
     * Buttons and labels are passed in option order, first to third, so each option's button and
     * label share a position.
     */
    public /* synthetic */ ThemeChoiceClickListener(CustomizeAnalogClockActivity customizeAnalogClockActivity, Button button, Button button2, Button button3, TextView textView, TextView textView2, TextView textView3, int i) {
        this.mode = i;
        this.activity = customizeAnalogClockActivity;
        this.optionOne = button;
        this.optionTwo = button2;
        this.optionThree = button3;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
    }

    @Override  // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The locals run in reverse: view4 and textView3 are option one, view3 and textView2 are
        // option two, and view2 and textView are option three.
        int i = this.mode;
        TextView textView = this.labelThree;
        TextView textView2 = this.labelTwo;
        TextView textView3 = this.labelOne;
        View view2 = this.optionThree;
        View view3 = this.optionTwo;
        View view4 = this.optionOne;
        CustomizeAnalogClockActivity customizeAnalogClockActivity = this.activity;
        switch (i) {
            case 0:
                customizeAnalogClockActivity.defaultStyle = 1;
                // R.drawable.ic_option_selected marks the selected button and R.drawable.ic_option_unselected an unselected one; exactly
                // one button is selected after each click.
                view4.setBackgroundResource(R.drawable.ic_option_selected);
                // All three buttons and labels are set on every click, so the option highlighted
                // before is cleared without tracking it.
                view3.setBackgroundResource(R.drawable.ic_option_unselected);
                view2.setBackgroundResource(R.drawable.ic_option_unselected);
                // R.color.option_selected_text colours the selected label and R.color.option_unselected_text the others, matching the
                // button highlight.
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_selected_text));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                break;
            case 1:
                // Style 2 highlights only optionTwo (view3) and labelTwo (textView2).
                customizeAnalogClockActivity.defaultStyle = 2;
                view4.setBackgroundResource(R.drawable.ic_option_unselected);
                view3.setBackgroundResource(R.drawable.ic_option_selected);
                view2.setBackgroundResource(R.drawable.ic_option_unselected);
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_selected_text));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                break;
            default:
                // Style 3 highlights only optionThree (view2) and labelThree (textView).
                customizeAnalogClockActivity.defaultStyle = 3;
                view4.setBackgroundResource(R.drawable.ic_option_unselected);
                view3.setBackgroundResource(R.drawable.ic_option_unselected);
                view2.setBackgroundResource(R.drawable.ic_option_selected);
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_unselected_text));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(R.color.option_selected_text));
                break;
        }
    }
}
