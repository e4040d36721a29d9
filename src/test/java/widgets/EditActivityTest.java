/*
 * Builds EditActivity, taps a text colour and then a background in its two lists, and checks the
 * stored preferences and the preview views after each tap. It then enables pin support on the
 * shadow AppWidgetManager, opens the add-widget sheet, moves to the second page and presses its
 * button. A pending broadcast to CalenderWidgetMedium must exist afterwards, showing the pin
 * request named that provider.
 */
package widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.caldato.picture.always.display.edge.light.notifty.R;
import com.ixdario.activities.EditActivity;
import com.ixdario.widgets.calender_widgets.CalenderWidgetMedium;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import alarm.settings.IconViewHolder;
import clockface.ClockDefaults;

/**
 * The calendar widget editor: a text colour and a background are stored for the widgets,
 * and "add widget" shows the preview sheet whose button asks the launcher to pin the widget of
 * the page shown.
 */
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * Scrolling first makes the holder bound; findViewHolderForAdapterPosition gives null for a
     * position that is not laid out.
     */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void storesTheColoursAndAsksToPinTheWidget() {
        EditActivity editor = Robolectric.buildActivity(EditActivity.class).setup().get();
        SharedPreferences prefs = editor.getSharedPreferences("widget_preferences", Context.MODE_PRIVATE);

        tap(editor.binding.recyclerViewfortextcolors, 3);
        // The stored colour must be the palette entry at the tapped index.
        int chosen = ClockDefaults.textColors[3];
        assertEquals(chosen, prefs.getInt("selected_color", 0));
        // Masking drops alpha and %06X zero-pads it; for example, 0xFF336699 becomes "#336699".
        String hex = String.format("#%06X", chosen & 0xFFFFFF);
        assertEquals(hex, prefs.getString("calendar_text_color", null));
        assertEquals(hex, prefs.getString("calendar_background_color", null));
        assertEquals(chosen, ((TextView) editor.findViewById(R.id.monthName_txt_view)).getCurrentTextColor());

        // The background list stores the tapped index itself, here 5.
        tap(editor.binding.recyclerViewGridientsbackground, 5);
        assertEquals(5, prefs.getInt("background_gradient_position", -1));
        assertTrue(editor.binding.backgroundImage.getDrawable() instanceof BitmapDrawable);
        // Lets the list rebind, so the chosen holder has its mark drawn before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the chosen background is marked", ((IconViewHolder) editor.binding.recyclerViewGridientsbackground
                .findViewHolderForAdapterPosition(5)).container.getBackground());

        // Without this, the shadow reports that pinning is not supported.
        shadowOf(AppWidgetManager.getInstance(editor)).setRequestPinAppWidgetSupported(true);
        editor.binding.button.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        ViewPager pages = sheet.findViewById(R.id.viewPager);
        // Three pages, one per widget size; page 1 is expected to be the medium widget.
        assertEquals(3, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        sheet.findViewById(R.id.nextButton).performClick();

        // Pressing the button dismisses the sheet.
        assertFalse(sheet.isShowing());
        assertNotNull("the pin request for the medium widget", PendingIntent.getBroadcast(editor, 0,
                new Intent(editor, CalenderWidgetMedium.class), PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }
}
