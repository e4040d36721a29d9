package weathersheet

import android.content.Context
import android.graphics.drawable.Drawable
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetLarge
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetMedium
import com.ixdario.widgets.digital_clock_widgets.DigitalClockWidgetSmall

/**
 * The sheet whose pages show a dial drawable. The app's clock widgets are the digital ones, so
 * those are what it pins.
 */
class DrawableBottomSheet(context: Context, val drawable: Drawable) :
    WidgetBottomSheet(context, DigitalClockWidgetSmall(), DigitalClockWidgetMedium(), DigitalClockWidgetLarge())
