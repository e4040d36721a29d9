package app.clock;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.LinearLayout;

import app.settings.BlockerPrefs;
import app.font.FontHelper;

import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.GhariNoteEight;
import com.caldato.picture.always.display.edge.light.notifty.LogicalWorkingNextapp.GhariNoteSeven;

/**
 * Draws photo-clock style 0 to 7 into a row: the even styles are the seven-note clock (with the
 * battery level), the odd ones the eight-note clock (at the stored "clock_photo_size"), each in
 * its own clock font, in white over the photo.
 */
public final class ClockRowRenderer {

    /**
     * Even positions get the seven-note clock and odd ones the eight-note clock. Position 3, for
     * example, uses font 4 and the eight-note clock.
     */
    public final void showClock(int position, Context context, LinearLayout container) {
        new BlockerPrefs(context);
        Typeface typeface = new FontHelper(0).getTypeface(context, position + 1);
        if (position % 2 == 0) {
            GhariNoteSeven clock = new GhariNoteSeven(context, null);
            clock.updateTime();
            clock.applyStyle(typeface, BlockerPrefs.getBatteryLevel(), Color.WHITE);
            container.addView(clock);
        } else {
            GhariNoteEight clock = new GhariNoteEight(context, null);
            clock.updateTime();
            // A size of 30 is used when "clock_photo_size" was never stored.
            clock.applyStyle(typeface, BlockerPrefs.prefs.getInt("clock_photo_size", 30), Color.WHITE);
            container.addView(clock);
        }
    }

    /** The grid rows call the same drawing under this name. */
    public final void drawClock(int position, Context context, LinearLayout container) {
        // drawClock only delegates, so both names always draw the same clock.
        showClock(position, context, container);
    }
}
