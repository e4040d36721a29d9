package weathersheet

import android.content.Context
import android.graphics.Bitmap
import androidx.viewpager.widget.PagerAdapter
import com.ixdario.widgets.calender_widgets.CalenderWidgetLarge
import com.ixdario.widgets.calender_widgets.CalenderWidgetMedium
import com.ixdario.widgets.calender_widgets.CalenderWidgetSmall

/** The calendar widgets' sheet: its pages show the bitmap of the editor's calendar preview. */
class ImageBottomSheet(context: Context, val drawableId: String, val bitmap: Bitmap) :
    WidgetBottomSheet(context, CalenderWidgetSmall(), CalenderWidgetMedium(), CalenderWidgetLarge()) {
    /**
     * Starts as null and stays null until an adapter is assigned, so any reader must handle null.
     */
    var imageSliderAdapter: PagerAdapter? = null
}
