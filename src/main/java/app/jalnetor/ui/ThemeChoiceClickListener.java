package app.jalnetor.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.caldato.picture.always.display.edge.light.notifty.nextAppActivities.CustomizeAnalogClockActivity;

/**
 * Handles a choice of one of three charging options; mode 0, 1 or other selects option 1, 2 or 3.
 */
public final /* synthetic */ class ThemeChoiceClickListener implements View.OnClickListener {
    public final /* synthetic */ int mode;
    public final /* synthetic */ TextView labelThree;
    public final /* synthetic */ TextView labelTwo;
    public final /* synthetic */ TextView labelOne;
    public final /* synthetic */ Button optionThree;
    public final /* synthetic */ Button optionTwo;
    public final /* synthetic */ Button optionOne;
    public final /* synthetic */ CustomizeAnalogClockActivity activity;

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
                // Each case sets the option number saved by CustomizeClockClickListener case 6,
                // then highlights the chosen button and label.
                customizeAnalogClockActivity.defaultStyle = 1;
                // 2131231058 marks the selected button and 2131231057 an unselected one; exactly
                // one button is selected after each click.
                view4.setBackgroundResource(2131231058);
                view3.setBackgroundResource(2131231057);
                view2.setBackgroundResource(2131231057);
                // 2131099824 colours the selected label and 2131100514 the others, matching the
                // button highlight.
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131099824));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                break;
            case 1:
                customizeAnalogClockActivity.defaultStyle = 2;
                view4.setBackgroundResource(2131231057);
                view3.setBackgroundResource(2131231058);
                view2.setBackgroundResource(2131231057);
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131099824));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                break;
            default:
                customizeAnalogClockActivity.defaultStyle = 3;
                view4.setBackgroundResource(2131231057);
                view3.setBackgroundResource(2131231057);
                view2.setBackgroundResource(2131231058);
                textView3.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                textView2.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131100514));
                textView.setTextColor(customizeAnalogClockActivity.getResources().getColor(2131099824));
                break;
        }
    }
}
